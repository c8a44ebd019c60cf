/*
 * Resolves build-specific values from string resources, and falls back to hard-coded defaults when
 * the context is null or the resource string is empty.
 */
package com.zenrorio.smarthome.utils.configuration

import android.content.Context

import com.zenrorio.smarthome.R

class AliceCommandsHelper {
    companion object {
        @JvmStatic
        fun getSpecificToBuildAliceCommandsName(context: Context?): String =
            context?.getString(R.string.alice_commands_file_name).orEmpty().ifEmpty {
                val alice = "alice_command_list_tricolor.html"
                alice
            }

        fun getSpecificToBuildAliceCommandStringStart(context: Context?): String =
            context?.getString(R.string.va_create_phrase_command_message).orEmpty().ifEmpty {
                "Запусти навык Триколор"
            }
    }

}
