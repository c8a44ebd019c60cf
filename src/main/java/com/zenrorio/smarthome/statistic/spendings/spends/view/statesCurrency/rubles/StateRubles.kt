/*
 * Provides the shared ruble-display logic that the concrete ruble states extend. showTexts takes
 * kilowatt totals and a tariff type, converts each shown value with UtilsMath, and fills one, two
 * or three text slots. After that it shows the overall expense figure. When the type matches none
 * of the three, it hands over to the caller's fallback instead.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.view.statesCurrency.rubles

import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.statistic.spendings.spends.view.ColorHelper
import com.zenrorio.smarthome.statistic.spendings.spends.view.fragment.FragmentSpending
import com.zenrorio.smarthome.statistic.spendings.spends.view.statesCurrency.ViewStateSpendings
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffType
import com.zenrorio.smarthome.statistic.spendings.util.UtilsMath
import kotlin.math.max

abstract class StateRubles(parent: FragmentSpending) : ViewStateSpendings(parent) {

    /**
     * The result starts with a space, so it can be appended straight after a number.
     */
    fun addRubleSymbol() = " ${Application.getContext().getString(R.string.ruble_symbol)}"
    /**
     * Falls back to SINGLE when the year state reports no tariff.
     */
    fun getMaxTariffType() = parent.viewModel.vmStateHandler.stateYear.getMaxTariffType()?.type ?: TariffType.SINGLE

    fun showTexts(cap: Float, halfCap: Float, night: Float, type: TariffType?, actionElse: () -> Unit) {

        // For a SINGLE tariff, all three parts are converted together as one sum and written to
        // the cap slot, and the other two slots are hidden.
        if (type == TariffType.SINGLE) {
            val (int, float) = getPairSingle(UtilsMath.convertToRublesAndRound((cap + halfCap + night)))
            hideCap()
            setTextCap(int, float + addRubleSymbol())
            hideHalfCap()
            hideNight()
        } else if (type == TariffType.TWO) {
            // Under TWO, day and half-peak are billed together. The night amount goes into the
            // half-cap slot, which is then recoloured with the night colour, while the third row
            // stays hidden.
            val convertedCap = UtilsMath.convertToRublesAndRound((cap + halfCap))
            val convertedNight = UtilsMath.convertToRublesAndRound(night)

            val (int, float) = getPairCap(convertedCap)
            setTextCap(int, float + addRubleSymbol())
            val (int1, float1) = getPairNight(convertedNight)
            setTextHalfCap(int1, float1 + addRubleSymbol())
            showCap()
            showHalfCap()
            hideNight()
            setColorHalfCap(ColorHelper.colorNight)
        } else if (type == TariffType.THREE) {
            val convertedCap = UtilsMath.convertToRublesAndRound((cap))
            val convertedHalfCap = UtilsMath.convertToRublesAndRound((halfCap))
            val convertedNight = UtilsMath.convertToRublesAndRound((night))

            val (int, float) = getPairCap(convertedCap)
            setTextCap(int, float + addRubleSymbol())
            val (int1, float1) = getPairHalfCap(convertedHalfCap)
            setTextHalfCap(int1, float1 + addRubleSymbol())
            val (int2, float2) = getPairNight(convertedNight)
            setTextNight(int2, float2 + addRubleSymbol())
            showCap()
            showHalfCap()
            showNight()
            setColorHalfCap(ColorHelper.colorHalfCap)
        } else {
            // With a null or unhandled type, only the fallback runs, and the expense total below
            // is skipped.
            actionElse()
            return
        }
        val value = (cap + halfCap + night).let {
            // When UtilsMath.anyNotNull accepts the total, the converted amount is floored at
            // 0.01, so a small non-zero spend that converts to 0.004 shows as 0.01. Otherwise the
            // raw kilowatt sum is passed unconverted.
            if (UtilsMath.anyNotNull(it)) UtilsMath.convertToRublesAndRound(it).let { convertedToRublesAndRound -> max(0.01f, convertedToRublesAndRound) } else it
        }
        showExpensesValue(value, Application.getContext().getString(R.string.ruble_symbol))
    }


}
