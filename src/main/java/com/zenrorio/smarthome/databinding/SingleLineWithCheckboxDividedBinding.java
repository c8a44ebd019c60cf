/*
 * Binds single_line_with_checkbox_divided and exposes only its LinearLayout root. No child view is
 * looked up or held here, so callers must find any inner views on the root themselves.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrorio.smarthome.R;

public final class SingleLineWithCheckboxDividedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind with a checked root.
     */
    private SingleLineWithCheckboxDividedBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleLineWithCheckboxDividedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleLineWithCheckboxDividedBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        // attachToRoot stays false so the returned view is the LinearLayout. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.single_line_with_checkbox_divided, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleLineWithCheckboxDividedBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast and be stored. A root of any other
        // type makes the cast below throw ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SingleLineWithCheckboxDividedBinding((LinearLayout) rootView);
    }
}
