/*
 * Binds the fr_script_activation layout, which has a LinearLayout root holding two child views.
 * bind finds each child by ID and wraps it in its own nested binding, ScriptActionListBinding and
 * ScriptBlockConditionBinding, so callers reach the inner views through those objects. The action
 * list is bound before the condition is even looked up.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FrScriptActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScriptActionListBinding inScrtActivationActionList;

  @NonNull
  public final ScriptBlockConditionBinding inScrtActivationCond;

  private FrScriptActivationBinding(@NonNull LinearLayout rootView,
      @NonNull ScriptActionListBinding inScrtActivationActionList,
      @NonNull ScriptBlockConditionBinding inScrtActivationCond) {
    this.rootView = rootView;
    this.inScrtActivationActionList = inScrtActivationActionList;
    this.inScrtActivationCond = inScrtActivationCond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrScriptActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrScriptActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the result is the new root, not parent. Attaching is done below when asked
    // for, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_script_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrScriptActivationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inScrtActivationActionList;
      View inScrtActivationActionList = ViewBindings.findChildViewById(rootView, id);
      if (inScrtActivationActionList == null) {
        break missingId;
      }
      // Bound straight away, before the next lookup. An exception from this nested bind passes out
      // of bind untouched, so the condition is then never looked up.
      ScriptActionListBinding binding_inScrtActivationActionList = ScriptActionListBinding.bind(inScrtActivationActionList);

      id = R.id.inScrtActivationCond;
      View inScrtActivationCond = ViewBindings.findChildViewById(rootView, id);
      if (inScrtActivationCond == null) {
        // If the action list was found but this view is absent, id now holds
        // R.id.inScrtActivationCond, and the message names that ID.
        break missingId;
      }
      ScriptBlockConditionBinding binding_inScrtActivationCond = ScriptBlockConditionBinding.bind(inScrtActivationCond);

      return new FrScriptActivationBinding((LinearLayout) rootView,
          binding_inScrtActivationActionList, binding_inScrtActivationCond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
