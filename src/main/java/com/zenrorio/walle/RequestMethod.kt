/*
 * HTTP verbs: callers pass ordinals, and value is the name sent.
 */
package com.zenrorio.walle

enum class RequestMethod(val value: String) {
    RM_POST("POST"),
    RM_GET("GET"),
    RM_PATCH("PATCH"),
    RM_DELETE("DELETE"),
}
