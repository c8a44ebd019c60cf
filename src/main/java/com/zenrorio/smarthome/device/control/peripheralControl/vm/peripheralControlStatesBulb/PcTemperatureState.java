/*
 * Drives the bulb white temperature tab. initUI builds a kelvin picker on the parent's surface
 * view from the temperature model, and postKelvins sends a chosen value to the backend while a
 * blocking window is shown. On success the model stores the kelvins and the bulb is flagged as out
 * of colour mode; on failure the picker is moved back to the stored kelvins.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.peripheralControlStatesBulb;

import android.view.View;

import com.zenrorio.smarthome.device.control.peripheralControl.backend.RequestSenderKelvins;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabCondition.bulb.PeripheralControlNewBulb;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.bulb.viewModelStatesBulb.PcVmTemperatureStateBulb;
import com.zenrorio.smarthome.device.control.picker.circleNew.initializers.TemperaturePickerInitializer;
import com.zenrorio.smarthome.device.converters.ConverterValueBackend;

public class PcTemperatureState extends PcState {

    private RequestSenderKelvins requestSenderKelvins = new RequestSenderKelvins();
    private TemperaturePickerInitializer tempPicker;

    public PcTemperatureState(PeripheralControlNewBulb parent) {
        super(parent, PeripheralControlStateType.TemperatureMode);
    }

    public void initUI(PeripheralControlNewBulb parent) {
        tempPicker = new TemperaturePickerInitializer(parent.getSurfaceView(),
                getCurrentVmState().getCurKelvins(), null);
        tempPicker.addCallbackActionUp(this::postKelvins);
        // When the bulb reports isColored, the picker surface is disabled and drawn at 60% alpha;
        // the colour state sets enabled and full alpha on its own picker surface.
        if (parent.getViewModel().getStateBulb().getBulb().isColored()) {
            tempPicker.getSurfaceView().setEnabled(false);
            tempPicker.getSurfaceView().setAlpha(.6f);
        }
        parent.getSurfaceView().setVisibility(View.VISIBLE);
        parent.getBrightnessView().setVisibility(View.GONE);
        tempPicker.invalidateView();
        parent.setSpecificButtonCheck(parent.getBtnTempPicker());
    }

    /**
     * Also called by the state handler without any touch, to switch a bulb that is in colour mode
     * back to white light.
     */
    public void postKelvins(Integer kelvins) {
        parent.showBlockWindow();
        requestSenderKelvins.postNormalizedKelvins(parent.getConnectionService(),
                (int) parent.getViewModel().getStateBulb().getBulb().getId(),
                parent.getViewModel().isGroup(),
                ConverterValueBackend.getKelvinsToBackend(kelvins), (isSuccess) -> {
                    if (isSuccess) {
                        getCurrentVmState().setCurKelvins(kelvins);
                        parent.getViewModel().getStateBulb().getBulb().setInColorMode(false);
                    } else {
                        tempPicker.setCurrentKelvinWithCallbacks(getCurrentVmState().getCurKelvins());
                    }
                }, parent::hideBlockWindow);
    }

    public PcVmTemperatureStateBulb getCurrentVmState() {
        return parent.getViewModel().getStateBulb().getTemperatureModel();
    }

}
