package com.zenrorio.smarthome.statistic.spendings.spends.view.stateDate

import android.view.View
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.vmStates.VmTimePeriodState
import com.zenrorio.smarthome.statistic.spendings.spends.view.fragment.FragmentSpending
import com.zenrorio.smarthome.statistic.spendings.spends.view.statesCurrency.ViewStateSpendings
import com.zenrorio.smarthome.statistic.spendings.spends.view.statesCurrency.handler.StateCurrencyHandler

/** The spending screen for one kind of period (month or year) and its current unit. */
abstract class StateViewPeriod(val parent: FragmentSpending) {

    /**
     * Built on first use, so the parent fragment is not touched during construction.
     */
    val stateHandlerSpendings: StateCurrencyHandler by lazy { StateCurrencyHandler(parent) }

    /**
     * Null until a unit is chosen. While it is null, showUi draws no data.
     */
    var currentStateCurrency: ViewStateSpendings? = null
        private set

    /** The view model's period this view shows. */
    abstract val currentVmState: VmTimePeriodState

    /** The kWh and the rouble view of this period. */
    abstract val stateKwt: ViewStateSpendings
    abstract val stateRubles: ViewStateSpendings

    /** The period's name under the chart ("March 2024", "2024"). */
    abstract fun getPeriodText(): String

    /**
     * Whether tvYearWord is shown next to the period text.
     */
    abstract val showYearWord: Boolean

    fun setCurrentStateViewCurrency(state: ViewStateSpendings) {
        currentStateCurrency = state
    }

    fun initUi() {
        parent.tvCurMonth.text = getPeriodText()
        parent.tvYearWord.visibility = if (showYearWord) View.VISIBLE else View.GONE
    }

    /** Shows the loaded data of the period in the current unit. */
    fun showUi() {
        initUi()
        parent.setTexts()
        val data = currentVmState.hmData.value
        // With no data for the period, the chart and the list are cleared, so the previous
        // period's figures do not stay on screen.
        if (data.isNullOrEmpty()) {
            parent.barChartView.data = null
            parent.viewModel.dataRecycleView.value = ArrayList()
        } else {
            // Does nothing while no unit is chosen.
            currentStateCurrency?.handleData(data)
        }
    }

    fun subscribeListeners() {
        currentVmState.hmData.observe(parent.viewLifecycleOwner) {
            // The month and the year view both observe. Only the view currently shown redraws.
            if (parent.curStateView == this) showUi()
        }
        currentVmState.date.observe(parent.viewLifecycleOwner) {
            // A date change alone updates only the period text and tab state, not the data.
            if (parent.curStateView == this) initUi()
        }
    }
}
