/*
 * Lists the three tariff kinds, and TariffLogical starts with SINGLE.
 */
package com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs

enum class TariffType {
    SINGLE,
    TWO,
    THREE
}
