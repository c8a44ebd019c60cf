/*
 * Shows an AlertDialog in which the user picks a sensor condition, and writes that condition into
 * a SelectedValue taken from the fragment arguments. onCreateDialog reads the mode and the value
 * from the arguments. Modes 263 and 1026 get a two-item single-choice list, mode 770 gets an
 * inflated layout whose tabs switch between temperature and humidity pickers, and any other mode
 * gets neither. When the value lacks data, defaults are written into it first. On Save,
 * saveButtonPressed fills the remaining fields from the widgets, and then the listener set through
 * setiResultActionDialog receives the same object.
 */
package com.zenrorio.smarthome.pickers;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.tabs.TabLayout;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.scripts.dto.SelectedValue;
import com.zenrorio.smarthome.scripts.utils.ConditionSensorHelper;
import com.zenrorio.smarthome.scripts.utils.IResultActionDialog;
import com.zenrorio.smarthome.utils.TabLayoutHelper;

/**
 * Manage (create and init) Dialog windows, and fire IResultActionDialog events
 */
public class FragmentDialogPickerValueSensor extends DialogFragment {

    /**
     * Assigned by the build methods before setTitle reads it. It stays null for mode 770 and for
     * modes no branch handles, so those dialogs have no title.
     */
    private String dialogTitle;
    private IResultActionDialog iResultActionDialog;
    private String TAG = "Test";
    /**
     * Read from the argument "TAG_IS_SETTING_INFORMATION". It chooses which dialog is built and
     * which fields saveButtonPressed fills.
     */
    private int iSensorMode = 0;

    /**
     * Temperature picker range. Picker index i means i + minValue degrees, and the stored value is
     * degrees times 100.
     */
    private final int minValue = 0;
    private final int maxValue = 50;
    /**
     * Edited in place and handed to onFireSave, so the listener receives this same object rather
     * than a new one.
     */
    private SelectedValue oSelectedValue;
    /**
     * Chooses the preselected list item: true selects item 0, false selects item 1.
     */
    private boolean hasAction = false;

    /**
     * These views are found only in the mode 770 layout and stay null otherwise.
     * changeTemperatureSensorMode and the 770 branch of saveButtonPressed therefore depend on that
     * mode.
     */
    private View humidityContainer;
    private View temperatureContainer;
    private View tvNotSupported;
    private TabLayout tabLayout;

    private NumberPicker npTemperature;
    private StringPicker npTemperatureEq;
    private NumberPicker npHumidity;
    private StringPicker npHumidityEq;


    /**
     * Inputs arrive through getArguments(), not constructor parameters, so the framework can
     * re-create the fragment with this no-argument constructor.
     */
    public FragmentDialogPickerValueSensor() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Precondition: arguments must be set before the dialog is created, because the bundle is
        // read without a null check.
        Bundle args = getArguments();
        iSensorMode = args.getInt("TAG_IS_SETTING_INFORMATION", 0);
        oSelectedValue = args.getParcelable("TAG_IS_SET_DATA_INFORMATION");

        // An empty SelectedValue makes the null checks on its fields in the build methods take
        // their default branches.
        if (oSelectedValue == null) {
            oSelectedValue = new SelectedValue();
            Log.e(TAG, "select sensor value error: selected value is NULL");
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.BrandedProgressDialog);

        // 263: motion sensor, 1026: alarm sensor
        if (iSensorMode == 263 || iSensorMode == 1026) {
            buildSingleChoice2Dialog(alertDialogBuilder);
        } else {
            buildCustomViewDialog(alertDialogBuilder);
        }

        // Runs after the build methods, because they are what assign dialogTitle.
        alertDialogBuilder.setTitle(dialogTitle);

