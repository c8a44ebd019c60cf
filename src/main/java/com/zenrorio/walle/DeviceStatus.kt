package com.zenrorio.walle

/* Статус устройства домена */
enum class DeviceStatus {
    /**
     * The only device status this enum defines.
     */
    DS_ACTIVE
}
