/*
 * Gives typed, final access to the account-info layout's logout button, image and phone text view,
 * all under a RelativeLayout root. The inflate overloads build the view tree and hand it to bind.
 * bind looks up the three children in order and builds the holder only if every one is present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FragmentAccountInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button bAuthAccountInfoLogoutButton;

    @NonNull
    public final ImageView ivAuthAccountInfoImage;

    @NonNull
    public final TextView tvAuthAccountInfoPhone;

    private FragmentAccountInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull Button bAuthAccountInfoLogoutButton, @NonNull ImageView ivAuthAccountInfoImage,
            @NonNull TextView tvAuthAccountInfoPhone) {
        this.rootView = rootView;
        this.bAuthAccountInfoLogoutButton = bAuthAccountInfoLogoutButton;
        this.ivAuthAccountInfoImage = ivAuthAccountInfoImage;
        this.tvAuthAccountInfoPhone = tvAuthAccountInfoPhone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the new root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the layout root that bind expects. The
        // parent only lends layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // A break skips the return and reaches the throw with id left at the failed lookup. If the
        // button is found but ivAuthAccountInfoImage is not, the message carries that image's
        // resource name.
        missingId: {
            id = R.id.bAuthAccountInfoLogoutButton;
            Button bAuthAccountInfoLogoutButton = ViewBindings.findChildViewById(rootView, id);
            if (bAuthAccountInfoLogoutButton == null) {
                break missingId;
            }

            id = R.id.ivAuthAccountInfoImage;
            ImageView ivAuthAccountInfoImage = ViewBindings.findChildViewById(rootView, id);
            if (ivAuthAccountInfoImage == null) {
                break missingId;
            }

            id = R.id.tvAuthAccountInfoPhone;
            TextView tvAuthAccountInfoPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthAccountInfoPhone == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RelativeLayout.
            return new FragmentAccountInfoBinding((RelativeLayout) rootView,
                    bAuthAccountInfoLogoutButton, ivAuthAccountInfoImage, tvAuthAccountInfoPhone);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
