/*
 * Picker state for the scenario's end moment, writing to and reading from the end fields of the
 * shared view model. The dialog handler first stores the picked date through setCurrentTime,
 * checks the new time with isLegalToChangeTime, and then calls setStableTime only if the check
 * passes.
 */
package com.zenrorio.smarthome.scripts.schedule.create;

public class DatePickerEndTimeState extends DatePickerState {

  public DatePickerEndTimeState(ScenarioCreateViewModel scenarioCreateViewModel) {
    super(scenarioCreateViewModel);
  }

  @Override
  public void setCurrentTime(int year, int month, int day) {
    scenarioCreateViewModel.setDayEndCurrent(day);
    scenarioCreateViewModel.setMonthEndCurrent(month);
    scenarioCreateViewModel.setYearEndCurrent(year);
  }

  @Override
  public int getCurrentYear() {
    return scenarioCreateViewModel.getYearEndCurrent();
  }

  @Override
  public int getCurrentMonth() {
    return scenarioCreateViewModel.getMonthEndCurrent();
  }

  @Override
  public int getCurrentDay() {
    return scenarioCreateViewModel.getDayEndCurrent();
  }

  /**
   * Commits the picked end: it stores the hour and minute as current, publishes the label to the
   * end LiveData, then copies the current end date and the new time into the stable end fields.
   */
  @Override
  public void setStableTime(int hours, int minutes) {
    String hoursString = String.valueOf(hours);
    String minutesString = String.valueOf(minutes);
    scenarioCreateViewModel.setHourEndCurrent(hours);
    scenarioCreateViewModel.setMinutesEndCurrent(minutes);
    // The label is built from the current end date, so setCurrentTime must already have stored the
    // picked day, month and year.
    scenarioCreateViewModel.getEndElementDate().setValue(dateCreator.createDate(scenarioCreateViewModel.getYearEndCurrent(),
        scenarioCreateViewModel.getMonthEndCurrent(),
        scenarioCreateViewModel.getDayEndCurrent(),
        hoursString,
        minutesString));
    scenarioCreateViewModel.setStableYearEnd(scenarioCreateViewModel.getYearEndCurrent());
    scenarioCreateViewModel.setStableMonthEnd(scenarioCreateViewModel.getMonthEndCurrent());
    scenarioCreateViewModel.setStableDayEnd(scenarioCreateViewModel.getDayEndCurrent());
    scenarioCreateViewModel.setStableHourEnd(hours);
    scenarioCreateViewModel.setStableMinutesEnd(minutes);
  }

  /**
   * The end must be strictly later than the current start. For example, a start and an end both on
   * the same day at 10:00 give equal second counts, so this returns false.
   */
  @Override
  public boolean isLegalToChangeTime(int newHour, int minutes) {
    // The start is read whole from the view model, while the end uses the stored end date with the
    // candidate hour and minute.
    long secondsStart =dateComparator.getSeconds(
        scenarioCreateViewModel.getYearStartCurrent(),
        scenarioCreateViewModel.getMonthStartCurrent(),
        scenarioCreateViewModel.getDayStartCurrent(),
        scenarioCreateViewModel.getHourStartCurrent(),
        scenarioCreateViewModel.getMinutesStartCurrent());
    long secondsEnd = dateComparator.getSeconds(
        scenarioCreateViewModel.getYearEndCurrent(),
        scenarioCreateViewModel.getMonthEndCurrent(),
        scenarioCreateViewModel.getDayEndCurrent(),
        newHour,
        minutes);
    return dateComparator.isEndDateHigher(secondsStart, secondsEnd);
  }
}
