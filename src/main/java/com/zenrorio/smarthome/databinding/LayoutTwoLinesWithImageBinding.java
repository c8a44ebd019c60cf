/*
 * Maps the layout_two_lines_with_image layout to typed fields: a CircleCurrentColor view, the
 * ImageView ivChevronRight, and a title and a subtitle TextView. These sit inside a
 * ConstraintLayout root, which is also exposed as lContainer. Construction runs through bind,
 * either directly on an existing view or via inflate. bind checks the children one by one and
 * either returns the filled holder or throws for the first absent one.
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
import com.zenrorio.smarthome.device.control.circles.CircleCurrentColor;

public final class LayoutTwoLinesWithImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set only by bind, after findChildViewById returned a non-null view under
     * R.id.circleCurrentColor and it was cast to CircleCurrentColor.
     */
    @NonNull
    public final CircleCurrentColor circleCurrentColor;

    @NonNull
    public final ImageView ivChevronRight;

    /**
     * Refers to the root itself, so it is the same object that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout lContainer;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    private LayoutTwoLinesWithImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleCurrentColor circleCurrentColor, @NonNull ImageView ivChevronRight,
            @NonNull ConstraintLayout lContainer, @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.circleCurrentColor = circleCurrentColor;
        this.ivChevronRight = ivChevronRight;
        this.lContainer = lContainer;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTwoLinesWithImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTwoLinesWithImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root, not the parent. When
        // attachment is requested, addView does it afterwards.
        View root = inflater.inflate(R.layout.layout_two_lines_with_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTwoLinesWithImageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.circleCurrentColor;
            CircleCurrentColor circleCurrentColor = ViewBindings.findChildViewById(rootView, id);
            if (circleCurrentColor == null) {
                break missingId;
            }

            id = R.id.ivChevronRight;
            ImageView ivChevronRight = ViewBindings.findChildViewById(rootView, id);
            if (ivChevronRight == null) {
                break missingId;
            }

            // Taken straight from rootView, after the first two lookups and without updating id,
            // so a missing view can never be reported under the container's name.
            ConstraintLayout lContainer = (ConstraintLayout) rootView;

            id = R.id.tvSubtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast twice, once for lContainer and once here; both refer to the same
            // object.
            return new LayoutTwoLinesWithImageBinding((ConstraintLayout) rootView,
                    circleCurrentColor, ivChevronRight, lContainer, tvSubtitle, tvTitle);
        }
        // Example: if circleCurrentColor is present but ivChevronRight is not, the break happens
        // with id still set to R.id.ivChevronRight, and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
