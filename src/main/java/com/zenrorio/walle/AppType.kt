package com.zenrorio.walle

/* Application type the DRM session is created for */
enum class AppType {
    AT_SMART_HOME
}
