/*
 * Callback that receives the chosen time as an "H:MM" string.
 */
package com.zenrorio.smarthome.pickers.time;

public interface onTimeSaveListener {
    void onSave(String selectedTime);
}
