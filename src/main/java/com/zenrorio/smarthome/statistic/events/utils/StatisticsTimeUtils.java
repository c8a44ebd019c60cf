/*
 * Formats and converts epoch-millisecond timestamps for statistics events. Formatting and
 * calendars get their TimeZone from getTimezoneByOffset, which defers to IModelControllerTimezone.
 * getUTCFromShiftedTime instead subtracts the fixed hour count held in gmtZone.
 */
package com.zenrorio.smarthome.statistic.events.utils;

import com.zenrorio.smarthome.controller.timezone.IModelControllerTimezone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class StatisticsTimeUtils {

    /**
     * Equals Long.MAX_VALUE.
     */
    public static final Long distantFuture = 9223372036854775807L;
    private static Long msInHour = 3600000L;
    /**
     * Public and mutable; getUTCFromShiftedTime reads it on every call.
     */
    public static int gmtZone = 3;

    public static String getEventTimeString(Long timestamp, Integer timeZoneOffset, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
        TimeZone timezoneByOffset = StatisticsTimeUtils.getTimezoneByOffset(timeZoneOffset);
        dateFormat.setTimeZone(timezoneByOffset);
        // DateFormat.format accepts the Long as a Number of epoch milliseconds; the default locale
        // sets localized parts of the output.
        return dateFormat.format(timestamp);
    }

    public static String getEventTimeString(Long timestamp, Integer timeZoneOffset) {
        return getEventTimeString(timestamp, timeZoneOffset, "HH:mm");
    }

    public static String getEventTimeDateString(Long timestamp, Integer timeZoneOffset) {
        return getEventTimeString(timestamp, timeZoneOffset, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public static TimeZone getTimezoneByOffset(Integer timeZoneOffset){
        return IModelControllerTimezone.getTimezoneByOffset(timeZoneOffset);
    }

    public static Long getCurrentTime(){
        Date currentDate = Calendar.getInstance().getTime();
        Long currentTime = currentDate.getTime();
        return currentTime;
    }

    public static Calendar getCalendar(Long time, Integer timeZoneOffset) {
        Calendar calendar = Calendar.getInstance(getTimezoneByOffset(timeZoneOffset));
        calendar.setTimeInMillis(time);
        return calendar;
    }

    public static Long getUTCFromShiftedTime(Long time){
        // Example: with gmtZone 3, an input of 14400000 gives 3600000, and an input of 10800000 or
        // less gives 0, because only strictly positive results pass.
        Long utcMilliseconds = time - msInHour * gmtZone;
        return utcMilliseconds.compareTo(0L) > 0 ? utcMilliseconds : 0L;
    }

    private Long compareTimestampIsPositiveNumber(Long value) {
        return value.compareTo(0L) > 0 ? value : 0L;
    }
}
