package com.zenrorio.smarthome.device.control;

/**
 * Receives the year and month that were selected.
 */
public interface IDateSelected {
    void onDateSelected(final int year, final int month);
}
