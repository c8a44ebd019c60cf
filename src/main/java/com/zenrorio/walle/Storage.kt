/*
 * Stores byte arrays in a private SharedPreferences file, keyed by the decimal string of an
 * integer id and saved as Base64 text. Every method does nothing when the context is null and logs
 * rather than throws on failure, so callers get an empty array or a silent no-op.
 */
package com.zenrorio.walle

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

class Storage {
    companion object {
        private const val DRM_PREFERENCES = "ZENRORIO_GSPLAYER_PREFERENCES"

        fun read(id: Int, context: Context?): ByteArray {
            // Returned when the context is null, the id is missing, or reading or decoding throws.
            val buf = ByteArray(0)
            try {
                if (context != null) {
                    val sharedPref: SharedPreferences = context.getSharedPreferences(DRM_PREFERENCES, Context.MODE_PRIVATE)
                    // For example, id 7 is looked up under the key "7".
                    if (sharedPref.contains(id.toString())) {
                        return Base64.decode(sharedPref.getString(id.toString(), ""), Base64.DEFAULT)
                    }
                }
            } catch (e: java.lang.Exception) {
                Logger.error("read()", e.toString())
            }
            return buf
        }

        fun write(id: Int, data: ByteArray?, context: Context?) {
            try {
                if (context != null) {
                    val sharedPref: SharedPreferences = context.getSharedPreferences(DRM_PREFERENCES, Context.MODE_PRIVATE)
                    val editor = sharedPref.edit()
                    editor.putString(id.toString(), Base64.encodeToString(data, Base64.DEFAULT))
                    // commit writes synchronously and returns whether it succeeded, which lets a
                    // failed write be logged.
                    if (!editor.commit()) {
                        Logger.error("write()", "Section '" + id + "' is not write")
                    }
                }
            } catch (e: java.lang.Exception) {
                Logger.error("write()", e.toString())
            }
        }

        fun clearStorage(context: Context?) {
            try {
                if (context != null) {
                    val sharedPref: SharedPreferences = context.getSharedPreferences(DRM_PREFERENCES, Context.MODE_PRIVATE)
                    val editor = sharedPref.edit()
                    // Removes every entry in the file, whatever id it was written under.
                    editor.clear()
                    if (!editor.commit()) {
                        Logger.error("clearStorage()", "Shared preferences is not clear")
                    }
                }
            } catch (e: java.lang.Exception) {
                Logger.error("clearStorage()", e.toString())
            }
        }
    }
}
