/*
 * Binds simple_spinner_dropdown_item, whose root is a single CheckedTextView. text1 and the root
 * are the same view, so bind performs no child lookup and only checks and casts the root.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrorio.smarthome.R;

public final class SimpleSpinnerDropdownItemBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    /**
     * Same object as getRoot(): bind casts the root once and stores that reference in both fields.
     */
    @NonNull
    public final CheckedTextView text1;

    private SimpleSpinnerDropdownItemBinding(@NonNull CheckedTextView rootView,
                                             @NonNull CheckedTextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // attachToRoot stays false so the returned view is the CheckedTextView itself. parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.simple_spinner_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleSpinnerDropdownItemBinding bind(@NonNull View rootView) {
        // Rejects a null root up front; otherwise the casts would accept null and the binding
        // would hold null in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a CheckedTextView; the second cast below
        // then cannot fail.
        CheckedTextView text1 = (CheckedTextView) rootView;

        return new SimpleSpinnerDropdownItemBinding((CheckedTextView) rootView, text1);
    }
}
