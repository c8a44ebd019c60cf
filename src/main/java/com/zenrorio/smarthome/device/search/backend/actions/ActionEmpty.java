/*
 * No-op action that parsers return so a list of updates is never empty.
 */
package com.zenrorio.smarthome.device.search.backend.actions;

import com.zenrorio.smarthome.device.search.dto.LogicalDevice;

public class ActionEmpty<T extends LogicalDevice> implements ActionUpdate<T> {
    @Override
    public void performAction(T subject) {
        // do nothing
    }
}
