/*
 * Base for the kWh and rouble views of one spending period: subclasses supply listeners, texts,
 * chart and device list, and the helpers here write into the parent fragment's views. Data comes
 * in as a map from an Int key to lists of DeviceStatisticsDay and goes through handleData, which
 * clears the empty message and then fills texts, graph and list in that order. The Cap, HalfCap
 * and Night rows get title and value pairs built from string resources, with values rounded by
 * UtilsMath, and are shown or hidden by their included layout id.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.view.statesCurrency

import android.view.View
import android.widget.CompoundButton
import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.statistic.spendings.spends.model.entities.DeviceStatisticsDay
import com.zenrorio.smarthome.statistic.spendings.spends.view.fragment.FragmentSpending
import com.zenrorio.smarthome.statistic.spendings.spends.view.statesCurrency.kwt.setDisableState
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffType
import com.zenrorio.smarthome.statistic.spendings.util.UtilsMath

/** How one period's spending is shown in one unit (kWh or roubles): totals per tariff zone, chart, device list. */
abstract class ViewStateSpendings(val parent: FragmentSpending) {

    abstract fun subscribeListeners()

    abstract fun setTexts(it: HashMap<Int, ArrayList<DeviceStatisticsDay>>)

    abstract fun showGraph(it: HashMap<Int, ArrayList<DeviceStatisticsDay>>)

    abstract fun showTexts(cap: Float, halfCap: Float, night: Float)

    abstract fun fillRecycleViewList()

    /** The most detailed tariff type of the year's tariffs (JVM name apart from StateRubles.getMaxTariffType). */
    val maxTariffType: TariffType?
        @JvmName("getYearMaxTariffType") get() = parent.viewModel.vmStateHandler.stateYear.getMaxTariffType()?.type

    /**
     * The empty message goes first because showEmptyTariffTv and showTextAddTariff both make the
     * same tvEmptyMessage visible, and a previous period may have left it on screen; the method is
     * open so a subclass can add steps around this order.
     */
    open fun handleData(map: HashMap<Int, ArrayList<DeviceStatisticsDay>>) {
        parent.tvEmptyMessage.visibility = View.GONE
        setTexts(map)
        showGraph(map)
        fillRecycleViewList()
    }

    fun setDisableState(button: CompoundButton, enabled: Boolean) = button.setDisableState(enabled)

    /**
     * Each pair is (title, value text) with the value already rounded by
     * UtilsMath.handleZeroAndRounds, so its two parts can go straight into setTextCap,
     * setTextHalfCap or setTextNight.
     */
    fun getPairSingle(value: Float) = Pair(getString(R.string.fragment_tariff_name_single), UtilsMath.handleZeroAndRounds(value))
    fun getPairCap(value: Float) = Pair(getString(R.string.type_tariff_single), UtilsMath.handleZeroAndRounds(value))
    fun getPairHalfCap(value: Float) = Pair(getString(R.string.part_peak_value), UtilsMath.handleZeroAndRounds(value))
    fun getPairNight(value: Float) = Pair(getString(R.string.fragment_tariff_name_night), UtilsMath.handleZeroAndRounds(value))

    fun setTextCap(title: String, value: String) {
        parent.tvCap.text = title
        parent.tvCapValue.text = value
    }

    fun setTextHalfCap(title: String, value: String) {
        parent.tvHalfCap.text = title
        parent.tvHalfCapValue.text = value
    }

    fun setTextNight(title: String, value: String) {
        parent.tvNight.text = title
        parent.tvNightValue.text = value
    }

    /**
     * Rows are found by their included layout id: include1 is the Cap row, include3 the HalfCap
     * row and include2 the Night row.
     */
    fun showCap() = showRow(R.id.include1, true)
    fun hideCap() = showRow(R.id.include1, false)
    fun showHalfCap() = showRow(R.id.include3, true)
    fun hideHalfCap() = showRow(R.id.include3, false)
    fun showNight() = showRow(R.id.include2, true)
    fun hideNight() = showRow(R.id.include2, false)

    fun setColorHalfCap(color: Int) {
        parent.tvHalfCapValue.setTextColor(color)
    }

    fun showExpensesValue(value: Float, unit: String) {
        // The value is rounded by UtilsMath and the unit follows after one space.
        parent.tvExpensesValue.text = "${UtilsMath.handleZeroAndRounds(value)} $unit"
    }

    /** No tariff covers the period: the spending can be shown in kWh only. */
    fun showEmptyTariffTv() {
        parent.tvEmptyMessage.text = getString(R.string.fragment_add_tariff_subtitle)
        parent.tvEmptyMessage.visibility = View.VISIBLE
    }

    /**
     * Uses the same view as showEmptyTariffTv, with the title string instead of the subtitle;
     * whichever runs last sets the text, and handleData hides it again.
     */
    fun showTextAddTariff() {
        parent.tvEmptyMessage.text = getString(R.string.fragment_add_tariff_title)
        parent.tvEmptyMessage.visibility = View.VISIBLE
    }

    private fun showRow(id: Int, show: Boolean) {
        // If findById returns null the ?. call does nothing, so a layout without that row is
        // skipped without error.
        parent.findById(id)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Strings are resolved through the application context, not the fragment's.
     */
    private fun getString(id: Int): String = Application.getContext().getString(id)
}
