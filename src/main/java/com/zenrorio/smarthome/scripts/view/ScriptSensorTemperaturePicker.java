/*
 * Lets a user build a sensor condition for a script by choosing temperature or humidity, a
 * threshold, and whether the reading must be less or more than it. The SelectedValue being edited
 * is held in sensorValue and stores the active mode's threshold in hundredths plus its comparison
 * type. sensorValueTemp and sensorValueHum keep each mode's values, so switching with the radio
 * group restores earlier choices. Every picker change writes straight into sensorValue and
 * rebuilds the summary text. init must set up state before inflating, then configure the pickers,
 * then apply the values.
 */
package com.zenrorio.smarthome.scripts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.scripts.dto.SelectedValue;
import com.zenrorio.smarthome.scripts.utils.ConditionSensorHelper;

public class ScriptSensorTemperaturePicker extends FrameLayout {
    private NumberPicker npTemperature;
    private NumberPicker npTemperatureEq;
    private NumberPicker npHumidity;
    private NumberPicker npHumidityEq;
    private View temperatureContainer;
    private View humidityContainer;
    private RadioGroup radioGroup;
    private TextView tvValueDescription;
    private RadioButton radioButtonHum;
    private boolean isTemperatureMode = false;
    /**
     * When a SelectedValue is passed to the constructor, this is that same object, so the caller's
     * object is edited in place.
     */
    private SelectedValue sensorValue;
    private SelectedValue sensorValueTemp;
    private SelectedValue sensorValueHum;
    private String[] equalsValuesArray;
    /**
     * Offset between picker positions and degrees; at 0 a position equals degrees Celsius, and
     * 0..50 is the selectable span.
     */
    private final int minTempValue = 0;
    private final int maxTempValue = 50;

    public ScriptSensorTemperaturePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Instances inflated from layout start from a new SelectedValue, which initState then
        // fills with the mode's defaults.
        init(context, null);
    }

    public ScriptSensorTemperaturePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, null);
    }

    public ScriptSensorTemperaturePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, null);
    }

    public ScriptSensorTemperaturePicker(Context context, SelectedValue sensorValue) {
        super(context);
        init(context, sensorValue);
    }

    private void init(Context context, SelectedValue inSensorValue) {
        // State comes first because the container setup needs equalsValuesArray and setValues
        // needs the resolved mode and values.
        initState(inSensorValue, context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.script_sensor_picker_temperature, this, true);
        radioGroup = view.findViewById(R.id.rgScriptSensorTemperaturePicker);
        radioButtonHum = view.findViewById(R.id.rbScriptSensorValueHumidity);

        temperatureContainer = view.findViewById(R.id.rlTemperature);
        humidityContainer = view.findViewById(R.id.rlHumidity);

        npTemperatureEq = temperatureContainer.findViewById(R.id.npTemperatureEq);
        npTemperature = temperatureContainer.findViewById(R.id.pickerTemperature);

        npHumidityEq = humidityContainer.findViewById(R.id.npHumidityEq);
        npHumidity = humidityContainer.findViewById(R.id.pickerHumidity);

        tvValueDescription = view.findViewById(R.id.tvScriptSensorValueDescription);

        initTemperatureContainer();
        initHumidityContainer();

        setValues();
    }

    private void initState(SelectedValue inSensorValue, Context context) {
        if (inSensorValue == null) {
            sensorValue = new SelectedValue();
        } else {
            sensorValue = inSensorValue;
        }
        isTemperatureMode = ConditionSensorHelper.parseTemperatureSensorMode(sensorValue.getiZclId());
        sensorValueTemp = ConditionSensorHelper.getSensorTemperatureDefaultValue();
        sensorValueHum = ConditionSensorHelper.getSensorHumidityDefaultValue();
        // A value missing either field is treated as new and gets the mode's default loaded into
        // it. Otherwise its values are stored in the matching per-mode slot, so switching away and
        // back keeps them. This reads each copySensorValue call as (source, target), which matches
        // how saveValues uses it.
        if (sensorValue.getiValue() == null || sensorValue.getiCnsnType() == null) {
            if (isTemperatureMode) {
                ConditionSensorHelper.copySensorValue(sensorValueTemp, sensorValue);
            } else {
                ConditionSensorHelper.copySensorValue(sensorValueHum, sensorValue);
            }
        } else {
            if (isTemperatureMode) {
                ConditionSensorHelper.copySensorValue(sensorValue, sensorValueTemp);
            } else {
                ConditionSensorHelper.copySensorValue(sensorValue, sensorValueHum);
            }
        }
        // Order matters: picker index 0 maps to the less string and index 1 to more, matching
        // setNewEqualsValue.
        equalsValuesArray = new String[] {
                context.getString(R.string.script_sensor_picker_value_eq_less),
                context.getString(R.string.script_sensor_picker_value_eq_more)
        };
    }

    private void initTemperatureContainer() {
        npTemperature.setMinValue(minTempValue);
        npTemperature.setMaxValue(maxTempValue);
        npTemperature.setWrapSelectorWheel(false);
        npTemperature.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return Integer.toString(Math.abs(value + minTempValue));
            }
        });
        npTemperature.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Thresholds are kept in hundredths: picker position 23 stores 2300, which the
                // description shows as 23°C.
                sensorValue.setiValue((newVal + minTempValue) * 100);
                setValueDescriptionText();
            }
        });

        npTemperatureEq.setMinValue(0);
        npTemperatureEq.setMaxValue(1);
        npTemperatureEq.setWrapSelectorWheel(false);
        // Displayed values replace the numeric labels, so positions 0 and 1 appear as the less and
        // more strings.
        npTemperatureEq.setDisplayedValues(equalsValuesArray);
        npTemperatureEq.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return equalsValuesArray[value];
            }
        });
        npTemperatureEq.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setNewEqualsValue(newVal);
                setValueDescriptionText();
            }
        });
    }

    private void initHumidityContainer() {
        npHumidity.setMinValue(0);
        npHumidity.setMaxValue(100);
        npHumidity.setWrapSelectorWheel(false);
        npHumidity.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return Integer.toString(value);
            }
        });
        npHumidity.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Position 55 stores 5500, which is shown as 55%.
                sensorValue.setiValue(newVal * 100);
                setValueDescriptionText();
            }
        });

        npHumidityEq.setMinValue(0);
        npHumidityEq.setMaxValue(1);
        npHumidityEq.setWrapSelectorWheel(false);
        npHumidityEq.setDisplayedValues(equalsValuesArray);
        npHumidityEq.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return equalsValuesArray[value];
            }
        });
        npHumidityEq.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setNewEqualsValue(newVal);
                setValueDescriptionText();
            }
        });
    }

    private void setValues() {
        // Only the humidity choice is hidden; the group can still start on humidity if the
        // sensor's id selects that mode.
        if (!IModelReceiverAction.getScriptHumidityEnableState()) {
            radioButtonHum.setVisibility(View.GONE);
        }
        // The initial check runs before the listener is attached, so it does not call saveValues
        // and swap the stored values.
        radioGroup.check(isTemperatureMode ? R.id.rbScriptSensorValueTemperature : R.id.rbScriptSensorValueHumidity);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // On each switch, the outgoing mode's values are stashed and the incoming mode's
            // values are loaded into sensorValue before the text is rebuilt from them.
            isTemperatureMode = checkedId == R.id.rbScriptSensorValueTemperature;
            saveValues(isTemperatureMode);
            setValueDescriptionText();
            changeTemperatureSensorMode(isTemperatureMode);
        });
        changeTemperatureSensorMode(isTemperatureMode);

        // index 0 is "less", index 1 is "more"
        if (isTemperatureMode) {
            // Both picker pairs are filled: the active mode from sensorValue and the hidden one
            // from its stash, so a later switch shows remembered positions; 2300 / 100 gives
            // position 23.
            npTemperature.setValue(sensorValue.getiValue() / 100 + minTempValue);
            int eqIndex = ConditionSensorHelper.parseTemperatureEqualsValue(sensorValue.getiCnsnType()) ? 0 : 1;
            npTemperatureEq.setValue(eqIndex);
            npHumidity.setValue(sensorValueHum.getiValue() / 100);
            eqIndex = ConditionSensorHelper.parseTemperatureEqualsValue(sensorValueHum.getiCnsnType()) ? 0 : 1;
            npHumidityEq.setValue(eqIndex);
        } else {
            npTemperature.setValue(sensorValueTemp.getiValue() / 100 + minTempValue);
            int eqIndex = ConditionSensorHelper.parseTemperatureEqualsValue(sensorValueTemp.getiCnsnType()) ? 0 : 1;
            npTemperatureEq.setValue(eqIndex);
            npHumidity.setValue(sensorValue.getiValue() / 100);
            eqIndex = ConditionSensorHelper.parseTemperatureEqualsValue(sensorValue.getiCnsnType()) ? 0 : 1;
            npHumidityEq.setValue(eqIndex);
        }
        setValueDescriptionText();
    }

    /**
     * isTemperatureMode is the new mode. Switching to temperature copies sensorValue into
     * sensorValueHum, then loads sensorValueTemp into sensorValue; humidity does the reverse. The
     * stash must come first or the outgoing values are overwritten.
     */
    private void saveValues(boolean isTemperatureMode) {
        if (isTemperatureMode) {
            ConditionSensorHelper.copySensorValue(sensorValue, sensorValueHum);
            ConditionSensorHelper.copySensorValue(sensorValueTemp, sensorValue);
        } else {
            ConditionSensorHelper.copySensorValue(sensorValue, sensorValueTemp);
            ConditionSensorHelper.copySensorValue(sensorValueHum, sensorValue);
        }
    }

    private void setNewEqualsValue(int newVal) {
        // Index 0 (less) becomes true and index 1 (more) becomes false, the inverse of how
        // setValues turns parseTemperatureEqualsValue into an index.
        boolean inValue = (newVal == 0);
        sensorValue.setiCnsnType(ConditionSensorHelper.getTemperatureEqualsValue(inValue));
    }

    private void changeTemperatureSensorMode(boolean isTemperatureMode) {
        if (isTemperatureMode) {
            humidityContainer.setVisibility(View.GONE);
            temperatureContainer.setVisibility(View.VISIBLE);
        } else {
            temperatureContainer.setVisibility(View.GONE);
            humidityContainer.setVisibility(View.VISIBLE);
        }
    }

    private void setValueDescriptionText() {
        // Built only from sensorValue. The less/more format string receives the mode label and a
        // value such as 2300 / 100 = 23 plus °C, or 55%. Integer division drops any fraction, so
        // 2350 shows as 23.
        int eqMsgId = ConditionSensorHelper.parseTemperatureEqualsValue(sensorValue.getiCnsnType())
                ? R.string.script_sensor_picker_value_desc_temp_less : R.string.script_sensor_picker_value_desc_temp_more;
        int descMsgId = isTemperatureMode ? R.string.script_sensor_picker_value_desc_temp
                : R.string.script_sensor_picker_value_desc_humidity;
        String value = (sensorValue.getiValue() / 100) + (isTemperatureMode ? "°C" : "%");
        String description = String.format(Application.getContext().getString(eqMsgId),
                Application.getContext().getString(descMsgId), value);
        tvValueDescription.setText(description);
    }
}
