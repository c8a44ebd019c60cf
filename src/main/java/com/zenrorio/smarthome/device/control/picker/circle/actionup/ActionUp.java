/*
 * Keeps one picker and a list of callbacks. callCallbacks calls each callback in the order it was
 * added and passes it that same picker.
 */
package com.zenrorio.smarthome.device.control.picker.circle.actionup;

import com.zenrorio.smarthome.device.control.picker.brightness.PercentageReceivers.ActionUpCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls its callbacks with the picker when the finger leaves the picker.
 */
public class ActionUp<T> {
    private final T picker;
    /**
     * A callback added twice is called twice; no callback is ever removed.
     */
    private final List<ActionUpCallback<T>> callbacks = new ArrayList<>();

    public ActionUp(T picker) {
        this.picker = picker;
    }

    public void addCallbackActionUp(ActionUpCallback<T> callback) {
        callbacks.add(callback);
    }

    /**
     * With no callbacks added, this does nothing.
     */
    public void callCallbacks() {
        for (ActionUpCallback<T> callback : callbacks) {
            callback.receive(picker);
        }
    }
}
