/*
 * Binds the fr_script_sensor_list layout to two required children: an included condition block
 * wrapped in ScriptBlockConditionBinding and a RecyclerView. inflate builds the tree and hands its
 * root to bind, which throws naming the first missing id.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FrScriptSensorListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScriptBlockConditionBinding inScrtCreateSnrListCond;

    @NonNull
    public final RecyclerView rlScrtCreateSnrList;

    private FrScriptSensorListBinding(@NonNull LinearLayout rootView, @NonNull ScriptBlockConditionBinding inScrtCreateSnrListCond, @NonNull RecyclerView rlScrtCreateSnrList) {
        this.rootView = rootView;
        this.inScrtCreateSnrListCond = inScrtCreateSnrListCond;
        this.rlScrtCreateSnrList = rlScrtCreateSnrList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrScriptSensorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrScriptSensorListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only lends layout params; addView attaches,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fr_script_sensor_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrScriptSensorListBinding bind(@NonNull View rootView) {
        // Left holding the id of the failed lookup when the block is exited by break.
        int id;
        missingId: {
            id = R.id.inScrtCreateSnrListCond;
            View inScrtCreateSnrListCond = ViewBindings.findChildViewById(rootView, id);
            if (inScrtCreateSnrListCond == null) {
                break missingId;
            }
            // Binding the include here means a missing view inside it throws before
            // rlScrtCreateSnrList is looked up.
            ScriptBlockConditionBinding binding_inScrtCreateSnrListCond = ScriptBlockConditionBinding.bind(inScrtCreateSnrListCond);

            id = R.id.rlScrtCreateSnrList;
            RecyclerView rlScrtCreateSnrList = ViewBindings.findChildViewById(rootView, id);
            if (rlScrtCreateSnrList == null) {
                break missingId;
            }

            // Built only after both lookups succeed; the root must be a LinearLayout for this
            // cast.
            return new FrScriptSensorListBinding((LinearLayout) rootView,
                    binding_inScrtCreateSnrListCond, rlScrtCreateSnrList);
        }
        // For example, if rlScrtCreateSnrList is absent, id equals R.id.rlScrtCreateSnrList and
        // its resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
