/*
 * Binds the fr_script_sensor_create layout: inflate builds the tree and bind collects six required
 * children, five of them included sub-layouts that are each wrapped by calling their own binding
 * type's bind on the found view. The three action-list includes share one binding type,
 * ScriptActionListBinding, and are told apart only by their ids. A failed lookup throws naming the
 * missing id, while a failure inside an included layout surfaces from the nested bind with that
 * layout's own missing id.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FrScriptSensorCreateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding over the include with id inScrtSensorActionListCond; its child views are
     * reached through this object, not through fields of this class.
     */
    @NonNull
    public final ScriptActionListBinding inScrtSensorActionListCond;

    @NonNull
    public final ScriptActionListBinding inScrtSensorActionListEnd;

    @NonNull
    public final ScriptActionListBinding inScrtSensorActionListStart;

    @NonNull
    public final ScriptBlockConditionBinding inScrtSensorCond;

    /**
     * Typed as ScriptBlockConditionChevronBinding, unlike inScrtSensorCond, so it exposes a
     * different set of child views.
     */
    @NonNull
    public final ScriptBlockConditionChevronBinding inScrtSensorSchedule;

    @NonNull
    public final RecyclerView rlScrtSensorSensorList;

    private FrScriptSensorCreateBinding(@NonNull LinearLayout rootView, @NonNull ScriptActionListBinding inScrtSensorActionListCond, @NonNull ScriptActionListBinding inScrtSensorActionListEnd, @NonNull ScriptActionListBinding inScrtSensorActionListStart, @NonNull ScriptBlockConditionBinding inScrtSensorCond, @NonNull ScriptBlockConditionChevronBinding inScrtSensorSchedule, @NonNull RecyclerView rlScrtSensorSensorList) {
        this.rootView = rootView;
        this.inScrtSensorActionListCond = inScrtSensorActionListCond;
        this.inScrtSensorActionListEnd = inScrtSensorActionListEnd;
        this.inScrtSensorActionListStart = inScrtSensorActionListStart;
        this.inScrtSensorCond = inScrtSensorCond;
        this.inScrtSensorSchedule = inScrtSensorSchedule;
        this.rlScrtSensorSensorList = rlScrtSensorSensorList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrScriptSensorCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrScriptSensorCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps inflate from attaching; attaching happens only through addView
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fr_script_sensor_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrScriptSensorCreateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step sets id before searching, so a break leaves id on the failed lookup;
            // findChildViewById searches the root's descendants, not the root itself.
            id = R.id.inScrtSensorActionListCond;
            View inScrtSensorActionListCond = ViewBindings.findChildViewById(rootView, id);
            if (inScrtSensorActionListCond == null) {
                break missingId;
            }
            // Wrapping happens right after each find, so a nested bind can throw before later ids
            // such as rlScrtSensorSensorList are checked.
            ScriptActionListBinding binding_inScrtSensorActionListCond = ScriptActionListBinding.bind(inScrtSensorActionListCond);

            id = R.id.inScrtSensorActionListEnd;
            View inScrtSensorActionListEnd = ViewBindings.findChildViewById(rootView, id);
            if (inScrtSensorActionListEnd == null) {
                break missingId;
            }
            ScriptActionListBinding binding_inScrtSensorActionListEnd = ScriptActionListBinding.bind(inScrtSensorActionListEnd);

            id = R.id.inScrtSensorActionListStart;
            View inScrtSensorActionListStart = ViewBindings.findChildViewById(rootView, id);
            if (inScrtSensorActionListStart == null) {
                break missingId;
            }
            ScriptActionListBinding binding_inScrtSensorActionListStart = ScriptActionListBinding.bind(inScrtSensorActionListStart);

            id = R.id.inScrtSensorCond;
            View inScrtSensorCond = ViewBindings.findChildViewById(rootView, id);
            if (inScrtSensorCond == null) {
                break missingId;
            }
            ScriptBlockConditionBinding binding_inScrtSensorCond = ScriptBlockConditionBinding.bind(inScrtSensorCond);

            id = R.id.inScrtSensorSchedule;
            View inScrtSensorSchedule = ViewBindings.findChildViewById(rootView, id);
            if (inScrtSensorSchedule == null) {
                break missingId;
            }
            ScriptBlockConditionChevronBinding binding_inScrtSensorSchedule = ScriptBlockConditionChevronBinding.bind(inScrtSensorSchedule);

            id = R.id.rlScrtSensorSensorList;
            RecyclerView rlScrtSensorSensorList = ViewBindings.findChildViewById(rootView, id);
            if (rlScrtSensorSensorList == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only once all six parts are bound.
            return new FrScriptSensorCreateBinding((LinearLayout) rootView,
                    binding_inScrtSensorActionListCond, binding_inScrtSensorActionListEnd,
                    binding_inScrtSensorActionListStart, binding_inScrtSensorCond,
                    binding_inScrtSensorSchedule, rlScrtSensorSensorList);
        }
        // getResourceName turns the numeric id into its full resource name for the message, e.g.
        // one ending in id/inScrtSensorCond when that include is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
