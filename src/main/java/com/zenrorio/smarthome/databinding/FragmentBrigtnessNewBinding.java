/*
 * Holds the brightness layout's root and its one SeekProgressBarView, so callers need no id
 * lookup. Inflation goes through bind, which returns an instance only when brightnessPicker is
 * found and otherwise throws a NullPointerException naming its id.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.picker.brightness.View.SeekProgressBarView;

public final class FragmentBrigtnessNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SeekProgressBarView brightnessPicker;

    private FragmentBrigtnessNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull SeekProgressBarView brightnessPicker) {
        this.rootView = rootView;
        this.brightnessPicker = brightnessPicker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBrigtnessNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBrigtnessNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout root that bind expects. A true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_brigtness_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBrigtnessNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.brightnessPicker;
            // findChildViewById is generic, so assigning its result to SeekProgressBarView casts
            // the found view; a view of another class at this id throws ClassCastException.
            SeekProgressBarView brightnessPicker = ViewBindings.findChildViewById(rootView, id);
            if (brightnessPicker == null) {
                break missingId;
            }

            // Only reached with a non-null picker; the cast needs a ConstraintLayout root.
            return new FragmentBrigtnessNewBinding((ConstraintLayout) rootView, brightnessPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
