/*
 * Socket control state for a room group: it keeps the single-socket behaviour, reports itself as a
 * group, and holds the group model behind both the concrete and the interface accessors.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.states.groupSocket;

import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.VmPcState;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.socket.VmStateSocket;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.device.search.dto.Socket;

public class VmStateGroupSocket extends VmStateSocket {

    /**
     * Null until setGroup or setGroupDev runs, because the constructor leaves it unset.
     */
    private ModelFullGroupRoom group;

    /**
     * Когда ViewModel создается
     */
    public VmStateGroupSocket(ViewModelControlPeripheral vm, Socket socket) {
        super(vm, socket, VmPcState.VmStateGroupSocket);
    }

    public ModelFullGroupRoom getGroup() {
        return group;
    }

    public void setGroup(ModelFullGroupRoom group) {
        this.group = group;
    }

    @Override
    public void setGroupDev(IGroupDev newGroupModel) {
        // Casts the argument, so any IGroupDev that is not a ModelFullGroupRoom throws
        // ClassCastException.
        group = (ModelFullGroupRoom) newGroupModel;
    }

    @Override
    public ModelFullGroupRoom getGroupDev() {
        return group;
    }

    @Override
    public boolean isGroup() {
        return true;
    }
}
