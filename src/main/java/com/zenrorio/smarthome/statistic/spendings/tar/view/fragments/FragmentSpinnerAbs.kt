/*
 * initPicker maps a string array onto a NumberPicker's range and labels; a null picker makes each
 * step a no-op.
 */
package com.zenrorio.smarthome.statistic.spendings.tar.view.fragments

import android.widget.NumberPicker

import com.zenrorio.smarthome.statistic.spendings.util.getIndex
import com.zenrorio.smarthome.views.SmhFragment

abstract class FragmentSpinnerAbs : SmhFragment() {

    protected fun initPicker(
        picker: NumberPicker?,
        arr: Array<String>,
        valueInit: String
    ) {
        // The range is set before displayedValues so it spans exactly the array, e.g. 12 entries
        // give 0..11.
        picker?.maxValue = if (arr.isNotEmpty()) arr.size - 1 else 0
        picker?.minValue = 0
        if (arr.isNotEmpty()) {
            picker?.displayedValues = arr
            picker?.value = arr.getIndex(valueInit)
        }
        picker?.wrapSelectorWheel = false
    }
}
