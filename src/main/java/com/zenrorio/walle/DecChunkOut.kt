package com.zenrorio.walle

/* Результат расшифровки фрагмента (заполняет ядро) */
class DecChunkOut
