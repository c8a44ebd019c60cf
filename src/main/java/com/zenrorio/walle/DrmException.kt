/*
 * Exception carrying a numeric code next to its message, readable as code.
 */
package com.zenrorio.walle

class DrmException(
    message: String,
    val code: Int
) : Exception(message)
