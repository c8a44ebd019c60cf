/*
 * Binds the layout_tariff_edit layout, whose root is a ConstraintLayout, to typed fields: five
 * TwoLineWithChevronKtln children, a LinearLayout, and an included section wrapped in its own
 * ButtonDeleteWithDividerBinding. The inflate methods inflate the layout and hand its root to
 * bind. bind looks up each child by id in a fixed order, wraps the included section, and then
 * calls the private constructor. The first child that cannot be found stops the lookup and is
 * named in a NullPointerException.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.statistic.spendings.tar.view.elements.TwoLineWithChevronKtln;

public final class LayoutTariffEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TwoLineWithChevronKtln elementCounter;

    @NonNull
    public final TwoLineWithChevronKtln elementMonth;

    @NonNull
    public final TwoLineWithChevronKtln firstElement;

    /**
     * A binding for the included section rather than a plain view; its root is the view found
     * under R.id.inDelete.
     */
    @NonNull
    public final ButtonDeleteWithDividerBinding inDelete;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TwoLineWithChevronKtln secondElement;

    @NonNull
    public final TwoLineWithChevronKtln thirdElement;

    private LayoutTariffEditBinding(@NonNull ConstraintLayout rootView,
            @NonNull TwoLineWithChevronKtln elementCounter,
            @NonNull TwoLineWithChevronKtln elementMonth,
            @NonNull TwoLineWithChevronKtln firstElement,
            @NonNull ButtonDeleteWithDividerBinding inDelete,
            @NonNull LinearLayout linearLayout, @NonNull TwoLineWithChevronKtln secondElement,
            @NonNull TwoLineWithChevronKtln thirdElement) {
        this.rootView = rootView;
        this.elementCounter = elementCounter;
        this.elementMonth = elementMonth;
        this.firstElement = firstElement;
        this.inDelete = inDelete;
        this.linearLayout = linearLayout;
        this.secondElement = secondElement;
        this.thirdElement = thirdElement;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTariffEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTariffEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params for the root. attachToRoot is
        // false so the returned view is the layout root, not the parent; when attachment is
        // requested, addView below does it.
        View root = inflater.inflate(R.layout.layout_tariff_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTariffEditBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.elementCounter;
            TwoLineWithChevronKtln elementCounter = ViewBindings.findChildViewById(rootView, id);
            if (elementCounter == null) {
                break missingId;
            }

            id = R.id.elementMonth;
            TwoLineWithChevronKtln elementMonth = ViewBindings.findChildViewById(rootView, id);
            if (elementMonth == null) {
                break missingId;
            }

            id = R.id.firstElement;
            TwoLineWithChevronKtln firstElement = ViewBindings.findChildViewById(rootView, id);
            if (firstElement == null) {
                break missingId;
            }

            id = R.id.inDelete;
            // The included section is first looked up as a plain View, so a missing section is
            // reported like any other child before it is bound.
            View inDelete = ViewBindings.findChildViewById(rootView, id);
            if (inDelete == null) {
                break missingId;
            }
            // Built here, between lookups, so whatever ButtonDeleteWithDividerBinding.bind does
            // with the included view happens before linearLayout and the later children are
            // checked.
            ButtonDeleteWithDividerBinding binding_inDelete = ButtonDeleteWithDividerBinding.bind(inDelete);

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.secondElement;
            TwoLineWithChevronKtln secondElement = ViewBindings.findChildViewById(rootView, id);
            if (secondElement == null) {
                break missingId;
            }

            id = R.id.thirdElement;
            TwoLineWithChevronKtln thirdElement = ViewBindings.findChildViewById(rootView, id);
            if (thirdElement == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with ClassCastException rather than with the missing-view message.
            return new LayoutTariffEditBinding((ConstraintLayout) rootView, elementCounter,
                    elementMonth, firstElement, binding_inDelete, linearLayout, secondElement,
                    thirdElement);
        }
        // id still holds the lookup that failed. For example, if firstElement and thirdElement are
        // both absent, elementCounter and elementMonth pass, the break happens at firstElement,
        // and the message names that id in package:type/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
