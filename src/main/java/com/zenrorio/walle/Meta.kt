/*
 * Immutable value pairing a meta string with its UserMessage status.
 */
package com.zenrorio.walle

data class Meta(
    val meta: String,
    val status: UserMessage
)
