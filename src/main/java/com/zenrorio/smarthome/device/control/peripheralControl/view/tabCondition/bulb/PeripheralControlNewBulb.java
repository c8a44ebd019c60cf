/*
 * Drives a bulb control screen: it inflates the device-control layout, reads the bulb state from
 * an activity-scoped view model, and wires three picker toggle buttons and an on/off switch. Each
 * toggle's checked-change listener restyles the button and, when it becomes checked, passes this
 * fragment to the matching PeripheralControlStateHandler method. The buttons array must be filled
 * in onCreateView before initialiseUI runs, because the listeners and the initial selection go
 * through it. Switch changes are forwarded to the bulb state as an on/off request.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.tabCondition.bulb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ToggleButton;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.peripheralControlStatesBulb.PeripheralControlStateHandler;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.bulb.VmStateBulb;
import com.zenrorio.smarthome.device.control.picker.brightness.View.SeekProgressBarView;
import com.zenrorio.smarthome.device.control.picker.circle.Density;
import com.zenrorio.smarthome.device.control.picker.circleNew.MySurface;
import com.zenrorio.smarthome.views.SmhFragment;

public class PeripheralControlNewBulb extends SmhFragment {
    public static final String TAG_PERIPHERAL = "TAG_PERIPHERAL";

    private ToggleButton btnColorPicker, btnTempPicker, btnBrightnessPicker;
    /**
     * Fixed order: color, temperature, brightness. Every loop below walks exactly 3 indices, so
     * the array length and those loops must change together.
     */
    private ToggleButton[] buttons = new ToggleButton[3];
    private SwitchMaterial switchOnOff;
    private SeekProgressBarView progressBarView;
    private ConstraintLayout layout;
    private MySurface surfacePicker;
    private ViewModelControlPeripheral viewModel;
    private VmStateBulb vmState;
    private PeripheralControlStateHandler stateHandler;
    private FrameLayout flPushCommandProgressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = (ConstraintLayout) UIHelper.inflateLayout(inflater, container, R.layout.fragment_device_control);
        btnColorPicker = layout.findViewById(R.id.btnColorPicker);
        btnTempPicker = layout.findViewById(R.id.btnTempPicker);
        btnBrightnessPicker = layout.findViewById(R.id.btnBrightnessPicker);
        switchOnOff = layout.findViewById(R.id.switchOnOff);
        surfacePicker = layout.findViewById(R.id.mySurface);
        progressBarView = layout.findViewById(R.id.brightnessBar);
        flPushCommandProgressBar = layout.findViewById(R.id.flPushCommandProgressBar);
        // The view model is scoped to the activity, so the bulb state read here is shared with the
        // activity's other fragments rather than owned by this one.
        viewModel = new ViewModelProvider(requireActivity()).get(ViewModelControlPeripheral.class);
        vmState = viewModel.getStateBulb();

        // Must be filled before initialiseUI. Both the listeners and the initial selection read
        // the buttons through this array, and a null entry would throw there.
        buttons[0] = btnColorPicker;
        buttons[1] = btnTempPicker;
        buttons[2] = btnBrightnessPicker;

        stateHandler = new PeripheralControlStateHandler();

        initialiseToolbar();
        initialiseUI();
        return layout;
    }

    @Override
    public boolean onBackPressed() {
        // Clears the shared bulb state before navigating back, because the activity-scoped view
        // model outlives this fragment.
        getViewModel().getStateBulb().cleanAll();
        BackButtonHelper.backButtonPress(getFragmentManager());
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        IToolbar iToolbar = getIToolbar();
        if (iToolbar != null) {
            iToolbar.setToolBarTitleText(vmState.getBulb().getName());
        }
    }

    @Override
    protected void initialiseUI() {
        setButtonsListeners();

        // The checked state is set before the listener is attached, so syncing the switch to the
        // bulb does not send an on/off request.
        switchOnOff.setChecked(vmState.getBulb().isOn());
        setSwitchListener();

        // All three buttons start with inactive styling. Checking the mode button below fires its
        // listener, if it was unchecked, which restyles it active and selects its picker.
        for (int i=0; i<3; i++) {
            changeVisualState(buttons[i], false);
        }
        // Bulbs that cannot change color mode lose the color button, and the remaining two buttons
        // are re-anchored around the control panel.
        if (!vmState.getBulb().isCanChangeColorMode()) {
            btnColorPicker.setVisibility(View.GONE);
            changeCirclesPickerPosition();
        }

        // Only color or temperature is checked at start, matching the bulb's current mode.
        // Brightness is never preselected.
        if (vmState.getBulb().isInColorMode()) {
            btnColorPicker.setChecked(true);
        } else {
            btnTempPicker.setChecked(true);
        }
    }

    // Re-anchors the remaining picker buttons around the control panel when the color picker is hidden
    private void changeCirclesPickerPosition() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(getLayout());
        // The margin is 10 scaled by Density.getDensity(). For example, a factor of 2.0 gives 20.
        int margin = (int) (Density.getDensity()*10.0f);
        constraintSet.connect(getBtnBrightnessPicker().getId(), ConstraintSet.START, R.id.constraintLayoutDetailsControlPanel, ConstraintSet.END, margin);
        // The temperature button's START constraint is cleared before it is anchored by END.
        // Otherwise the old START anchor would still pull on it.
        constraintSet.clear(getBtnTempPicker().getId(), ConstraintSet.START);
        constraintSet.connect(getBtnTempPicker().getId(), ConstraintSet.END,  R.id.constraintLayoutDetailsControlPanel, ConstraintSet.START, margin);
        constraintSet.applyTo(getLayout());
    }

    private void setSwitchListener() {
        // The listener ignores isChecked. vmState decides what to send, and every change of the
        // switch after setup triggers a request.
        switchOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            vmState.sendOnOffRequest(this, getConnectionService());
        });
    }

    private void setButtonsListeners() {
        // An uncheck only sticks if another button is still checked. If getPickedButtons returns
        // null, the button is re-checked, which re-enters this listener with isChecked true and
        // reselects the color picker, so one picker always stays selected.
        btnColorPicker.setOnCheckedChangeListener((buttonView, isChecked) -> {
            changeVisualState(btnColorPicker, isChecked);
            if (isChecked) {
                stateHandler.setStateColorPicker(this);
            } else if (getPickedButtons() == null) {
                buttonView.setChecked(true);
                changeVisualState(btnColorPicker, true);
            }
        });

        // Same keep-one-selected rule as the color button, applied to the temperature picker.
        btnTempPicker.setOnCheckedChangeListener((buttonView, isChecked) -> {
            changeVisualState(btnTempPicker, isChecked);
            if (isChecked) {
                stateHandler.setStateTempPicker(this);
            } else if (getPickedButtons() == null) {
                buttonView.setChecked(true);
                changeVisualState(btnTempPicker, true);
            }
        });

        // Same keep-one-selected rule, applied to the brightness picker.
        btnBrightnessPicker.setOnCheckedChangeListener((buttonView, isChecked) -> {
            changeVisualState(btnBrightnessPicker, isChecked);
            if (isChecked) {
                stateHandler.setStateBrightnessPicker(this);
            } else if (getPickedButtons() == null) {
                buttonView.setChecked(true);
                changeVisualState(btnBrightnessPicker, true);
            }
        });
    }

    private void changeVisualState(ToggleButton button, boolean isActive) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(),
                isActive ? R.style.pickerButtonActive : R.style.pickerButtonInactive);

        // The color icon is the fallback: any button other than temperature or brightness gets it.
        int icon = R.drawable.ic_color_toggle_button;
        if (button == btnTempPicker) {
            icon = R.drawable.ic_kelvin_toggle_button;
        } else if (button == btnBrightnessPicker) {
            icon = R.drawable.ic_brightness_toggle_button;
        }

        // The icon is resolved against the active or inactive theme, so one drawable resource
        // renders in two styles.
        button.setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(),
                icon, contextThemeWrapper.getTheme()));
    }

    /**
     * Unchecks every other button but never checks btnToPick itself. Each uncheck fires that
     * button's listener. If btnToPick is not checked, the last button unchecked while nothing else
     * is selected gets re-checked by its listener.
     */
    public void setSpecificButtonCheck(ToggleButton btnToPick) {
        for (int i=0; i<3; i++) {
            if (btnToPick != buttons[i]) {
                buttons[i].setChecked(false);
            }
        }
    }

    /**
     * Returns the first checked button in array order, or null when none is checked. The listeners
     * treat null as meaning no other picker is selected.
     */
    public ToggleButton getPickedButtons()  {
        for (int i=0; i<3; i++) {
            if (buttons[i].isChecked()) {
                return buttons[i];
            }
        }
        return null;
    }

    /**
     * The progress overlay is shown through the wizard router. flPushCommandProgressBar is only
     * exposed through getBlockingScreen.
     */
    public void showBlockWindow() {
        getIWizardRouter().showProgress(true);
    }

    public void hideBlockWindow() {
        getIWizardRouter().showProgress(false);
    }

    public MySurface getSurfaceView() {
        return surfacePicker;
    }

    public ToggleButton getBtnColorPicker() {
        return btnColorPicker;
    }

    /**
     * Replaces only this field. The buttons array keeps the view found in onCreateView.
     */
    public void setBtnColorPicker(ToggleButton btnColorPicker) {
        this.btnColorPicker = btnColorPicker;
    }

    public ToggleButton getBtnTempPicker() {
        return btnTempPicker;
    }

    public void setBtnTempPicker(ToggleButton btnTempPicker) {
        this.btnTempPicker = btnTempPicker;
    }

    public ToggleButton getBtnBrightnessPicker() {
        return btnBrightnessPicker;
    }

    public void setBtnBrightnessPicker(ToggleButton btnBrightnessPicker) {
        this.btnBrightnessPicker = btnBrightnessPicker;
    }

    /**
     * Returns the same view as getProgressBarView.
     */
    public SeekProgressBarView getBrightnessView() {
        return progressBarView;
    }

    public SeekProgressBarView getProgressBarView() {
        return progressBarView;
    }

    public void setProgressBarView(SeekProgressBarView progressBarView) {
        this.progressBarView = progressBarView;
    }

    public ViewModelControlPeripheral getViewModel() {
        return viewModel;
    }

    public View getBlockingScreen() {
        return flPushCommandProgressBar;
    }

    public ConstraintLayout getLayout() {
        return layout;
    }
}
