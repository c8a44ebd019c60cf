/*
 * Holds one script entry in a mode, made of a RelativeLayout root with two TextViews: an action
 * and a name. inflate creates mode_script_item and hands it to bind. bind can also wrap an
 * existing tree, and it resolves both children by id before building the holder. If either child
 * is absent, bind throws a NullPointerException with that id's resource name, so callers can rely
 * on both fields being set.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class ModeScriptItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvModesScriptItemAction;

  @NonNull
  public final TextView tvModesScriptItemName;

  private ModeScriptItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvModesScriptItemAction, @NonNull TextView tvModesScriptItemName) {
    this.rootView = rootView;
    this.tvModesScriptItemAction = tvModesScriptItemAction;
    this.tvModesScriptItemName = tvModesScriptItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeScriptItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeScriptItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the layout root is returned. Attaching is then
    // done by hand, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mode_script_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeScriptItemBinding bind(@NonNull View rootView) {
    // The action view is checked before the name view. After a break, id holds the first of them
    // that was not found.
    int id;
    missingId: {
      id = R.id.tvModesScriptItemAction;
      TextView tvModesScriptItemAction = ViewBindings.findChildViewById(rootView, id);
      if (tvModesScriptItemAction == null) {
        break missingId;
      }

      id = R.id.tvModesScriptItemName;
      TextView tvModesScriptItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvModesScriptItemName == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout. Any other class throws ClassCastException.
      return new ModeScriptItemBinding((RelativeLayout) rootView, tvModesScriptItemAction,
          tvModesScriptItemName);
    }
    // Reached only by a break. The id is turned into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
