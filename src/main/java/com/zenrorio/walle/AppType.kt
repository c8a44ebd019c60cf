package com.zenrorio.walle

/* Тип приложения для ядра */
enum class AppType {
    /**
     * The only value, so every AppType is AT_SMART_HOME.
     */
    AT_SMART_HOME
}
