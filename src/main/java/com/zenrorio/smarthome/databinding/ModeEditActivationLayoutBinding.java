/*
 * Exposes the mode_edit_activation_layout layout, a FrameLayout root, as typed fields. Four
 * included sections are each wrapped in their own binding class, two ModeEditHeaderBinding and two
 * ModeEditSubheaderButtonBinding, and three custom views are held directly:
 * ModeNotifyButtonPushView, ModeNotifyButtonSmsView and ModeNotifyButtonTvView. inflate produces
 * the root and passes it to bind. bind looks up the seven children in a fixed order, binds each
 * included section as soon as it is found, and only then calls the private constructor. Any child
 * that cannot be found ends the lookup with a NullPointerException naming it.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.modes.view.ModeNotifyButtonPushView;
import com.zenrorio.smarthome.modes.view.ModeNotifyButtonSmsView;
import com.zenrorio.smarthome.modes.view.ModeNotifyButtonTvView;

public final class ModeEditActivationLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The two header fields share one binding class but wrap different included views: one found
     * under R.id.inModeEditActionHeader and one under R.id.inModeEditNotifyHeader.
     */
    @NonNull
    public final ModeEditHeaderBinding inModeEditActionHeader;

    /**
     * Like inModeEditActionSubHeaderSensor, this is a ModeEditSubheaderButtonBinding; the two
     * differ only in which included view they wrap.
     */
    @NonNull
    public final ModeEditSubheaderButtonBinding inModeEditActionSubHeaderScript;

    @NonNull
    public final ModeEditSubheaderButtonBinding inModeEditActionSubHeaderSensor;

    @NonNull
    public final ModeEditHeaderBinding inModeEditNotifyHeader;

    /**
     * Held as the view itself, not through a binding class, unlike the four included sections
     * above.
     */
    @NonNull
    public final ModeNotifyButtonPushView inModeEditNotifyPush;

    @NonNull
    public final ModeNotifyButtonSmsView inModeEditNotifySms;

    @NonNull
    public final ModeNotifyButtonTvView inModeEditNotifyTv;

    private ModeEditActivationLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull ModeEditHeaderBinding inModeEditActionHeader,
            @NonNull ModeEditSubheaderButtonBinding inModeEditActionSubHeaderScript,
            @NonNull ModeEditSubheaderButtonBinding inModeEditActionSubHeaderSensor,
            @NonNull ModeEditHeaderBinding inModeEditNotifyHeader,
            @NonNull ModeNotifyButtonPushView inModeEditNotifyPush,
            @NonNull ModeNotifyButtonSmsView inModeEditNotifySms,
            @NonNull ModeNotifyButtonTvView inModeEditNotifyTv) {
        this.rootView = rootView;
        this.inModeEditActionHeader = inModeEditActionHeader;
        this.inModeEditActionSubHeaderScript = inModeEditActionSubHeaderScript;
        this.inModeEditActionSubHeaderSensor = inModeEditActionSubHeaderSensor;
        this.inModeEditNotifyHeader = inModeEditNotifyHeader;
        this.inModeEditNotifyPush = inModeEditNotifyPush;
        this.inModeEditNotifySms = inModeEditNotifySms;
        this.inModeEditNotifyTv = inModeEditNotifyTv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ModeEditActivationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModeEditActivationLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the FrameLayout root that bind casts;
        // with true the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.mode_edit_activation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModeEditActivationLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        missingId: {
            id = R.id.inModeEditActionHeader;
            // Found as a plain View first, so an absent section is reported through the shared
            // missing-id path before any nested binding is attempted.
            View inModeEditActionHeader = ViewBindings.findChildViewById(rootView, id);
            if (inModeEditActionHeader == null) {
                break missingId;
            }
            // Each nested binding is made right after its view is found, so
            // ModeEditHeaderBinding.bind runs on this section before the next sections are
            // searched.
            ModeEditHeaderBinding binding_inModeEditActionHeader = ModeEditHeaderBinding.bind(inModeEditActionHeader);

            id = R.id.inModeEditActionSubHeaderScript;
            View inModeEditActionSubHeaderScript = ViewBindings.findChildViewById(rootView, id);
            if (inModeEditActionSubHeaderScript == null) {
                break missingId;
            }
            ModeEditSubheaderButtonBinding binding_inModeEditActionSubHeaderScript = ModeEditSubheaderButtonBinding.bind(inModeEditActionSubHeaderScript);

            id = R.id.inModeEditActionSubHeaderSensor;
            View inModeEditActionSubHeaderSensor = ViewBindings.findChildViewById(rootView, id);
            if (inModeEditActionSubHeaderSensor == null) {
                break missingId;
            }
            ModeEditSubheaderButtonBinding binding_inModeEditActionSubHeaderSensor = ModeEditSubheaderButtonBinding.bind(inModeEditActionSubHeaderSensor);

            id = R.id.inModeEditNotifyHeader;
            View inModeEditNotifyHeader = ViewBindings.findChildViewById(rootView, id);
            if (inModeEditNotifyHeader == null) {
                break missingId;
            }
            ModeEditHeaderBinding binding_inModeEditNotifyHeader = ModeEditHeaderBinding.bind(inModeEditNotifyHeader);

            id = R.id.inModeEditNotifyPush;
            // From here on the children are custom views used directly. The generic lookup casts
            // to ModeNotifyButtonPushView on assignment, so a different class under this id gives
            // ClassCastException.
            ModeNotifyButtonPushView inModeEditNotifyPush = ViewBindings.findChildViewById(rootView, id);
            if (inModeEditNotifyPush == null) {
                break missingId;
            }

            id = R.id.inModeEditNotifySms;
            ModeNotifyButtonSmsView inModeEditNotifySms = ViewBindings.findChildViewById(rootView, id);
            if (inModeEditNotifySms == null) {
                break missingId;
            }

            id = R.id.inModeEditNotifyTv;
            ModeNotifyButtonTvView inModeEditNotifyTv = ViewBindings.findChildViewById(rootView, id);
            if (inModeEditNotifyTv == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed.
            return new ModeEditActivationLayoutBinding((FrameLayout) rootView,
                    binding_inModeEditActionHeader, binding_inModeEditActionSubHeaderScript,
                    binding_inModeEditActionSubHeaderSensor, binding_inModeEditNotifyHeader,
                    inModeEditNotifyPush, inModeEditNotifySms, inModeEditNotifyTv);
        }
        // Example: if both headers and both subheader sections are present but inModeEditNotifySms
        // is absent, id was last set to R.id.inModeEditNotifySms, so that name is reported and
        // inModeEditNotifyTv is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
