/*
 * Binds the settings_push_list_item layout: a RelativeLayout root, a SwitchCompat and a title
 * TextView. inflate hands the new view to bind. bind takes the root itself as the container field,
 * looks up the two children by ID, and throws with the resource name of the first one that is
 * absent.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class SettingsPushListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final RelativeLayout rlSettingsPushContainer;

    @NonNull
    public final SwitchCompat scSettingsPushSwitch;

    @NonNull
    public final TextView tvSettingsPushItemTitle;

    /**
     * Private, so instances come only from bind once both child lookups have succeeded.
     */
    private SettingsPushListItemBinding(@NonNull RelativeLayout rootView,
                                        @NonNull RelativeLayout rlSettingsPushContainer,
                                        @NonNull SwitchCompat scSettingsPushSwitch,
                                        @NonNull TextView tvSettingsPushItemTitle) {
        this.rootView = rootView;
        this.rlSettingsPushContainer = rlSettingsPushContainer;
        this.scSettingsPushSwitch = scSettingsPushSwitch;
        this.tvSettingsPushItemTitle = tvSettingsPushItemTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsPushListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsPushListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.settings_push_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsPushListItemBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up so the error path can name it.
        int id;
        missingId: {
            // No lookup is needed for the container because it is the root. The cast throws
            // ClassCastException if the root is some other view type.
            RelativeLayout rlSettingsPushContainer = (RelativeLayout) rootView;

            // The switch is checked before the title, so if both are missing the message names the
            // switch.
            id = R.id.scSettingsPushSwitch;
            SwitchCompat scSettingsPushSwitch = ViewBindings.findChildViewById(rootView, id);
            if (scSettingsPushSwitch == null) {
                break missingId;
            }

            id = R.id.tvSettingsPushItemTitle;
            TextView tvSettingsPushItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsPushItemTitle == null) {
                break missingId;
            }

            return new SettingsPushListItemBinding((RelativeLayout) rootView,
                    rlSettingsPushContainer, scSettingsPushSwitch, tvSettingsPushItemTitle);
        }
        // Reached only through a break; the resource name makes the exception message readable
        // rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
