/*
 * Base for single-device control states: it keeps the editable device record next to the logical
 * device held by the parent state, and exposes it through the group-or-device interface that the
 * view model reads and replaces.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm;

import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;

public abstract class  PerControlViewModelDeviceState extends PerControlViewModelState {
    ModelFullDeviceRoom device;

    public PerControlViewModelDeviceState(ViewModelControlPeripheral viewModel, LogicalDevice device, VmPcState curType) {
        super(viewModel, device, curType);
    }

    public void setDeviceModel(ModelFullDeviceRoom model) {
        this.device = model;
    }

    public ModelFullDeviceRoom getDevice() {
        return this.device;
    }

    @Override
    public IGroupDev getGroupDev() {
        return device;
    }

    @Override
    public void setGroupDev(IGroupDev groupModel) {
        // The cast requires a ModelFullDeviceRoom; the view model's device save path passes back
        // here whatever ModelDevice.saveOldDevice emitted.
        this.device = (ModelFullDeviceRoom) groupModel;
    }
}
