/*
 * Holds the kilowatt-specific logic shared by the monthly and yearly consumption states.
 * Subclasses supply the current tariff and the chart's entry layout. getYValueGroup turns grouped
 * daily statistics into bar entries whose peak, half-peak and night parts are split according to
 * each group's tariff. showTexts fills the summary labels and shows or hides them according to the
 * current tariff type.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.view.statesCurrency.kwt

import com.github.mikephil.charting.data.BarEntry
import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.statistic.spendings.spends.model.entities.DeviceStatisticsDay
import com.zenrorio.smarthome.statistic.spendings.spends.view.ColorHelper
import com.zenrorio.smarthome.statistic.spendings.spends.view.fragment.FragmentSpending
import com.zenrorio.smarthome.statistic.spendings.spends.view.statesCurrency.ViewStateSpendings
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffLogical
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffType
import com.zenrorio.smarthome.statistic.spendings.util.UtilsMath

abstract class StateKwt(parent: FragmentSpending) : ViewStateSpendings(parent) {

    /**
     * This is null when no tariff is set, which sends showTexts to its add-tariff branch and
     * getYValueGroup to a single combined value.
     */
    abstract val curTarriff: TariffLogical?

    fun getYValueGroup(
        it: HashMap<Int, ArrayList<DeviceStatisticsDay>>,
        getTariff: (Int) -> TariffLogical?,
        actionAdd: (list: ArrayList<BarEntry>, hours: Int, halfCap: Float, cap: Float, night: Float) -> Unit
    ): ArrayList<BarEntry> {
        // Each map key becomes one bar. The entry order follows HashMap iteration, not key order.
        val list = ArrayList<BarEntry>()
        it.forEach {
            val hours = it.key
            var cap = 0f
            var halfcap = 0f
            var night = 0f
            // Sums each device's consumption within the group before any rounding, so rounding
            // happens once per bar and not per device.
            it.value.forEach {
                val statisticsCost = it.enConsumption
                cap += statisticsCost.cap
                halfcap += statisticsCost.halfCap
                night += statisticsCost.night
            }
            val tariff = getTariff(hours)
            // Half-peak is only shown separately for the three-rate tariff
            var halfCapRounded = 0f
            val capRounded: Float
            val nightRounded: Float
            // With a TWO tariff, half-peak is folded into peak: cap 1.2, halfcap 0.3 and night 0.5
            // give a peak of roundToKwats(1.5) and a night of roundToKwats(0.5), with half-peak
            // left at 0.
            if (tariff != null) {
                if (tariff.type != TariffType.SINGLE) {
                    if (tariff.type == TariffType.TWO) {
                        capRounded = UtilsMath.roundToKwats(halfcap + cap)
                        nightRounded = UtilsMath.roundToKwats(night)
                    } else {
                        capRounded = UtilsMath.roundToKwats(cap)
                        nightRounded = UtilsMath.roundToKwats(night)
                        halfCapRounded = UtilsMath.roundToKwats(halfcap)
                    }
                } else {
                    capRounded = UtilsMath.roundToKwats(halfcap + cap + night)
                    nightRounded = 0f
                }
            } else {
                // Without a tariff, all consumption is lumped into the peak slot, the same as for
                // a SINGLE tariff.
                capRounded = UtilsMath.roundToKwats(halfcap + cap + night)
                nightRounded = 0f
            }

            // A bar is added only when UtilsMath.checkNotZero accepts the three rounded parts.
            // Otherwise the group produces no entry.
            if (UtilsMath.checkNotZero(halfCapRounded, capRounded, nightRounded)) actionAdd(
                list,
                hours,
                halfCapRounded,
                capRounded,
                nightRounded
            )
        }
        return list
    }

    /**
     * The arguments must already be split the way setTexts splits them for the same tariff,
     * because each branch here reads only the parts it expects.
     */
    override fun showTexts(cap: Float, halfCap: Float, night: Float) {
        if (curTarriff?.type == TariffType.SINGLE) {
            getPairCap(UtilsMath.roundToKwats(cap + halfCap + night)).apply {
                setTextCap(
                    first,
                    second + addWats()
                )
            }
            hideCap()
            hideHalfCap()
            hideNight()
        } else if (curTarriff?.type == TariffType.TWO) {
            getPairCap(UtilsMath.roundToKwats(cap + halfCap)).apply {
                setTextCap(
                    first,
                    second + addWats()
                )
            }
            getPairNight(UtilsMath.roundToKwats(night)).apply {
                setTextHalfCap(
                    first,
                    second + addWats()
                )
            }
            showCap()
            showHalfCap()
            hideNight()
            // Recolours the half-peak label with the night colour, since that label is showing the
            // night total in this branch.
            setColorHalfCap(ColorHelper.colorNight)
        } else if ((curTarriff?.type ?: null) == TariffType.THREE) {
            getPairCap(UtilsMath.roundToKwats(cap)).apply {
                setTextCap(first, second + addWats())
            }
            getPairHalfCap(UtilsMath.roundToKwats(halfCap)).apply {
                setTextHalfCap(first, second + addWats())
            }
            getPairNight(UtilsMath.roundToKwats(night)).apply {
                setTextNight(first, second + addWats())
            }
            showCap()
            showHalfCap()
            showNight()
            setColorHalfCap(ColorHelper.colorHalfCap)
        } else {
            hideNight()
            hideHalfCap()
            hideCap()
            showTextAddTariff()
        }
        // The overall total is shown in every branch, including when no tariff is set.
        showExpensesValue(
            UtilsMath.roundToKwats(cap + halfCap + night),
            Application.getContext().getString(R.string.fragment_statistics_wats_string)
        )
    }

    private fun addWats(): String {
        return " " + Application.getContext().getString(R.string.fragment_statistics_wats_string)
    }
}
