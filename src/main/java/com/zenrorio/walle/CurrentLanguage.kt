package com.zenrorio.walle

/* Язык сообщений ядра */
enum class CurrentLanguage
