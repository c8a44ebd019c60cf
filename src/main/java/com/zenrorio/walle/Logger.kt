/*
 * Forwards messages under the caller's tag to Android Log at verbose, debug and error levels.
 */
package com.zenrorio.walle

import android.util.Log

object Logger {
    fun trace(tag: String, message: String) {
        Log.v(tag, message)
    }

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
