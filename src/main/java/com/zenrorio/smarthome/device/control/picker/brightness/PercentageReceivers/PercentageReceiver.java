/*
 * Receives a position on the circle as a fraction of a full turn.
 */
package com.zenrorio.smarthome.device.control.picker.brightness.PercentageReceivers;

public interface PercentageReceiver {
    void receivePercentageOfCircle(double percentage);
}
