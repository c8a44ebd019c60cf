/*
 * Turns date and time fields into one comparable second count, which the picker states use to
 * check that an end falls after a start.
 */
package com.zenrorio.smarthome.scripts.schedule.create;

public class DateComparator {

  private final long secondsInADay = 24 * 60 * 60;
  public DateComparator() {
  }

  /**
   * Every month counts as 31 days and each field is offset by one, so the result orders moments
   * but is not a real epoch time.
   */
  public long getSeconds(int year, int month, int day, int hours, int minutes) {
    return year * 12 * 31 * secondsInADay
        + (month + 1) * 31 * secondsInADay
        + (day + 1) * secondsInADay
        + (hours + 1) * 60 * 60
        + (minutes + 1) * 60;
  }

  public boolean isEndDateHigher(long dateStart, long endDate) {
    return endDate > dateStart;
  }
}
