/*
 * Id-based lookups over a list of per-device statistics, used when merging records for the same
 * device; each compares only the id field and stops at the first match.
 */
@file:JvmName("VmTimePeriodStateKt")

package com.zenrorio.smarthome.statistic.spendings.spends.model.viewmodel.vmStates

import com.zenrorio.smarthome.statistic.spendings.spends.model.entities.DeviceStatisticsDay

/**
 * Returns the position of the first entry with a matching id; if none matches it returns 0, not
 * -1, and the caller in VmTimePeriodState checks containsById first.
 */
fun <E> ArrayList<DeviceStatisticsDay>.getIndexById(deviceStatisticsDay: DeviceStatisticsDay): Int {

    var ind = -1
    for (curDev in this) {
        ind++

        if (curDev.id == deviceStatisticsDay.id)
            return ind;
    }
    return 0
}

fun ArrayList<DeviceStatisticsDay>.containsById(deviceStatisticsDay: DeviceStatisticsDay): Boolean {
    for (curDev in this) {
        if (curDev.id == deviceStatisticsDay.id)
            return true
    }
    return false
}

/**
 * Returns the first entry with the same id, or null when none matches.
 */
fun ArrayList<DeviceStatisticsDay>.getById(curDev: DeviceStatisticsDay): DeviceStatisticsDay? {
    for (tmpDev in this) {
        if (tmpDev.id == curDev.id)
            return tmpDev
    }

    return null
}
