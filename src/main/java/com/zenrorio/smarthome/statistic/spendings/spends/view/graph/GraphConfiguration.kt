/*
 * Fills a bar chart in one call. The x range comes from RangesHolders. The y axis runs from zero
 * up to the largest value among the y formatter's entries. The given entries become a single data
 * set with three colors.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.view.graph

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.zenrorio.smarthome.statistic.spendings.spends.view.ColorHelper

/** Puts the stacked bars (half-peak, peak, night) of a period into the chart. */
object GraphConfiguration {

    fun configureBarChart(
        barChartView: BarChart,
        axisFormatterX: ValueFormatter,
        axisFormatterY: AxisFormatterY,
        data: ArrayList<BarEntry>,
        ranges: RangesHolders
    ) {
        barChartView.xAxis.valueFormatter = axisFormatterX
        barChartView.xAxis.axisMinimum = ranges.min
        barChartView.xAxis.axisMaximum = ranges.max
        barChartView.axisLeft.valueFormatter = axisFormatterY
        barChartView.axisLeft.axisMinimum = 0f
        // The top is taken from the formatter's entries, not from data, so both must describe the
        // same bars or taller bars are cut off; with no entries the top is 0.
        barChartView.axisLeft.axisMaximum = axisFormatterY.maxValue
        val dataSet = BarDataSet(data, "")
        // The colors apply by stack index, so every entry must keep its stack values in the order
        // half-peak, peak, night.
        dataSet.setColors(ColorHelper.colorHalfCap, ColorHelper.colorCap, ColorHelper.colorNight)
        barChartView.data = BarData(dataSet)
    }
}
