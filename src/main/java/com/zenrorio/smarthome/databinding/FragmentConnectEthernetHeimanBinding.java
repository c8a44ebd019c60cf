/*
 * Gives typed access to one ethernet-connection screen: three guidelines, an image, title and
 * subtitle text views, and an included action button wrapped in ActionButtonBinding. The inflate
 * overloads produce the layout root and hand it to bind. bind looks up all seven children in order
 * and calls the private constructor only after each is found. If any lookup returns null, bind
 * throws a NullPointerException with that child's resource name, so it never returns a partly
 * filled holder. The guideline and button ids it checks are the same as in
 * FragmentConnectEthernetReceiverBinding; only the layout resource and the image and text ids
 * differ.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonBinding;

public final class FragmentConnectEthernetHeimanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline glButtonBottom;

    @NonNull
    public final Guideline glImageBottom;

    @NonNull
    public final Guideline glTitleTop;

    @NonNull
    public final ImageView ivConnectEthernetHeiman;

    @NonNull
    public final TextView tvConnectEthernetSubtitleHeiman;

    @NonNull
    public final TextView tvConnectEthernetTitleHeiman;

    @NonNull
    public final ActionButtonBinding vActionButton;

    private FragmentConnectEthernetHeimanBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom,
            @NonNull Guideline glTitleTop, @NonNull ImageView ivConnectEthernetHeiman,
            @NonNull TextView tvConnectEthernetSubtitleHeiman,
            @NonNull TextView tvConnectEthernetTitleHeiman,
            @NonNull ActionButtonBinding vActionButton) {
        this.rootView = rootView;
        this.glButtonBottom = glButtonBottom;
        this.glImageBottom = glImageBottom;
        this.glTitleTop = glTitleTop;
        this.ivConnectEthernetHeiman = ivConnectEthernetHeiman;
        this.tvConnectEthernetSubtitleHeiman = tvConnectEthernetSubtitleHeiman;
        this.tvConnectEthernetTitleHeiman = tvConnectEthernetTitleHeiman;
        this.vActionButton = vActionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConnectEthernetHeimanBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectEthernetHeimanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root, which bind needs. Attaching is
        // done by hand below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_connect_ethernet_heiman, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectEthernetHeimanBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A null lookup breaks out to the throw, with id still set to that lookup. For example, if
        // everything up to the title is found but vActionButton is missing, the message names
        // vActionButton.
        missingId: {
            id = R.id.glButtonBottom;
            Guideline glButtonBottom = ViewBindings.findChildViewById(rootView, id);
            if (glButtonBottom == null) {
                break missingId;
            }

            id = R.id.glImageBottom;
            Guideline glImageBottom = ViewBindings.findChildViewById(rootView, id);
            if (glImageBottom == null) {
                break missingId;
            }

            id = R.id.glTitleTop;
            Guideline glTitleTop = ViewBindings.findChildViewById(rootView, id);
            if (glTitleTop == null) {
                break missingId;
            }

            id = R.id.ivConnectEthernetHeiman;
            ImageView ivConnectEthernetHeiman = ViewBindings.findChildViewById(rootView, id);
            if (ivConnectEthernetHeiman == null) {
                break missingId;
            }

            id = R.id.tvConnectEthernetSubtitleHeiman;
            // The subtitle is checked before the title, following field order; when both are
            // missing, only the subtitle's id is reported.
            TextView tvConnectEthernetSubtitleHeiman = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectEthernetSubtitleHeiman == null) {
                break missingId;
            }

            id = R.id.tvConnectEthernetTitleHeiman;
            TextView tvConnectEthernetTitleHeiman = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectEthernetTitleHeiman == null) {
                break missingId;
            }

            id = R.id.vActionButton;
            View vActionButton = ViewBindings.findChildViewById(rootView, id);
            if (vActionButton == null) {
                break missingId;
            }
            // The include root is wrapped in its own binding, so the button's inner views are
            // reached through vActionButton.
            ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

            // Throws ClassCastException unless the layout root is a ConstraintLayout.
            return new FragmentConnectEthernetHeimanBinding((ConstraintLayout) rootView,
                    glButtonBottom, glImageBottom, glTitleTop, ivConnectEthernetHeiman,
                    tvConnectEthernetSubtitleHeiman, tvConnectEthernetTitleHeiman,
                    binding_vActionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
