/*
 * Binds the fr_tariff_list_empty_state_new layout: a ConstraintLayout root with three Guidelines,
 * an image, two texts and an included action button wrapped in ActionButtonBinding from the
 * style.common.databinding package. inflate builds the tree and hands the root to bind, which
 * finds each child by id in field order and throws naming the first missing one. Guidelines are
 * held as fields like any visible view, and the nested button binding carries its own children.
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

public final class FrTariffListEmptyStateNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines are required like visible views; a layout missing any of the three fails bind.
     */
    @NonNull
    public final Guideline glButtonBottom;

    @NonNull
    public final Guideline glImageBottom;

    @NonNull
    public final Guideline glTitleTop;

    @NonNull
    public final ImageView ivTariffListEmptyImage;

    @NonNull
    public final TextView tvTariffListEmptyText;

    @NonNull
    public final TextView tvTariffListEmptyTitle;

    /**
     * Binding type from another package; its own bind checks the button layout's children.
     */
    @NonNull
    public final ActionButtonBinding vActionButton;

    /**
     * Private: only bind constructs instances, after every argument was found non-null.
     */
    private FrTariffListEmptyStateNewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom, @NonNull Guideline glTitleTop, @NonNull ImageView ivTariffListEmptyImage, @NonNull TextView tvTariffListEmptyText, @NonNull TextView tvTariffListEmptyTitle, @NonNull ActionButtonBinding vActionButton) {
        this.rootView = rootView;
        this.glButtonBottom = glButtonBottom;
        this.glImageBottom = glImageBottom;
        this.glTitleTop = glTitleTop;
        this.ivTariffListEmptyImage = ivTariffListEmptyImage;
        this.tvTariffListEmptyText = tvTariffListEmptyText;
        this.tvTariffListEmptyTitle = tvTariffListEmptyTitle;
        this.vActionButton = vActionButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrTariffListEmptyStateNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrTariffListEmptyStateNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false avoids attaching during inflate; addView below attaches, so a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fr_tariff_list_empty_state_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrTariffListEmptyStateNewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Guidelines are checked first, so a missing guideline is reported ahead of any
            // missing image, text or button.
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

            id = R.id.ivTariffListEmptyImage;
            ImageView ivTariffListEmptyImage = ViewBindings.findChildViewById(rootView, id);
            if (ivTariffListEmptyImage == null) {
                break missingId;
            }

            // Text is checked before title, so if both are absent the message names
            // tvTariffListEmptyText.
            id = R.id.tvTariffListEmptyText;
            TextView tvTariffListEmptyText = ViewBindings.findChildViewById(rootView, id);
            if (tvTariffListEmptyText == null) {
                break missingId;
            }

            id = R.id.tvTariffListEmptyTitle;
            TextView tvTariffListEmptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTariffListEmptyTitle == null) {
                break missingId;
            }

            id = R.id.vActionButton;
            View vActionButton = ViewBindings.findChildViewById(rootView, id);
            if (vActionButton == null) {
                break missingId;
            }
            // Bound last; a view missing inside the included button throws from
            // ActionButtonBinding.bind with that inner id, after all other children here were
            // found.
            ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

            // The cast happens only after every lookup succeeded; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new FrTariffListEmptyStateNewBinding((ConstraintLayout) rootView, glButtonBottom,
                    glImageBottom, glTitleTop, ivTariffListEmptyImage, tvTariffListEmptyText,
                    tvTariffListEmptyTitle, binding_vActionButton);
        }
        // Converts the int id held at break time into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
