/*
 * Supplies the year case of a spending period view: the view-model state is the handler's
 * stateYear, the kWh and rouble views are the year views from stateHandlerSpendings, and the
 * period text is that state's year, shown with the year word.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.view.stateDate

import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.vmStates.VmStateYear
import com.zenrorio.smarthome.statistic.spendings.spends.view.fragment.FragmentSpending
import com.zenrorio.smarthome.statistic.spendings.spends.view.statesCurrency.ViewStateSpendings

/** Spending of one year, a bar per month. */
class StateYear(parent: FragmentSpending) : StateViewPeriod(parent) {

    override val currentVmState: VmStateYear
        get() = parent.viewModel.vmStateHandler.stateYear

    override val stateKwt: ViewStateSpendings
        get() = stateHandlerSpendings.stateKwnYear

    override val stateRubles: ViewStateSpendings
        get() = stateHandlerSpendings.stateRublesYear

    override val showYearWord = true

    override fun getPeriodText() = currentVmState.year
}
