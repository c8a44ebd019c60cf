/*
 * Loads drawable resources through a ContextThemeWrapper built from a given style, so theme
 * attributes inside the drawable resolve against that style. The second variant also sets a
 * TextView's text color from the picked state, which keeps the label and its icon in step. Both
 * return null when Application.getContext() returns null.
 */
package com.zenrorio.smarthome.statistic.spendings.util

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R

class UtilsImages {

    companion object {

        /**
         * idRes is the style applied as the theme when resolving the drawable.
         */
        fun changeColorDrawable(drawableId: Int, idRes: Int): Drawable? {
            var context = Application.getContext() ?: return null

            return ResourcesCompat.getDrawable(
                context.resources,
                drawableId,
                ContextThemeWrapper(context, idRes).theme
            )
        }

        fun changeColorDrawable(
            textView: TextView,
            drawableId: Int,
            idResPicked: Int,
            idResIsNotPicked: Int,
            isPicked: Boolean
        ): Drawable? {
            var context = Application.getContext() ?: return null

            // Sets the text color before loading the drawable, so the TextView changes even if the
            // caller ignores the result. Picked uses colorPrimary and the picked style, and
            // anything else uses black and the other style.
            if (isPicked) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                return ResourcesCompat.getDrawable(
                    context.resources,
                    drawableId,
                    ContextThemeWrapper(context, idResPicked).theme

                )
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.black))
                return ResourcesCompat.getDrawable(
                    context.resources,
                    drawableId,
                    ContextThemeWrapper(context, idResIsNotPicked).theme
                )
            }
        }
    }
}
