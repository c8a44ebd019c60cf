/*
 * Abstract strategy for one kind of device: subclasses decide whether a raw Device matches,
 * convert it to a LogicalDevice, supply its name, icon and category codes, and push updates.
 */
package com.zenrorio.smarthome.device.search.viewModel.state;

import com.zenrorio.smarthome.device.list.dto.transfer.Device;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;

import java.util.List;

public abstract class DiscoverDeviceViewModelState {
    public abstract boolean filter(Device device);

    public abstract LogicalDevice parseDevice(Device device);

    public boolean filterAmount(List<LogicalDevice> arrayListLogicalDevices) {
        // True only for a null or empty list; subclasses may override this.
        return (arrayListLogicalDevices == null || arrayListLogicalDevices.isEmpty());
    }


    public abstract String getName(Device device);

    public abstract void sendUpdateRequest(LogicalDevice inputeDevice);

    public abstract int getIcon(Device device);

    public abstract int getCategory(Device device);

    public boolean canRepeatSearch() {
        return false;
    }
}
