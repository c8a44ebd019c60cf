/*
 * Lets the user mark a condition sensor active or inactive with a radio group. init resolves the
 * SelectedValue, inflates the layout, shows the state and then installs a listener. Each change
 * writes back into that same SelectedValue object, so a caller that passes its own value sees the
 * edits.
 */
package com.zenrorio.smarthome.scripts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.scripts.dto.SelectedValue;
import com.zenrorio.smarthome.scripts.utils.ConditionSensorHelper;

public class ScriptSensorActivationPicker extends FrameLayout {

    /**
     * Either the caller's object or a new one; it is never null after initState.
     */
    private SelectedValue sensorValue;
    /**
     * Mirrors the checked button; true corresponds to rbScriptSensorValueActive.
     */
    private boolean activated = false;

    private TextView tvValueDescription;
    private RadioGroup radioGroup;

    public ScriptSensorActivationPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are not read and no value is supplied, so inflation from XML works on a new
        // SelectedValue.
        init(context, null);
    }

    public ScriptSensorActivationPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, null);
    }

    public ScriptSensorActivationPicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, null);
    }

    public ScriptSensorActivationPicker(Context context, SelectedValue selectedValue) {
        super(context);
        init(context, selectedValue);
    }

    private void init(Context context, SelectedValue selectedValue) {
        // State must be resolved first, because the initial check and the description below read
        // activated.
        initState(selectedValue);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the layout becomes a child of this FrameLayout.
        View view = layoutInflater.inflate(R.layout.script_sensor_picker_activation, this, true);

        radioGroup = view.findViewById(R.id.rgScriptSensorActivationPicker);
        tvValueDescription = view.findViewById(R.id.tvScriptSensorValueDescription);

        // This runs before the listener is attached, so the initial check does not write back into
        // sensorValue.
        radioGroup.check(activated ? R.id.rbScriptSensorValueActive : R.id.rbScriptSensorValueInActive);
        setValueDescriptionText(activated);

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            activated = checkedId == R.id.rbScriptSensorValueActive;
            setValueDescriptionText(activated);
            // Stores the alarm value in the same type field that initState parses back into
            // activated.
            sensorValue.setiCnsnType(ConditionSensorHelper.getAlarmValue(activated));
        });
    }

    private void initState(SelectedValue selectedValue) {
        if (selectedValue == null) {
            sensorValue = new SelectedValue();
        } else {
            sensorValue = selectedValue;
        }
        // Defaults are applied only when no value is set, so an existing choice is kept.
        if (sensorValue.getiValue() == null) {
            ConditionSensorHelper.setActivationValueDefaults(sensorValue);
        }
        // Read after any defaults are applied, so the flag follows the stored type field.
        activated = ConditionSensorHelper.parseAlarmValue(sensorValue.getiCnsnType());
    }

    /**
     * Changes only the text; it neither checks a button nor updates sensorValue.
     */
    public void setValueDescriptionText(boolean state) {
        tvValueDescription.setText(state ? R.string.script_sensor_picker_value_desc_activated
                : R.string.script_sensor_picker_value_desc_deactivated);
    }
}
