/*
 * Switches the bulb control fragment between colour, temperature and brightness tabs. Each state
 * is created on first use and reused afterwards, then made current and its UI rebuilt. Switching
 * to colour or temperature also posts the stored values when the bulb's colour mode flag disagrees
 * with the chosen tab, so the bulb follows the tab.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.peripheralControlStatesBulb;

import com.zenrorio.smarthome.device.control.peripheralControl.view.tabCondition.bulb.PeripheralControlNewBulb;

public class PeripheralControlStateHandler {

    private PcState currentState;
    private PcColorPickerState colorPickerState;
    private PcBrightnessState brightnessState;
    private PcTemperatureState temperatureState;

    public PcColorPickerState setStateColorPicker(PeripheralControlNewBulb parent) {
        // A reused state keeps the parent from its first creation for its requests, while initUI
        // gets the parent passed to this call.
        if (colorPickerState == null) {
            colorPickerState = new PcColorPickerState(parent);
        }
        changeCurrentState(colorPickerState, parent);
        // Example: a bulb in white mode switched to this tab sends the stored hue and saturation;
        // on success it is flagged as colour mode, so the next switch here sends nothing.
        if (!parent.getViewModel().getStateBulb().getBulb().isInColorMode()) {
            colorPickerState.postHueAndSat(((PcColorPickerState)getCurrentState()).getCurrentVmState().getCurHue(),
                    ((PcColorPickerState)getCurrentState()).getCurrentVmState().getCurSaturation());
        }
        return (PcColorPickerState) currentState;
    }

    private void changeCurrentState(PcState newState, PeripheralControlNewBulb parent) {
        currentState = newState;
        newState.initUI(parent);
    }

    public PcTemperatureState setStateTempPicker(PeripheralControlNewBulb parent) {
        if (temperatureState == null) {
            temperatureState = new PcTemperatureState(parent);
        }
        changeCurrentState(temperatureState, parent);
        if (parent.getViewModel().getStateBulb().getBulb().isInColorMode()) {
            temperatureState.postKelvins(((PcTemperatureState)getCurrentState()).getCurrentVmState().getCurKelvins());
        }

        return (PcTemperatureState) currentState;
    }

    public PcBrightnessState setStateBrightnessPicker( PeripheralControlNewBulb parent) {
        if (brightnessState == null) {
            brightnessState = new PcBrightnessState(parent);
        }
        changeCurrentState(brightnessState, parent);
        return (PcBrightnessState) currentState;
    }

    public PcState getCurrentState() {
        return currentState;
    }
}
