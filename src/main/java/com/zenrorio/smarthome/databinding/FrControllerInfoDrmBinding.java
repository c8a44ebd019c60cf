/*
 * Binds the fr_controller_info_drm layout's views to typed fields: the root plus twelve child
 * views, five typed TextView, five LinearLayout, one RelativeLayout and one ImageView. inflate
 * creates the tree and passes its root to bind. bind looks up each ID below the root and builds
 * the object only when all twelve are found; otherwise it throws an exception naming the first
 * missing ID. Unlike the other bindings, none of these IDs is shared with them.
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

public final class FrControllerInfoDrmBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind's cast requires the layout's top view to be a LinearLayout, and
     * any other class fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed TextView, so the layout's view for this ID may be a TextView or any subclass such as
     * Button. Reading it as anything else takes a cast.
     */
    @NonNull
    public final TextView tvAuthControllerInfoEditButtonDelete;

    @NonNull
    public final TextView tvAuthControllerInfoEditIPValue;

    @NonNull
    public final TextView tvAuthControllerInfoEditNameValue;

    @NonNull
    public final TextView tvAuthControllerInfoEditSerialSw;

    @NonNull
    public final TextView tvAuthControllerInfoEditSerialValue;

    @NonNull
    public final LinearLayout vAuthControllerInfoControl;

    @NonNull
    public final LinearLayout vAuthControllerInfoEditContainer;

    @NonNull
    public final LinearLayout vAuthControllerInfoEditIP;

    /**
     * The only RelativeLayout here. Changing its class in the layout also needs the field,
     * constructor parameter and local in bind changed to match.
     */
    @NonNull
    public final RelativeLayout vAuthControllerInfoEditName;

    /**
     * The only ImageView here. As with every field in this class, the layout's view for this ID
     * must be an ImageView or a subclass, or bind throws a ClassCastException.
     */
    @NonNull
    public final ImageView vAuthControllerInfoEditNameEdit;

    @NonNull
    public final LinearLayout vAuthControllerInfoEditSerial;

    @NonNull
    public final LinearLayout vAuthControllerInfoEditSw;

    /**
     * Private, so instances come only from bind, which has already confirmed every argument is
     * non-null. Each field is assigned once.
     */
    private FrControllerInfoDrmBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvAuthControllerInfoEditButtonDelete,
            @NonNull TextView tvAuthControllerInfoEditIPValue,
            @NonNull TextView tvAuthControllerInfoEditNameValue,
            @NonNull TextView tvAuthControllerInfoEditSerialSw,
            @NonNull TextView tvAuthControllerInfoEditSerialValue,
            @NonNull LinearLayout vAuthControllerInfoControl,
            @NonNull LinearLayout vAuthControllerInfoEditContainer,
            @NonNull LinearLayout vAuthControllerInfoEditIP,
            @NonNull RelativeLayout vAuthControllerInfoEditName,
            @NonNull ImageView vAuthControllerInfoEditNameEdit,
            @NonNull LinearLayout vAuthControllerInfoEditSerial,
            @NonNull LinearLayout vAuthControllerInfoEditSw) {
        this.rootView = rootView;
        this.tvAuthControllerInfoEditButtonDelete = tvAuthControllerInfoEditButtonDelete;
        this.tvAuthControllerInfoEditIPValue = tvAuthControllerInfoEditIPValue;
        this.tvAuthControllerInfoEditNameValue = tvAuthControllerInfoEditNameValue;
        this.tvAuthControllerInfoEditSerialSw = tvAuthControllerInfoEditSerialSw;
        this.tvAuthControllerInfoEditSerialValue = tvAuthControllerInfoEditSerialValue;
        this.vAuthControllerInfoControl = vAuthControllerInfoControl;
        this.vAuthControllerInfoEditContainer = vAuthControllerInfoEditContainer;
        this.vAuthControllerInfoEditIP = vAuthControllerInfoEditIP;
        this.vAuthControllerInfoEditName = vAuthControllerInfoEditName;
        this.vAuthControllerInfoEditNameEdit = vAuthControllerInfoEditNameEdit;
        this.vAuthControllerInfoEditSerial = vAuthControllerInfoEditSerial;
        this.vAuthControllerInfoEditSw = vAuthControllerInfoEditSw;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root gets no parent-derived
     * layout params and is attached nowhere.
     */
    @NonNull
    public static FrControllerInfoDrmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrControllerInfoDrmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false: with true, LayoutInflater would return the parent, and bind
        // would then cast and search the parent instead of the new root.
        View root = inflater.inflate(R.layout.fr_controller_info_drm, parent, false);
        // The attach is done explicitly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrControllerInfoDrmBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
        int id;
        // The labelled block gives one exit for all twelve failed checks. After a break, id holds
        // the ID of the first view that was not found.
        missingId: {
            id = R.id.tvAuthControllerInfoEditButtonDelete;
            TextView tvAuthControllerInfoEditButtonDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthControllerInfoEditButtonDelete == null) {
                break missingId;
            }

            id = R.id.tvAuthControllerInfoEditIPValue;
            TextView tvAuthControllerInfoEditIPValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthControllerInfoEditIPValue == null) {
                break missingId;
            }

            id = R.id.tvAuthControllerInfoEditNameValue;
            TextView tvAuthControllerInfoEditNameValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthControllerInfoEditNameValue == null) {
                break missingId;
            }

            id = R.id.tvAuthControllerInfoEditSerialSw;
            TextView tvAuthControllerInfoEditSerialSw = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthControllerInfoEditSerialSw == null) {
                break missingId;
            }

            id = R.id.tvAuthControllerInfoEditSerialValue;
            TextView tvAuthControllerInfoEditSerialValue = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthControllerInfoEditSerialValue == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoControl;
            LinearLayout vAuthControllerInfoControl = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoControl == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoEditContainer;
            LinearLayout vAuthControllerInfoEditContainer = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoEditContainer == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoEditIP;
            LinearLayout vAuthControllerInfoEditIP = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoEditIP == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoEditName;
            RelativeLayout vAuthControllerInfoEditName = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoEditName == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoEditNameEdit;
            ImageView vAuthControllerInfoEditNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoEditNameEdit == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoEditSerial;
            LinearLayout vAuthControllerInfoEditSerial = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoEditSerial == null) {
                break missingId;
            }

            id = R.id.vAuthControllerInfoEditSw;
            LinearLayout vAuthControllerInfoEditSw = ViewBindings.findChildViewById(rootView, id);
            if (vAuthControllerInfoEditSw == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. Arguments follow the constructor's
            // parameter order, and swapping two same-typed views would compile but bind them to
            // the wrong fields.
            return new FrControllerInfoDrmBinding((LinearLayout) rootView,
                    tvAuthControllerInfoEditButtonDelete, tvAuthControllerInfoEditIPValue,
                    tvAuthControllerInfoEditNameValue, tvAuthControllerInfoEditSerialSw,
                    tvAuthControllerInfoEditSerialValue, vAuthControllerInfoControl,
                    vAuthControllerInfoEditContainer, vAuthControllerInfoEditIP,
                    vAuthControllerInfoEditName, vAuthControllerInfoEditNameEdit,
                    vAuthControllerInfoEditSerial, vAuthControllerInfoEditSw);
        }
        // Turns the numeric ID into "package:type/entry" form, e.g.
        // "com.zenrorio.smarthome:id/vAuthControllerInfoEditSw" when only that last view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
