/*
 * Binds the receiver variant of the ethernet-connection layout, exposing three guidelines, an
 * image, title and subtitle text views and an included action button as final fields. Inflation
 * always ends in bind, which checks the seven children in declaration order. It wraps the included
 * button's root in ActionButtonBinding and builds the holder only when nothing is missing. The
 * first child not found makes bind throw a NullPointerException naming its resource, so callers
 * never get a holder with null fields.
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

public final class FragmentConnectEthernetReceiverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline glButtonBottom;

    @NonNull
    public final Guideline glImageBottom;

    @NonNull
    public final Guideline glTitleTop;

    @NonNull
    public final ImageView ivConnectEthernetReceiver;

    @NonNull
    public final TextView tvConnectEthernetSubtitleReceiver;

    @NonNull
    public final TextView tvConnectEthernetTitleReceiver;

    /**
     * Holds the included button's binding, not a View.
     */
    @NonNull
    public final ActionButtonBinding vActionButton;

    private FragmentConnectEthernetReceiverBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom,
            @NonNull Guideline glTitleTop, @NonNull ImageView ivConnectEthernetReceiver,
            @NonNull TextView tvConnectEthernetSubtitleReceiver,
            @NonNull TextView tvConnectEthernetTitleReceiver,
            @NonNull ActionButtonBinding vActionButton) {
        this.rootView = rootView;
        this.glButtonBottom = glButtonBottom;
        this.glImageBottom = glImageBottom;
        this.glTitleTop = glTitleTop;
        this.ivConnectEthernetReceiver = ivConnectEthernetReceiver;
        this.tvConnectEthernetSubtitleReceiver = tvConnectEthernetSubtitleReceiver;
        this.tvConnectEthernetTitleReceiver = tvConnectEthernetTitleReceiver;
        this.vActionButton = vActionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConnectEthernetReceiverBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is built detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectEthernetReceiverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root, which bind needs. A parent
        // passed here only supplies layout params, and addView below requires it to be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_connect_ethernet_receiver, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectEthernetReceiverBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Every null check breaks to the throw with id left at the failing lookup, and later
        // children are never looked up. With the guidelines and image found but
        // tvConnectEthernetSubtitleReceiver missing, the reported name is that subtitle's.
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

            id = R.id.ivConnectEthernetReceiver;
            ImageView ivConnectEthernetReceiver = ViewBindings.findChildViewById(rootView, id);
            if (ivConnectEthernetReceiver == null) {
                break missingId;
            }

            id = R.id.tvConnectEthernetSubtitleReceiver;
            TextView tvConnectEthernetSubtitleReceiver = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectEthernetSubtitleReceiver == null) {
                break missingId;
            }

            id = R.id.tvConnectEthernetTitleReceiver;
            TextView tvConnectEthernetTitleReceiver = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectEthernetTitleReceiver == null) {
                break missingId;
            }

            id = R.id.vActionButton;
            View vActionButton = ViewBindings.findChildViewById(rootView, id);
            if (vActionButton == null) {
                break missingId;
            }
            // Wrapping the include root gives typed access to its inner views through the binding.
            ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

            // All seven lookups have succeeded here; the cast requires a ConstraintLayout root and
            // throws ClassCastException otherwise.
            return new FragmentConnectEthernetReceiverBinding((ConstraintLayout) rootView,
                    glButtonBottom, glImageBottom, glTitleTop, ivConnectEthernetReceiver,
                    tvConnectEthernetSubtitleReceiver, tvConnectEthernetTitleReceiver,
                    binding_vActionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
