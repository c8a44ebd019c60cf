/*
 * Action that sets a LogicalDevice's on state from a stored flag. Despite their names, isConnected
 * and setIsConnected read and write that on/off flag, not a connection state.
 */
package com.zenrorio.smarthome.device.search.backend.actions;

import com.zenrorio.smarthome.device.search.dto.LogicalDevice;

public class ActionSetOnOff<T extends LogicalDevice> implements ActionUpdate<T> {

    boolean isOn = false;

    public ActionSetOnOff(boolean isOn) {
        setIsConnected(isOn);
    }

    @Override
    public void performAction(T subject) {
        subject.setOn(isOn);
    }

    public boolean isConnected() {
        return isOn;
    }

    public void setIsConnected(boolean isOn) {
        this.isOn = isOn;
    }
}
