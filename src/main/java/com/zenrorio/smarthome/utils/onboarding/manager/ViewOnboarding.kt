/*
 * A full-screen onboarding overlay that inflates one layout into itself and keeps handles to a
 * highlight circle, a dialog card and the constraint layout that holds them. Callers place the
 * circle with setParamsHighlight and choose one of nine guidelines for the dialog's top edge. Each
 * guideline method rebuilds the dialog's top constraint through a cloned ConstraintSet.
 * actionClose hides the containing view and the circle together.
 */
package com.zenrorio.smarthome.utils.onboarding.manager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.device.control.picker.circle.Density
import com.zenrorio.smarthome.utils.onboarding.customDialog.DialogCustom
import com.zenrorio.smarthome.utils.onboarding.highlighter.ViewHighlightsCircle

class ViewOnboarding : ConstraintLayout {
    /**
     * Set in every constructor from the inflated layout, so the three views can be used as soon as
     * construction finishes.
     */
    lateinit var viewDialog: DialogCustom
    lateinit var viewHighlight: ViewHighlightsCircle
    lateinit var layout: ConstraintLayout

    /**
     * Inflating with this as root attaches the content as a child and returns this, so
     * findViewById searches the whole overlay. All four constructors repeat the same three
     * lookups, so a change to a layout id must be made in each of them.
     */
    constructor(context: Context) : super(context) {
        val view = ConstraintLayout.inflate(context, R.layout.layout_onboarding_whole, this)
        viewHighlight = view.findViewById(R.id.highlighter)
        viewDialog = view.findViewById(R.id.dialog)
        layout = view.findViewById(R.id.layout)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = ConstraintLayout.inflate(context, R.layout.layout_onboarding_whole, this)
        viewHighlight = view.findViewById(R.id.highlighter)
        viewDialog = view.findViewById(R.id.dialog)
        layout = view.findViewById(R.id.layout)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = ConstraintLayout.inflate(context, R.layout.layout_onboarding_whole, this)
        viewHighlight = view.findViewById(R.id.highlighter)
        viewDialog = view.findViewById(R.id.dialog)
        layout = view.findViewById(R.id.layout)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val view = ConstraintLayout.inflate(context, R.layout.layout_onboarding_whole, this)
        viewHighlight = view.findViewById(R.id.highlighter)
        viewDialog = view.findViewById(R.id.dialog)
        layout = view.findViewById(R.id.layout)
    }

    /**
     * The rectangle is forwarded unchanged; no unit conversion or bounds check happens here.
     */
    fun setParamsHighlight(x: Int, y: Int, width: Int, height: Int) {
        viewHighlight.setParams(x, y, width, height)
    }

    /**
     * Cloning copies the layout's current constraints first, so the dialog keeps its other
     * constraints and only its top link is replaced. The dialog and the guideline must both be
     * direct children of layout for the connection to apply.
     */
    private fun setCoordinatesWindows(guideline: Guideline) {
        val set = ConstraintSet()
        set.clone(layout)
        // The margin is 16 dp converted to pixels: at density 3.0 it is 48 px, and at 2.75 it is
        // 44 px after rounding.
        set.connect(
            viewDialog.id, ConstraintSet.TOP, guideline.id,
            ConstraintSet.TOP, Math.round(16 * Density.getDensity())
        )
        set.applyTo(layout)
        invalidate()
    }

    /**
     * The guideline id must exist in the inflated layout. The nine setToGuideline methods differ
     * only in which guideline they pass.
     */
    fun setToGuideline1() {
        val guideline: Guideline = findViewById(R.id.guideline1)
        setCoordinatesWindows(guideline)
    }

    fun setToGuideline2() {
        val guideline: Guideline = findViewById(R.id.guideline2)
        setCoordinatesWindows(guideline)
    }

    fun setToGuideline3() {
        val guideline: Guideline = findViewById(R.id.guideline3)
        setCoordinatesWindows(guideline)
    }

    fun setToGuideline4() {
        val guideline: Guideline = findViewById(R.id.guideline4)
        setCoordinatesWindows(guideline)
    }

    fun setToGuideline5() {
        val guideline: Guideline = findViewById(R.id.guideline5)
        setCoordinatesWindows(guideline)
    }

    fun setToGuideline6() {
        val guideline: Guideline = findViewById(R.id.guideline6)
        setCoordinatesWindows(guideline)
    }

    fun setToGuideline7() {
        val guideline: Guideline = findViewById(R.id.guideline7)
        setCoordinatesWindows(guideline)
    }

    fun setToGuideline8() {
        val guideline: Guideline = findViewById(R.id.guideline8)
        setCoordinatesWindows(guideline)
    }

    fun setToGuideline9() {
        val guideline: Guideline = findViewById(R.id.guideline9)
        setCoordinatesWindows(guideline)
    }

    /**
     * Here parent is the view that contains this overlay, so that whole container is set to GONE.
     * If the overlay is not attached or its parent is not a ViewGroup, nothing happens and the
     * circle also stays visible.
     */
    fun actionClose(){
        (parent as? ViewGroup)?.let {
            it.visibility=View.GONE
            viewHighlight.setCircleInvisible()
        }

    }

}
