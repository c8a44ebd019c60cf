/*
 * Binds the fr_script_sensor_value layout, requiring a single child LinearLayout with id
 * cScrtCreateSnrAddAction under a LinearLayout root; inflate builds the tree and bind does the
 * lookup.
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

public final class FrScriptSensorValueBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Shares its id name with a field of FrScriptSensorAddBinding; each binding resolves it within
     * its own tree.
     */
    @NonNull
    public final LinearLayout cScrtCreateSnrAddAction;

    private FrScriptSensorValueBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cScrtCreateSnrAddAction) {
        this.rootView = rootView;
        this.cScrtCreateSnrAddAction = cScrtCreateSnrAddAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrScriptSensorValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrScriptSensorValueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; addView attaches, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fr_script_sensor_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrScriptSensorValueBinding bind(@NonNull View rootView) {
        // Set before the lookup so the error path can name it.
        int id;
        missingId: {
            // The only lookup, so any failure message names cScrtCreateSnrAddAction.
            id = R.id.cScrtCreateSnrAddAction;
            LinearLayout cScrtCreateSnrAddAction = ViewBindings.findChildViewById(rootView, id);
            if (cScrtCreateSnrAddAction == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; another type throws ClassCastException here.
            return new FrScriptSensorValueBinding((LinearLayout) rootView, cScrtCreateSnrAddAction);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
