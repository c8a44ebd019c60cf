/*
 * Binds the settings_list_alice_item layout: it inflates or accepts a LinearLayout root, looks up
 * five required child views by resource ID and exposes them as final public fields next to the
 * root. Both inflate overloads end in bind, so bind is the one place that checks the layout still
 * contains each expected view. An instance exists only after every lookup has returned a non-null
 * view, and it holds no other state.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class SettingsListAliceItemBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; every other field is a view found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView etSettingsAliceText;

    @NonNull
    public final TextView etSettingsAliceTitle;

    @NonNull
    public final RelativeLayout ivSettingsAliceClickArea;

    @NonNull
    public final ImageView ivSettingsAliceIcon;

    @NonNull
    public final ImageView ivSettingsAliceIconMore;

    /**
     * Private, so instances come only from bind, after each lookup has succeeded.
     */
    private SettingsListAliceItemBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView etSettingsAliceText,
                                         @NonNull TextView etSettingsAliceTitle,
                                         @NonNull RelativeLayout ivSettingsAliceClickArea,
                                         @NonNull ImageView ivSettingsAliceIcon,
                                         @NonNull ImageView ivSettingsAliceIconMore) {
        this.rootView = rootView;
        this.etSettingsAliceText = etSettingsAliceText;
        this.etSettingsAliceTitle = etSettingsAliceTitle;
        this.ivSettingsAliceClickArea = ivSettingsAliceClickArea;
        this.ivSettingsAliceIcon = ivSettingsAliceIcon;
        this.ivSettingsAliceIconMore = ivSettingsAliceIconMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsListAliceItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsListAliceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent, while a non-null parent still lets it build matching layout params. When
        // attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.settings_list_alice_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsListAliceItemBinding bind(@NonNull View rootView) {
        // Holds the ID most recently tried, so after a break it names the view that was missing.
        int id;
        // Labeled block: any failed lookup breaks to the error path below, and only a pass where
        // all five lookups succeed reaches the return inside it.
        missingId: {
            id = R.id.etSettingsAliceText;
            TextView etSettingsAliceText = ViewBindings.findChildViewById(rootView, id);
            if (etSettingsAliceText == null) {
                break missingId;
            }

            id = R.id.etSettingsAliceTitle;
            TextView etSettingsAliceTitle = ViewBindings.findChildViewById(rootView, id);
            if (etSettingsAliceTitle == null) {
                break missingId;
            }

            id = R.id.ivSettingsAliceClickArea;
            RelativeLayout ivSettingsAliceClickArea = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingsAliceClickArea == null) {
                break missingId;
            }

            id = R.id.ivSettingsAliceIcon;
            ImageView ivSettingsAliceIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingsAliceIcon == null) {
                break missingId;
            }

            id = R.id.ivSettingsAliceIconMore;
            ImageView ivSettingsAliceIconMore = ViewBindings.findChildViewById(rootView, id);
            if (ivSettingsAliceIconMore == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new SettingsListAliceItemBinding((LinearLayout) rootView, etSettingsAliceText,
                    etSettingsAliceTitle, ivSettingsAliceClickArea, ivSettingsAliceIcon,
                    ivSettingsAliceIconMore);
        }
        // Reached only through a break. getResourceName turns the numeric ID into a readable
        // "package:type/entry" name for the message, so a missing title view is reported by its
        // entry name, etSettingsAliceTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
