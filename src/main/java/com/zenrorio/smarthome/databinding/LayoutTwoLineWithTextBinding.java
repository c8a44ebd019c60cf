/*
 * Binds the layout_two_line_with_text layout, a ConstraintLayout root with an ImageView and three
 * TextViews, to typed fields. The inflate methods pass the inflated root into bind, which looks up
 * the four children in order and builds the holder. The root itself is also exposed a second time
 * as lContainer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class LayoutTwoLineWithTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * The same object as rootView and getRoot(); it is taken from the root rather than looked up.
     */
    @NonNull
    public final ConstraintLayout lContainer;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTextRight;

    @NonNull
    public final TextView tvTitle;

    private LayoutTwoLineWithTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivIcon, @NonNull ConstraintLayout lContainer,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTextRight, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.lContainer = lContainer;
        this.tvSubtitle = tvSubtitle;
        this.tvTextRight = tvTextRight;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTwoLineWithTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTwoLineWithTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params for the root. attachToRoot is
        // false, so the returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.layout_two_line_with_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTwoLineWithTextBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            // No lookup here: the root is the container, so this entry cannot be missing and never
            // sets id. A root that is not a ConstraintLayout fails at this cast with
            // ClassCastException before tvSubtitle is searched.
            ConstraintLayout lContainer = (ConstraintLayout) rootView;

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTextRight;
            TextView tvTextRight = ViewBindings.findChildViewById(rootView, id);
            if (tvTextRight == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutTwoLineWithTextBinding((ConstraintLayout) rootView, ivIcon, lContainer,
                    tvSubtitle, tvTextRight, tvTitle);
        }
        // Example: with ivIcon present and tvTextRight absent, id moves through ivIcon, tvSubtitle
        // and tvTextRight, and the message names tvTextRight.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
