/*
 * Gives typed access to the six child views of the script_list_item_new_short layout, whose root
 * must be a ConstraintLayout. inflate builds the tree and hands the root to bind. bind looks up
 * each id in turn and throws at the first one that is absent, so every instance it returns has all
 * fields non-null.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenrorio.smarthome.R;

public final class ScriptListItemNewShortBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clScriptListCollapsedContainer;

  @NonNull
  public final MaterialCardView cvScriptList;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivScriptListItemChevron;

  @NonNull
  public final ImageView ivScriptListItemIcon;

  @NonNull
  public final TextView tvScriptListItemName;

  /**
   * Private, so instances only come from bind, once every child lookup has succeeded.
   */
  private ScriptListItemNewShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clScriptListCollapsedContainer,
      @NonNull MaterialCardView cvScriptList, @NonNull ImageView ivCircle,
      @NonNull ImageView ivScriptListItemChevron, @NonNull ImageView ivScriptListItemIcon,
      @NonNull TextView tvScriptListItemName) {
    this.rootView = rootView;
    this.clScriptListCollapsedContainer = clScriptListCollapsedContainer;
    this.cvScriptList = cvScriptList;
    this.ivCircle = ivCircle;
    this.ivScriptListItemChevron = ivScriptListItemChevron;
    this.ivScriptListItemIcon = ivScriptListItemIcon;
    this.tvScriptListItemName = tvScriptListItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptListItemNewShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptListItemNewShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root LayoutParams fitted to that parent, and
    // still makes inflate return the item root rather than the parent.
    View root = inflater.inflate(R.layout.script_list_item_new_short, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptListItemNewShortBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so after a break it identifies the view that could not be found.
    int id;
    // Each null result breaks out of this block and skips the return. With ivCircle absent, the
    // search stops there, and the two image views after it are never looked up.
    missingId: {
      id = R.id.clScriptListCollapsedContainer;
      ConstraintLayout clScriptListCollapsedContainer = ViewBindings.findChildViewById(rootView, id);
      if (clScriptListCollapsedContainer == null) {
        break missingId;
      }

      id = R.id.cvScriptList;
      MaterialCardView cvScriptList = ViewBindings.findChildViewById(rootView, id);
      if (cvScriptList == null) {
        break missingId;
      }

      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivScriptListItemChevron;
      ImageView ivScriptListItemChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivScriptListItemChevron == null) {
        break missingId;
      }

      id = R.id.ivScriptListItemIcon;
      ImageView ivScriptListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivScriptListItemIcon == null) {
        break missingId;
      }

      id = R.id.tvScriptListItemName;
      TextView tvScriptListItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptListItemName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though every
      // child was found.
      return new ScriptListItemNewShortBinding((ConstraintLayout) rootView,
          clScriptListCollapsedContainer, cvScriptList, ivCircle, ivScriptListItemChevron,
          ivScriptListItemIcon, tvScriptListItemName);
    }
    // Only reached through a break; the id is turned into its resource name so the message reads
    // "...: <package>:id/ivCircle" rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
