/*
 * Prices one month of device statistics with the current month tariff and feeds the result to the
 * summary texts, the bar chart and the device list. Each day's entries are costed by multiplying
 * consumption in each of three zones by the matching tariff value divided by 1000. Every entry
 * point reads the tariff from the month state first and either shows zeros, draws nothing, returns
 * early or switches to the kWh view when it is missing. The `handleData` override applies that
 * fallback before the inherited handling runs.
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
import com.zenrorio.smarthome.statistic.spendings.spends.view.graph.AxisFormatterXMonth
import com.zenrorio.smarthome.statistic.spendings.spends.view.graph.AxisFormatterY
import com.zenrorio.smarthome.statistic.spendings.spends.view.graph.GraphConfiguration
import com.zenrorio.smarthome.statistic.spendings.spends.view.graph.RangesHolders
import com.zenrorio.smarthome.statistic.spendings.util.UtilsMath

/**
 * Month view in rubles, driven by the parent fragment's view model and chart.
 */
class ViewStateStatisticRublesMonth(parent: FragmentSpending) : StateRubles(parent) {

    override fun subscribeListeners() {
    }

    override fun setTexts(it: HashMap<Int, ArrayList<DeviceStatisticsDay>>) {
        // Defaults to three zeros, so the texts still show values when no tariff is set.
        var list =
            floatArrayOf(
                0f,
                0f,
                0f
            )
        // `run` produces the three zone totals, and `let` replaces the defaults only when a tariff
        // exists.
        parent.viewModel.vmStateHandler.stateMonth.curTariff.value
            ?.run {
                val positiveZoneTariff =
                    UtilsMath.getTariffValuesDependingOnType(this)

                // Running totals across every day and every device of the month.
                var cap =
                    0f
                var halfCap = 0f
                var night = 0f

                it.forEach {
                    val value = it.value // list of DeviceStatisticsDay

                    value.forEach {
                        val stats = it.enConsumption

                        // Example: a first tariff value of 5000 gives 5 per unit, so a cap of 2
                        // adds 10.
                        cap += positiveZoneTariff.first.toFloat() / 1000 * stats.cap
                        halfCap += positiveZoneTariff.second.toFloat() / 1000 * stats.halfCap
                        night += positiveZoneTariff.third.toFloat() / 1000 * stats.night
                    }
                }

                floatArrayOf(
                    cap,
                    halfCap,
                    night
                )
            }
            ?.let { list = it }
        showTexts(
            list[0],
            list[1],
            list[2]
        )

    }
    /**
     * Draws one stacked bar per day key with cap, halfCap and night parts; with no tariff the
     * chart is left unconfigured.
     */
    override fun showGraph(it: HashMap<Int, ArrayList<DeviceStatisticsDay>>) {

        val barChart = parent.barChartView
        val barEntryListCap = ArrayList<BarEntry>()

        parent.viewModel.vmStateHandler.stateMonth.curTariff.value?.run {

            val positiveZoneTariff =
                UtilsMath.getTariffValuesDependingOnType(this)

            it.keys.forEach { k ->

                val day = it[k]!!

                // Totals are reset per day, unlike `setTexts`, which sums the whole month.
                var cap = 0f
                var halfCap = 0f
                var night = 0f

                day.forEach {
                    with(it.enConsumption) {
                        cap += positiveZoneTariff.first.toFloat() / 1000 * this.cap
                        halfCap += positiveZoneTariff.second.toFloat() / 1000 * this.halfCap
                        night += positiveZoneTariff.third.toFloat() / 1000 * this.night
                    }
                }

                // The sums pass through the tariff-type adjustment before plotting, with halfCap
                // given before cap.
                val final = UtilsMath.calculateValuesDependingOnType(
                    this,
                    halfCap,
                    cap,
                    night
                )

                val draftCap = final.first.toFloat()
                val draftHalfCap = final.second.toFloat()
                val draftNight = final.third.toFloat()

                // Days where `checkNotZero` fails get no bar entry at all.
                if (UtilsMath.checkNotZero(draftCap, draftHalfCap, draftNight))
                    barEntryListCap.add(
                        BarEntry(
                            k.toFloat() - 1,
                            floatArrayOf(
                                draftCap,
                                draftHalfCap,
                                draftNight
                            )
                        )
                    )
            }

            GraphConfiguration.configureBarChart(
                barChartView = barChart,
                axisFormatterX = AxisFormatterXMonth(),
                axisFormatterY = AxisFormatterY(
                    barEntryListCap,
                    "${Application.getContext().getString(R.string.ruble_symbol)}    "
                ),
                data = barEntryListCap,
                RangesHolders(0f, 31f)
            )

        }

    }

