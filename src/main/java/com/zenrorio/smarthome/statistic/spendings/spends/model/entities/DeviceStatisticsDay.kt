/*
 * Immutable record that ties a device and its room to its energy consumption figures.
 */
package com.zenrorio.smarthome.statistic.spendings.spends.model.entities

data class DeviceStatisticsDay(
        val id: Long,
        val name: String,
        val roomName: String,
        val dsvnNumber: Int,
        val enConsumption: EnergyConsumptionStatistics
) {

}
