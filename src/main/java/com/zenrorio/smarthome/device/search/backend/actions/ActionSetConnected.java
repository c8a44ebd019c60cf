/*
 * Action that copies a stored connected flag onto any LogicalDevice when performed. The flag is
 * set through the constructor and can be changed with the setter before the action is applied.
 */
package com.zenrorio.smarthome.device.search.backend.actions;

import com.zenrorio.smarthome.device.search.dto.LogicalDevice;

public class ActionSetConnected<T extends LogicalDevice> implements ActionUpdate<T> {

    private boolean isConnected = false;

    public ActionSetConnected(boolean isConnected) {
        setIsConnected(isConnected);
    }

    @Override
    public void performAction(T subject) {
        subject.setConnected(isConnected);
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setIsConnected(boolean connected) {
        isConnected = connected;
    }
}
