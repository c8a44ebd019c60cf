/*
 * Drives the bulb colour tab. initUI builds a hue and saturation picker on the parent's surface
 * view, seeded from the colour model, enables it at full opacity and hides the brightness bar. A
 * released touch, or a call from the state handler, runs postHueAndSat, which blocks the screen
 * and sends hue and saturation to the backend. Success writes both into the colour model and flags
 * the bulb as in colour mode; failure moves the picker back to the stored values.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.vm.peripheralControlStatesBulb;

import android.graphics.Color;
import android.view.View;

import com.zenrorio.smarthome.device.control.peripheralControl.backend.RequestSenderHueAndSaturation;
import com.zenrorio.smarthome.device.control.peripheralControl.util.ColorTransformer;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabCondition.bulb.PeripheralControlNewBulb;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.bulb.viewModelStatesBulb.PcVmColorStateBulb;
import com.zenrorio.smarthome.device.control.picker.circleNew.initializers.ColorPickerInitializer;

public class PcColorPickerState extends PcState {

    private RequestSenderHueAndSaturation requestSender = new RequestSenderHueAndSaturation();
    private ColorPickerInitializer colorPicker;

    public PcColorPickerState(PeripheralControlNewBulb parent) {
        super(parent, PeripheralControlStateType.ColorMode);
    }

    public void initUI(PeripheralControlNewBulb parent) {
        // The stored hue becomes a colour with full saturation and value, and the stored
        // saturation is passed as its own argument, so hue and saturation reach the picker
        // separately.
        colorPicker = new ColorPickerInitializer(parent.getSurfaceView(),
                Color.HSVToColor(new float[]{getCurrentVmState().getCurHue(), 1f, 1f}),
                getCurrentVmState().getCurSaturation(), null);
        colorPicker.addCallbackActionUp((hue, sat) -> postHueAndSat(ColorTransformer.getHue(hue), sat));
        // Enabled and full alpha are set here because the temperature state may disable its picker
        // surface, also built on parent.getSurfaceView(), and draw it at 60% alpha.
        colorPicker.getSurfaceView().setEnabled(true);
        colorPicker.getSurfaceView().setAlpha(1f);
        parent.getSurfaceView().setVisibility(View.VISIBLE);
        parent.getBrightnessView().setVisibility(View.GONE);
        colorPicker.invalidateView();
        parent.setSpecificButtonCheck(parent.getBtnColorPicker());
    }

    public PcVmColorStateBulb getCurrentVmState() {
        return parent.getViewModel().getStateBulb().getColorModel();
    }

    public void postHueAndSat(int hue360, float saturation) {
        parent.showBlockWindow();
        requestSender.setHueAndSaturation(parent.getConnectionService(),
                (int) parent.getViewModel().getStateBulb().getBulb().getId(),
                parent.getViewModel().isGroup(),
                hue360, saturation, (success -> {
                    if (success) {
                        getCurrentVmState().setCurSaturation(saturation);
                        getCurrentVmState().setCurHue(hue360);
                        parent.getViewModel().getStateBulb().getBulb().setInColorMode(true);
                    } else {
                        // The picker is restored from the model, which still holds the last
                        // accepted hue and saturation because it is only written on success.
                        colorPicker.setCurColorWithListenersCall(Color.HSVToColor(new float[]{getCurrentVmState().getCurHue(), 1f, 1f}),
                                getCurrentVmState().getCurSaturation());
                    }
                }), parent::hideBlockWindow);

    }
}
