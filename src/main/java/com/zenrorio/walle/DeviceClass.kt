package com.zenrorio.walle

/* Класс устройства домена */
enum class DeviceClass {
    /**
     * The only device class this enum defines.
     */
    DC_CONTROLLER
}
