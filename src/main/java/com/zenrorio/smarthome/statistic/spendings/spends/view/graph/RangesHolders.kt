package com.zenrorio.smarthome.statistic.spendings.spends.view.graph

/** The x range a spending chart spans: days of a month or months of a year. */
data class RangesHolders(val min: Float, val max: Float)
