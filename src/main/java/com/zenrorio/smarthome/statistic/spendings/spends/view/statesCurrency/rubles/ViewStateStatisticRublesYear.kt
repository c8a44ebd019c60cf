/*
 * Shows a year's spending in rubles for the spending screen. It reads the consumption map and
 * tariffs from the view model's year state, and weights each consumption band by its tariff rate.
 * The results feed three outputs: the per-device list, the band totals texts and a stacked bar
 * chart. Each map key is used both to look up a tariff and as the bar's x position. handleData
 * switches the screen to the kWh state when the year state has no tariffs.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.view.statesCurrency.rubles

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
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffType
import com.zenrorio.smarthome.statistic.spendings.util.UtilsMath

class ViewStateStatisticRublesYear(parent: FragmentSpending) :
    StateRubles(parent) {

    /**
     * Registers nothing; this state works only through the overridden hooks below.
     */
    override fun subscribeListeners() { }

    /**
     * Merges devices from all tariff groups into one list, one entry per device id, and adds up
     * each band weighted by its group's rates.
     */
    override fun fillRecycleViewList() {
        val initialData = ArrayList<DeviceStatisticsDay>()
        val tariffs = parent.viewModel.vmStateHandler.stateYear.hsTariffs.value
        val data = parent.viewModel.vmStateHandler.stateYear.hmData.value

        data?.let {
            for ((tariffId, listData) in it) {
                val tariff = tariffs?.get(tariffId)
                tariff?.let {
                    val tariffValues = UtilsMath.getTariffValuesDependingOnType(it)
                    // Tariff values are scaled down by 1000 before weighting, so a value of 4500
                    // becomes a rate of 4.5.
                    val capRate = tariffValues.first.toFloat() / 1000f
                    val halfCapRate = tariffValues.second.toFloat() / 1000f
                    val nightRate = tariffValues.third.toFloat() / 1000f

                    for (device in listData) {

                        // The first time an id appears, a copy with a fresh zeroed consumption
                        // object is added. The accumulation below therefore never changes the
                        // source data, and later groups with the same id add into this copy.
                        if (!initialData.containsById(device))
                            initialData.add(
                                device.copy(
                                    enConsumption = EnergyConsumptionStatistics(
                                        0f,
                                        0f,
                                        0f
                                    )
                                )
                            )

                        // The entry was just ensured above; continue only guards against getById
                        // returning null.
                        val initialDevice = initialData.getById(device) ?: continue
                        initialDevice.enConsumption.cap += (device.enConsumption.cap * capRate)
                        initialDevice.enConsumption.halfCap += (device.enConsumption.halfCap * halfCapRate)
                        initialDevice.enConsumption.night += (device.enConsumption.night * nightRate)
                    }
                }
            }
        }
        // Each row ends up carrying one total in night, and cap and halfCap are reset. For
        // example, cap 2, halfCap 1 and night 0.5 give night = convertToRublesAndRound(3.5).
        for (day in initialData) {
            day.enConsumption.night = UtilsMath.convertToRublesAndRound(
                day.enConsumption.run {
                    night + halfCap + cap
                }
            )
            day.enConsumption.halfCap = UtilsMath.convertToRublesAndRound(0.0f)
            day.enConsumption.cap = UtilsMath.convertToRublesAndRound(0.0f)
        }
        // Orders rows by total, largest first.
        if (initialData.size > 1)
            initialData.sortByDescending { UtilsMath.sum(it.enConsumption) }


        // Hands the finished list to the view model for the list view.
        parent.viewModel.dataRecycleView.value = initialData
    }

    /**
     * Runs the base handling only when the year tariff map is non-null and non-empty; otherwise
     * the parent falls back to the kWh state.
     */
    override fun handleData(map: HashMap<Int, ArrayList<DeviceStatisticsDay>>) {
        if (parent.viewModel.vmStateHandler.stateYear.hsTariffs.value != null &&
            parent.viewModel.vmStateHandler.stateYear.hsTariffs.value!!.isNotEmpty()
        ) {
            super.handleData(map)
        } else parent.setStateKwtInCurrentPeriod()
    }

    /**
     * Builds band totals whose grouping depends on tariff type. SINGLE puts everything into cap,
     * TWO puts cap plus halfCap into cap and keeps night separate, and THREE keeps all three bands
     * apart.
     */
    override fun setTexts(map: HashMap<Int, ArrayList<DeviceStatisticsDay>>) {
        val tariffs = parent.viewModel.vmStateHandler.stateYear.hsTariffs.value
        var totalCap = 0.0f
        var totalHalfCap = 0.0f
        var totalNight = 0.0f

        map.forEach { (tariffId, listData) ->
            val tariff = tariffs?.get(tariffId)
            tariff?.let {
                val (capRate, halfCapRate, nightRate) = UtilsMath.getTariffValuesDependingOnType(it)
                listData.forEach { statisticDay ->

                    if (tariff?.let { it.type == TariffType.SINGLE } != false)
                        totalCap += statisticDay.enConsumption.run { cap * capRate + halfCap * halfCapRate + night * nightRate }
                    else if (it.type == TariffType.TWO) {
                        totalCap += (statisticDay.enConsumption.cap * capRate + statisticDay.enConsumption.halfCap * halfCapRate)
                        totalNight += statisticDay.enConsumption.night * nightRate
                    } else if (it.type == TariffType.THREE) {
                        totalHalfCap += statisticDay.enConsumption.halfCap * halfCapRate
                        totalNight += statisticDay.enConsumption.night * nightRate
                        totalCap += statisticDay.enConsumption.cap * capRate
                    }

                }
            }
        }
        // Rates are not divided here, so the division by 1000 happens once on the totals. For TWO
        // with cap 10, halfCap 4, night 6 and rates 5000, 5000, 3000, that gives 70000 / 1000 = 70
        // and 18000 / 1000 = 18.
        showTexts((totalCap / 1000f), (totalHalfCap / 1000f), (totalNight / 1000f))
    }

    /**
     * Passes the base's maxTariffType and a fallback lambda that switches the parent to the kWh
     * state.
     */
    override fun showTexts(cap: Float, halfCap: Float, night: Float) {
        super.showTexts(cap, halfCap, night, super.maxTariffType) {
            parent.setStateKwtInCurrentPeriod()
        }
    }

    /**
     * Builds the stacked entries from the year state's data and tariffs, with one bar per map key.
     */
    override fun showGraph(it: HashMap<Int, java.util.ArrayList<DeviceStatisticsDay>>) {
        val chart = parent.barChartView
        val entries = ArrayList<BarEntry>()
        val tariffs = parent.viewModel.vmStateHandler.stateYear.hsTariffs.value
        val data = parent.viewModel.vmStateHandler.stateYear.hmData.value

        data?.let {
            for ((tariffId, listData) in it) {
                val tariff = tariffs?.get(tariffId)
                tariff?.let {
                    val tariffValues = UtilsMath.getTariffValuesDependingOnType(it)
                    val capRate = tariffValues.first.toFloat() / 1000f
                    val halfCapRate = tariffValues.second.toFloat() / 1000f
                    val nightRate = tariffValues.third.toFloat() / 1000f
                    // The sums reset for each group, so each key yields at most one bar.
                    var halfCapSum = 0.0f
                    var capSum = 0.0f
                    var nightSum = 0.0f

                    for (device in listData) {
                        if (it.type == TariffType.SINGLE)
                            capSum += device.enConsumption.run { cap * capRate + halfCap * halfCapRate + night * nightRate }
                        else if (it.type == TariffType.TWO) {
                            capSum += device.enConsumption.cap * capRate + device.enConsumption.halfCap * halfCapRate
                            nightSum += device.enConsumption.night * nightRate
                        } else if (it.type == TariffType.THREE) {
                            capSum += device.enConsumption.cap * capRate
                            halfCapSum += device.enConsumption.halfCap * halfCapRate
                            nightSum += device.enConsumption.night * nightRate
                        }
                    }

                    // one stacked bar per month
                    val (firstValue, secondValue, thirdValue) =
                        UtilsMath.calculateValuesDependingOnType(it, halfCapSum, capSum, nightSum)
                    // Bars whose three values are all zero are left out.
                    if (UtilsMath.checkNotZero(firstValue, secondValue, thirdValue))
                        entries.add(BarEntry(tariffId.toFloat(), floatArrayOf(firstValue, secondValue, thirdValue)))

                }
            }
        }
        // Fixes the x axis range from 0 to 12, and labels the y axis with the ruble symbol
        // followed by padding spaces.
        GraphConfiguration.configureBarChart(
            chart,
            AxisFormatterXYear(),
            AxisFormatterY(
                entries,
                "${Application.getContext().getString(R.string.ruble_symbol)}    "
            ),
            entries,
            RangesHolders(0.0f, 12.0f)
        )
    }
}
