/*
 * Binds single_line_with_checkbox: a FrameLayout root that holds a CheckBox and a title TextView,
 * both required. inflate creates the view tree and passes its root to bind. bind looks up each
 * child by ID in a fixed order, then either returns a binding holding all three views or throws an
 * exception naming the first view that is absent.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class SingleLineWithCheckboxBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CheckBox cbCheck;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind after both lookups have succeeded.
     */
    private SingleLineWithCheckboxBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbCheck,
                                          @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cbCheck = cbCheck;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleLineWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleLineWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot stays false so the returned view is the FrameLayout. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.single_line_with_checkbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleLineWithCheckboxBinding bind(@NonNull View rootView) {
        // Always holds the ID currently being looked up, so the error path reports the right view.
        int id;
        // Labeled block: a failed lookup breaks to the throw below, and only a pass where both
        // views are found returns a binding.
        missingId: {
            // The checkbox is looked up first, so if both views are missing the message names
            // cbCheck.
            id = R.id.cbCheck;
            CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
            if (cbCheck == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new SingleLineWithCheckboxBinding((FrameLayout) rootView, cbCheck, tvTitle);
        }
        // getResourceName converts the integer ID into its "package:type/entry" name so the
        // exception message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
