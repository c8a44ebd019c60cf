package com.zenrorio.walle

/**
 * Every callback first receives the native instance handle that raised it.
 */
interface WalleNotifications {
    fun wasDestroyedInstance(instance: Long)                      //вызывается при удалении C++ объекта функции
    fun enterInDomain(instance: Long, domainCode: String, domainType: DomainType)     //вызывается при изменении state в процессе входа в домен
    fun domainDevicesChanged(instance: Long, domainDevices: List<DomainDevice>)   //вызывается при обновлении списка устройств домена
    /**
     * Overload of the list version: this one reports that the device list update failed.
     */
    fun domainDevicesChanged(instance: Long, error: UserMessage)               //вызывается при ошибке обновления списка устройств домена
    fun showNotification(instance: Long, message: UserMessage)                             //вызывается при обработке сообщения из очереди
    fun subscriptionsChanged(instance: Long, subs: List<Subscription>)                                //вызывается при изменении списка подписок
    fun contentStatusChanged(instance: Long, statuses: List<ContentDescription>)            //вызывается при изменении списка активного контента
    fun requestStatisticsReceived(instance: Long, code: Int, url: String)                               //вызывается при изменении количества запросов пользовательским приложением к статистическому серверу
    fun setEvent(instance: Long, error: EventInfo)                          //вызывается при регистрации события планировщиком
    fun drmStatusChanged(instance: Long, status: UserMessage)                      //вызывается при ошибке записи/чтении секции drm.db файла
}
