/*
 * Binds the fr_controller_control_horizont layout's views to typed fields, holding the root plus
 * nineteen child views. The nine IDs bound by FrControllerControlDrmBinding all appear here, along
 * with ten more, so code that uses only those nine can read the same-named fields from either
 * class. inflate builds the tree and hands the root to bind. bind finds each view by ID and either
 * constructs the object or throws an exception naming the first ID it could not find. After
 * construction nothing is reassigned.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FrControllerControlHorizontBinding implements ViewBinding {
    /**
     * Only getRoot exposes the root. bind's cast means the layout's top view must be a
     * LinearLayout or a subclass.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both selector fields are typed ImageView, so the layout must use ImageView or a subclass for
     * these two IDs. Any other class throws a ClassCastException in bind, not a null.
     */
    @NonNull
    public final ImageView ivAuthControllerInfoTimezoneSelector;

    @NonNull
    public final ImageView ivAuthControllerInfoWifiSelector;

    @NonNull
    public final TextView tvDevUpdTitle;

    @NonNull
    public final RelativeLayout vAuthControllerInfoAbout;

    @NonNull
    public final TextView vAuthControllerInfoAboutName;

    /**
     * This field and vAuthControllerInfoContainer are typed LinearLayout, unlike the
     * RelativeLayout rows. Changing a view's class in the layout means changing the matching
     * field, constructor parameter and local in bind together.
     */
    @NonNull
    public final LinearLayout vAuthControllerInfoConnection;

    @NonNull
    public final LinearLayout vAuthControllerInfoContainer;

    @NonNull
    public final RelativeLayout vAuthControllerInfoDomain;

    @NonNull
    public final TextView vAuthControllerInfoDomainName;

    @NonNull
    public final LinearLayout vAuthControllerInfoRemoteContainer;

    @NonNull
    public final RelativeLayout vAuthControllerInfoTimezone;

    @NonNull
    public final TextView vAuthControllerInfoTimezoneValue;

    @NonNull
    public final RelativeLayout vAuthControllerInfoVerify;

    @NonNull
    public final ImageView vAuthControllerInfoVerifyAboutIcon;

    /**
     * Typed TextView, so the layout may use a Button here, since Button extends TextView. Reading
     * it as a Button would need a cast.
     */
    @NonNull
    public final TextView vAuthControllerInfoVerifyButton;

    @NonNull
    public final RelativeLayout vAuthControllerInfoVerifyDone;

    @NonNull
    public final RelativeLayout vAuthControllerInfoWifi;

    @NonNull
    public final TextView vAuthControllerInfoWifiValue;

    /**
     * The only field typed as plain View, so it accepts whatever view class the layout gives this
     * ID.
     */
    @NonNull
    public final View viewLineSchedule;

    /**
     * Private and reached only from bind. Every argument has already been checked non-null there,
     * and each field is assigned once.
     */
    private FrControllerControlHorizontBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAuthControllerInfoTimezoneSelector,
            @NonNull ImageView ivAuthControllerInfoWifiSelector, @NonNull TextView tvDevUpdTitle,
            @NonNull RelativeLayout vAuthControllerInfoAbout,
            @NonNull TextView vAuthControllerInfoAboutName,
            @NonNull LinearLayout vAuthControllerInfoConnection,
            @NonNull LinearLayout vAuthControllerInfoContainer,
            @NonNull RelativeLayout vAuthControllerInfoDomain,
            @NonNull TextView vAuthControllerInfoDomainName,
            @NonNull LinearLayout vAuthControllerInfoRemoteContainer,
            @NonNull RelativeLayout vAuthControllerInfoTimezone,
            @NonNull TextView vAuthControllerInfoTimezoneValue,
            @NonNull RelativeLayout vAuthControllerInfoVerify,
            @NonNull ImageView vAuthControllerInfoVerifyAboutIcon,
            @NonNull TextView vAuthControllerInfoVerifyButton,
            @NonNull RelativeLayout vAuthControllerInfoVerifyDone,
            @NonNull RelativeLayout vAuthControllerInfoWifi,
            @NonNull TextView vAuthControllerInfoWifiValue, @NonNull View viewLineSchedule) {
        this.rootView = rootView;
        this.ivAuthControllerInfoTimezoneSelector = ivAuthControllerInfoTimezoneSelector;
        this.ivAuthControllerInfoWifiSelector = ivAuthControllerInfoWifiSelector;
        this.tvDevUpdTitle = tvDevUpdTitle;
        this.vAuthControllerInfoAbout = vAuthControllerInfoAbout;
        this.vAuthControllerInfoAboutName = vAuthControllerInfoAboutName;
        this.vAuthControllerInfoConnection = vAuthControllerInfoConnection;
        this.vAuthControllerInfoContainer = vAuthControllerInfoContainer;
        this.vAuthControllerInfoDomain = vAuthControllerInfoDomain;
        this.vAuthControllerInfoDomainName = vAuthControllerInfoDomainName;
        this.vAuthControllerInfoRemoteContainer = vAuthControllerInfoRemoteContainer;
        this.vAuthControllerInfoTimezone = vAuthControllerInfoTimezone;
        this.vAuthControllerInfoTimezoneValue = vAuthControllerInfoTimezoneValue;
        this.vAuthControllerInfoVerify = vAuthControllerInfoVerify;
        this.vAuthControllerInfoVerifyAboutIcon = vAuthControllerInfoVerifyAboutIcon;
        this.vAuthControllerInfoVerifyButton = vAuthControllerInfoVerifyButton;
        this.vAuthControllerInfoVerifyDone = vAuthControllerInfoVerifyDone;
        this.vAuthControllerInfoWifi = vAuthControllerInfoWifi;
        this.vAuthControllerInfoWifiValue = vAuthControllerInfoWifiValue;
        this.viewLineSchedule = viewLineSchedule;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument overload with a null parent and attachToParent false. The
     * root therefore gets no layout params from a parent until a caller adds it somewhere.
     */
    @NonNull
    public static FrControllerControlHorizontBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrControllerControlHorizontBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because with true LayoutInflater returns the parent
        // and bind would cast and search the parent instead of the new root. The non-null parent
        // still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fr_controller_control_horizont, parent, false);
        // The explicit addView performs the attach, so attachToParent true with a null parent
        // fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrControllerControlHorizontBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
        int id;
        // Each ID is searched separately under the root, nineteen searches in all. The first null
        // jumps past the return to the throw, leaving id set to that view's ID.
        missingId: {
            id = R.id.ivAuthControllerInfoTimezoneSelector;
            ImageView ivAuthControllerInfoTimezoneSelector = ViewBindings.findChildViewById(rootView, id);
            if (ivAuthControllerInfoTimezoneSelector == null) {
                break missingId;
            }

            id = R.id.ivAuthControllerInfoWifiSelector;
            ImageView ivAuthControllerInfoWifiSelector = ViewBindings.findChildViewById(rootView, id);
            if (ivAuthControllerInfoWifiSelector == null) {
                break missingId;
            }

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

            id = R.id.vAuthControllerInfoConnection;
            LinearLayout vAuthControllerInfoConnection = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoConnection == null) {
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

            id = R.id.vAuthControllerInfoTimezone;
            RelativeLayout vAuthControllerInfoTimezone = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoTimezone == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoTimezoneValue;
            TextView vAuthControllerInfoTimezoneValue = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoTimezoneValue == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoVerify;
            RelativeLayout vAuthControllerInfoVerify = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoVerify == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoVerifyAboutIcon;
            ImageView vAuthControllerInfoVerifyAboutIcon = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoVerifyAboutIcon == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoVerifyButton;
            TextView vAuthControllerInfoVerifyButton = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoVerifyButton == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoVerifyDone;
            RelativeLayout vAuthControllerInfoVerifyDone = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoVerifyDone == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoWifi;
            RelativeLayout vAuthControllerInfoWifi = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoWifi == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoWifiValue;
            TextView vAuthControllerInfoWifiValue = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoWifiValue == null) {
                break missingId;
            }

            id = R.id.viewLineSchedule;
            View viewLineSchedule = ViewBindings.findChildViewById(rootView, id);
            if (viewLineSchedule == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed. The argument order must match the
            // constructor's parameter order: two swapped TextViews would still compile but land in
            // the wrong fields.
            return new FrControllerControlHorizontBinding((LinearLayout) rootView,
                    ivAuthControllerInfoTimezoneSelector, ivAuthControllerInfoWifiSelector,
                    tvDevUpdTitle, vAuthControllerInfoAbout, vAuthControllerInfoAboutName,
                    vAuthControllerInfoConnection, vAuthControllerInfoContainer,
                    vAuthControllerInfoDomain, vAuthControllerInfoDomainName,
                    vAuthControllerInfoRemoteContainer, vAuthControllerInfoTimezone,
                    vAuthControllerInfoTimezoneValue, vAuthControllerInfoVerify,
                    vAuthControllerInfoVerifyAboutIcon, vAuthControllerInfoVerifyButton,
                    vAuthControllerInfoVerifyDone, vAuthControllerInfoWifi,
                    vAuthControllerInfoWifiValue, viewLineSchedule);
        }
        // With the vAuthControllerInfoWifi view absent, id is R.id.vAuthControllerInfoWifi. The
        // message then ends in "com.zenrorio.smarthome:id/vAuthControllerInfoWifi".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers that catch it see a null-style failure with
        // the ID in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
