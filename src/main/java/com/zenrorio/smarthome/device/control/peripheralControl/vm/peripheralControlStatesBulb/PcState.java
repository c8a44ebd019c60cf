/*
 * Base for the three bulb control tabs. Each state keeps the control fragment it was built with
 * and its type, builds its picker in initUI, and reads its part of the bulb view model through
 * getCurrentVmState.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.peripheralControlStatesBulb;

import com.zenrorio.smarthome.device.control.peripheralControl.view.tabCondition.bulb.PeripheralControlNewBulb;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.bulb.viewModelStatesBulb.PcVmStateBulb;

abstract public class PcState {

    protected PeripheralControlNewBulb parent;
    protected PeripheralControlStateType type;

    public PcState(PeripheralControlNewBulb parent, PeripheralControlStateType type) {
        this.parent = parent;
        this.type = type;
    }

    public PeripheralControlStateType getType() {
        return type;
    }

    abstract
    public void initUI(PeripheralControlNewBulb parent);

    abstract
    public PcVmStateBulb getCurrentVmState();
}
