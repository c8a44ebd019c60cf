/*
 * Names the three bulb control tabs, one per PcState subclass.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.peripheralControlStatesBulb;

public enum  PeripheralControlStateType {
    ColorMode,
    TemperatureMode,
    Brightness
}
