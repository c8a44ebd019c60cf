/*
 * Describes one request; method holds a RequestMethod ordinal, which is resolved through methods.
 */
package com.zenrorio.walle

data class RequestData(var method: Int = RequestMethod.RM_GET.ordinal,
                       var url: String = "",
                       var body: String = "",
                       var headers: HashMap<String, String> = HashMap())
