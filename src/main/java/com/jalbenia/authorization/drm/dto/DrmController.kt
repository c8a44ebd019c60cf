/*
 * Holds plain controller data with the same fields as the stored entity, and is open so it can be
 * subclassed.
 */
package com.jalbenia.authorization.drm.dto

open class DrmController(
    val controllerId: String,
    val domainId: Long,
    val dreId: String,
    val token: String,
    val model: String
)
