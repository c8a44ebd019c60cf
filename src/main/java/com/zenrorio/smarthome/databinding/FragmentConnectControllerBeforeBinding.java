/*
 * Binds the controller-connection-before layout: three guidelines, an image, a title and two
 * included action buttons, all reachable as final fields of one holder. Both inflate overloads
 * create the view tree and pass it to bind. bind checks the seven children in declaration order
 * and builds the holder only once all are found. The two includes are wrapped differently: the
 * primary one in ActionButtonBinding and the secondary in ActionButtonGhostBinding, and callers
 * reach each button's inner views through those objects. The first missing id ends bind with a
 * NullPointerException that names it.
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
import com.zenrorio.smarthome.style.common.databinding.ActionButtonGhostBinding;

public final class FragmentConnectControllerBeforeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines are required like any other child, so a layout without these guideline ids fails
     * bind even if nothing reads them.
     */
    @NonNull
    public final Guideline glButtonBottom;

    @NonNull
    public final Guideline glImageBottom;

    @NonNull
    public final Guideline glTitleTop;

    @NonNull
    public final ImageView ivControllerConnectionBefore;

    @NonNull
    public final TextView tvControllerConnectionBeforeTitle;

    @NonNull
    public final ActionButtonBinding vActionButtonPrimary;

    @NonNull
    public final ActionButtonGhostBinding vActionButtonSecondary;

    private FragmentConnectControllerBeforeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom,
            @NonNull Guideline glTitleTop, @NonNull ImageView ivControllerConnectionBefore,
            @NonNull TextView tvControllerConnectionBeforeTitle,
            @NonNull ActionButtonBinding vActionButtonPrimary,
            @NonNull ActionButtonGhostBinding vActionButtonSecondary) {
        this.rootView = rootView;
        this.glButtonBottom = glButtonBottom;
        this.glImageBottom = glImageBottom;
        this.glTitleTop = glTitleTop;
        this.ivControllerConnectionBefore = ivControllerConnectionBefore;
        this.tvControllerConnectionBeforeTitle = tvControllerConnectionBeforeTitle;
        this.vActionButtonPrimary = vActionButtonPrimary;
        this.vActionButtonSecondary = vActionButtonSecondary;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConnectControllerBeforeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is created detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConnectControllerBeforeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root instead of the parent, and bind
        // needs that root. A true attachToParent then adds it by hand and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_connect_controller_before, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConnectControllerBeforeBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Breaking out skips the return, and id then names the failed lookup. With all three
        // guidelines found but no ivControllerConnectionBefore, the message gives that image's
        // resource name.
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

            id = R.id.ivControllerConnectionBefore;
            ImageView ivControllerConnectionBefore = ViewBindings.findChildViewById(rootView, id);
            if (ivControllerConnectionBefore == null) {
                break missingId;
            }

            id = R.id.tvControllerConnectionBeforeTitle;
            TextView tvControllerConnectionBeforeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvControllerConnectionBeforeTitle == null) {
                break missingId;
            }

            id = R.id.vActionButtonPrimary;
            // The include's root is looked up as a plain View; the binding below wraps it for
            // typed access to its children.
            View vActionButtonPrimary = ViewBindings.findChildViewById(rootView, id);
            if (vActionButtonPrimary == null) {
                break missingId;
            }
            ActionButtonBinding binding_vActionButtonPrimary = ActionButtonBinding.bind(vActionButtonPrimary);

            id = R.id.vActionButtonSecondary;
            View vActionButtonSecondary = ViewBindings.findChildViewById(rootView, id);
            if (vActionButtonSecondary == null) {
                break missingId;
            }
            ActionButtonGhostBinding binding_vActionButtonSecondary = ActionButtonGhostBinding.bind(vActionButtonSecondary);

            // Casts the root to ConstraintLayout; another root type throws ClassCastException.
            return new FragmentConnectControllerBeforeBinding((ConstraintLayout) rootView,
                    glButtonBottom, glImageBottom, glTitleTop, ivControllerConnectionBefore,
                    tvControllerConnectionBeforeTitle, binding_vActionButtonPrimary,
                    binding_vActionButtonSecondary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
