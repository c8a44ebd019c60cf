/*
 * Holds a room's editable tariff settings: type, month name, year and three prices, with the room
 * and backend ids fixed at creation. rememberMe takes a snapshot copy, and
 * reinstantiateRemeberedForm later writes a snapshot's editable fields back, so edits can be
 * undone. The default month and year come from UtilsDate, so building one without them needs the
 * Application context.
 */
package com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs

import com.zenrorio.smarthome.statistic.spendings.tar.view.interfaces.Memento
import com.zenrorio.smarthome.statistic.spendings.util.UtilsDate

class TariffLogical(
    val idRoom: Long,
    val tariffIdBackend: Long,
    var type: TariffType = TariffType.SINGLE,
    var month: String = UtilsDate.getCurrentMonth(),
    var year: String = UtilsDate.getCurrentYear().toString(),
    var priceSingle: Int = 100,
    var priceNight: Int = 100,
    var priceHalfCap: Int = 100
) : Memento<TariffLogical> {

    /**
     * Joins the localized month name and the year string with one space, for example a month name
     * followed by the year digits.
     */
    val date: String
        get() = month + " " + year

    /**
     * Copies every field except idRoom and tariffIdBackend, so restoring from another room's
     * snapshot keeps this object's ids.
     */
    fun reinstantiateRemeberedForm(tarif: TariffLogical) {
        type = tarif.type
        month = tarif.month
        year = tarif.year
        priceHalfCap = tarif.priceHalfCap
        priceNight = tarif.priceNight
        priceSingle = tarif.priceSingle
    }

    /**
     * Builds a new instance with the current values, so later edits to this object do not change
     * the snapshot.
     */
    override fun rememberMe(): TariffLogical {
        return TariffLogical(
            idRoom,
            tariffIdBackend,
            type,
            month,
            year,
            priceSingle,
            priceNight,
            priceHalfCap
        )
    }
}
