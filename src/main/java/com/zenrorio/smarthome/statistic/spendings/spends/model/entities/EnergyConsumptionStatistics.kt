/*
 * Mutable holder of three float energy consumption values for one device.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.model.entities

data class EnergyConsumptionStatistics(
        var cap: Float,
        var halfCap: Float,
        var night: Float
)
