/*
 * Holds a collapsible mode list entry: a LinearLayout root wrapping a MaterialCardView, a
 * ConstraintLayout container, an icon, a name, a chevron and three plain touch or background
 * Views. inflate creates mode_list_item_new and delegates to bind, which finds all eight children
 * by id in a fixed order and builds the holder from them. bind produces the holder only when all
 * eight are present. The first absent child raises a NullPointerException carrying its resource
 * name, and a wrong root type raises ClassCastException. Separate touch views next to the icon and
 * chevron let callers attach listeners apart from the images themselves.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenrorio.smarthome.R;

public final class ModeListItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clModeListCollapsedContainer;

  @NonNull
  public final MaterialCardView cvModeList;

  @NonNull
  public final ImageView ivModeListItemChevron;

  @NonNull
  public final ImageView ivModeListItemIcon;

  @NonNull
  public final TextView tvModeListItemName;

  @NonNull
  public final View vModeListItemChevronTouch;

  @NonNull
  public final View vModeListItemIconTouch;

  @NonNull
  public final View vScriptItemBackground;

  private ModeListItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clModeListCollapsedContainer,
      @NonNull MaterialCardView cvModeList, @NonNull ImageView ivModeListItemChevron,
      @NonNull ImageView ivModeListItemIcon, @NonNull TextView tvModeListItemName,
      @NonNull View vModeListItemChevronTouch, @NonNull View vModeListItemIconTouch,
      @NonNull View vScriptItemBackground) {
    this.rootView = rootView;
    this.clModeListCollapsedContainer = clModeListCollapsedContainer;
    this.cvModeList = cvModeList;
    this.ivModeListItemChevron = ivModeListItemChevron;
    this.ivModeListItemIcon = ivModeListItemIcon;
    this.tvModeListItemName = tvModeListItemName;
    this.vModeListItemChevronTouch = vModeListItemChevronTouch;
    this.vModeListItemIconTouch = vModeListItemIconTouch;
    this.vScriptItemBackground = vScriptItemBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item root starts without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the LinearLayout root comes back. Passing parent only supplies
    // layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.mode_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeListItemNewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break leaves it set to the first missing child. The
    // order is container, card, chevron, icon, name, chevron touch, icon touch, background.
    int id;
    missingId: {
      id = R.id.clModeListCollapsedContainer;
      // findChildViewById is generic, so the result is cast to the declared type at assignment. A
      // view with this id but a different class throws ClassCastException here, not the missing-id
      // error.
      ConstraintLayout clModeListCollapsedContainer = ViewBindings.findChildViewById(rootView, id);
      if (clModeListCollapsedContainer == null) {
        break missingId;
      }

      id = R.id.cvModeList;
      MaterialCardView cvModeList = ViewBindings.findChildViewById(rootView, id);
      if (cvModeList == null) {
        break missingId;
      }

      id = R.id.ivModeListItemChevron;
      ImageView ivModeListItemChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivModeListItemChevron == null) {
        break missingId;
      }

      id = R.id.ivModeListItemIcon;
      ImageView ivModeListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivModeListItemIcon == null) {
        break missingId;
      }

      id = R.id.tvModeListItemName;
      TextView tvModeListItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvModeListItemName == null) {
        break missingId;
      }

      // The two touch views and the background view are typed as plain View, so any widget class
      // with these ids satisfies the lookup.
      id = R.id.vModeListItemChevronTouch;
      View vModeListItemChevronTouch = ViewBindings.findChildViewById(rootView, id);
      if (vModeListItemChevronTouch == null) {
        break missingId;
      }

      id = R.id.vModeListItemIconTouch;
      View vModeListItemIconTouch = ViewBindings.findChildViewById(rootView, id);
      if (vModeListItemIconTouch == null) {
        break missingId;
      }

      id = R.id.vScriptItemBackground;
      View vScriptItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (vScriptItemBackground == null) {
        break missingId;
      }

      // The eight children are passed in declaration order. The root cast requires the inflated
      // root to be a LinearLayout.
      return new ModeListItemNewBinding((LinearLayout) rootView, clModeListCollapsedContainer,
          cvModeList, ivModeListItemChevron, ivModeListItemIcon, tvModeListItemName,
          vModeListItemChevronTouch, vModeListItemIconTouch, vScriptItemBackground);
    }
    // Only a break gets here. The NullPointerException message carries the full resource name of
    // the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
