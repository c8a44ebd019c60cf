/*
 * Builds the readable date-and-time label shown for a scenario's start or end, using localized
 * month names and localized words for "year" and "at".
 */
package com.zenrorio.smarthome.scripts.schedule.create;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;

public class DateCreator {

  private DateToStringMapper dateToStringMapper;
  private StringBuilder builder;
  private String yearWord;
  private String atWord;

  public DateCreator() {
    dateToStringMapper = new DateToStringMapper();
    builder = new StringBuilder();
    yearWord = Application.getContext().getString(R.string.fragment_scenario_create_year);
    atWord = Application.getContext().getString(R.string.fragment_scenario_create_time_at);
  }

  public String createDate(int year, int month, int day, String hours, String minutes) {
    String result;
    // Only minutes are padded: "5" becomes "05", while hours go in unchanged, so 9:05 reads
    // "9:05".
    if (minutes.length() < 2) {
      minutes = "0" + minutes;
    }
    String monthByIndex = dateToStringMapper.getMonthByIndex(month);
    builder.append(day)
        .append(" ")
        .append(monthByIndex)
        .append(" ")
        .append(year)
        .append(" ")
        .append(yearWord)
        .append(" ")
        .append(atWord)
        .append(" ")
        .append(hours)
        .append(":")
        .append(minutes);
    result = builder.toString();
    // The builder is kept as a field and reused, so clearing it here stops the next label from
    // starting with this one's text.
    builder.setLength(0);
    return result;
  }
}
