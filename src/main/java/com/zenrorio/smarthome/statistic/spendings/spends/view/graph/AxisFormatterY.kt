package com.zenrorio.smarthome.statistic.spendings.spends.view.graph

import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zenrorio.smarthome.statistic.spendings.util.UtilsMath

/** A value label with its unit (kWh or the rouble sign); the axis top is the largest bar. */
class AxisFormatterY(val entries: List<BarEntry>, val unit: String) : ValueFormatter() {

    /**
     * This is 0 when there are no entries, so the axis then spans 0 to 0.
     */
    val maxValue: Float
        get() = entries.maxOfOrNull { it.y } ?: 0f

    /**
     * The unit is trimmed, so exactly one space separates it from the number.
     */
    override fun getFormattedValue(value: Float): String = "${UtilsMath.handleZeroAndRounds(value)} ${unit.trim()}"
}
