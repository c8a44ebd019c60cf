/*
 * Drives one 24-hour TimePickerDialog for both the start and the end of a schedule by delegating
 * to whichever DatePickerState is selected. The fragment selects a state before opening the
 * dialog. The picked time is checked by that state, then written to the view model as current and
 * stable values.
 */
package com.zenrorio.smarthome.scripts.schedule.simple;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.scripts.schedule.create.ScenarioCreateViewModel;
import com.zenrorio.smarthome.utils.Utils;

/**
 * Class for failsafe controlling of the two time pickers
 */
public class DateTimeDialogHandler implements TimePickerDialog.OnTimeSetListener {
    /**
     * The selected state starts as the start state and decides which view-model fields every call
     * here touches.
     */
    private DatePickerState statePicked;
    private FrScriptScheduleConditionShort parent;
    private DatePickerStartTimeState datePickerStartTimeState;
    private DatePickerEndTimeState datePickerEndTimeState;
    private ScenarioCreateViewModel scenarioCreateViewModel;


    public DateTimeDialogHandler(FrScriptScheduleConditionShort frScriptScheduleConditionShort, ScenarioCreateViewModel viewModel) {
        parent = frScriptScheduleConditionShort;
        scenarioCreateViewModel = viewModel;
        setState(getStartState());
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // A refused time shows an error toast and leaves all stored values unchanged.
        if (!statePicked.isLegalToChangeTime(hourOfDay, minute)) {
            Utils.showMessageToast(R.string.scenario_time_interval_error);
            return;
        }
        statePicked.setCurrentTime(hourOfDay, minute);
        statePicked.setStableTime(hourOfDay, minute);
    }

    public void showTimePicker(Context context) {
        int hours = statePicked.getCurrentHours();
        int minutes = statePicked.getCurrentMinutes();
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, this, hours, minutes, true);
        timePickerDialog.show();
    }

    public void setState(DatePickerState state) {
        statePicked = state;
    }

    /**
     * Created once on first use and reused afterwards, so switching back and forth builds no new
     * states.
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

    /**
     * Skips the legality check and writes to whichever state is selected, so the caller must
     * choose the state first; the fragment seeds the start, then switches to the end.
     */
    public void setStableTime(int hour, int minute) {
       statePicked.setStableTime(hour, minute);
    }
}
