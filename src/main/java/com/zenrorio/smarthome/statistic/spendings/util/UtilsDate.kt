/*
 * Converts between localized month names, zero-based Calendar month indexes, yyyy-MM-dd strings
 * and epoch seconds at midnight in the system default zone. Month names come from app string
 * resources, so those calls need Application.getContext(). Timestamps go in as Long or decimal
 * String and mostly come out as decimal strings, which lets a stored value pass back through
 * getDateFromEpochSeconds. Because the zone is the device default, the same timestamp can map to a
 * different day on another device.
 */
package com.zenrorio.smarthome.statistic.spendings.util

import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.statistic.spendings.tariffs.tariffs.TariffLogical
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar

class UtilsDate {

    companion object {

        fun getCurrentYear(): Int {
            return Calendar.getInstance()
                .get(Calendar.YEAR)
        }

        /**
         * Calendar.MONTH is zero-based, and the next overload expects exactly that.
         */
        fun getCurrentMonth(): String {
            return getCurrentMonth(
                Calendar.getInstance()
                    .get(Calendar.MONTH)
            )
        }

        /**
         * Maps an index from 0 (January) to 11 (December) to its localized name, and any other
         * value gives January's name.
         */
        fun getCurrentMonth(index: Int): String {
            return when (index) {
                Calendar.JANUARY -> Application.getContext().getString(R.string.january)
                Calendar.FEBRUARY -> Application.getContext().getString(R.string.february)
                Calendar.MARCH -> Application.getContext().getString(R.string.march)
                Calendar.APRIL -> Application.getContext().getString(R.string.april)
                Calendar.MAY -> Application.getContext().getString(R.string.may)
                Calendar.JUNE -> Application.getContext().getString(R.string.june)
                Calendar.JULY -> Application.getContext().getString(R.string.july)
                Calendar.AUGUST -> Application.getContext().getString(R.string.august)
                Calendar.SEPTEMBER -> Application.getContext().getString(R.string.september)
                Calendar.OCTOBER -> Application.getContext().getString(R.string.october)
                Calendar.NOVEMBER -> Application.getContext().getString(R.string.november)
                Calendar.DECEMBER -> Application.getContext().getString(R.string.december)
                else -> Application.getContext().getString(R.string.january)
            }

        }

        /**
         * Is the inverse of getCurrentMonth(index). The text must equal the localized resource
         * exactly, and any other string gives 0, the January index.
         */
        fun getMonthIndexByString(curMonth: String): Int {
            return when (curMonth) {
                Application.getContext().getString(R.string.january) -> Calendar.JANUARY
                Application.getContext().getString(R.string.february) -> Calendar.FEBRUARY
                Application.getContext().getString(R.string.march) -> Calendar.MARCH
                Application.getContext().getString(R.string.april) -> Calendar.APRIL
                Application.getContext().getString(R.string.may) -> Calendar.MAY
                Application.getContext().getString(R.string.june) -> Calendar.JUNE
                Application.getContext().getString(R.string.july) -> Calendar.JULY
                Application.getContext().getString(R.string.august) -> Calendar.AUGUST
                Application.getContext().getString(R.string.september) -> Calendar.SEPTEMBER
                Application.getContext().getString(R.string.october) -> Calendar.OCTOBER
                Application.getContext().getString(R.string.november) -> Calendar.NOVEMBER
                Application.getContext().getString(R.string.december) -> Calendar.DECEMBER
                else -> Calendar.JANUARY
            }
        }

        /**
         * Here month.value is 1-based. For a December timestamp, 12 + 1 = 13 rolls over to month 1
         * of the next year, and the result is local midnight on the 1st.
         */
        fun getNextMonthTimeStamp(timeStampCurrentMonth: Long): String {
            var date = getDateFromEpochSeconds(timeStampCurrentMonth)
            var month = date.month.value + 1
            var year = date.year
            if (month == 13) {
                month = 1
                year += 1
            }
            return getSecondsEpoch(LocalDate.of(year, month, 1)!!)!!
        }

        /**
         * Returns local midnight on January 1 of the following year.
         */
        fun getNextYearTimeStamp(timeStampCurrentMonth: Long): String {
            var date = getDateFromEpochSeconds(timeStampCurrentMonth)
            var year = date.year + 1
            return getSecondsEpoch(LocalDate.of(year, 1, 1)!!)!!
        }

        /**
         * Turns 7 into "07" and leaves 12 as "12".
         */
        fun addPaddedZero(input: Int): String {
            var result = input.toString()
            if (input < 10) {
                result = "0$input"
            }
            return result
        }

        /**
         * Parses ISO yyyy-MM-dd and throws DateTimeParseException on any other format.
         */
        fun getEpochSeconds(date: String): Long {
            return LocalDate.parse(date).atStartOfDay(ZoneId.systemDefault())?.toInstant()?.epochSecond!!
        }

        /**
         * Takes a zero-based month, so month 0 with the default day gives January 1 at local
         * midnight.
         */
        fun getSecondsEpoch(year: Int, month: Int, day: Int = 1): String {
            var timeStamp: Long = LocalDate.of(year.toInt(), month + 1, day).atStartOfDay(ZoneId.systemDefault())?.toInstant()?.epochSecond!!
            return timeStamp.toString()
        }

        fun getSecondsEpoch(date: LocalDate): String {
            var formattedString: String = date?.atStartOfDay(ZoneId.systemDefault())?.toEpochSecond()?.toString()!!
            return formattedString
        }

        /**
         * The string must hold a decimal number, or toLong throws NumberFormatException.
         */
        fun getDayFromTimeStampSeconds(timeStamp: String): Int {
            return getDateFromEpochSeconds(timeStamp.toLong()).dayOfMonth
        }

        /**
         * Returns a zero-based month to match Calendar, so a March timestamp gives 2.
         */
        fun getMontFromEpochSeconds(timeStamp: String): Int {
            return UtilsDate.getDateFromEpochSeconds(timeStamp.toLong()).monthValue - 1
        }

        fun getDateFromEpochSeconds(timeStampCurrentMonth: Long): ZonedDateTime {
            return ZonedDateTime.ofInstant(
                Instant.ofEpochSecond(timeStampCurrentMonth),
                ZoneId.systemDefault()
            )
        }

        fun getDateFromEpochSeconds(timeStampCurrentMonth: String): ZonedDateTime {
            return UtilsDate.getDateFromEpochSeconds(timeStampCurrentMonth.toLong())
        }

        /**
         * Builds the first of the tariff's month in ISO form. For example, March's name gives
         * index 2, then "3", then "03", so the result is year-03-01.
         */
        fun convertDateToStandard(tariffLogical: TariffLogical): String {
            val month =
                UtilsDate.addLeadingZeroIfNeeded((UtilsDate.getMonthIndexByString(tariffLogical.month) + 1).toString())
            val year = tariffLogical.year
            return "$year-$month-01"
        }

        /**
         * Pads only one-character strings, so "3" becomes "03" and "11" stays the same.
         */
        fun addLeadingZeroIfNeeded(string: String): String {
            if (string.length == 1) {
                return "0$string"
            }
            return string
        }

        /**
         * Uses the same steps as convertDateToStandard but takes the month name and year directly.
         */
        fun createDateFromTariffDate(month: String, year: String): String {
            return "$year-${addLeadingZeroIfNeeded((getMonthIndexByString(month) + 1).toString())}-01"
        }

        /**
         * Subtracts 1 from the 1-based month to get the zero-based index getCurrentMonth expects,
         * and returns the localized name.
         */
        fun getMonthFromDate(dateBegin: String): String {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            return getCurrentMonth(LocalDate.parse(dateBegin, formatter).month.value - 1).toString()
        }

        /**
         * The pair holds the year first and the localized month name second.
         */
        fun getYearAndMonthFromDateString(date: String): Pair<String, String> {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val date = LocalDate.parse(date, formatter)
            return Pair(date.year.toString(), getCurrentMonth(date.month.value - 1).toString())
        }

    }
}
