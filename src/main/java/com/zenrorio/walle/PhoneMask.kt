package com.zenrorio.walle

/**
 * Immutable value holding a mask, its expiry time as a Long, and a message.
 */
data class PhoneMask(
    val mask: String,
    val expiredTime: Long,
    val message: String
)
