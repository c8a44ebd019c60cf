/*
 * Immutable pair of a query and a value, compared by content.
 */
package com.zenrorio.walle

data class SessionToken(val query: String, val value: String)