    /**
     * Forwards the totals with the tariff type, which may be null, plus a callback that switches
     * to the kWh state.
     */
    override fun showTexts(
        cap: Float,
        halfCap: Float,
        night: Float
    ){

        super.showTexts(
            cap,
            halfCap,
            night,
            parent.viewModel.vmStateHandler.stateMonth.curTariff.value?.type
        ) { parent.setStateKwtInCurrentPeriod() }
    }

    /**
     * Builds one row per device for the whole month, priced and sorted by cost, and publishes it
     * to `dataRecycleView`.
     */
    override fun fillRecycleViewList() {
        val toModify = ArrayList<DeviceStatisticsDay>()

        // nothing to price without a tariff
        if(parent.viewModel.vmStateHandler.stateMonth.curTariff.value == null) return

        // Declared as vals so they can be assigned once inside `run`, after the null check above
        // guarantees the `!!` below holds.
        val priceCap: Float
        val priceHalfCap: Float
        val priceNight: Float

        parent.viewModel.vmStateHandler.stateMonth.curTariff.value!!.run{
            val positiveZoneTariff =
                UtilsMath.getTariffValuesDependingOnType(this)

            priceCap = positiveZoneTariff.first.toFloat() / 1000
            priceHalfCap = positiveZoneTariff.second.toFloat() / 1000
            priceNight = positiveZoneTariff.third.toFloat() / 1000
        }

        parent.viewModel.vmStateHandler.stateMonth.hmData.value?.let { hmDays ->
            val days = hmDays.values
            val day = days.iterator()

            for(data in day){
                val device = data.iterator()

                for(stats in device){
                    // if top title does not have checked device, then add new item with zero stats
                    if (!toModify.containsById(stats))
                        // The copy carries fresh zeroed statistics, so the additions below never
                        // change the source data.
                        toModify
                            .add(
                                stats.copy(
                                    enConsumption =
                                    EnergyConsumptionStatistics(
                                        0f,
                                        0f,
                                        0f
                                    )
                                )
                            )

                    // apply to a top title item
                    toModify
                        .getById(stats)
                        ?.enConsumption
                        ?.apply {

                            // Each device entry from every day accumulates into the single row for
                            // that device.
                            cap += stats.enConsumption.cap * priceCap
                            halfCap += stats.enConsumption.halfCap * priceHalfCap
                            night += stats.enConsumption.night * priceNight
                        }
                }

            }
        }

        // Collapses each row into one figure: the rounded total goes into `night`, and `cap` and
        // `halfCap` are set to the rounded zero.
        toModify.forEach {
            with(it.enConsumption){
                night =
                    UtilsMath.convertToRublesAndRound(night + halfCap + cap)
                cap =
                    UtilsMath.convertToRublesAndRound(0f)
                halfCap =
                    UtilsMath.convertToRublesAndRound(0f)
            }

        }

        // Sorts by the row sum, which after the collapse above comes from `night`; with one row or
        // none the list is left as is.
        if(toModify.size > 1)
        toModify.sortByDescending {
            UtilsMath.sum(
                it.enConsumption
            )
        }

        parent.viewModel.dataRecycleView.value =
            toModify

    }

    /**
     * Without a tariff the view switches to the kWh state instead of pricing the data.
     */
    override fun handleData(map: HashMap<Int, ArrayList<DeviceStatisticsDay>>) {
        // without a tariff fall back to the kWh view
        if(parent.viewModel.vmStateHandler.stateMonth.curTariff.value == null) {
            parent.setStateKwtInCurrentPeriod()
            return
        }
        super.handleData(map)
    }
}
