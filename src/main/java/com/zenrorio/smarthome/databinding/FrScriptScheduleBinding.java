/*
 * Binds the schedule screen of a script: one ScriptBlockConditionBinding for the schedule
 * condition and two ScriptActionListBinding instances for the start and end action lists. bind
 * finds each include by its own ID and wraps it in its nested binding, so the two action lists
 * share a class but keep separate view trees. Lookups run inScrtActionListEnd, then
 * inScrtActionListStart, then inScrtScheduleCond, and the first absent one raises a
 * NullPointerException naming it.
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

/**
 * A view binding class for the layout file {@code res/layout/fr_script_schedule.xml}.
 */
public final class FrScriptScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both action-list fields share one binding class, so code that fills them must pick the field,
   * since each refers only to its own included subtree.
   */
  @NonNull
  public final ScriptActionListBinding inScrtActionListEnd;

  @NonNull
  public final ScriptActionListBinding inScrtActionListStart;

  @NonNull
  public final ScriptBlockConditionBinding inScrtScheduleCond;

  private FrScriptScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull ScriptActionListBinding inScrtActionListEnd,
      @NonNull ScriptActionListBinding inScrtActionListStart,
      @NonNull ScriptBlockConditionBinding inScrtScheduleCond) {
    this.rootView = rootView;
    this.inScrtActionListEnd = inScrtActionListEnd;
    this.inScrtActionListStart = inScrtActionListStart;
    this.inScrtScheduleCond = inScrtScheduleCond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrScriptScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrScriptScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fr_script_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrScriptScheduleBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.inScrtActionListEnd;
      View inScrtActionListEnd = ViewBindings.findChildViewById(rootView, id);
      if (inScrtActionListEnd == null) {
        break missingId;
      }
      // Only the End view found above is passed in, so this nested bind resolves that include's
      // children and not those of the Start list.
      ScriptActionListBinding binding_inScrtActionListEnd = ScriptActionListBinding.bind(inScrtActionListEnd);

      id = R.id.inScrtActionListStart;
      View inScrtActionListStart = ViewBindings.findChildViewById(rootView, id);
      if (inScrtActionListStart == null) {
        break missingId;
      }
      ScriptActionListBinding binding_inScrtActionListStart = ScriptActionListBinding.bind(inScrtActionListStart);

      id = R.id.inScrtScheduleCond;
      View inScrtScheduleCond = ViewBindings.findChildViewById(rootView, id);
      if (inScrtScheduleCond == null) {
        break missingId;
      }
      ScriptBlockConditionBinding binding_inScrtScheduleCond = ScriptBlockConditionBinding.bind(inScrtScheduleCond);

      // Arguments must follow the constructor's parameter order, since swapping the two same-typed
      // action-list bindings would compile and silently mix up start and end.
      return new FrScriptScheduleBinding((LinearLayout) rootView, binding_inScrtActionListEnd,
          binding_inScrtActionListStart, binding_inScrtScheduleCond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
