/*
 * Gives typed access to the layout_toggler_with_text layout: a ConstraintLayout root holding a
 * SwitchMaterial and a TextView. Inflation goes through inflate, which always ends in bind. bind
 * finds both children and builds the holder, or throws naming the first one not found.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenrorio.smarthome.R;

public final class LayoutTogglerWithTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchMaterial switchOnOff;

    @NonNull
    public final TextView tvText;

    private LayoutTogglerWithTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchMaterial switchOnOff, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.switchOnOff = switchOnOff;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTogglerWithTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached view. With no parent, the root gets no layout params from its
        // XML attributes until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTogglerWithTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_toggler_with_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTogglerWithTextBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.switchOnOff;
            // findChildViewById is generic, so the found view is cast to SwitchMaterial on
            // assignment. A view of another class under this id fails with ClassCastException, not
            // with the missing-view message.
            SwitchMaterial switchOnOff = ViewBindings.findChildViewById(rootView, id);
            if (switchOnOff == null) {
                break missingId;
            }

            id = R.id.tvText;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new LayoutTogglerWithTextBinding((ConstraintLayout) rootView, switchOnOff,
                    tvText);
        }
        // Reached only through a break. id then names switchOnOff if the switch is missing, and
        // tvText otherwise.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
