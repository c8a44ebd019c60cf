/*
 * Kinds of control state, single-device and group, that each state object records as its type.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm;

public enum VmPcState {
    VmStateBulb,
    VmStateSensor,
    VmStateSocket,
    VmStateSwitches,
    VmStateGroupBulb,
    VmStateGroupSocket,
    VmStateKeyfob,
    VmStateSiren,
    VmStateGroupSwitches
}
