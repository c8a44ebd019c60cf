package com.zenrorio.walle

/**
 * Carries both error reports and ordinary notifications in WalleNotifications.
 */
data class UserMessage(
    val code: Int,           //coд ошибки
    val text: String  //текст (описание) ошибки
)
