/*
 * Immutable pair of hour and minute with a short text form.
 */
package com.zenrorio.smarthome.pickers.time;

/** Time of day: hour (0-23) and minute. */
public class TimeDTO {

    private final int hourOfDay;
    private final int minute;

    public TimeDTO(int hourOfDay, int minute) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
    }

    public int getHourOfDay() {
        return hourOfDay;
    }

    public int getMinute() {
        return minute;
    }

    @Override
    public String toString() {
        // Only the minute is zero-padded: hour 9 and minute 5 give "9:05", and 14 and 30 give
        // "14:30".
        return hourOfDay + ":" + (minute < 10 ? "0" : "") + minute;
    }
}
