/*
 * Binds the fr_script_sensor_add layout to typed fields: inflate builds the view tree and hands
 * its root to bind, which looks up four required children by id and returns a binding holding
 * them, or throws when one is absent. The root must be a ConstraintLayout, and every field is
 * final, so an instance holds exactly the views found at bind time.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FrScriptSensorAddBinding implements ViewBinding {
    /**
     * Returned by getRoot and kept private, so callers reach the tree through the ViewBinding
     * interface.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout cScrtCreateSnrAddAction;

    @NonNull
    public final RecyclerView rlScrtCreateSnrAdd;

    @NonNull
    public final SwipeRefreshLayout srlrlScrtCreateSnrAdd;

    @NonNull
    public final TextView tvEmptyScriptItemListSelector;

    private FrScriptSensorAddBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout cScrtCreateSnrAddAction, @NonNull RecyclerView rlScrtCreateSnrAdd, @NonNull SwipeRefreshLayout srlrlScrtCreateSnrAdd, @NonNull TextView tvEmptyScriptItemListSelector) {
        this.rootView = rootView;
        this.cScrtCreateSnrAddAction = cScrtCreateSnrAddAction;
        this.rlScrtCreateSnrAdd = rlScrtCreateSnrAdd;
        this.srlrlScrtCreateSnrAdd = srlrlScrtCreateSnrAdd;
        this.tvEmptyScriptItemListSelector = tvEmptyScriptItemListSelector;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrScriptSensorAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrScriptSensorAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the parent only supplies layout params here and the
        // addView below does the attaching; a true attachToParent therefore needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fr_script_sensor_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrScriptSensorAddBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it still names the child that was not found,
        // which the error message reports.
        int id;
        missingId: {
            id = R.id.cScrtCreateSnrAddAction;
            LinearLayout cScrtCreateSnrAddAction = ViewBindings.findChildViewById(rootView, id);
            if (cScrtCreateSnrAddAction == null) {
                break missingId;
            }

            // Lookups run in field order, so when several children are missing the first in this
            // order is reported, e.g. a missing rlScrtCreateSnrAdd is named before
            // tvEmptyScriptItemListSelector.
            id = R.id.rlScrtCreateSnrAdd;
            RecyclerView rlScrtCreateSnrAdd = ViewBindings.findChildViewById(rootView, id);
            if (rlScrtCreateSnrAdd == null) {
                break missingId;
            }

            id = R.id.srlrlScrtCreateSnrAdd;
            SwipeRefreshLayout srlrlScrtCreateSnrAdd = ViewBindings.findChildViewById(rootView, id);
            if (srlrlScrtCreateSnrAdd == null) {
                break missingId;
            }

            id = R.id.tvEmptyScriptItemListSelector;
            TextView tvEmptyScriptItemListSelector = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyScriptItemListSelector == null) {
                break missingId;
            }

            // The cast runs only after all four children are found; a root of another type fails
            // here with ClassCastException instead of the missing-view error.
            return new FrScriptSensorAddBinding((ConstraintLayout) rootView, cScrtCreateSnrAddAction,
                    rlScrtCreateSnrAdd, srlrlScrtCreateSnrAdd, tvEmptyScriptItemListSelector);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
