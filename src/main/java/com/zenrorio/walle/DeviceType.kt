package com.zenrorio.walle

/* Тип устройства для ядра */
enum class DeviceType {
    /**
     * The only value, so every DeviceType is DT_ANDROID.
     */
    DT_ANDROID
}
