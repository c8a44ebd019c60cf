/*
 * A compound row view that inflates a layout into itself and binds a title, subtitle, left icon,
 * right text and inner container. Each of the four constructors runs the same inflate-and-bind
 * sequence and then switches to the two-line arrangement. The one-line and two-line modes toggle
 * subtitle visibility and rewrite the title's vertical constraints by editing a clone of the
 * container's current ConstraintSet, so they depend on the views being bound first.
 */
package com.zenrorio.smarthome.statistic.spendings.tar.view.elements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.zenrorio.smarthome.R

class TwoLineWithText : ConstraintLayout {
    //region views
    lateinit var tvSubtitle: TextView
    /**
     * These lateinit views are assigned in every constructor; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tvTitle: TextView
    lateinit var lContainer: ConstraintLayout
    lateinit var imageLeftBinding: ImageView
    lateinit var textOnRight: TextView
    //endregion

    //region constructors
    constructor(context: Context) : super(context) {
        val layout = inflateLayoutCustom()
        tvTitle = layout.findViewById(R.id.tvTitle)
        tvSubtitle = layout.findViewById(R.id.tvSubtitle)
        lContainer = layout.findViewById(R.id.lContainer)
        imageLeftBinding = layout.findViewById(R.id.ivIcon)
        textOnRight = layout.findViewById(R.id.tvTextRight)
        // This runs only after binding because it reads lContainer and tvTitle. The same ordering
        // is repeated in each constructor below.
        setTypeTwoLines()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val layout = inflateLayoutCustom()
        tvTitle = layout.findViewById(R.id.tvTitle)
        tvSubtitle = layout.findViewById(R.id.tvSubtitle)
        lContainer = layout.findViewById(R.id.lContainer)
        imageLeftBinding = layout.findViewById(R.id.ivIcon)
        textOnRight = layout.findViewById(R.id.tvTextRight)
        setTypeTwoLines()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val layout = inflateLayoutCustom()
        tvTitle = layout.findViewById(R.id.tvTitle)
        tvSubtitle = layout.findViewById(R.id.tvSubtitle)
        lContainer = layout.findViewById(R.id.lContainer)
        imageLeftBinding = layout.findViewById(R.id.ivIcon)
        textOnRight = layout.findViewById(R.id.tvTextRight)
        setTypeTwoLines()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        val layout = inflateLayoutCustom()
        tvTitle = layout.findViewById(R.id.tvTitle)
        tvSubtitle = layout.findViewById(R.id.tvSubtitle)
        lContainer = layout.findViewById(R.id.lContainer)
        imageLeftBinding = layout.findViewById(R.id.ivIcon)
        textOnRight = layout.findViewById(R.id.tvTextRight)
        setTypeTwoLines()
    }
    //endregion

    fun inflateLayoutCustom(): ConstraintLayout {
        // With this view as root, the inflated children are attached to it and the root itself is
        // returned, so the cast holds because the class extends ConstraintLayout. Calling this a
        // second time would attach a second copy of the children.
        return inflate(context, R.layout.layout_two_line_with_text, this) as ConstraintLayout
    }

    fun setSubtitle(subtitle: String) {
        tvSubtitle.text = subtitle
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    // Hides the subtitle and centres the title vertically on the icon
    fun setTypeOneLine() {
        tvSubtitle.visibility = View.GONE
        with(ConstraintSet()) {
            // Cloning first keeps every other constraint in lContainer as it is, and applyTo then
            // replaces the container's constraints with the edited set.
            clone(lContainer)
            connect(tvTitle.id, ConstraintSet.BOTTOM, imageLeftBinding.id, ConstraintSet.BOTTOM, 0)
            connect(tvTitle.id, ConstraintSet.TOP, imageLeftBinding.id, ConstraintSet.TOP, 0)
            applyTo(lContainer)
        }
    }

    fun setTypeTwoLines() {
        tvSubtitle.visibility = View.VISIBLE
        with(ConstraintSet()) {
            clone(lContainer)
            // Only the title's bottom is re-anchored, to the container's bottom. Its top stays as
            // cloned, so it keeps whatever top anchor is currently in effect, including the
            // icon-top link left by setTypeOneLine.
            connect(tvTitle.id, ConstraintSet.BOTTOM, lContainer.id, ConstraintSet.BOTTOM, 0)
            applyTo(lContainer)
        }
    }

    /**
     * This sets text only and changes neither the mode nor subtitle visibility, so in one-line
     * mode the new subtitle text stays hidden.
     */
    fun setTitleAndSubtitle(title: String, subtitle: String) {
        setTitle(title)
        setSubtitle(subtitle)
    }
}
