/*
 * Exposes the bulb's temperature through the shared view model, reading and writing the bulb on
 * each call.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.states.bulb.viewModelStatesBulb;

import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;

public class PcVmTemperatureStateBulb extends PcVmStateBulb {

    public PcVmTemperatureStateBulb(ViewModelControlPeripheral vm) {
        super(vm, PcVmType.TEMPERATURE);
    }

    public int getCurKelvins() {
        return viewModelControlPeripheral.getStateBulb().getBulb().getTemperature();
    }

    public void setCurKelvins(int curKelvins) {
        viewModelControlPeripheral.getStateBulb().getBulb().setTemperature(curKelvins);
    }

    @Override
    public void setDefaultValues() {
        // Writes 2700 to the bulb's temperature, replacing whatever value it held before.
        viewModelControlPeripheral.getStateBulb().getBulb().setTemperature(2700);
    }

}
