package com.zenrorio.walle

/* Структура подписки на ядре */
data class Subscription (
    val serviceCode: String,           //сервисный код подписки
    val status: SubscriptionStatus,    //статус подписки
    val startTime: String,             //время подключения подписки
    val stopTime: String,              //время отключения подписки
    val name: String,                  //название подписки
    val counter: Int,                  //счетчик действительного числа дней подписки (пополнителная подписка)
    val isCounterSubs: Boolean         //признак пополнительной (true) или обычной (false) подписки
)
