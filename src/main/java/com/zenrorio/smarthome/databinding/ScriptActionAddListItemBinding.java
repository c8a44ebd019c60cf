/*
 * Inflates or wraps the script action add list item layout and exposes its three images, two text
 * views and a RelativeLayout value container as typed final fields. Inflating always goes through
 * bind, which checks the children in a fixed order and stops at the first one that is absent. A
 * successful bind returns a holder whose getRoot is the RelativeLayout root. A failed bind throws
 * instead of returning a partly filled holder, so no field of a built instance can be null.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

/**
 * A view Binding object can inflate and bind with its associated View.
 * If a view is provided on construction, the {@link #getRoot()} method will return it.
 */
public final class ScriptActionAddListItemBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScriptActionListItemColor;

  @NonNull
  public final ImageView ivScriptActionListItemIcon;

  @NonNull
  public final ImageView ivScriptActionListItemSelector;

  @NonNull
  public final TextView tvScriptActionItemName;

  @NonNull
  public final TextView tvScriptActionItemValue;

  /**
   * Typed as RelativeLayout despite its name; it is looked up separately from
   * tvScriptActionItemValue, and both must be present.
   */
  @NonNull
  public final RelativeLayout tvScriptActionItemValueContainer;

  private ScriptActionAddListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivScriptActionListItemColor,
      @NonNull ImageView ivScriptActionListItemIcon,
      @NonNull ImageView ivScriptActionListItemSelector,
      @NonNull TextView tvScriptActionItemName, @NonNull TextView tvScriptActionItemValue,
      @NonNull RelativeLayout tvScriptActionItemValueContainer) {
    this.rootView = rootView;
    this.ivScriptActionListItemColor = ivScriptActionListItemColor;
    this.ivScriptActionListItemIcon = ivScriptActionListItemIcon;
    this.ivScriptActionListItemSelector = ivScriptActionListItemSelector;
    this.tvScriptActionItemName = tvScriptActionItemName;
    this.tvScriptActionItemValue = tvScriptActionItemValue;
    this.tvScriptActionItemValueContainer = tvScriptActionItemValueContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptActionAddListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptActionAddListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root's layout_ attributes take effect while
    // attaching stays under the caller's control.
    View root = inflater.inflate(R.layout.script_action_add_list_item, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptActionAddListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each break leaves id at the ID that just failed; if, say, only the value container is
    // missing, all five earlier lookups succeed and the message names
    // tvScriptActionItemValueContainer.
    missingId: {
      id = R.id.ivScriptActionListItemColor;
      ImageView ivScriptActionListItemColor = ViewBindings.findChildViewById(rootView, id);
      if (ivScriptActionListItemColor == null) {
        break missingId;
      }

      id = R.id.ivScriptActionListItemIcon;
      ImageView ivScriptActionListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivScriptActionListItemIcon == null) {
        break missingId;
      }

      id = R.id.ivScriptActionListItemSelector;
      ImageView ivScriptActionListItemSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivScriptActionListItemSelector == null) {
        break missingId;
      }

      id = R.id.tvScriptActionItemName;
      TextView tvScriptActionItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptActionItemName == null) {
        break missingId;
      }

      id = R.id.tvScriptActionItemValue;
      TextView tvScriptActionItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptActionItemValue == null) {
        break missingId;
      }

      id = R.id.tvScriptActionItemValueContainer;
      RelativeLayout tvScriptActionItemValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptActionItemValueContainer == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound view is not a RelativeLayout.
      return new ScriptActionAddListItemBinding((RelativeLayout) rootView,
          ivScriptActionListItemColor, ivScriptActionListItemIcon, ivScriptActionListItemSelector,
          tvScriptActionItemName, tvScriptActionItemValue, tvScriptActionItemValueContainer);
    }
    // Turns the numeric ID into its resource name so the message reads as a name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
