/*
 * Binds the fr_script_sensor_edit layout, whose three required children are all included
 * sub-layouts of the ScriptActionListBinding type; bind finds each by id and wraps it with that
 * type's bind. inflate builds the tree and passes its root to bind, so both entry paths end in the
 * same checks.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FrScriptSensorEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * All three fields share one binding type, so code using them must pick by field name; nothing
     * in the type separates Cond, End and Start.
     */
    @NonNull
    public final ScriptActionListBinding inScrtSensorActionListCond;

    @NonNull
    public final ScriptActionListBinding inScrtSensorActionListEnd;

    @NonNull
    public final ScriptActionListBinding inScrtSensorActionListStart;

    private FrScriptSensorEditBinding(@NonNull LinearLayout rootView, @NonNull ScriptActionListBinding inScrtSensorActionListCond, @NonNull ScriptActionListBinding inScrtSensorActionListEnd, @NonNull ScriptActionListBinding inScrtSensorActionListStart) {
        this.rootView = rootView;
        this.inScrtSensorActionListCond = inScrtSensorActionListCond;
        this.inScrtSensorActionListEnd = inScrtSensorActionListEnd;
        this.inScrtSensorActionListStart = inScrtSensorActionListStart;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrScriptSensorEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from a parent and nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrScriptSensorEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches through addView, so a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fr_script_sensor_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrScriptSensorEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups go Cond, End, Start; the first that returns null breaks out with id still
            // set to it, and that id is reported.
            id = R.id.inScrtSensorActionListCond;
            View inScrtSensorActionListCond = ViewBindings.findChildViewById(rootView, id);
            if (inScrtSensorActionListCond == null) {
                break missingId;
            }
            // A missing child inside the included layout throws from ScriptActionListBinding.bind,
            // naming that inner id rather than one of these.
            ScriptActionListBinding binding_inScrtSensorActionListCond = ScriptActionListBinding.bind(inScrtSensorActionListCond);

            id = R.id.inScrtSensorActionListEnd;
            View inScrtSensorActionListEnd = ViewBindings.findChildViewById(rootView, id);
            if (inScrtSensorActionListEnd == null) {
                break missingId;
            }
            ScriptActionListBinding binding_inScrtSensorActionListEnd = ScriptActionListBinding.bind(inScrtSensorActionListEnd);

            id = R.id.inScrtSensorActionListStart;
            View inScrtSensorActionListStart = ViewBindings.findChildViewById(rootView, id);
            if (inScrtSensorActionListStart == null) {
                break missingId;
            }
            ScriptActionListBinding binding_inScrtSensorActionListStart = ScriptActionListBinding.bind(inScrtSensorActionListStart);

            // Reached only when all three includes are bound; the cast requires a LinearLayout
            // root.
            return new FrScriptSensorEditBinding((LinearLayout) rootView,
                    binding_inScrtSensorActionListCond, binding_inScrtSensorActionListEnd,
                    binding_inScrtSensorActionListStart);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
