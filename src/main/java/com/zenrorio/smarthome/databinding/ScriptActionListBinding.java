/*
 * Inflates or wraps the script action list layout, which holds two included sub-layouts and a
 * RecyclerView. bind looks up each include by ID and passes it to that layout's own bind, so the
 * fields hold nested binding holders rather than raw views. A nested bind can throw its own
 * missing-view error before the outer check ever reaches the RecyclerView.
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

/**
 * A view Binding object can inflate and bind with its associated View.
 * If a view is provided on construction, the {@link #getRoot()} method will return it.
 */
public final class ScriptActionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested holder for the included add button; its root is the view found under this layout's
   * ID.
   */
  @NonNull
  public final ScriptCreateActionAddBtnBinding inScrtActionListAddBtn;

  @NonNull
  public final ScriptBlockConditionBinding inScrtActionListState;

  @NonNull
  public final RecyclerView rvScrtActionList;

  private ScriptActionListBinding(@NonNull LinearLayout rootView,
      @NonNull ScriptCreateActionAddBtnBinding inScrtActionListAddBtn,
      @NonNull ScriptBlockConditionBinding inScrtActionListState,
      @NonNull RecyclerView rvScrtActionList) {
    this.rootView = rootView;
    this.inScrtActionListAddBtn = inScrtActionListAddBtn;
    this.inScrtActionListState = inScrtActionListState;
    this.rvScrtActionList = rvScrtActionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the root's layout_ attributes become LayoutParams even though
    // attaching is deferred.
    View root = inflater.inflate(R.layout.script_action_list, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptActionListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // On a break, id holds the outer ID that could not be found, and the throw after this block
    // names it.
    missingId: {
      id = R.id.inScrtActionListAddBtn;
      View inScrtActionListAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (inScrtActionListAddBtn == null) {
        break missingId;
      }
      // Runs immediately, so a fault inside the add-button layout surfaces here, before
      // inScrtActionListState is searched.
      ScriptCreateActionAddBtnBinding binding_inScrtActionListAddBtn = ScriptCreateActionAddBtnBinding.bind(inScrtActionListAddBtn);

      id = R.id.inScrtActionListState;
      View inScrtActionListState = ViewBindings.findChildViewById(rootView, id);
      if (inScrtActionListState == null) {
        break missingId;
      }
      // Its failure is reported under the nested layout's own child ID, not under
      // inScrtActionListState.
      ScriptBlockConditionBinding binding_inScrtActionListState = ScriptBlockConditionBinding.bind(inScrtActionListState);

      id = R.id.rvScrtActionList;
      RecyclerView rvScrtActionList = ViewBindings.findChildViewById(rootView, id);
      if (rvScrtActionList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ScriptActionListBinding((LinearLayout) rootView, binding_inScrtActionListAddBtn,
          binding_inScrtActionListState, rvScrtActionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
