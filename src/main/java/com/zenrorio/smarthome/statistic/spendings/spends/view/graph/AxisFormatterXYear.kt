package com.zenrorio.smarthome.statistic.spendings.spends.view.graph

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DateFormatSymbols
import java.util.Locale

/** Bars of a year stand at month - 1: the label is the month's short name. */
class AxisFormatterXYear : ValueFormatter() {
    /**
     * Month names in the default locale, read once when the formatter is created.
     */
    private val months = DateFormatSymbols.getInstance(Locale.getDefault()).shortMonths

    /**
     * x 0 is the first month. An index outside the array gives an empty label.
     */
    override fun getFormattedValue(value: Float): String = months.getOrElse(value.toInt()) { "" }
}
