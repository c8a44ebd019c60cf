/*
 * Exposes the brightness of the bulb held by the peripheral-control view model, reading and
 * writing it through that bulb on each call so this object keeps no copy.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.states.bulb.viewModelStatesBulb;

import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;

public class PcVmBrightnessStateBulb extends PcVmStateBulb {

    public PcVmBrightnessStateBulb(ViewModelControlPeripheral vm) { super(vm, PcVmType.BRIGHTNESS); }

    public int getCurBrightness() {
        return viewModelControlPeripheral.getStateBulb().getBulb().getBrightness();
    }

    public void setCurBrightness(int curBrightness) {
        viewModelControlPeripheral.getStateBulb().getBulb().setBrightness(curBrightness);
    }

    @Override
    public void setDefaultValues() {
        viewModelControlPeripheral.getStateBulb()
                .getBulb()
                .setBrightness(0);
    }

}
