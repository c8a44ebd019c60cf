package com.zenrorio.smarthome.statistic.spendings.spends.view.graph

import com.github.mikephil.charting.formatter.ValueFormatter

/** Bars of a month stand at day - 1: the label is the day of the month. */
class AxisFormatterXMonth : ValueFormatter() {
    /**
     * x 0 is labelled "1", and x 30 is labelled "31".
     */
    override fun getFormattedValue(value: Float): String = (value.toInt() + 1).toString()
}
