/*
 * A fragment that shows two string pickers side by side, each flanked by a blank picker, and
 * reports the chosen pair through a callback when a toolbar menu item is selected. Constructor
 * arguments are copied into mutable properties in init. onCreateView binds the views before
 * initialising the toolbar and pickers from those properties. Selecting any menu item passes the
 * selected left and right entries to action only when both indices fall inside their arrays, and
 * then pops the back stack.
 */
package com.zenrorio.smarthome.statistic.spendings.tar.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.common.ui.UIHelper
import com.zenrorio.smarthome.common.util.BackButtonHelper
import com.zenrorio.smarthome.common.util.ToolBarHelper

class FragmentDoubleSpinner(
    leftPickerArray: Array<String>,
    rightPickerArray: Array<String>,
    startIndexValueLeft: String,
    startIndexValueRight: String,
    fragmentTitle: String,
    action: (String /* entries of the picker arrays */, String) -> Unit
) : FragmentSpinnerAbs() {
    var leftPickerArray: Array<String> = emptyArray()
    var rightPickerArray: Array<String> = emptyArray()
    var startIndexValueLeft: String = ""
    var startIndexValueRight: String = ""
    var fragmentTitle: String = "Picker"
    var action: (String, String) -> Unit = { _, _ -> }

    /**
     * The framework re-creates fragments through the no-arg constructor, which yields empty arrays
     * and a no-op action. With empty arrays the bounds check in onOptionsItemSelected fails, so
     * nothing is reported.
     */
    constructor() : this(emptyArray(), emptyArray(), "", "", "Picker", { _, _ -> })

    init {
        // set params
        this.leftPickerArray = leftPickerArray
        this.rightPickerArray = rightPickerArray
        this.startIndexValueLeft = startIndexValueLeft
        this.startIndexValueRight = startIndexValueRight
        this.fragmentTitle = fragmentTitle
        this.action = action
    }

    //region views
    lateinit var layout: ConstraintLayout
    lateinit var pickerLeft: NumberPicker
    lateinit var pickerRight: NumberPicker
    lateinit var npEmptyLeft: NumberPicker
    lateinit var npEmptyRight: NumberPicker
    //endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        layout = UIHelper.inflateLayout(layoutInflater, container, R.layout.layout_double_spinner)
        pickerLeft = layout.findViewById(R.id.pickerLeft)
        pickerRight = layout.findViewById(R.id.pickerRight)
        npEmptyLeft = layout.findViewById(R.id.npEmptyLeft)
        npEmptyRight = layout.findViewById(R.id.npEmptyRight)

        // Both calls read views bound just above, so they must stay after the findViewById lines.
        initialiseToolbar()
        initialiseUI()

        return layout
    }

    override fun onBackPressed(): Boolean {
        BackButtonHelper.backButtonPress(parentFragmentManager)
        return false
    }

    override fun initialiseToolbar() {
        ToolBarHelper.setToolBar(iToolbar, fragmentTitle)
        setHasOptionsMenu(true)
    }

    override fun initialiseUI() {
        initEmptyNumberPicker(npEmptyLeft)
        initEmptyNumberPicker(npEmptyRight)
        initPicker(pickerLeft, leftPickerArray, startIndexValueLeft)
        initPicker(pickerRight, rightPickerArray, startIndexValueRight)
    }

    private fun initEmptyNumberPicker(picker: NumberPicker) {
        // Two blank labels over the range 0..1 give a picker that shows only empty entries.
        picker.displayedValues = arrayOf(" ", " ")
        picker.minValue = 0
        picker.maxValue = 1
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.mode_name, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Worked case: with leftPickerArray ["A", "B"] and pickerLeft.value 1, the check passes
        // because 1 < 2, and "B" is passed on. A value outside its array skips the callback
        // instead of throwing ArrayIndexOutOfBoundsException.
        if (pickerLeft.value > -1 &&
            pickerLeft.value < leftPickerArray.size &&
            pickerRight.value > -1 &&
            pickerRight.value < rightPickerArray.size
        ) {
            action(leftPickerArray[pickerLeft.value], rightPickerArray[pickerRight.value])
        }
        // The back stack is popped whether or not action ran, so any menu item closes this screen.
        // If activity is null, the safe calls skip the pop.
        activity?.supportFragmentManager?.popBackStack()
        return false
    }
}
