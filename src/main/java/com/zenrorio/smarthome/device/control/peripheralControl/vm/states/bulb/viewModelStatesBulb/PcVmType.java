/*
 * Tags each bulb sub-state with the setting it controls.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.states.bulb.viewModelStatesBulb;

enum PcVmType {
    BRIGHTNESS,
    COLOR,
    TEMPERATURE
}
