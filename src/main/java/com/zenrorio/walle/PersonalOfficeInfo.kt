package com.zenrorio.walle

/**
 * Immutable record of a guid, token and the expiry and issue dates, kept as strings.
 */
data class PersonalOfficeInfo(
    val guid: String,
    val token: String,
    val expiryDate: String,
    val issueDate: String
)
