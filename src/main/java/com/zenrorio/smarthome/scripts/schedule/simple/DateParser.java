/*
 * Parses the hour or minute part of a colon-separated time string such as "18:15".
 */
package com.zenrorio.smarthome.scripts.schedule.simple;

/**
 * Class for splitting time string to minutes and hh
 */
public class DateParser {

    public static int getHourFromTime(String dateInput) {
        return divideTime(dateInput, 0);
    }

    public static int getMinutesFromTime(String dateInput) {
        return divideTime(dateInput, 1);
    }

    private static int divideTime(String input, int index) {
        int result = 0;
        String[] arr = input.split(":");
        try {
            // Any missing or non-numeric part is swallowed and returns 0, so "18" gives minutes 0.
            result = Integer.parseInt(arr[index]);
        } catch (Exception e) {
        }
        return result;
    }


}
