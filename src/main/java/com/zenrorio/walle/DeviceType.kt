package com.zenrorio.walle

/* Type of the device the DRM library runs on */
enum class DeviceType {
    DT_ANDROID
}
