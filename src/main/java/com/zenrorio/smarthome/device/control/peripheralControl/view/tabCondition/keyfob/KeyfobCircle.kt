/*
 * Draws a keyfob button as a bordered circle with a text label, in one of three looks. Default is
 * a white body, grey border and black text. Picked is a green body and border with green text. Not
 * set is a transparent body on a dashed circle with black text. Every constructor inflates
 * circle_with_border_new into this view, caches the circle text view and applies the default look,
 * so a new instance starts as default. A look is applied by building a fresh theme from style
 * resources and resolving the background drawable against it.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.tabCondition.keyfob

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.material.textview.MaterialTextView
import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R

class KeyfobCircle : ConstraintLayout {
    /**
     * Taken from R.color.colorPrimary when Application.getContext() returns a context, and
     * otherwise from the fixed RGB value.
     */
    private val colorTitleTextGreen = Application.getContext()?.let { ContextCompat.getColor(it, R.color.colorPrimary) } ?: Color.rgb(67,176,42)
    private val colorTitleTextBlack = Color.rgb(0, 0, 0)

    /**
     * Both views are assigned in every constructor. The inflated layout must contain constWholeEl,
     * with a MaterialTextView named circle inside it.
     */
    private val wholeView: ConstraintLayout
    private val circle: MaterialTextView

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.circle_with_border_new, this)
        wholeView = findViewById<ConstraintLayout>(R.id.constWholeEl)
        circle = wholeView.findViewById<MaterialTextView>(R.id.circle)

        setStyleDefault()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.circle_with_border_new, this)
        wholeView = findViewById<ConstraintLayout>(R.id.constWholeEl)
        circle = wholeView.findViewById<MaterialTextView>(R.id.circle)

        setStyleDefault()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.circle_with_border_new, this)
        wholeView = findViewById<ConstraintLayout>(R.id.constWholeEl)
        circle = wholeView.findViewById<MaterialTextView>(R.id.circle)

        setStyleDefault()
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflate(context, R.layout.circle_with_border_new, this)
        wholeView = findViewById<ConstraintLayout>(R.id.constWholeEl)
        circle = wholeView.findViewById<MaterialTextView>(R.id.circle)

        setStyleDefault()
    }

    /**
     * The drawable's themed attributes come from the body style and then the border style. With
     * force set to false, applyStyle keeps any attribute the body style already set, so the border
     * style only fills in attributes the body leaves undefined.
     */
    private fun setTheme(bodyThemeId: Int, borderThemeId: Int) {
        val theme = resources.newTheme()
        theme.applyStyle(bodyThemeId, false)
        theme.applyStyle(borderThemeId, false)

        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.circle_border, theme)
        circle.background = drawable
    }

    private fun setTextColor(color: Int) {
        circle.setTextColor(color)
    }

    //region SETTERS

    fun setStylePicked() {
        setTheme(R.style.elementKeyfobButtonBodyGreen, R.style.elementKeyfobBorderGreen)
        setTextColor(colorTitleTextGreen)
    }

    /**
     * This builds its own theme instead of calling setTheme, because it applies only one style and
     * uses the dashed drawable instead of circle_border.
     */
    fun setStyleNotSet() {
        val theme = resources.newTheme()
        theme.applyStyle(R.style.elementKeyfobButtonBodyTransparent, false)

        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.background_dashed_circle_keyfob, theme)

        circle.background = drawable
        setTextColor(colorTitleTextBlack)
    }

    fun setStyleDefault() {
        setTheme(R.style.elementKeyfobButtonBodyWhite, R.style.elementKeyfobBorderGrey)
        setTextColor(colorTitleTextBlack)
    }

    fun setText(text: String) {
        circle.text = text
    }

    //endregion
}
