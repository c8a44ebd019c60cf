/*
 * Binds statistics_event_by_scenario_child_list_item: a RelativeLayout row with two ImageViews and
 * three TextViews, all required. inflate creates the view tree and passes its root to bind. bind
 * looks up the five children by ID in a fixed order, breaking out at the first null. It then
 * either returns a binding that holds every view or throws with that view's resource name. Once
 * built, the binding keeps only these final references and no other state.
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

public final class StatisticsEventByScenarioChildListItemBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot; each public field is a view found beneath it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivStatiscsEventSelectIcon;

    @NonNull
    public final ImageView ivStatiscsItemIcon;

    @NonNull
    public final TextView tvStatiscsEventTime;

    @NonNull
    public final TextView tvStatiscsEventTitle;

    @NonNull
    public final TextView tvStatiscsItemCounter;

    /**
     * Private, so instances come only from bind after all five lookups have returned non-null
     * views.
     */
    private StatisticsEventByScenarioChildListItemBinding(@NonNull RelativeLayout rootView,
                                                          @NonNull ImageView ivStatiscsEventSelectIcon,
                                                          @NonNull ImageView ivStatiscsItemIcon,
                                                          @NonNull TextView tvStatiscsEventTime,
                                                          @NonNull TextView tvStatiscsEventTitle,
                                                          @NonNull TextView tvStatiscsItemCounter) {
        this.rootView = rootView;
        this.ivStatiscsEventSelectIcon = ivStatiscsEventSelectIcon;
        this.ivStatiscsItemIcon = ivStatiscsItemIcon;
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
    public static StatisticsEventByScenarioChildListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatisticsEventByScenarioChildListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup parent,
                                                                        boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's own root. parent must be
        // non-null when attachToParent is true, because addView is called on it directly.
        View root = inflater.inflate(R.layout.statistics_event_by_scenario_child_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StatisticsEventByScenarioChildListItemBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it still names the view that was not
        // found.
        int id;
        // Labeled block: any failed lookup jumps to the throw below, and only a full pass reaches
        // the return inside it.
        missingId: {
            // Lookup order decides which view the error names. If both icons are missing, only
            // ivStatiscsEventSelectIcon is reported, because its check breaks first.
            id = R.id.ivStatiscsEventSelectIcon;
            ImageView ivStatiscsEventSelectIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStatiscsEventSelectIcon == null) {
                break missingId;
            }

            id = R.id.ivStatiscsItemIcon;
            ImageView ivStatiscsItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivStatiscsItemIcon == null) {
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
            return new StatisticsEventByScenarioChildListItemBinding((RelativeLayout) rootView,
                    ivStatiscsEventSelectIcon, ivStatiscsItemIcon, tvStatiscsEventTime,
                    tvStatiscsEventTitle, tvStatiscsItemCounter);
        }
        // Reached only through a break. The resource name, in "package:type/entry" form, replaces
        // the bare integer so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
