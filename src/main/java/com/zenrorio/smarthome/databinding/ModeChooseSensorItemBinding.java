/*
 * Binds the mode_choose_sensor_item layout, a RelativeLayout root with two TextViews, two
 * ImageViews and a LinearLayout, to typed public fields. Callers inflate it through inflate, which
 * delegates to bind, or bind a view they already have. bind searches for the five children in a
 * fixed order and either returns the holder or throws for the first one missing.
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

public final class ModeChooseSensorItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A TextView found under R.id.etItemRoom; bind fails with ClassCastException if the layout
     * holds another view type there.
     */
    @NonNull
    public final TextView etItemRoom;

    @NonNull
    public final TextView etItemTitle;

    @NonNull
    public final ImageView ivItemIcon;

    @NonNull
    public final ImageView ivSelector;

    /**
     * Unlike the root, llText is looked up as a child, so it can be missing and is then reported
     * like the others.
     */
    @NonNull
    public final LinearLayout llText;

    private ModeChooseSensorItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView etItemRoom, @NonNull TextView etItemTitle,
            @NonNull ImageView ivItemIcon, @NonNull ImageView ivSelector,
            @NonNull LinearLayout llText) {
        this.rootView = rootView;
        this.etItemRoom = etItemRoom;
        this.etItemTitle = etItemTitle;
        this.ivItemIcon = ivItemIcon;
        this.ivSelector = ivSelector;
        this.llText = llText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModeChooseSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater drops the layout params written on the root in XML, so
        // they take effect only once the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModeChooseSensorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only as a template for layout params here; bind receives the layout
        // root whether or not it gets attached.
        View root = inflater.inflate(R.layout.mode_choose_sensor_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModeChooseSensorItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.etItemRoom;
            TextView etItemRoom = ViewBindings.findChildViewById(rootView, id);
            if (etItemRoom == null) {
                break missingId;
            }

            id = R.id.etItemTitle;
            TextView etItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (etItemTitle == null) {
                break missingId;
            }

            id = R.id.ivItemIcon;
            ImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivItemIcon == null) {
                break missingId;
            }

            id = R.id.ivSelector;
            ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
            if (ivSelector == null) {
                break missingId;
            }

            id = R.id.llText;
            LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
            if (llText == null) {
                break missingId;
            }

            // All five lookups passed; the cast requires the root to be a RelativeLayout.
            return new ModeChooseSensorItemBinding((RelativeLayout) rootView, etItemRoom,
                    etItemTitle, ivItemIcon, ivSelector, llText);
        }
        // Example: if etItemRoom and etItemTitle are present but ivItemIcon is missing, ivSelector
        // and llText are never searched and the message names ivItemIcon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
