/*
 * Groups events by calendar day. The constructor turns a UTC time plus gmtZone into year, day of
 * year and a "dd MMMM yyyy" label through StatisticsTimeUtils. Equality, hashCode and isSameDay
 * use only year and day, so a set or map keeps one header per day. compareTo sorts the newest day
 * first.
 */
package com.zenrorio.smarthome.statistic.events.dto;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenrorio.smarthome.statistic.events.utils.StatisticsTimeUtils;

import java.util.Calendar;
import java.util.Objects;

/** The day of an event in the controller's time zone; the newest day sorts first. */
public class StatisticsEventDateGroupItem implements Comparable<StatisticsEventDateGroupItem> {
    private final Integer year;
    private final Integer dayOfYear;
    private final String dateString;
    /**
     * Starts expanded. This flag and the label play no part in equality or order.
     */
    private boolean expanded = true;

    public StatisticsEventDateGroupItem(Long timeUTC, int gmtZone, Context context) {
        Calendar calendar = StatisticsTimeUtils.getCalendar(timeUTC, gmtZone);
        year = calendar.get(Calendar.YEAR);
        dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        dateString = StatisticsTimeUtils.getEventTimeString(timeUTC, gmtZone, "dd MMMM yyyy");
    }

    public Integer getYear() { return year; }
    public Integer getDayOfYear() { return dayOfYear; }
    public String getDateString() { return dateString; }
    public boolean isExpanded() { return expanded; }
    public void setExpanded(boolean expanded) { this.expanded = expanded; }

    public boolean isSameDay(StatisticsEventDateGroupItem other) {
        // Null never matches.
        return other != null && year.equals(other.year) && dayOfYear.equals(other.dayOfYear);
    }

    @Override
    public int compareTo(@NonNull StatisticsEventDateGroupItem other) {
        // The arguments are reversed to sort in descending order. Within one year, day 40 against
        // day 39 gives 39.compareTo(40) = -1, so day 40 comes first.
        int byYear = other.year.compareTo(year);
        return byYear != 0 ? byYear : other.dayOfYear.compareTo(dayOfYear);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StatisticsEventDateGroupItem && isSameDay((StatisticsEventDateGroupItem) o);
    }

    @Override
    public int hashCode() {
        return Objects.hash(year, dayOfYear);
    }
}
