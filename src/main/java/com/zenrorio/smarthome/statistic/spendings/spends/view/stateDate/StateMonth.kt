/*
 * Month variant of the period view: it reads the month state from the view model, switches between
 * the monthly kWh and rouble views, and names the period as month followed by year.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.view.stateDate

import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.vmStates.VmStateMonth
import com.zenrorio.smarthome.statistic.spendings.spends.view.fragment.FragmentSpending
import com.zenrorio.smarthome.statistic.spendings.spends.view.statesCurrency.ViewStateSpendings

/** Spending of one month, a bar per day. */
class StateMonth(parent: FragmentSpending) : StateViewPeriod(parent) {

    override val currentVmState: VmStateMonth
        get() = parent.viewModel.vmStateHandler.stateMonth

    override val stateKwt: ViewStateSpendings
        get() = stateHandlerSpendings.stateKwnMonth

    override val stateRubles: ViewStateSpendings
        get() = stateHandlerSpendings.stateRublesMonth

    /**
     * The period text already includes the year, so the separate year word stays hidden.
     */
    override val showYearWord = false

    override fun getPeriodText() = "${currentVmState.month} ${currentVmState.year}"
}
