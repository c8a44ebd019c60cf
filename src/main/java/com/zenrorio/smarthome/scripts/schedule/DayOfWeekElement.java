/*
 * Holds a display name paired with a day-of-week number, both fixed at construction.
 */
package com.zenrorio.smarthome.scripts.schedule;

public class DayOfWeekElement {
  private String name;
  private int dayOfWeek;

  public DayOfWeekElement(String arDay, int number) {
    this.name = arDay;
    dayOfWeek = number;
  }

  public String getName() {
    return name;
  }

  public int getDayOfWeek() {
    return dayOfWeek;
  }
}
