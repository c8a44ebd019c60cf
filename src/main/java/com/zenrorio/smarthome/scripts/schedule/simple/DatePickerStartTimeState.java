/*
 * Binds the shared time-picker logic to the start-time fields of the scenario view model. It reads
 * and writes the start's current and stable hour and minute, and refreshes the start text.
 */
package com.zenrorio.smarthome.scripts.schedule.simple;

import com.zenrorio.smarthome.scripts.schedule.create.ScenarioCreateViewModel;

/**
 * Class for represent time pickers state of the start date
 */
public class DatePickerStartTimeState extends DatePickerState {

    public DatePickerStartTimeState(ScenarioCreateViewModel scenarioCreateViewModel) {
        super(scenarioCreateViewModel);
    }

    @Override
    public void setCurrentTime(int pickedHour, int pickedMinute) {
        scenarioCreateViewModel.setHourStartCurrent(pickedHour);
        scenarioCreateViewModel.setMinutesStartCurrent(pickedMinute);
    }

    @Override
    public void setStableTime(int pickedHour, int pickedMinute) {
        scenarioCreateViewModel.getCreateElementDate().setValue(dateCreator.createDate(pickedHour, pickedMinute));
        scenarioCreateViewModel.setStableHourStart(pickedHour);
        scenarioCreateViewModel.setStableMinutesStart(pickedMinute);
    }

    @Override
    public boolean isLegalToChangeTime(int hourPicked, int minutePicked) {
        // An end hour of 0 skips the check, so any start is accepted whenever the current end hour
        // is zero, whatever its minutes.
        if (scenarioCreateViewModel.getHourEndCurrent() == 0) {
            return true;
        }
        long pickedTime = dateComparator.getSeconds(hourPicked, minutePicked);
        long endTime = dateComparator.getSeconds(scenarioCreateViewModel.getHourEndCurrent(), scenarioCreateViewModel.getMinutesEndCurrent());
        // The picked time is passed as the start, so it must lie strictly before the current end;
        // with an end of 23:59, a start of 23:59 is refused.
        return dateComparator.isEndDateHigher(pickedTime, endTime);
    }

    @Override
    public int getCurrentMinutes() {
        return scenarioCreateViewModel.getMinutesStartCurrent();
    }

    @Override
    public int getCurrentHours() {
        return scenarioCreateViewModel.getHourStartCurrent();
    }
}
