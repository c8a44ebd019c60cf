/*
 * Common base for the start and end picker states. Each state shares the activity's view model and
 * has its own label builder and comparator. Subclasses decide which set of view model fields a
 * picked date and time go to, and how the pick is checked.
 */
package com.zenrorio.smarthome.scripts.schedule.create;

public abstract class DatePickerState {

  protected final ScenarioCreateViewModel scenarioCreateViewModel;
  protected final DateCreator dateCreator;
  protected final DateComparator dateComparator;

  public DatePickerState(ScenarioCreateViewModel scenarioCreateViewModel) {
    this.scenarioCreateViewModel = scenarioCreateViewModel;
    this.dateCreator = new DateCreator();
    this.dateComparator = new DateComparator();
  }

  public abstract void setCurrentTime(int year, int month, int day);

  public abstract int getCurrentYear();

  public abstract int getCurrentMonth();

  public abstract int getCurrentDay();

  public abstract void setStableTime(int hours, int minutes);

  /**
   * Called with the new time after setCurrentTime has stored the new date, so implementations can
   * read the date from the view model.
   */
  public abstract boolean isLegalToChangeTime(int hours, int minutes);
}
