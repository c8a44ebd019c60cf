/*
 * Holds the request timeout in milliseconds, the failure return value, and the lookup from ordinal
 * to RequestMethod that Request uses.
 */
@file:JvmName("RequestKt")

package com.zenrorio.walle

const val MAX_REQUEST_TIMEOUT: Long = 10000
const val BAD_RETURN_VALUE = -1
val methods = mapOf(RequestMethod.RM_POST.ordinal to RequestMethod.RM_POST,
        RequestMethod.RM_GET.ordinal to RequestMethod.RM_GET,
        RequestMethod.RM_PATCH.ordinal to RequestMethod.RM_PATCH,
        RequestMethod.RM_DELETE.ordinal to RequestMethod.RM_DELETE)
