/*
 * Shows the current month's kilowatt consumption as summary texts, a stacked bar chart and a
 * per-device list. Data and the current tariff are read from the month state of the fragment's
 * view model. The totals are split by tariff type so that showTexts gets the parts it expects.
 * handleData enables the rubles button and shows the empty-tariff notice before passing control to
 * the base class. fillRecycleViewList merges every day's entries per device and stores one total
 * per device for the list.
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
import com.zenrorio.smarthome.statistic.spendings.spends.view.graph.AxisFormatterXMonth
import com.zenrorio.smarthome.statistic.spendings.spends.view.graph.AxisFormatterY
import com.zenrorio.smarthome.statistic.spendings.spends.view.graph.GraphConfiguration
import com.zenrorio.smarthome.statistic.spendings.spends.view.graph.RangesHolders
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffLogical
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffType
import com.zenrorio.smarthome.statistic.spendings.util.UtilsMath

class ViewStateStatisticKwtMonth(parent: FragmentSpending) : StateKwt(parent) {

    /**
     * This state registers no listeners of its own.
     */
    override fun subscribeListeners() {}

    override fun setTexts(it: HashMap<Int, ArrayList<DeviceStatisticsDay>>) {
        // Copied into a local so the null and type checks below can smart-cast; the overridden
        // getter reads the view model on every call.
        val curTarriff = curTarriff
        var all = 0f
        var halfCap = 0f
        var night = 0f
        it.forEach {
            it.value.forEach { statisticsCost ->
                if (curTarriff == null || curTarriff.type == TariffType.SINGLE)
                    all += statisticsCost.enConsumption.cap + statisticsCost.enConsumption.halfCap + statisticsCost.enConsumption.night
                else {
                    if (curTarriff.type == TariffType.TWO) {
                        all += statisticsCost.enConsumption.cap + statisticsCost.enConsumption.halfCap
                        night += statisticsCost.enConsumption.night
                    } else if (curTarriff.type == TariffType.THREE) {
                        all += statisticsCost.enConsumption.cap
                        halfCap += statisticsCost.enConsumption.halfCap
                        night += statisticsCost.enConsumption.night
                    }

                }
            }
        }
        showTexts(all, halfCap, night)

    }

    override fun showGraph(it: HashMap<Int, ArrayList<DeviceStatisticsDay>>) {
        parent.barChartView.apply {
            // The bar's x value is the key minus one, so day 1 sits at x = 0. The stack order is
            // half-peak, peak, night.
            val groupList = super.getYValueGroup(it, { curTarriff },
                { list: ArrayList<BarEntry>, hours: Int, halfCap: Float, cap: Float, night: Float -> list.add(BarEntry(hours.toFloat() - 1, floatArrayOf(halfCap, cap, night))) })
            // The x axis is ranged from 0 to 31 to cover the longest month after the minus-one
            // shift.
            GraphConfiguration.configureBarChart(
                this,
                AxisFormatterXMonth(),
                AxisFormatterY(
                    groupList,
                    Application.getContext().getString(R.string.fragment_statistics_wats_string)
                ),
                groupList,
                RangesHolders(0f, 31f)
            )
        }
    }

    override val curTarriff: TariffLogical?
        get() = parent.viewModel.vmStateHandler.stateMonth.curTariff.value

    override fun handleData(map: HashMap<Int, ArrayList<DeviceStatisticsDay>>) {
        // The rubles button stays disabled until a monthly tariff exists, because costs cannot be
        // computed without one.
        parent.btnRubles.setDisableState(parent.viewModel.vmStateHandler.stateMonth.curTariff.value != null)
        if (parent.viewModel.vmStateHandler.stateMonth.curTariff.value == null) showEmptyTariffTv()
        super.handleData(map)
    }

    /**
     * Builds one entry per device for the whole month. The entry is matched by id through
     * containsById and getById across all days.
     */
    override fun fillRecycleViewList() {
        val listAll = ArrayList<DeviceStatisticsDay>()
        val data = parent.viewModel.vmStateHandler.stateMonth.hmData.value
        data?.forEach {
            it.value.forEach key@{ day ->
                if (!listAll.containsById(day)) {
                    // The copy gets a fresh zeroed consumption object, so the sums below change
                    // only the copy and never the source day's consumption.
                    listAll.add(day.copy(enConsumption = EnergyConsumptionStatistics(0f, 0f, 0f)))
                }
                // If no entry with that id is found, this day is skipped.
                val ent = listAll.getById(day) ?: return@key
                ent.enConsumption.cap += day.enConsumption.cap
                ent.enConsumption.halfCap += day.enConsumption.halfCap
                ent.enConsumption.night += day.enConsumption.night
            }
        }
        // Folds each total into the night field and zeroes the other two. For example, cap 2,
        // halfCap 1 and night 0.5 become a night of roundToKwats(3.5) and a cap and halfCap of
        // roundToKwats(0).
        listAll.forEach {
            it.enConsumption.night =
                UtilsMath.roundToKwats(it.enConsumption.night + it.enConsumption.halfCap + it.enConsumption.cap)
            it.enConsumption.halfCap = UtilsMath.roundToKwats(0f)
            it.enConsumption.cap = UtilsMath.roundToKwats(0f)
        }
        // Sorts devices so the largest UtilsMath.sum of consumption comes first.
        if (listAll.size > 1) listAll.sortByDescending { UtilsMath.sum(it.enConsumption) }
        // Publishing the list through the view model's dataRecycleView hands it to whatever
        // observes that value.
        parent.viewModel.dataRecycleView.value = listAll
    }

}
