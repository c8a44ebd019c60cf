/*
 * Runs the two-step pick for a scenario moment: a date dialog, then a time dialog, with the result
 * sent to whichever picker state is active. The start and end states are each created once and
 * swapped by callers through setState. When a time is chosen, the saved date is stored through the
 * state, the full moment is checked against the other bound, and it is either committed or rolled
 * back with a toast.
 */
package com.zenrorio.smarthome.scripts.schedule.create;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.utils.Utils;

import java.util.Calendar;

public class DateTimeDialogHandler implements android.app.DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

  /**
   * The date from the date dialog is held here until the time dialog returns, because the two
   * dialogs report separately.
   */
  private int lastYearSet = 0;
  private int lastMonthSet = 0;
  private int lastDaySet = 0;
  /**
   * Decides whether picks update the start or the end, and it begins as the start state.
   */
  private DatePickerState statePicked;
  private DatePickerEndTimeState datePickerEndTimeState;
  private DatePickerStartTimeState datePickerStartTimeState;

  private FrScriptScheduleConditionFull parent;
  private ScenarioCreateViewModel scenarioCreateViewModel;
  private DateComparator dateComparator;

  public DateTimeDialogHandler(FrScriptScheduleConditionFull parent, ScenarioCreateViewModel scenarioCreateViewModel) {
    this.parent = parent;
    this.scenarioCreateViewModel = scenarioCreateViewModel;
    this.dateComparator = new DateComparator();
    setState(getStartState());
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    if (scenarioCreateViewModel == null) {
      return;
    }
    lastYearSet = year;
    lastMonthSet = monthOfYear;
    lastDaySet = dayOfMonth;
    // The time dialog opens only after a date is chosen, which chains the two dialogs.
    showTimePicker(parent.getContext());
  }

  @Override
  public void onTimeSet(TimePicker view, int hours, int minutes) {
    // The current date is saved before it is overwritten, so an illegal pick can be undone.
    int day = statePicked.getCurrentDay();
    int month = statePicked.getCurrentMonth();
    int year = statePicked.getCurrentYear();
    // The date must be stored first, because isLegalToChangeTime reads the date from the view
    // model.
    statePicked.setCurrentTime(lastYearSet, lastMonthSet, lastDaySet);
    if (!legalToChangeTime(hours, minutes)){
      Utils.showMessageToast(R.string.scenario_time_interval_error);
      //if time was picked illegal - set last
      statePicked.setCurrentTime(year,month,day);
      return;
    }
    statePicked.setStableTime(hours,minutes);
  }

  private boolean legalToChangeTime(int newHours, int newMinutes){
    return statePicked.isLegalToChangeTime(newHours,newMinutes);
  }

  /**
   * The dialog opens at the device's present hour and minute in 24-hour mode, not at the stored
   * value.
   */
  public void showTimePicker(Context context) {
    Calendar cal = Calendar.getInstance();
    int hour = cal.get(Calendar.HOUR_OF_DAY);
    int minute = cal.get(Calendar.MINUTE);
    TimePickerDialog timePicker = new TimePickerDialog(context, this, hour, minute, true);
    timePicker.show();
  }

  /**
   * The dialog opens on today's date, and Calendar.MONTH is zero-based, which matches the month
   * map keys.
   */
  public void showDatePicker(Context context) {
    Calendar cal = Calendar.getInstance();
    int year = cal.get(Calendar.YEAR);
    int month = cal.get(Calendar.MONTH);
    int day = cal.get(Calendar.DAY_OF_MONTH);
    DatePickerDialog datePickerDialog = new DatePickerDialog(context, this, year, month, day);
    datePickerDialog.show();
  }

  public void setState(DatePickerState datePickerState) {
    statePicked = datePickerState;
  }

  public void setStableTime(int hours, int minutes) {
    statePicked.setStableTime(hours, minutes);
  }

  /**
   * Created lazily and cached, so every call returns the same instance over the same view model.
   */
  public DatePickerStartTimeState getStartState() {
    if (datePickerStartTimeState == null) {
      datePickerStartTimeState = new DatePickerStartTimeState(scenarioCreateViewModel);
    }
    return datePickerStartTimeState;
  }

  public DatePickerEndTimeState getEndState() {
    if (datePickerEndTimeState == null) {
      datePickerEndTimeState = new DatePickerEndTimeState(scenarioCreateViewModel);
    }
    return datePickerEndTimeState;
  }
}
