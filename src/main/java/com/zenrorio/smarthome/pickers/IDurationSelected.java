/*
 * Callback interface that receives a chosen duration as a whole number of hours.
 */
package com.zenrorio.smarthome.pickers;

public interface IDurationSelected {
    void onDurationSelected(int hours);
}
