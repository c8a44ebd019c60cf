/*
 * Holds typed references to the views of the layout_statistics_device layout: a RelativeLayout
 * root and two ImageView children. Callers either inflate the layout through one of the inflate
 * methods, which end in bind, or pass an already inflated view to bind. bind finds both children
 * and builds the holder, or throws for the first one it cannot find.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class LayoutStatisticsDeviceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivColorIcon;

    @NonNull
    public final ImageView ivIconImage;

    /**
     * Private, so instances come only from bind, and only after both children have been found
     * non-null.
     */
    private LayoutStatisticsDeviceBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivColorIcon, @NonNull ImageView ivIconImage) {
        this.rootView = rootView;
        this.ivColorIcon = ivColorIcon;
        this.ivIconImage = ivIconImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStatisticsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater drops the layout params written on the root in XML, so they
        // apply only once the caller adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStatisticsDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so it can build layout params for the root.
        // attachToRoot stays false because with true inflate would return the parent rather than
        // the layout root that bind needs.
        View root = inflater.inflate(R.layout.layout_statistics_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStatisticsDeviceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.ivColorIcon;
            ImageView ivColorIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivColorIcon == null) {
                break missingId;
            }

            id = R.id.ivIconImage;
            ImageView ivIconImage = ViewBindings.findChildViewById(rootView, id);
            if (ivIconImage == null) {
                break missingId;
            }

            return new LayoutStatisticsDeviceBinding((RelativeLayout) rootView, ivColorIcon,
                    ivIconImage);
        }
        // If neither child is found, the message names ivColorIcon, because id still holds the
        // first lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
