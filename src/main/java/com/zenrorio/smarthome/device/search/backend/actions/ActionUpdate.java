/*
 * Command that applies one piece of state to a LogicalDevice subtype.
 */
package com.zenrorio.smarthome.device.search.backend.actions;

import com.zenrorio.smarthome.device.search.dto.LogicalDevice;

public interface ActionUpdate<T extends LogicalDevice> {
    void performAction(T subject);
}
