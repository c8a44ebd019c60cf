/*
 * Supplies three colours as companion getters that are recomputed on each read; colorCap resolves
 * the primary colour resource through the application context without passing a theme.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.view

import android.graphics.Color
import androidx.core.content.res.ResourcesCompat
import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R

class ColorHelper {
    companion object {
        val colorCap: Int
            get() = ResourcesCompat.getColor(
                Application.getContext().resources,
                R.color.colorPrimary,
                null
            )

        /**
         * Fixed RGB values, independent of resources.
         */
        val colorNight: Int
            get() = Color.rgb(0, 121, 128)

        val colorHalfCap: Int
            get() = Color.rgb(255, 199, 0)
    }
}
