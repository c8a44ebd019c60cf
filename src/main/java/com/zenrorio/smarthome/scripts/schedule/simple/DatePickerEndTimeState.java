/*
 * Binds the shared time-picker logic to the end-time fields of the scenario view model. It reads
 * and writes the end's current and stable hour and minute, and refreshes the end text.
 */
package com.zenrorio.smarthome.scripts.schedule.simple;

import com.zenrorio.smarthome.scripts.schedule.create.ScenarioCreateViewModel;

/**
 * Class for represent time pickers state of the end date
 */
public class DatePickerEndTimeState extends DatePickerState {
    public DatePickerEndTimeState(ScenarioCreateViewModel scenarioCreateViewModel) {
        super(scenarioCreateViewModel);
    }

    @Override
    public void setCurrentTime(int pickedHour, int pickedMinute) {
        scenarioCreateViewModel.setHourEndCurrent(pickedHour);
        scenarioCreateViewModel.setMinutesEndCurrent(pickedMinute);
    }

    @Override
    public void setStableTime(int pickedHour, int pickedMinute) {
        // The formatted text goes into the end LiveData, which the fragment observes to fill the
        // second subtitle.
        scenarioCreateViewModel.getEndElementDate().setValue(dateCreator.createDate(pickedHour, pickedMinute));
        scenarioCreateViewModel.setStableHourEnd(pickedHour);
        scenarioCreateViewModel.setStableMinutesEnd(pickedMinute);
    }

    @Override
    public boolean isLegalToChangeTime(int hourPicked, int minutePicked) {
        // Both times go through getSeconds, so only their order matters: with a start of 10:30
        // (41460), picking 10:15 (40560) is refused, and an equal time is refused too.
        long pickedTime = dateComparator.getSeconds(hourPicked, minutePicked);
        long startTime = dateComparator.getSeconds(scenarioCreateViewModel.getHourStartCurrent(), scenarioCreateViewModel.getMinutesStartCurrent());
        return dateComparator.isEndDateHigher(startTime, pickedTime);
    }


    @Override
    public int getCurrentMinutes() {
        return scenarioCreateViewModel.getMinutesEndCurrent();
    }

    @Override
    public int getCurrentHours() {
        return scenarioCreateViewModel.getHourEndCurrent();
    }
}
