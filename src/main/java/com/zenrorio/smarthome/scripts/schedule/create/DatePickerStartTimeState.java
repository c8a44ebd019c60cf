/*
 * Picker state for the scenario's start moment, mirroring the end state but working on the start
 * fields of the shared view model. It fills in the start label and stable start values, and it
 * accepts a start only if it comes before the current end, or if no end is set yet.
 */
package com.zenrorio.smarthome.scripts.schedule.create;

public class DatePickerStartTimeState extends DatePickerState {

  public DatePickerStartTimeState(ScenarioCreateViewModel scenarioCreateViewModel) {
    super(scenarioCreateViewModel);
  }

  @Override
  public void setCurrentTime(int year, int month, int day) {
    scenarioCreateViewModel.setDayStartCurrent(day);
    scenarioCreateViewModel.setMonthStartCurrent(month);
    scenarioCreateViewModel.setYearStartCurrent(year);
  }

  @Override
  public int getCurrentYear() {
    return scenarioCreateViewModel.getYearStartCurrent();
  }

  @Override
  public int getCurrentMonth() {
    return scenarioCreateViewModel.getMonthStartCurrent();
  }

  @Override
  public int getCurrentDay() {
    return scenarioCreateViewModel.getDayStartCurrent();
  }

  /**
   * Stores the new time as the current start, publishes the start label, then copies the current
   * start date and time into the stable start fields.
   */
  @Override
  public void setStableTime(int hours, int minutes) {
    String hoursString = String.valueOf(hours);
    String minutesString = String.valueOf(minutes);
    scenarioCreateViewModel.setHourStartCurrent(hours);
    scenarioCreateViewModel.setMinutesStartCurrent(minutes);
    scenarioCreateViewModel.getCreateElementDate().setValue(
        dateCreator.createDate(scenarioCreateViewModel.getYearStartCurrent(),
            scenarioCreateViewModel.getMonthStartCurrent(),
            scenarioCreateViewModel.getDayStartCurrent(),
            hoursString,
            minutesString));
    scenarioCreateViewModel.setStableYearStart(scenarioCreateViewModel.getYearStartCurrent());
    scenarioCreateViewModel.setStableMonthStart(scenarioCreateViewModel.getMonthStartCurrent());
    scenarioCreateViewModel.setStableDayStart(scenarioCreateViewModel.getDayStartCurrent());
    scenarioCreateViewModel.setStableHourStart(hours);
    scenarioCreateViewModel.setStableMinutesStart(minutes);
  }

  @Override
  public boolean isLegalToChangeTime(int newHour, int minutes) {
    // A zero end year is taken to mean no end has been chosen yet, so any start is accepted
    // without comparing.
    if (scenarioCreateViewModel.getYearEndCurrent() == 0) {
      return true;
    }
    // The candidate hour and minute go with the start date that onTimeSet has just stored, and the
    // end is read as it stands.
    long secondsStart = dateComparator.getSeconds(
        scenarioCreateViewModel.getYearStartCurrent(),
        scenarioCreateViewModel.getMonthStartCurrent(),
        scenarioCreateViewModel.getDayStartCurrent(),
        newHour,
        minutes);
    long secondsEnd = dateComparator.getSeconds(
        scenarioCreateViewModel.getYearEndCurrent(),
        scenarioCreateViewModel.getMonthEndCurrent(),
        scenarioCreateViewModel.getDayEndCurrent(),
        scenarioCreateViewModel.getHourEndCurrent(),
        scenarioCreateViewModel.getMinutesEndCurrent());
    return dateComparator.isEndDateHigher(secondsStart, secondsEnd);
  }

}
