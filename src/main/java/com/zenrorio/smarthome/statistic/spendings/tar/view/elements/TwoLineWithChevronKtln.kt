/*
 * Provides a compound view that inflates a title, a subtitle and a color circle into itself and
 * switches between three display modes. One line hides the subtitle and circle and pins the title
 * to the container's bottom edge. Two lines shows the subtitle and removes that bottom constraint.
 * Two lines with a circle only makes the circle visible and recolors it. All four constructors run
 * the same setup and finish in two-line mode.
 */
package com.zenrorio.smarthome.statistic.spendings.tar.view.elements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.device.control.circles.CircleCurrentColor
import com.zenrorio.smarthome.device.control.circles.CircleCurrentColorInitializer
import com.zenrorio.smarthome.device.control.picker.circle.Density

open class TwoLineWithChevronKtln : ConstraintLayout {
    lateinit var tvTitle: TextView
    lateinit var tvSubtitle: TextView
    lateinit var lContainer: ConstraintLayout
    lateinit var colorCircle: CircleCurrentColor
    /**
     * Wraps colorCircle and sets its inner and outer colors; it is only usable after the
     * constructor has assigned colorCircle.
     */
    lateinit var currentColorInitializer: CircleCurrentColorInitializer

    /**
     * The steps in every constructor must run in this order. Inflation must happen before the
     * lookups by id, and all the lateinit fields must be set before setTypeTwoLines, which reads
     * them. Both circle colors start from the same three-value array.
     */
    constructor(context: Context) : super(context) {
        val rooot = inflateLayoutCustom()
        tvTitle = rooot.findViewById(R.id.tvTitle)
        tvSubtitle = rooot.findViewById(R.id.tvSubtitle)
        lContainer = rooot.findViewById(R.id.lContainer)
        colorCircle = rooot.findViewById(R.id.circleCurrentColor)
        currentColorInitializer = CircleCurrentColorInitializer(
            colorCircle,
            floatArrayOf(0f, 1f, 1f),
            floatArrayOf(0f, 1f, 1f))
        setTypeTwoLines()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val rooot = inflateLayoutCustom()
        tvTitle = rooot.findViewById(R.id.tvTitle)
        tvSubtitle = rooot.findViewById(R.id.tvSubtitle)
        lContainer = rooot.findViewById(R.id.lContainer)
        colorCircle = rooot.findViewById(R.id.circleCurrentColor)
        currentColorInitializer = CircleCurrentColorInitializer(
            colorCircle,
            floatArrayOf(0f, 1f, 1f),
            floatArrayOf(0f, 1f, 1f))
        setTypeTwoLines()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val rooot = inflateLayoutCustom()
        tvTitle = rooot.findViewById(R.id.tvTitle)
        tvSubtitle = rooot.findViewById(R.id.tvSubtitle)
        lContainer = rooot.findViewById(R.id.lContainer)
        colorCircle = rooot.findViewById(R.id.circleCurrentColor)
        currentColorInitializer = CircleCurrentColorInitializer(
            colorCircle,
            floatArrayOf(0f, 1f, 1f),
            floatArrayOf(0f, 1f, 1f))
        setTypeTwoLines()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val rooot = inflateLayoutCustom()
        tvTitle = rooot.findViewById(R.id.tvTitle)
        tvSubtitle = rooot.findViewById(R.id.tvSubtitle)
        lContainer = rooot.findViewById(R.id.lContainer)
        colorCircle = rooot.findViewById(R.id.circleCurrentColor)
        currentColorInitializer = CircleCurrentColorInitializer(
            colorCircle,
            floatArrayOf(0f, 1f, 1f),
            floatArrayOf(0f, 1f, 1f))
        setTypeTwoLines()
    }

    /**
     * Subclasses can override this to inflate a different layout. That layout must still provide
     * the ids looked up in the constructors. Because the layout is inflated with this view as its
     * root, the returned view is this view itself, so the cast holds.
     */
    open fun inflateLayoutCustom(): ConstraintLayout {
        return inflate(context, R.layout.layout_two_lines_with_image, this) as ConstraintLayout
    }

    fun setSubtitle(subtitle: String) {
        tvSubtitle.text = subtitle
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    /**
     * The margin is 16 dp converted to pixels and rounded; for example, a density of 2.0 gives 32
     * px.
     */
    fun setTypeOneLine() {
        colorCircle.visibility = View.GONE
        tvSubtitle.visibility = View.GONE
        // Pin the title to the container bottom with a 16dp margin
        val set = ConstraintSet()
        set.clone(lContainer)
        set.connect(tvTitle.id,
            ConstraintSet.BOTTOM,
            lContainer.id,
            ConstraintSet.BOTTOM,
            Math.round(16 * Density.getDensity())
        )
        set.applyTo(lContainer)
    }

    /**
     * Clearing the bottom constraint undoes the pin added by setTypeOneLine, so the title is no
     * longer held against the container's bottom. The circle is hidden here too.
     */
    fun setTypeTwoLines() {
        colorCircle.visibility = View.GONE
        tvSubtitle.visibility = View.VISIBLE
        val set = ConstraintSet()
        set.clone(lContainer)
        set.clear(tvTitle.id, ConstraintSet.BOTTOM)
        set.applyTo(lContainer)
    }

    fun setTitleAndSubtitle(title: String, subtitle: String) {
        setTitle(title)
        setSubtitle(subtitle)
    }

    /**
     * This changes only the circle. Subtitle visibility and the title's constraints stay as the
     * last mode left them. The same array is applied to both the inner and outer circle.
     */
    fun setTypeTwoLinesWithCircle(floatArray: FloatArray) {
        colorCircle.visibility = View.VISIBLE

        currentColorInitializer.setInsideCircleColor(floatArray)
        currentColorInitializer.setOutsideCircleColor(floatArray)

    }

}
