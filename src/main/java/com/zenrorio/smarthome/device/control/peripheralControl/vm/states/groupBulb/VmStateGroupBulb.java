/*
 * Bulb control state for a room group: it keeps all single-bulb behaviour, reports itself as a
 * group, and adds the group model that both the concrete and the interface accessors read and
 * write.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.states.groupBulb;

import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.VmPcState;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.bulb.VmStateBulb;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.device.search.dto.Bulb;

public class VmStateGroupBulb extends VmStateBulb {

    /**
     * Null until setGroup or setGroupDev is called, because the constructor never assigns it.
     */
    ModelFullGroupRoom group;

    /**
     * Когда ViewModel создается
     */
    public VmStateGroupBulb(ViewModelControlPeripheral vm, Bulb bulb) {
        super(vm, bulb, VmPcState.VmStateGroupBulb);
    }

    public ModelFullGroupRoom getGroup() {
        return group;
    }

    public void setGroup(ModelFullGroupRoom group) {
        this.group = group;
    }

    @Override
    public IGroupDev getGroupDev() {
        return group;
    }

    @Override
    public void setGroupDev(IGroupDev newGroupModel) {
        // Casts the argument, so passing any other IGroupDev implementation throws
        // ClassCastException.
        group = (ModelFullGroupRoom) newGroupModel;
    }

    @Override
    public boolean isGroup() {
        return true;
    }
}
