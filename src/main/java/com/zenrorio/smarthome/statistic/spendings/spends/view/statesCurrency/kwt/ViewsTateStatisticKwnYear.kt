/*
 * Works out the kilowatt view of the spending screen for the selected year, using the year state's
 * per-device day lists and tariff map. setTexts sums consumption into the cap, half-cap and night
 * totals according to each device's tariff type. showGraph builds one stacked bar per day entry.
 * fillRecycleViewList merges every device's entries into one list, sorted by total. handleData
 * enables the rubles button only when the year has tariffs, then defers to the base class.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.view.statesCurrency.kwt

import com.github.mikephil.charting.data.BarEntry
import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.statistic.spendings.spends.model.entities.DeviceStatisticsDay
import com.zenrorio.smarthome.statistic.spendings.spends.model.entities.EnergyConsumptionStatistics
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.vmStates.containsById
import com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.vmStates.getById
import com.zenrorio.smarthome.statistic.spendings.spends.view.fragment.FragmentSpending
import com.zenrorio.smarthome.statistic.spendings.spends.view.graph.AxisFormatterXYear
import com.zenrorio.smarthome.statistic.spendings.spends.view.graph.AxisFormatterY
import com.zenrorio.smarthome.statistic.spendings.spends.view.graph.GraphConfiguration
import com.zenrorio.smarthome.statistic.spendings.spends.view.graph.RangesHolders
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffLogical
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffType
import com.zenrorio.smarthome.statistic.spendings.util.UtilsMath

class ViewsTateStatisticKwnYear(parent: FragmentSpending) : StateKwt(parent) {


    /**
     * Null when the year has no tariff map or it is empty; otherwise it is whatever the year state
     * reports as its highest tariff.
     */
    override val curTarriff: TariffLogical? get() =
            if (parent.viewModel.vmStateHandler.stateYear.hsTariffs.value != null && (parent.viewModel.vmStateHandler.stateYear.hsTariffs.value as HashMap<Int, TariffLogical>).isNotEmpty()) {
                parent.viewModel.vmStateHandler.stateYear.getMaxTariffType()
            } else {
                null
            }


    /**
     * Each device's days are summed under that device's own tariff. A device with no tariff entry
     * is treated like a single-rate one.
     */
    override fun setTexts(it: HashMap<Int, ArrayList<DeviceStatisticsDay>>) {
        var cap = 0.0f
        var halfCap = 0.0f
        var night = 0.0f
        val hsTariffs = parent.viewModel.vmStateHandler.stateYear.hsTariffs.value as HashMap<Int, TariffLogical>?
        it.forEach { (id, days) ->

            val tariff = hsTariffs?.get(id)
            // For example, a TWO-tariff day with cap 2, halfCap 1 and night 3 adds 3 to cap and 3
            // to night, and leaves halfCap unchanged.
            days.forEach { data ->
                if (tariff != null && tariff.type != TariffType.SINGLE) {
                    if (tariff.type == TariffType.TWO) {
                        cap += data.enConsumption.cap + data.enConsumption.halfCap
                        night += data.enConsumption.night
                    } else if (tariff.type == TariffType.THREE) {
                        cap += data.enConsumption.cap
                        halfCap += data.enConsumption.halfCap
                        night += data.enConsumption.night
                    }
                } else {
                    // Single-rate or untariffed consumption is not split, so the whole day lands
                    // in cap.
                    cap += data.enConsumption.cap + data.enConsumption.halfCap + data.enConsumption.night
                }
            }
        }
        showTexts(cap, halfCap, night)
    }


    /**
     * Each bar sits at x = day and stacks cap, halfCap and night in that order. The tariff of the
     * entry's device is looked up on each callback, so the split reflects the map as it is at that
     * moment.
     */
    override fun showGraph(it: HashMap<Int, ArrayList<DeviceStatisticsDay>>) {
        val statisticsData = getYValueGroup(it, { id ->
            val hsTariffs = parent.viewModel.vmStateHandler.stateYear.hsTariffs.value as HashMap<Int, TariffLogical>?
            hsTariffs?.get(id)
        }, { list, day, cap, halfCap, night -> list.add(BarEntry(day.toFloat(), floatArrayOf(cap, halfCap, night))) })
        val waString = Application.getContext().getString(R.string.fragment_statistics_wats_string)
        GraphConfiguration.configureBarChart(
            parent.barChartView,
            AxisFormatterXYear(),
            AxisFormatterY(statisticsData, waString),
            statisticsData
            , RangesHolders(0f, 12f)
        )
    }

    override fun fillRecycleViewList() {

        // Devices from all map entries are merged here, matched through containsById/getById, so a
        // device repeated across entries appears once with its values summed.
        val mapDays = arrayListOf<DeviceStatisticsDay>()
        (parent.viewModel.vmStateHandler.stateYear.hmData.value as HashMap<Int, ArrayList<DeviceStatisticsDay>>?)?.entries?.forEach {
            it.value.forEach { dayData ->
                if (!mapDays.containsById(dayData)) {
                    // The copy gets a fresh zeroed consumption object, so the additions below
                    // write into that object rather than into the consumption object held in
                    // hmData.
                    mapDays.add(dayData.copy(enConsumption = EnergyConsumptionStatistics(0f, 0f, 0f)))
                }
                mapDays.getById(dayData)?.let { day ->
                    day.enConsumption.cap += dayData.enConsumption.cap
                    day.enConsumption.halfCap += dayData.enConsumption.halfCap
                    day.enConsumption.night += dayData.enConsumption.night
                }
            }
        }
        // the yearly total per device is kept in the night field
        mapDays.forEach {
            // The three values are added before rounding, so rounding happens once on the total
            // and not on each part.
            it.enConsumption.night = UtilsMath.roundToKwats(it.enConsumption.night + it.enConsumption.halfCap + it.enConsumption.cap)
            it.enConsumption.halfCap = UtilsMath.roundToKwats(0f)
            it.enConsumption.cap = UtilsMath.roundToKwats(0f)
        }
        // Since cap and halfCap are now zero, the sort order follows the night total, largest
        // first.
        if (mapDays.size > 1) mapDays.sortByDescending { with(it.enConsumption) { UtilsMath.sum(this) } }

        // Publishing the list replaces the recycler data as a whole; an empty year yields an empty
        // list.
        parent.viewModel.dataRecycleView.value = mapDays
    }

    override fun subscribeListeners() {
    }


    override fun handleData(map: HashMap<Int, ArrayList<DeviceStatisticsDay>>) {
        // This is the same non-null, non-empty test that curTarriff uses.
        val isEnabled = parent.viewModel.vmStateHandler.stateYear.hsTariffs.value != null && (parent.viewModel.vmStateHandler.stateYear.hsTariffs.value as HashMap<Int, TariffLogical>).isNotEmpty()
        setDisableState(parent.btnRubles, isEnabled)
        if (!isEnabled) showEmptyTariffTv()
        // The button state and the empty-tariff message are set before the base handling runs.
        super.handleData(map)
    }
}
