/*
 * Drives the bulb brightness tab. initUI builds a seek bar from the brightness held in the view
 * model, shows it instead of the colour surface and marks its button. When the user lifts a
 * finger, the new value is posted to the backend while a blocking window is shown. On success the
 * view model takes the value; on failure the bar is set back to the stored value, so the model
 * only changes once the backend accepts it.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.peripheralControlStatesBulb;

import android.view.View;

import com.zenrorio.smarthome.device.control.peripheralControl.backend.RequestSenderBrightness;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabCondition.bulb.PeripheralControlNewBulb;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.bulb.viewModelStatesBulb.PcVmBrightnessStateBulb;
import com.zenrorio.smarthome.device.control.picker.brightness.View.SeekBarInitializer;

public class PcBrightnessState extends PcState {

    /**
     * One sender per state instance, reused for every posted brightness.
     */
    private RequestSenderBrightness requestSenderBrightness = new RequestSenderBrightness();
    private SeekBarInitializer brightnessPicker;

    public PcBrightnessState(PeripheralControlNewBulb parent) {
        super(parent, PeripheralControlStateType.Brightness);
    }

    public void initUI(PeripheralControlNewBulb parent) {
        // The bar starts at the stored brightness, so reopening this tab shows the last accepted
        // value.
        brightnessPicker = new SeekBarInitializer(parent.getBrightnessView(), getCurrentVmState().getCurBrightness(), null);
        brightnessPicker.addCallbackActionUp((Integer newCurBrightness) -> {
            parent.showBlockWindow();
            requestSenderBrightness.postBrightness(parent.getConnectionService(),
                    parent.getViewModel().getStateBulb().getBulb().getId(),
                    parent.getViewModel().isGroup(),
                    newCurBrightness, (isSuccess) -> {
                        if (isSuccess) {
                            getCurrentVmState().setCurBrightness(newCurBrightness);
                        } else {
                            brightnessPicker.setCurPercentageWithCallbacks(getCurrentVmState().getCurBrightness());
                        }
                    }, parent::hideBlockWindow);
        });
        parent.getBrightnessView().setVisibility(View.VISIBLE);
        parent.getSurfaceView().setVisibility(View.GONE);
        parent.setSpecificButtonCheck(parent.getBtnBrightnessPicker());
    }

    public PcVmBrightnessStateBulb getCurrentVmState() {
        return parent.getViewModel().getStateBulb().getBrightnessModel();
    }
}
