/*
 * Shows one NumberPicker over pickerArray, preselects startIndexValue and, when a toolbar menu
 * item is chosen, hands the picked string to action and pops the activity back stack. Setup runs
 * in onCreateView: the picker is found first, then the toolbar and UI are initialised, and
 * initPicker from FragmentSpinnerAbs fills the wheel.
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

open class FragmentSingleSpinner(
    var pickerArray: Array<String> = emptyArray(),
    var startIndexValue: String = "",
    var fragmentTitle: String = "",
    var action: (String) -> Unit = {}
) : FragmentSpinnerAbs() {
    lateinit var layout: ConstraintLayout
    lateinit var picker: NumberPicker
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // inflate the layout for this fragment
        layout = UIHelper.inflateLayout(layoutInflater, container, R.layout.layout_single_spinner)
        // Assigned before initialiseUI, which reads it through initPicker.
        picker = layout.findViewById(R.id.spinner)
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
        initPicker(picker, pickerArray, startIndexValue)
    }

    protected fun setOnCheckmarkListener() {
        // The bounds check keeps the index inside pickerArray; with an empty array the picker
        // stays at 0, 0 < 0 fails, action is skipped and the screen still closes.
        if (picker.value > -1 && picker.value < pickerArray.size) {
            action.invoke(pickerArray[picker.value])
        }
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.mode_name, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any selected item confirms the choice, since the item id is not checked.
        setOnCheckmarkListener()
        return false
    }
}
