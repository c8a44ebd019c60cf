package com.zenrorio.walle

/* Описание активного контента (заполняет ядро) */
class ContentDescription
