package com.zenrorio.walle

/**
 * Ordinals run 0 to 2 in declared order; reordering changes them.
 */
enum class WatchingDeviceStatus(){
    WDS_UNKNOWN,           //неизвестный статус устройства (этот устройство зарегистрировано (DOMAINDEV_ADDED), но не может работать)
    WDS_ACTIVE,            //устройство в активном статусе
    WDS_DISABLED,          //устройство в заблокированном статусе (этот устройство уже не может работать в данном домене)
}
