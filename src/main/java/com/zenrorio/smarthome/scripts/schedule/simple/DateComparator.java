package com.zenrorio.smarthome.scripts.schedule.simple;

/**
 * Simple class for seconds comparison
 */
public class DateComparator {

    /**
     * @param hours   current hour
     * @param minutes current minute
     * @return seconds value of the time, used only for comparison
     */
    public long getSeconds(int hours, int minutes) {
        // Both parts are shifted by one, so 18:15 gives 19*3600 + 16*60 = 69360; only the ordering
        // of results matters.
        return (hours + 1) * 60 * 60 + (minutes + 1) * 60;
    }

    /**
     * @param dateStart startDate in seconds
     * @param endDate   endDate in seconds
     * @return true if endDate higher then dateStart in seconds
     */
    public boolean isEndDateHigher(long dateStart, long endDate) {
        return endDate > dateStart;
    }
}
