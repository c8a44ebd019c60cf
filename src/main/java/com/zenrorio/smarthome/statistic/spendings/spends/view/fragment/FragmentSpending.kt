/*
 * Drives a spending statistics screen that shows energy use for a month or a year, either in
 * kilowatts or in rubles. The spending and tariff view models are shared with the activity. The
 * spending view model's current period picks which period view from ViewStatePeriodHandler becomes
 * curStateView, and typeCalculation picks which currency sub-state that view uses. Two toggle
 * buttons switch the currency and redraw through curStateView.showUi. Setup order matters: the
 * period view must be chosen before the texts and UI that read it are set up.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.view.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ToggleButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.charts.BarChart
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.common.ui.UIHelper
import com.zenrorio.smarthome.common.util.BackButtonHelper
import com.zenrorio.smarthome.common.util.FragmentReplacer
import com.zenrorio.smarthome.statistic.spendings.speindingPeriod.FragmentSpendingPeriod
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.SpendingViewModel
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.vmStates.VmStateMonth
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.vmStates.VmStateYear
import com.zenrorio.smarthome.statistic.spendings.spends.view.ViewStatePeriodHandler
import com.zenrorio.smarthome.statistic.spendings.spends.view.stateDate.StateMonth
import com.zenrorio.smarthome.statistic.spendings.spends.view.stateDate.StateViewPeriod
import com.zenrorio.smarthome.statistic.spendings.tar.viewModel.TariffViewModel
import com.zenrorio.smarthome.views.SmhFragment

import java.util.Locale

class FragmentSpending : SmhFragment() {
    /**
     * Built in onCreateView with this fragment and holds the month and year period views that
     * curStateView is picked from.
     */
    var stateHandler: ViewStatePeriodHandler? = null

    lateinit var viewModel: SpendingViewModel
    lateinit var viewModelTariffs: TariffViewModel

    lateinit var btnWats: ToggleButton
    lateinit var btnRubles: ToggleButton

    lateinit var tvCapValue: TextView
    lateinit var tvHalfCapValue: TextView
    lateinit var tvNightValue: TextView

    lateinit var tvCap: TextView
    lateinit var tvHalfCap: TextView
    lateinit var tvNight: TextView


    lateinit var tvEmptyMessage: TextView
    lateinit var tvCurMonth: TextView
    lateinit var tvYearWord: TextView
    lateinit var barChartView: BarChart
    lateinit var tvExpensesValue: TextView
    lateinit var tvExpensesPeriod: TextView
    lateinit var layout: ConstraintLayout

    /**
     * Points at either stateHandler.stateMonth or stateHandler.stateYear, and is reassigned
     * whenever the view model's period changes.
     */
    lateinit var curStateView: StateViewPeriod

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_statistics)
        stateHandler = ViewStatePeriodHandler(this)

        btnWats = layout.findViewById(R.id.btnWats)
        btnRubles = layout.findViewById(R.id.btnRubles)
        tvCurMonth = layout.findViewById(R.id.tvMonth)
        tvYearWord = layout.findViewById(R.id.tvYearWord)
        tvExpensesPeriod = layout.findViewById(R.id.tvExpensesPeriod)
        tvExpensesValue = findById(R.id.tvExpensesValue) as TextView
        tvEmptyMessage = findById(R.id.tvEmptyMessage) as TextView
        barChartView = layout.findViewById(R.id.barChartStatistics)


        // Both view models are scoped to the activity, so their data outlives this fragment's
        // view.
        viewModel = ViewModelProvider(requireActivity()).get(SpendingViewModel::class.java)
        viewModelTariffs = ViewModelProvider(requireActivity()).get(TariffViewModel::class.java)
        viewModel.initVm(viewModelTariffs)

        // This must run before initialiseUI, because setTexts and curStateView.initUi read
        // curStateView. The view model's curState must already hold a VmStateYear or VmStateMonth
        // at this point.
        setCurrentStateView()
        subscribeListeners()

        viewModel.loadFromBackend(requireActivity(), viewModelTariffs)

        initialiseToolbar()
        initialiseUI()

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity-scoped view models survive this view, so both periods' data and the
        // hasAnyData flag are reset here. A new view then starts empty until loadFromBackend
        // refills it.
        viewModel.vmStateHandler.stateMonth.clearData()
        viewModel.vmStateHandler.stateYear.clearData()
        viewModel.hasAnyData.value = false

    }

    private fun subscribeListeners() {
        subscribeDeleteEvent()

        // Switch the period view only when the view model's period differs from the shown one
        viewModel.curState.observe(viewLifecycleOwner) {
            // setCurrentStateView reads curState.value again rather than using the observed value.
            if (it != curStateView.currentVmState)
                setCurrentStateView()
        }

        stateHandler?.stateMonth?.subscribeListeners()
        stateHandler?.stateYear?.subscribeListeners()
    }

    /**
     * The view model's period class picks the view, and typeCalculation picks the currency
     * sub-state. For example, VmStateMonth with RUBLES gives stateMonth with stateRublesMonth. Any
     * other period value leaves curStateView unchanged.
     */
    private fun setCurrentStateView() {
        val curViewModelState = viewModel.curState.value
        if (curViewModelState is VmStateYear) {
            curStateView = stateHandler?.stateYear!!
            if (viewModel.typeCalculation == SpendingViewModel.TypeWatRubles.RUBLES)
                curStateView.setCurrentStateViewCurrency(curStateView.stateHandlerSpendings.stateRublesYear)
            else
                curStateView.setCurrentStateViewCurrency(curStateView.stateHandlerSpendings.stateKwnYear)
        } else if (curViewModelState is VmStateMonth) {
            curStateView = stateHandler?.stateMonth!!
            if (viewModel.typeCalculation == SpendingViewModel.TypeWatRubles.RUBLES)
                curStateView.setCurrentStateViewCurrency(curStateView.stateHandlerSpendings.stateRublesMonth)
            else
                curStateView.setCurrentStateViewCurrency(curStateView.stateHandlerSpendings.stateKwnMonth)
        }

    }


    override fun onBackPressed(): Boolean {
        Log.w("BackPressCheck", "In spending back pressed")
        BackButtonHelper.backButtonPress(parentFragmentManager)
        return false
    }

    override fun initialiseToolbar() {
    }

    override fun initialiseUI() {
        initTexts()
        setTexts()

        curStateView.initUi()


        // Tapping the month label swaps in the period picker screen.
        tvCurMonth.setOnClickListener {
            FragmentReplacer.replaceFragment(
                requireActivity(),
                FragmentSpendingPeriod(), "TAG_FRAGMENT_SPENDING_PERIOD"
            )
        }

        // The initial check is set before the listeners are attached, so restoring the saved
        // currency does not trigger showUi.
        if (viewModel.typeCalculation == SpendingViewModel.TypeWatRubles.WATS) {
            btnWats.isChecked = true
        } else {
            btnRubles.isChecked = true
        }
        // Checking one button unchecks the other through setSpecificButtonCheck. The other
        // button's listener then sees isChecked false with one button still picked, so it does
        // nothing.
        btnWats.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                viewModel.typeCalculation = SpendingViewModel.TypeWatRubles.WATS
                setSpecificButtonCheck(btnWats)
                curStateView.setCurrentStateViewCurrency(curStateView.stateKwt)
                Log.w("GraphWriteCalled", "From btn wats")
                curStateView.showUi()
            } else if (getPickedButtons() == 0)
                compoundButton.isChecked = true
        }

        btnRubles.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                viewModel.typeCalculation = SpendingViewModel.TypeWatRubles.RUBLES
                setSpecificButtonCheck(btnRubles)
                curStateView.setCurrentStateViewCurrency(curStateView.stateRubles)
                Log.w("GraphWriteCalled", "From btn rubles")
                curStateView.showUi()
            } else if (getPickedButtons() == 0)
                compoundButton.isChecked = true

        }

    }

    private fun initTexts() {
        // The include ids do not follow the order of the rows: include1 holds the cap row,
        // include3 the half-cap row and include2 the night row.
        val cap = findInsideInclude(R.id.include1)
        tvCap = cap.first
        tvCapValue = cap.second

        val halfCap = findInsideInclude(R.id.include3)
        tvHalfCap = halfCap.first
        tvHalfCapValue = halfCap.second

        val night = findInsideInclude(R.id.include2)
        tvNight = night.first
        tvNightValue = night.second
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    fun setTexts() {
        // The period's span text is lowercased with Locale.ROOT so the result does not depend on
        // the device locale, then inserted into the "spending for" string.
        tvExpensesPeriod.text = getString(
            R.string.fragment_statistic_spending_for_string,
            curStateView.currentVmState.spendingSpan.lowercase(Locale.ROOT)
        )
    }

    /**
     * Counts the checked currency buttons, 0 to 2. The listeners use it to keep at least one
     * button checked.
     */
    private fun getPickedButtons(): Int {
        var value = 0
        if (btnRubles.isChecked)
            value++
        if (btnWats.isChecked)
            value++
        return value
    }

    /**
     * A button is compared against the two fields by equality; a button that is neither changes
     * nothing.
     */
    private fun setSpecificButtonCheck(btnToPick: ToggleButton) {
        if (btnToPick == btnRubles)
            btnWats.isChecked = false
        if (btnToPick == btnWats)
            btnRubles.isChecked = false
    }


    private fun subscribeDeleteEvent() {
    }


    fun findById(id: Int): View? {
        return layout.findViewById(id)
    }


    /**
     * Looks up the included container twice and returns its tvTitle and tvValue children as a
     * title and value pair.
     */
    fun findInsideInclude(idLayout: Int): Pair<TextView, TextView> {
        return Pair(
            layout.findViewById<ConstraintLayout>(idLayout)
                .findViewById(
                    R.id.tvTitle
                ),
            layout.findViewById<ConstraintLayout>(idLayout).findViewById(
                R.id.tvValue
            )

        )
    }

    /**
     * Returns null while the year view is shown.
     */
    fun getCurStateMonth(): StateMonth? {
        if (curStateView is StateMonth)
            return curStateView as StateMonth
        return null
    }

    /**
     * Checking btnWats runs its listener and switches the current period to kilowatts, but only if
     * it was not already checked, because an unchanged state fires no change event.
     */
    fun setStateKwtInCurrentPeriod() {
        btnWats.isChecked = true
    }

}
