/*
 * Returns the script templates file name from resources, or a fixed default when the context is
 * null or the string is empty.
 */
package com.zenrorio.smarthome.utils.configuration

import android.content.Context

import com.zenrorio.smarthome.R

class ScriptTemplatesHelper {
    companion object {
        @JvmStatic
        fun getSpecificToBuildScriptFileName(context: Context?): String =
            context?.getString(R.string.script_templates_file_name).orEmpty().ifEmpty {
                "script_templates_tricolor_ru.txt"
            }
    }
}
