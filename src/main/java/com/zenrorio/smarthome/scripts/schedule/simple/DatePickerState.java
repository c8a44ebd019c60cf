package com.zenrorio.smarthome.scripts.schedule.simple;

import com.zenrorio.smarthome.scripts.schedule.create.ScenarioCreateViewModel;

/**
 * Binds the shared time dialog to either the start or the end fields of the view model. Current
 * values follow the dialog; stable values drive the row text and the created schedule.
 */
public abstract class DatePickerState {
    protected final ScenarioCreateViewModel scenarioCreateViewModel;
    protected final DateCreator dateCreator;
    protected final DateComparator dateComparator;

    public DatePickerState(ScenarioCreateViewModel scenarioCreateViewModel) {
        this.scenarioCreateViewModel = scenarioCreateViewModel;
        // Each state gets its own formatter and comparator; the formatter reads a string resource
        // when it is built.
        dateCreator = new DateCreator();
        dateComparator = new DateComparator();
    }

    /**
     * Sets pickers state current time values.
     *
     * @param pickedHour   current hour
     * @param pickedMinute current minute
     */
    public abstract void setCurrentTime(int pickedHour, int pickedMinute);

    /**
     * Sets pickers state stable time values.
     *
     * @param pickedHour   current hour
     * @param pickedMinute current minute
     */
    public abstract void setStableTime(int pickedHour, int pickedMinute);

    /**
     * Method protects user from inputting wrong states.
     *
     * @param pickedHour   current hour
     * @param pickedMinute current minute
     * @return true if pickedHour and pickedMinute may be applied
     */
    public abstract boolean isLegalToChangeTime(int pickedHour, int pickedMinute);

    /**
     * @return current minutes
     */
    public abstract int getCurrentMinutes();

    /**
     * @return current hours
     */
    public abstract int getCurrentHours();
}
