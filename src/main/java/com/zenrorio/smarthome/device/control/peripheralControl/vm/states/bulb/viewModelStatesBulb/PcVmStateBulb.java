/*
 * Base for the bulb sub-states: each holds a fixed kind tag and the shared view model, through
 * which subclasses reach the bulb.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.states.bulb.viewModelStatesBulb;

import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;

public abstract class PcVmStateBulb {

    private final PcVmType type;
    protected ViewModelControlPeripheral viewModelControlPeripheral;

    public PcVmStateBulb(ViewModelControlPeripheral vm, PcVmType type) {
        this.type = type;
        this.viewModelControlPeripheral = vm;
    }

    public PcVmType getType() { return type; }

    /**
     * Each subclass resets only the bulb fields it controls.
     */
    public abstract void setDefaultValues();
}
