/*
 * Binds simple_single_line_text_list_item, whose root is a single TextView with no children to
 * look up, so binding is only a null check and a cast of the root.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenrorio.smarthome.R;

public final class SimpleSingleLineTextListItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Private, so instances come only from bind with a checked root.
     */
    private SimpleSingleLineTextListItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SimpleSingleLineTextListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleSingleLineTextListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // attachToRoot stays false so the returned view is the TextView itself. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.simple_single_line_text_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimpleSingleLineTextListItemBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast and be stored, leaving getRoot to
        // return null. A non-null root that is not a TextView makes the cast below throw
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SimpleSingleLineTextListItemBinding((TextView) rootView);
    }
}
