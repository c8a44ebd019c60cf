/*
 * Wraps the about-app layout in one holder, so callers reach its image, three included rows and
 * two text views through final fields instead of repeated id lookups. Both inflate overloads lead
 * to bind. bind finds every required child under the root, wraps each included row in its own
 * ElementWithArrowOnRightBinding, and only then calls the private constructor. A missing child
 * makes bind throw a NullPointerException that names the resource, so an instance exists only when
 * all six children were found.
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

public final class FragmentAboutAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ElementWithArrowOnRightBinding incAdditionalAgreement;

    @NonNull
    public final ElementWithArrowOnRightBinding incContract;

    @NonNull
    public final ElementWithArrowOnRightBinding incRateApp;

    @NonNull
    public final TextView tvMadeFrom;

    @NonNull
    public final TextView tvVersion;

    private FragmentAboutAppBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView6, @NonNull ElementWithArrowOnRightBinding incAdditionalAgreement,
            @NonNull ElementWithArrowOnRightBinding incContract,
            @NonNull ElementWithArrowOnRightBinding incRateApp, @NonNull TextView tvMadeFrom,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.imageView6 = imageView6;
        this.incAdditionalAgreement = incAdditionalAgreement;
        this.incContract = incContract;
        this.incRateApp = incRateApp;
        this.tvMadeFrom = tvMadeFrom;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is created detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAboutAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // and bind needs that root. The parent only supplies layout params, and attaching is done
        // by hand below, so a true attachToParent needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.fragment_about_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAboutAppBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block, skipping the return and reaching the throw
        // with id still set to the last id tried. For example, if imageView6 and
        // incAdditionalAgreement are found but incContract is not, the message names incContract's
        // resource.
        missingId: {
            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.incAdditionalAgreement;
            View incAdditionalAgreement = ViewBindings.findChildViewById(rootView, id);
            if (incAdditionalAgreement == null) {
                break missingId;
            }
            // The include's root is found as a plain View and then wrapped in its own binding,
            // which gives typed access to its inner views.
            ElementWithArrowOnRightBinding binding_incAdditionalAgreement = ElementWithArrowOnRightBinding.bind(incAdditionalAgreement);

            id = R.id.incContract;
            View incContract = ViewBindings.findChildViewById(rootView, id);
            if (incContract == null) {
                break missingId;
            }
            ElementWithArrowOnRightBinding binding_incContract = ElementWithArrowOnRightBinding.bind(incContract);

            id = R.id.incRateApp;
            View incRateApp = ViewBindings.findChildViewById(rootView, id);
            if (incRateApp == null) {
                break missingId;
            }
            ElementWithArrowOnRightBinding binding_incRateApp = ElementWithArrowOnRightBinding.bind(incRateApp);

            id = R.id.tvMadeFrom;
            TextView tvMadeFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvMadeFrom == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new FragmentAboutAppBinding((ConstraintLayout) rootView, imageView6,
                    binding_incAdditionalAgreement, binding_incContract, binding_incRateApp,
                    tvMadeFrom, tvVersion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
