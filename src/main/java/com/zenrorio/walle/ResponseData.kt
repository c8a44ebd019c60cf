/*
 * Result holder; returnValue stays BAD_RETURN_VALUE until a status code is read.
 */
package com.zenrorio.walle

data class ResponseData(var returnValue: Int = BAD_RETURN_VALUE,
                        var body: String = "",
                        var headers: HashMap<String, String> = HashMap())
