package com.zenrorio.smarthome.pickers.time;

/**
 * Checked when the time dialog closes; false discards the chosen time.
 */
public interface TimePickerComparator {

    /**
     * check if can apply user entered time
     * @param hours
     * @param minutes
     * @return true - apply change and store user time
     */
    public boolean canApplySelectedTime(int hours, int minutes);
}
