/*
 * Exposes the hue and saturation of the bulb held by the peripheral-control view model, delegating
 * every get and set to that bulb so this object stores neither value.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.states.bulb.viewModelStatesBulb;

import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;

public class PcVmColorStateBulb extends PcVmStateBulb {

    public PcVmColorStateBulb(ViewModelControlPeripheral vm) { super(vm, PcVmType.COLOR); }

    public int getCurHue() {
        return viewModelControlPeripheral.getStateBulb().getBulb().getHue();
    }

    public void setCurHue(int curHue) {
        viewModelControlPeripheral.getStateBulb().getBulb().setHue(curHue);
    }

    public float getCurSaturation() {
        return viewModelControlPeripheral.getStateBulb().getBulb().getSaturation();
    }

    public void setCurSaturation(float curSaturation) {
        viewModelControlPeripheral.getStateBulb().getBulb().setSaturation(curSaturation);
    }

    @Override
    public void setDefaultValues() {
        viewModelControlPeripheral.getStateBulb()
                .getBulb()
                .setHue(0xFFFF0000);

        viewModelControlPeripheral.getStateBulb()
                .getBulb()
                .setSaturation(0.3f);
    }

}
