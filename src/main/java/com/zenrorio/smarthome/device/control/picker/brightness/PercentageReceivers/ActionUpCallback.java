/*
 * Callback for one value; SeekBarInitializer passes the current percentage on touch release.
 */
package com.zenrorio.smarthome.device.control.picker.brightness.PercentageReceivers;

public interface ActionUpCallback<T> {
    void receive(T object);
}
