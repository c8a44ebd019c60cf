/*
 * Holds extension helpers for finding an element's position and for building a Tariff from an
 * ElectricityTariff. The two converters copy the same fields, and only the first sets Tariff.id.
 */
package com.zenrorio.smarthome.statistic.spendings.util

import com.zenrorio.smarthome.statistic.spendings.dto.ElectricityTariff
import com.zenrorio.smarthome.statistic.spendings.entity.Tariff
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffLogical

class UtilsCollections {
}

/**
 * Walks the elements with a counter and leaves through a non-local return from the inline map
 * lambda. For example, searching "b" in a, b, c returns 1, and when nothing matches the result is
 * 0.
 */
fun <T> Array<T>.getIndex(searchingValue: T): Int {
    var index = -1
    return this.map {
        index++
        if (searchingValue == it) {
            return index
        }
    }.run { return 0 }
}

/**
 * Works like the Array version, returning the first matching position or 0.
 */
fun <T> ArrayList<T>.getIndex(searchingValue: T): Int {
    var index = -1
    return this.map {
        index++
        if (searchingValue == it) {
            return index
        }
    }.run { return 0 }
}

/**
 * Takes the Tariff id from the room id narrowed to Int. dateBegin must be yyyy-MM-dd and is stored
 * as epoch seconds at local midnight, while dateEnd is copied unchanged.
 */
fun ElectricityTariff.convertToTariffWithId(
    receiverId: String,
    currentTariff: TariffLogical
): Tariff {
    val tariff = Tariff()
    tariff.id = currentTariff.idRoom.toInt()
    tariff.tariffId = this.etId
    tariff.receiverId = receiverId
    tariff.dateBegin = UtilsDate.getEpochSeconds(this.dateBegin).toString()
    tariff.dateEnd = this.dateEnd
    tariff.tariffType = this.etType
    tariff.dayMax = this.dayMaxTariff
    tariff.dayMin = this.dayMinTariff
    tariff.night = this.nightTariff
    return tariff
}

/**
 * Copies the same fields as convertToTariffWithId but leaves Tariff.id unset.
 */
fun ElectricityTariff.convertToTariffWithoutId(
    receiverId: String,
    currentTariff: TariffLogical
): Tariff {
    val tariff = Tariff()
    tariff.tariffId = this.etId
    tariff.receiverId = receiverId
    tariff.dateBegin = UtilsDate.getEpochSeconds(this.dateBegin).toString()
    tariff.dateEnd = this.dateEnd
    tariff.tariffType = this.etType
    tariff.dayMax = this.dayMaxTariff
    tariff.dayMin = this.dayMinTariff
    tariff.night = this.nightTariff
    return tariff
}
