/*
 * Binds the fr_script_sensor_schedule layout to seven required children: a plain LinearLayout,
 * three included sub-layouts each wrapped by its own binding type, and a RadioGroup with two
 * RadioButtons. inflate builds the tree and passes its root to bind, which checks children in
 * field order and throws with the first missing id. The radio buttons and their group are exposed
 * as separate fields, so callers can reach either the group or a single button.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FrScriptSensorScheduleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a raw LinearLayout, not wrapped in a binding, so its children are not exposed
     * through this class.
     */
    @NonNull
    public final LinearLayout inScrtSensorSchedule;

    @NonNull
    public final ScriptBlockConditionBinding inScrtSensorScheduleCond;

    /**
     * Two fields of the same checkbox-row binding type, told apart only by id.
     */
    @NonNull
    public final SingleLineWithCheckboxDividedBinding inScrtSnrScheduleActListScheduleCb;

    @NonNull
    public final SingleLineWithCheckboxDividedBinding inScrtSnrScheduleActListStartCb;

    @NonNull
    public final RadioButton rbScrtSensorScheduleAnytime;

    @NonNull
    public final RadioButton rbScrtSensorScheduleSchedule;

    /**
     * Looked up last, so a missing group is reported only when every other child was found.
     */
    @NonNull
    public final RadioGroup rgScrtSensorScheduleType;

    /**
     * Private: instances come only from bind, so every field is non-null once built.
     */
    private FrScriptSensorScheduleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout inScrtSensorSchedule, @NonNull ScriptBlockConditionBinding inScrtSensorScheduleCond, @NonNull SingleLineWithCheckboxDividedBinding inScrtSnrScheduleActListScheduleCb, @NonNull SingleLineWithCheckboxDividedBinding inScrtSnrScheduleActListStartCb, @NonNull RadioButton rbScrtSensorScheduleAnytime, @NonNull RadioButton rbScrtSensorScheduleSchedule, @NonNull RadioGroup rgScrtSensorScheduleType) {
        this.rootView = rootView;
        this.inScrtSensorSchedule = inScrtSensorSchedule;
        this.inScrtSensorScheduleCond = inScrtSensorScheduleCond;
        this.inScrtSnrScheduleActListScheduleCb = inScrtSnrScheduleActListScheduleCb;
        this.inScrtSnrScheduleActListStartCb = inScrtSnrScheduleActListStartCb;
        this.rbScrtSensorScheduleAnytime = rbScrtSensorScheduleAnytime;
        this.rbScrtSensorScheduleSchedule = rbScrtSensorScheduleSchedule;
        this.rgScrtSensorScheduleType = rgScrtSensorScheduleType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrScriptSensorScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrScriptSensorScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from attaching; addView below does it, so a true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.fr_script_sensor_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrScriptSensorScheduleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // First lookup; a failure here reports inScrtSensorSchedule even if later ids are
            // missing too.
            id = R.id.inScrtSensorSchedule;
            LinearLayout inScrtSensorSchedule = ViewBindings.findChildViewById(rootView, id);
            if (inScrtSensorSchedule == null) {
                break missingId;
            }

            id = R.id.inScrtSensorScheduleCond;
            View inScrtSensorScheduleCond = ViewBindings.findChildViewById(rootView, id);
            if (inScrtSensorScheduleCond == null) {
                break missingId;
            }
            // The nested bind may throw for a missing view inside the include, before the radio
            // controls are checked.
            ScriptBlockConditionBinding binding_inScrtSensorScheduleCond = ScriptBlockConditionBinding.bind(inScrtSensorScheduleCond);

            id = R.id.inScrtSnrScheduleActListScheduleCb;
            View inScrtSnrScheduleActListScheduleCb = ViewBindings.findChildViewById(rootView, id);
            if (inScrtSnrScheduleActListScheduleCb == null) {
                break missingId;
            }
            // Schedule and Start rows are bound in that order, each through
            // SingleLineWithCheckboxDividedBinding.bind on its own found view.
            SingleLineWithCheckboxDividedBinding binding_inScrtSnrScheduleActListScheduleCb = SingleLineWithCheckboxDividedBinding.bind(inScrtSnrScheduleActListScheduleCb);

            id = R.id.inScrtSnrScheduleActListStartCb;
            View inScrtSnrScheduleActListStartCb = ViewBindings.findChildViewById(rootView, id);
            if (inScrtSnrScheduleActListStartCb == null) {
                break missingId;
            }
            SingleLineWithCheckboxDividedBinding binding_inScrtSnrScheduleActListStartCb = SingleLineWithCheckboxDividedBinding.bind(inScrtSnrScheduleActListStartCb);

            id = R.id.rbScrtSensorScheduleAnytime;
            RadioButton rbScrtSensorScheduleAnytime = ViewBindings.findChildViewById(rootView, id);
            if (rbScrtSensorScheduleAnytime == null) {
                break missingId;
            }

            id = R.id.rbScrtSensorScheduleSchedule;
            RadioButton rbScrtSensorScheduleSchedule = ViewBindings.findChildViewById(rootView, id);
            if (rbScrtSensorScheduleSchedule == null) {
                break missingId;
            }

            id = R.id.rgScrtSensorScheduleType;
            RadioGroup rgScrtSensorScheduleType = ViewBindings.findChildViewById(rootView, id);
            if (rgScrtSensorScheduleType == null) {
                break missingId;
            }

            // Eight arguments in constructor order; the LinearLayout cast of the root is the last
            // check.
            return new FrScriptSensorScheduleBinding((LinearLayout) rootView, inScrtSensorSchedule,
                    binding_inScrtSensorScheduleCond, binding_inScrtSnrScheduleActListScheduleCb,
                    binding_inScrtSnrScheduleActListStartCb, rbScrtSensorScheduleAnytime,
                    rbScrtSensorScheduleSchedule, rgScrtSensorScheduleType);
        }
        // id still holds the failed lookup, e.g. R.id.rbScrtSensorScheduleAnytime when only that
        // button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
