/*
 * Binds the fr_controller_control_drm layout's views to typed fields so callers don't have to look
 * each one up. Either inflate overload builds the view tree and passes its root to bind. bind
 * resolves nine child views by ID and, only when all are found, passes them with the root to the
 * private constructor. A missing view ends in an exception that names its resource ID, and the
 * object keeps no state beyond the fixed references.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FrControllerControlDrmBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot. bind casts the view it receives to
     * LinearLayout, so a root of any other class throws a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDevUpdTitle;

    @NonNull
    public final RelativeLayout vAuthControllerInfoAbout;

    @NonNull
    public final TextView vAuthControllerInfoAboutName;

    @NonNull
    public final LinearLayout vAuthControllerInfoContainer;

    @NonNull
    public final RelativeLayout vAuthControllerInfoDomain;

    @NonNull
    public final TextView vAuthControllerInfoDomainName;

    @NonNull
    public final LinearLayout vAuthControllerInfoRemoteContainer;

    @NonNull
    public final RelativeLayout vAuthControllerInfoVerifyDone;

    /**
     * Declared as plain View, so any view class the layout uses for this ID is accepted. For the
     * typed fields, a view of another class throws a ClassCastException in bind.
     */
    @NonNull
    public final View viewLineSchedule;

    /**
     * Called only from bind, after every lookup returned non-null, so each field is set once to a
     * non-null view.
     */
    private FrControllerControlDrmBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDevUpdTitle, @NonNull RelativeLayout vAuthControllerInfoAbout,
            @NonNull TextView vAuthControllerInfoAboutName,
            @NonNull LinearLayout vAuthControllerInfoContainer,
            @NonNull RelativeLayout vAuthControllerInfoDomain,
            @NonNull TextView vAuthControllerInfoDomainName,
            @NonNull LinearLayout vAuthControllerInfoRemoteContainer,
            @NonNull RelativeLayout vAuthControllerInfoVerifyDone, @NonNull View viewLineSchedule) {
        this.rootView = rootView;
        this.tvDevUpdTitle = tvDevUpdTitle;
        this.vAuthControllerInfoAbout = vAuthControllerInfoAbout;
        this.vAuthControllerInfoAboutName = vAuthControllerInfoAboutName;
        this.vAuthControllerInfoContainer = vAuthControllerInfoContainer;
        this.vAuthControllerInfoDomain = vAuthControllerInfoDomain;
        this.vAuthControllerInfoDomainName = vAuthControllerInfoDomainName;
        this.vAuthControllerInfoRemoteContainer = vAuthControllerInfoRemoteContainer;
        this.vAuthControllerInfoVerifyDone = vAuthControllerInfoVerifyDone;
        this.viewLineSchedule = viewLineSchedule;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with no parent and attachToParent false: the root gets
     * no parent-derived layout params and is added nowhere.
     */
    @NonNull
    public static FrControllerControlDrmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrControllerControlDrmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true LayoutInflater returns the parent, and bind
        // would then search and cast the wrong view. Passing parent still lets it build the root's
        // layout params.
        View root = inflater.inflate(R.layout.fr_controller_control_drm, parent, false);
        // The requested attach is done by hand, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrControllerControlDrmBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
        int id;
        // Each failed check skips the return and falls to the throw with id still holding the ID
        // that was not found. If several views are missing, only the first in this order is named.
        missingId: {
            id = R.id.tvDevUpdTitle;
            TextView tvDevUpdTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDevUpdTitle == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoAbout;
            RelativeLayout vAuthControllerInfoAbout = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoAbout == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoAboutName;
            TextView vAuthControllerInfoAboutName = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoAboutName == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoContainer;
            LinearLayout vAuthControllerInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoContainer == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoDomain;
            RelativeLayout vAuthControllerInfoDomain = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoDomain == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoDomainName;
            TextView vAuthControllerInfoDomainName = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoDomainName == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoRemoteContainer;
            LinearLayout vAuthControllerInfoRemoteContainer = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoRemoteContainer == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoVerifyDone;
            RelativeLayout vAuthControllerInfoVerifyDone = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoVerifyDone == null) {
                break missingId;
            }

            id = R.id.viewLineSchedule;
            View viewLineSchedule = ViewBindings.findChildViewById(rootView, id);
            if (viewLineSchedule == null) {
                break missingId;
            }

            return new FrControllerControlDrmBinding((LinearLayout) rootView, tvDevUpdTitle,
                    vAuthControllerInfoAbout, vAuthControllerInfoAboutName,
                    vAuthControllerInfoContainer, vAuthControllerInfoDomain,
                    vAuthControllerInfoDomainName, vAuthControllerInfoRemoteContainer,
                    vAuthControllerInfoVerifyDone, viewLineSchedule);
        }
        // getResourceName yields "package:type/entry", e.g.
        // "com.zenrorio.smarthome:id/viewLineSchedule" if the last check fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
