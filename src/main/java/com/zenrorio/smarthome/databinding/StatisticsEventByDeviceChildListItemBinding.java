/*
 * Binds statistics_event_by_device_child_list_item: a RelativeLayout row with two ImageViews and
 * four TextViews, all required. inflate builds the view tree and passes its root to bind. bind
 * looks up the six children by ID in a fixed order and stops at the first null. It then either
 * constructs the binding with every view or throws an exception whose message carries the missing
 * view's resource name. The fields are final and public, so holders read them directly without
 * repeating the lookups.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class StatisticsEventByDeviceChildListItemBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot; the six public fields are views found beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivStatiscsEventSelectIcon;

    @NonNull
    public final ImageView ivStatisticsItemIcon;

    @NonNull
    public final TextView tvStatiscsEventRoom;

    @NonNull
    public final TextView tvStatiscsEventTime;

    @NonNull
    public final TextView tvStatiscsEventTitle;

    @NonNull
    public final TextView tvStatiscsItemCounter;

    /**
     * Private, so instances come only from bind, after all six lookups have returned non-null
     * views.
     */
    private StatisticsEventByDeviceChildListItemBinding(@NonNull RelativeLayout rootView,
                                                        @NonNull ImageView ivStatiscsEventSelectIcon,
                                                        @NonNull ImageView ivStatisticsItemIcon,
                                                        @NonNull TextView tvStatiscsEventRoom,
                                                        @NonNull TextView tvStatiscsEventTime,
                                                        @NonNull TextView tvStatiscsEventTitle,
                                                        @NonNull TextView tvStatiscsItemCounter) {
        this.rootView = rootView;
        this.ivStatiscsEventSelectIcon = ivStatiscsEventSelectIcon;
        this.ivStatisticsItemIcon = ivStatisticsItemIcon;
        this.tvStatiscsEventRoom = tvStatiscsEventRoom;
        this.tvStatiscsEventTime = tvStatiscsEventTime;
        this.tvStatiscsEventTitle = tvStatiscsEventTitle;
        this.tvStatiscsItemCounter = tvStatiscsItemCounter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatisticsEventByDeviceChildListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and stays
        // detached until a caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatisticsEventByDeviceChildListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent,
                                                                      boolean attachToParent) {
        // attachToRoot is always false so the inflater returns this layout's root, while a
        // non-null parent still supplies matching layout params. parent must be non-null when
        // attachToParent is true, since addView is called on it directly.
        View root = inflater.inflate(R.layout.statistics_event_by_device_child_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatisticsEventByDeviceChildListItemBinding bind(@NonNull View rootView) {
        // Always set just before each lookup, so after a break it holds the ID that came back
        // empty.
        int id;
        // Labeled block: each null check breaks to the throw after it, and only a pass where every
        // lookup succeeds reaches the return inside.
        missingId: {
            // Lookup order decides which view the error names when several are missing. For
            // example, if only tvStatiscsEventRoom is absent, the two image lookups succeed, id
            // becomes R.id.tvStatiscsEventRoom, its null check breaks, and the message names that
            // entry.
            id = R.id.ivStatiscsEventSelectIcon;
            ImageView ivStatiscsEventSelectIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStatiscsEventSelectIcon == null) {
                break missingId;
            }

            id = R.id.ivStatisticsItemIcon;
            ImageView ivStatisticsItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStatisticsItemIcon == null) {
                break missingId;
            }

            id = R.id.tvStatiscsEventRoom;
            TextView tvStatiscsEventRoom = ViewBindings.findChildViewById(rootView, id);
            if (tvStatiscsEventRoom == null) {
                break missingId;
            }

            id = R.id.tvStatiscsEventTime;
            TextView tvStatiscsEventTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStatiscsEventTime == null) {
                break missingId;
            }

            id = R.id.tvStatiscsEventTitle;
            TextView tvStatiscsEventTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStatiscsEventTitle == null) {
                break missingId;
            }

            id = R.id.tvStatiscsItemCounter;
            TextView tvStatiscsItemCounter = ViewBindings.findChildViewById(rootView, id);
            if (tvStatiscsItemCounter == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new StatisticsEventByDeviceChildListItemBinding((RelativeLayout) rootView,
                    ivStatiscsEventSelectIcon, ivStatisticsItemIcon, tvStatiscsEventRoom,
                    tvStatiscsEventTime, tvStatiscsEventTitle, tvStatiscsItemCounter);
        }
        // getResourceName turns the integer ID into its "package:type/entry" name, so the
        // NullPointerException message identifies the view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
