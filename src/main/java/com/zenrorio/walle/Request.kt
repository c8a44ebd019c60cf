/*
 * Sends HTTP requests through HttpURLConnection and shares cookies with the Android CookieManager
 * store, which WebViews also use. doRequest runs asyncRequest in a coroutine and spins on the
 * calling thread until the job completes or a Timer clears a flag. asyncRequest resolves the
 * method ordinal and adds headers and stored cookies. It then sends the body, copies response
 * headers, and passes Set-Cookie values back through searchCookiesInResponse.
 */
package com.zenrorio.walle

import android.webkit.CookieManager
import java.io.InputStream
import java.net.HttpCookie
import java.net.HttpURLConnection
import java.net.URL
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class Request {
    companion object {
        private fun getTag(funcName: String): String {
            return "Cryptographer::$funcName() "
        }

        /**
         * Runs synchronously on its caller's thread and never throws. Any exception, including one
         * from cookie parsing, is logged and sets returnValue to BAD_RETURN_VALUE, while fields
         * already filled stay as they are.
         */
        private fun asyncRequest(requestData: RequestData): ResponseData {
            val data = ResponseData()
            try {
                Logger.trace(getTag("asyncRequest"), "url = '${requestData.url}'")
                val url = URL(requestData.url)
                val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
                // An ordinal missing from methods makes getValue throw, which ends in the catch
                // with BAD_RETURN_VALUE.
                connection.requestMethod = methods.getValue(requestData.method).value
                requestData.headers.forEach {
                    connection.setRequestProperty(it.key, it.value)
                    Logger.trace(getTag("asyncRequest"), "-> key = '${it.key}', value = '${it.value}'")
                }
                if (connection.requestMethod == RequestMethod.RM_POST.value) {
                    connection.setRequestProperty("Content-Type", "application/json")
                }
                val cookies = getCookiesForRequest(requestData.url)
                if (cookies != null) {
                    connection.setRequestProperty("Cookie", cookies)
                    Logger.trace(getTag("asyncRequest"), "-> key = 'Cookie', value = '<hidden>'")
                }
                if (connection.requestMethod != RequestMethod.RM_GET.value) {
                    connection.outputStream.write(requestData.body.toByteArray())
                }
                // Reading headerFields sends the request. Because data.headers holds one value per
                // name, a repeated header such as two Set-Cookie lines keeps only the last value.
                connection.headerFields.forEach {
                    it.value.forEach { value -> data.headers.put(it.key, value) }
                }
                // The cookie origin is the protocol and host only, so any port is dropped.
                searchCookiesInResponse(connection.headerFields.toMutableMap(), "${url.protocol}://${url.host}")
                data.returnValue = connection.responseCode
                if (connection.responseCode != 204) {
                    // Error statuses are read from errorStream, which can be null and then leaves
                    // body empty.
                    val stream: InputStream? = if (connection.responseCode >= 400) connection.errorStream else connection.inputStream
                    if (stream != null) {
                        data.body = stream.bufferedReader().readText()
                    }
                }
            } catch (ex: Exception) {
                Logger.error(getTag("asyncRequest"), ex.toString())
                data.returnValue = BAD_RETURN_VALUE
            }
            Logger.trace(getTag("asyncRequest"), "returnValue = '${data.returnValue}' body = '${data.body}'")
            return data
        }

        /**
         * Blocks its caller. After a timeout it returns the default ResponseData (returnValue
         * BAD_RETURN_VALUE, empty body), while the coroutine keeps running and its later result is
         * discarded.
         */
        fun doRequest(requestData: RequestData): ResponseData {
            var result = ResponseData()
            val job = GlobalScope.launch {
                val deferred = async {
                    asyncRequest(requestData)
                }
                result = deferred.await()
            }
            var canWait = true
            val timer = Timer()
            val task = object : TimerTask() {
                override fun run() {
                    Logger.error(getTag("doRequest"), "request timeout")
                    canWait = false
                }
            }
            // Fires once after MAX_REQUEST_TIMEOUT, which is 10000 ms, on the Timer's own thread.
            timer.schedule(task, MAX_REQUEST_TIMEOUT)
            // block the caller until the request finishes or the timeout fires
            while (!job.isCompleted && canWait) {
            }
            if (canWait) {
                task.cancel()
            }
            // Each call creates its own Timer, so cancelling it here ends that Timer's background
            // thread.
            timer.cancel()
            return result
        }

        /**
         * Returns the Cookie header value stored for url, or null when there is none or no
         * manager.
         */
        fun getCookiesForRequest(url: String): String? {
            var ret: String? = null
            val manager = CookieManager.getInstance()
            if (manager != null) {
                ret = manager.getCookie(url)
            }
            return ret
        }

        /**
         * Header names match case-insensitively, and each value is re-prefixed with its name so
         * HttpCookie.parse reads it as Set-Cookie. The first cookie's path, or "/" if it has none,
         * is appended to domain, and the raw header value is stored there.
         */
        fun searchCookiesInResponse(headers: Map<String, List<String>>, domain: String) {
            val manager = CookieManager.getInstance()
            if (manager != null) {
                headers.forEach {
                    if (it.key.equals(other = "set-cookie", ignoreCase = true)) {
                        it.value.forEach { cookie ->
                            val list = HttpCookie.parse("${it.key}: $cookie")
                            if (list != null) {
                                val url = "$domain${if (list[0].path != null) list[0].path else "/"}"
                                Logger.trace(getTag("asyncRequest"), "set cookies in cookies manager. url = '$url', value = '<hidden>'")
                                manager.setCookie(url, cookie)
                            }
                        }
                    }
                }
            }

        }

        /**
         * Wipes the whole shared store, including cookies that WebViews use, but only when any
         * cookies exist.
         */
        fun clearCookies() {
            val manager = CookieManager.getInstance()
            if (manager != null) {
                if (manager.hasCookies()) {
                    manager.removeAllCookie()
                    Logger.trace(getTag("clearCookies"), "cookies have been cleared")
                }
            }
        }
    }
}
