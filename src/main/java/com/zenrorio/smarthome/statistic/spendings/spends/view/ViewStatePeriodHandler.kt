/*
 * Lazily creates and caches a month state and a year state, each built with the owning spending
 * fragment, so repeated reads share one instance.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.view

import com.zenrorio.smarthome.statistic.spendings.spends.view.fragment.FragmentSpending
import com.zenrorio.smarthome.statistic.spendings.spends.view.stateDate.StateMonth
import com.zenrorio.smarthome.statistic.spendings.spends.view.stateDate.StateYear

class ViewStatePeriodHandler(val parent: FragmentSpending) {
    var stateMonth: StateMonth? = null
        get() {
            // Assigning null drops the cached state so the next read rebuilds it, which means
            // reads never yield null.
            if (field == null) {
                field = StateMonth(parent)
            }
            return field
        }
    var stateYear: StateYear? = null
        get() {
            if (field == null) {
                field = StateYear(parent)
            }
            return field
        }
}
