/*
 * Binds statistics_event_by_date_child_list_item: a RelativeLayout root with two TextViews and an
 * included section, which is wrapped in its own LayoutStatisticsDeviceBinding rather than exposed
 * as a plain view. inflate builds the tree and calls bind. bind finds each child by ID in order,
 * hands the included section's view to that type's bind, and throws with the resource name of the
 * first ID that finds nothing.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class StatisticsEventByDateChildListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A binding object rather than a View. Its root is the view found under the
     * rlDeviceIconContainer ID, and its own fields reach the views inside that section.
     */
    @NonNull
    public final LayoutStatisticsDeviceBinding rlDeviceIconContainer;

    @NonNull
    public final TextView tvDeviceAction;

    @NonNull
    public final TextView tvStatisticsEventTime;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private StatisticsEventByDateChildListItemBinding(@NonNull RelativeLayout rootView,
                                                      @NonNull LayoutStatisticsDeviceBinding rlDeviceIconContainer,
                                                      @NonNull TextView tvDeviceAction,
                                                      @NonNull TextView tvStatisticsEventTime) {
        this.rootView = rootView;
        this.rlDeviceIconContainer = rlDeviceIconContainer;
        this.tvDeviceAction = tvDeviceAction;
        this.tvStatisticsEventTime = tvStatisticsEventTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatisticsEventByDateChildListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatisticsEventByDateChildListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent,
                                                                    boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's RelativeLayout root.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.statistics_event_by_date_child_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatisticsEventByDateChildListItemBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress so the error path can name it.
        int id;
        missingId: {
            id = R.id.rlDeviceIconContainer;
            // Looked up as a plain View, because only the nested binding's bind needs its concrete
            // type.
            View rlDeviceIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlDeviceIconContainer == null) {
                break missingId;
            }
            // Runs before the text views are checked, so anything this nested bind throws surfaces
            // before a missing tvDeviceAction could be reported.
            LayoutStatisticsDeviceBinding binding_rlDeviceIconContainer = LayoutStatisticsDeviceBinding.bind(rlDeviceIconContainer);

            id = R.id.tvDeviceAction;
            TextView tvDeviceAction = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceAction == null) {
                break missingId;
            }

            id = R.id.tvStatisticsEventTime;
            TextView tvStatisticsEventTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStatisticsEventTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout. The stored
            // field is the nested binding, not the raw view found earlier.
            return new StatisticsEventByDateChildListItemBinding((RelativeLayout) rootView,
                    binding_rlDeviceIconContainer, tvDeviceAction, tvStatisticsEventTime);
        }
        // Reached only through a break from one of this method's own null checks. The resource
        // name replaces the bare integer in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
