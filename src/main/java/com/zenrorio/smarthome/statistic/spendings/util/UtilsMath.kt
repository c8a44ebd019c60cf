/*
 * Helpers for the spending statistics: they divide raw figures by 1000 or 100, round them to two
 * decimals, and lift nonzero results to at least 0.01. They also spread tariff prices or
 * consumption over three slots according to the tariff type. All functions are stateless companion
 * members, so they can be called in any order.
 */
package com.zenrorio.smarthome.statistic.spendings.util

import com.zenrorio.smarthome.statistic.spendings.spends.model.entities.EnergyConsumptionStatistics
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffLogical
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffType
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.round

class UtilsMath {
    companion object {
        //Ненулевые результаты не опускаются ниже 0.01
        fun roundToKwats(vale: Float) =
            if (vale == 0.0f) 0.0f else max(0.01f, roundTo2DigitsAfterDot(vale.div(1000)))

        /**
         * Divides by 100 and rounds, so 1234f gives 12.34. A value of 0.4f rounds to 0.0 and is
         * then lifted to 0.01, while an exact 0 returns 0 early.
         */
        fun convertToRublesAndRound(
            priceSingle: Float
        ): Float {
            if (priceSingle == 0.0f) return 0.0f
            return max(0.01f, roundTo2DigitsAfterDot(priceSingle.div(100)))
        }



        /**
         * kotlin.math.round sends ties to the even integer, so 0.125 becomes 12.5, then 12, then
         * 0.12.
         */
        fun roundTo2DigitsAfterDot(v: Float): Float {
            return round(v * 100) / 100
        }

        fun sum(enConsumption: EnergyConsumptionStatistics): Float {
            val capF: Float = enConsumption.cap
            val halfCapF: Float = enConsumption.halfCap
            val nightF: Float = enConsumption.night
            return capF + halfCapF + nightF
        }

        /**
         * For SINGLE, all three slots carry priceSingle. For TWO, the third slot carries
         * priceNight. For any other type, the slots are priceSingle, priceHalfCap and priceNight,
         * in that order.
         */
        fun getTariffValuesDependingOnType(tariffLogical: TariffLogical): Triple<Int, Int, Int> =
            when {
                tariffLogical.type == TariffType.SINGLE -> Triple(
                    tariffLogical.priceSingle,
                    tariffLogical.priceSingle,
                    tariffLogical.priceSingle
                )

                tariffLogical.type == TariffType.TWO -> Triple(
                    tariffLogical.priceSingle,
                    tariffLogical.priceSingle,
                    tariffLogical.priceNight
                )

                else -> Triple(
                    tariffLogical.priceSingle,
                    tariffLogical.priceHalfCap,
                    tariffLogical.priceNight
                )
            }

        /**
         * Rounds without scaling and returns text. Exact zero gives "0" rather than "0.0", and
         * 0.003 gives "0.01".
         */
        fun handleZeroAndRounds(numb: Float): String =
            if (numb == 0.0f) "0" else max(0.01f,roundTo2DigitsAfterDot(numb)).toString()

        /**
         * Anything below 0.01, including zero and negatives, becomes 0.01.
         */
        fun ToZeroOneIfNeeded(capF: Float): Float = max(0.01f,capF)


        /**
         * Slots are ordered halfCap, cap, night. For SINGLE with 100, 200 and 300, the result is
         * (0, 6.0, 0). For TWO, the same input gives (0, 3.0, 3.0).
         */
        fun calculateValuesDependingOnType(tariff: TariffLogical, halfCap: Float, cap: Float, night: Float): Triple<Float, Float, Float> {
            return when {
                tariff.type == TariffType.SINGLE -> Triple(
                    0f,
                    convertToRublesAndRound(halfCap + cap + night),
                    0f
                )
                tariff.type == TariffType.TWO -> Triple(
                    0f,
                    convertToRublesAndRound(halfCap + cap),
                    convertToRublesAndRound(night)
                )
                else -> Triple(
                    convertToRublesAndRound(halfCap),
                    convertToRublesAndRound(cap),
                    convertToRublesAndRound(night)
                )
            }
        }

        /**
         * floor rounds toward negative infinity, so 1.239 gives 1.23 and -0.001 gives -0.01.
         */
        fun floorToTwoDigits(value: Float): Float = floor((value.times(100)).toDouble()).toFloat().div(100)

        fun floorToThreeDigits(value: Float): Float = floor((value.times(1000)).toDouble()).toFloat().div(1000)

        fun roundToThreeDigits(value: Float): Float = round((value.times(1000)).toDouble()).toFloat().div(1000)

        fun anyNotNull(fl: Float): Boolean = fl != 0.0f

        /**
         * Float equality treats -0.0f as equal to 0.0f, so negative zeros count as zero here.
         */
        fun checkNotZero(halfCap: Float, cap: Float, night: Float): Boolean = (halfCap != 0.0f || cap != 0.0f || night != 0.0f)

        /**
         * No rounding is applied, so 150 gives 1.5 and 1 gives 0.01.
         */
        fun convertToRubles(priceSingle: Int): Float = priceSingle.div(100.toFloat())

        fun rounderKwats(cap: Float, halfCap: Float, night: Float) {

        }

    }
}