        alertDialogBuilder
                .setPositiveButton(R.string.dialog_action_save,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // With no listener, both buttons still close the dialog but report
                                // nothing, and saveButtonPressed is skipped.
                                if (iResultActionDialog != null) {
                                    // Has to run before onFireSave so the listener sees the fields
                                    // completed from the current widget state.
                                    saveButtonPressed();
                                    iResultActionDialog.onFireSave(oSelectedValue);
                                }
                            }
                        })
                .setNegativeButton(R.string.dialog_action_cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (iResultActionDialog != null) {
                                    iResultActionDialog.onFireCancel();
                                }
                            }
                        });
        return alertDialogBuilder.create();
    }

    /**
     * Example for mode 263: an iValue of 1 makes hasAction true and preselects item 0. A null
     * iValue gets defaults with iValue = getMoveValue(false) = 0, so hasAction stays false and
     * item 1 is preselected.
     */
    private void buildSingleChoice2Dialog(AlertDialog.Builder alertDialogBuilder) {

        if (iSensorMode == 263) {
            dialogTitle = getString(R.string.title_sensor_title_move);
            if (oSelectedValue.getiValue() != null) {   //cluster value exist
                hasAction = oSelectedValue.getiValue() != 0;
            } else { // create default cluster value
                oSelectedValue.setiZclId(1030);
                oSelectedValue.setiAttrKey(0);
                oSelectedValue.setiCnsnType(0);
                oSelectedValue.setiValue(getMoveValue(false));
            }
        } else if (iSensorMode == 1026) {
            dialogTitle = getString(R.string.title_sensor_title_alarm);
            if (oSelectedValue.getiValue() != null) {   //cluster value exist
                // For mode 1026 the state comes from the condition type. Type 2 preselects item 0,
                // type 3 preselects item 1, and any other type leaves hasAction false.
                if (oSelectedValue.getiCnsnType() == 2) hasAction = true;
                else if (oSelectedValue.getiCnsnType() == 3) hasAction = false;
            } else { // create default cluster value
                oSelectedValue.setiZclId(1280);
                oSelectedValue.setiAttrKey(2);
                oSelectedValue.setiValue(3);
                oSelectedValue.setiCnsnType(ConditionSensorHelper.getAlarmValue(false));
            }
        }
        String[] switchValues = {getString(R.string.sensor_dialog_move_enable), getString(R.string.sensor_dialog_move_disable)};

        alertDialogBuilder.setSingleChoiceItems(
                switchValues,
                (hasAction == false) ? 1 : 0,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        // Item 0 maps to 1 and item 1 maps to 0. Mode 263 stores this in iValue,
                        // while mode 1026 converts it through getAlarmValue into the condition
                        // type and leaves iValue alone. Saving without a click keeps the state set
                        // above.
                        int value = (item == 0) ? 1 : 0;
                        if (iSensorMode == 263) {
                            oSelectedValue.setiValue(value);
                        } else if (iSensorMode == 1026) {
                            oSelectedValue.setiCnsnType(ConditionSensorHelper.getAlarmValue(value != 0));
                        }
                    }
                });
    }


    /**
     * Only mode 770 inflates a layout. For other modes no view is set, so the dialog has just its
     * buttons.
     */
    private void buildCustomViewDialog(AlertDialog.Builder alertDialogBuilder) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = null;

        // 770: temperature / humidity sensor
        if (iSensorMode == 770) {
            view = inflater.inflate(R.layout.layout_item_sensor_value_temperature, null);

            temperatureContainer = view.findViewById(R.id.rlTemperature);
            humidityContainer = view.findViewById(R.id.rlHumidity);
            tvNotSupported = view.findViewById(R.id.tvSensorValueNotSupported);
            tabLayout = view.findViewById(R.id.tlSensorTempValMode);

            TabLayoutHelper.setLightControlTabLayoutWidthForTablet(tabLayout);

            dialogTitle = null;

            npTemperature = view.findViewById(R.id.pickerTemperature);

            npTemperature.setMinValue(minValue);
            npTemperature.setMaxValue(maxValue);
            npTemperature.setWrapSelectorWheel(false);
            // Shows the absolute value of index + minValue. With minValue 0, index 23 is shown as
            // "23".
            npTemperature.setFormatter(new NumberPicker.Formatter() {
                public String format(int value) {
                    return Integer.toString(Math.abs(value + minValue));
                }
            });
            // Picker values are read only when Save is pressed, not tracked on each change.
            npTemperature.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                }
            });

            final String[] temperatureEqValuesArray = {getString(R.string.sensor_dialog_temperature_less), getString(R.string.sensor_dialog_temperature_more)};

            npTemperatureEq = view.findViewById(R.id.npTemperatureEq);

            npTemperatureEq.setMinValue(0);
            // Two entries give indices 0 and 1, which saveButtonPressed maps to the condition
            // types -1 and 1.
            npTemperatureEq.setMaxValue(temperatureEqValuesArray.length - 1);
            npTemperatureEq.setWrapSelectorWheel(false);
            npTemperatureEq.setDisplayedValues(temperatureEqValuesArray);

            npTemperatureEq.setFormatter(new NumberPicker.Formatter() {
                 @Override
                 public String format(int index) {
                     return temperatureEqValuesArray[index];
                 }
             });

            npHumidity = view.findViewById(R.id.pickerHumidity);

            npHumidity.setMinValue(0);
            // Humidity is picked from 0 to 100 and saved times 100, so 40 is stored as 4000.
            npHumidity.setMaxValue(100);
            npHumidity.setWrapSelectorWheel(false);
            npHumidity.setFormatter(new NumberPicker.Formatter() {
                public String format(int value) {
                    return Integer.toString(value);
                }
            });

            npHumidityEq = view.findViewById(R.id.npHumidityEq);

            npHumidityEq.setMinValue(0);
            // The humidity comparison picker reuses the same two labels and the same 0/1 indices.
            npHumidityEq.setMaxValue(temperatureEqValuesArray.length - 1);
            npHumidityEq.setWrapSelectorWheel(false);
            npHumidityEq.setDisplayedValues(temperatureEqValuesArray);

            npHumidityEq.setFormatter(new NumberPicker.Formatter() {
                 @Override
                 public String format(int index) {
                     return temperatureEqValuesArray[index];
                 }
             });

            // If either field is missing, the value is reset to a temperature default: id 1026,
            // type 0 and iValue (0 + 5) * 100 = 500. The temperature picker starts at 5, and the
            // humidity picker at 40 for a later tab switch.
            if (oSelectedValue.getiValue() == null || oSelectedValue.getiCnsnType() == null) {
                oSelectedValue.setiZclId(1026);
                oSelectedValue.setiAttrKey(0);
                oSelectedValue.setiCnsnType(0);
                oSelectedValue.setiValue((minValue + 5) * 100);
                humidityContainer.setVisibility(View.GONE);
                temperatureContainer.setVisibility(View.VISIBLE);
                changeTemperatureSensorMode(true);
                npTemperature.setValue(5);
                npHumidity.setValue(40);
            } else {
                // Id 1026 restores temperature mode and any other id restores humidity mode. Type
                // 1 selects the second comparison entry and any other type selects the first.
                // Example: an iValue of 2350 becomes 2350 / 100 - 0 = index 23. NumberPicker
                // clamps any result outside its range because wrapping is off.
                if (oSelectedValue.getiZclId() == 1026) {
                    changeTemperatureSensorMode(true);
                    if (oSelectedValue.getiCnsnType() == 1) {    // >
                        npTemperatureEq.setValue(1);
                    } else {    // <
                        npTemperatureEq.setValue(0);
                    }
                    npTemperature.setValue(oSelectedValue.getiValue() / 100 - minValue);
                    npHumidity.setValue(40);
                } else {
                    changeTemperatureSensorMode(false);
                    if (oSelectedValue.getiCnsnType() == 1) {    // >
                        npHumidityEq.setValue(1);
                    } else {    // <
                        npHumidityEq.setValue(0);
                    }
                    npTemperature.setValue(5);
                    npHumidity.setValue(oSelectedValue.getiValue() / 100);
                }
            }

            // The tab is selected before the listener is added at the end of this method, so this
            // initial selection does not run changeTemperatureSensorMode again.
            TabLayout.Tab tab = tabLayout.getTabAt((oSelectedValue.getiZclId() == 1026) ? 0 : 1);
            if (tab != null) {
                tab.select();
            }

            TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    Log.i(TAG, "onTabSelected");
                    // User tab changes pass true for the second argument, so the Save button is
                    // also enabled or disabled.
                    changeTemperatureSensorMode(tab.getPosition() == 0, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            };
            tabLayout.addOnTabSelectedListener(tabSelectedListener);

        }

        if (view != null) {
            alertDialogBuilder.setView(view);
        }

    }

    /**
     * Leaves the Save button untouched. This suits the build phase, when the dialog and its
     * buttons do not exist yet.
     */
    private void changeTemperatureSensorMode(boolean bIsTemperatureSensor) {
        changeTemperatureSensorMode(bIsTemperatureSensor, false);
    }

    /**
     * Shows exactly one of the three views. Humidity is shown only when
     * IModelReceiverAction.getScriptHumidityEnableState() is true; otherwise the not-supported
     * text appears and, when the flag is set, Save is disabled.
     */
    private void changeTemperatureSensorMode(boolean bIsTemperatureSensor, boolean bIsForInvalidatePositive) {
        if (bIsTemperatureSensor) {   // temperature
            tvNotSupported.setVisibility(View.GONE);
            humidityContainer.setVisibility(View.GONE);
            temperatureContainer.setVisibility(View.VISIBLE);
            if (bIsForInvalidatePositive) {
                enableSaveButton(true);
            }
        } else {    // humidity
            if (IModelReceiverAction.getScriptHumidityEnableState()) {
                temperatureContainer.setVisibility(View.GONE);
                tvNotSupported.setVisibility(View.GONE);
                humidityContainer.setVisibility(View.VISIBLE);
                if (bIsForInvalidatePositive) {
                    enableSaveButton(true);
                }
            } else {
                temperatureContainer.setVisibility(View.GONE);
                humidityContainer.setVisibility(View.GONE);
                tvNotSupported.setVisibility(View.VISIBLE);
                if (bIsForInvalidatePositive) {
                    enableSaveButton(false);
                }
            }
        }
    }

    /**
     * getButton returns null until the dialog has been shown, so in that case nothing changes. The
     * text color follows the state: colorPrimary when enabled, dashboardTabUnSelectedColor when
     * disabled.
     */
    private void enableSaveButton(boolean bEnabled) {
        Dialog mDialog = getDialog();
        if (mDialog instanceof AlertDialog) {
            Button positiveButton = ((AlertDialog) mDialog).getButton(DialogInterface.BUTTON_POSITIVE);

            Context mContext = getContext();
            if (positiveButton != null) {
                positiveButton.setEnabled(bEnabled);
                if (mContext != null) {
                    positiveButton.setTextColor(ContextCompat.getColor(mContext, bEnabled ? R.color.colorPrimary : R.color.dashboardTabUnSelectedColor));
                }
            }
        }
    }

    /**
     * Fills the selected value before it is passed to iResultActionDialog.onFireSave
     */
    private void saveButtonPressed() {
        // Modes 263 and 1026 reset their fixed fields and keep whatever the list click set. Mode
        // 770 reads the selected tab. Example: on tab 0, picker 23 with comparison 1 gives id
        // 1026, iValue 2300 and type 1. On the humidity tab, 55 with comparison 0 gives id 1029,
        // iValue 5500 and type -1.
        if (iSensorMode == 263) {
            oSelectedValue.setiZclId(1030);
            oSelectedValue.setiAttrKey(0);
            oSelectedValue.setiCnsnType(0);
        } else if (iSensorMode == 1026) {
            oSelectedValue.setiZclId(1280);
            oSelectedValue.setiAttrKey(2);
            oSelectedValue.setiValue(3);
        } else if (iSensorMode == 770) {
            oSelectedValue.setiAttrKey(0);
            if (tabLayout.getSelectedTabPosition() == 0) {
                oSelectedValue.setiZclId(1026);
                oSelectedValue.setiValue((npTemperature.getValue() + minValue) * 100);
                switch (npTemperatureEq.getValue()) {
                    case 0:
                        oSelectedValue.setiCnsnType(-1); //LESS
                        break;
                    case 1:
                        oSelectedValue.setiCnsnType(1); //MORE
                        break;
                }
            } else {
                oSelectedValue.setiZclId(1029);
                oSelectedValue.setiValue(npHumidity.getValue() * 100);
                switch (npHumidityEq.getValue()) {
                    case 0:
                        oSelectedValue.setiCnsnType(-1); //LESS
                        break;
                    case 1:
                        oSelectedValue.setiCnsnType(1); //MORE
                        break;
                }
            }

        }
    }

    /**
     * Must be called before the user presses a button, or Save and Cancel report nothing.
     */
    public void setiResultActionDialog(IResultActionDialog _iResultActionDialog) {
        this.iResultActionDialog = _iResultActionDialog;
    }

    /**
     * Gives the iValue stored for mode 263: 1 when active, 0 otherwise.
     */
    public static int getMoveValue(boolean bIsMoveSensorActive) {
        return ((bIsMoveSensorActive)? 1 : 0);
    }
}
