/*
 * Wraps the script_list_item_new layout so that callers reach its twelve child views through typed
 * final fields instead of repeated id lookups. The static inflate overloads build the view tree
 * and pass its root to bind. bind finds each child by id in a fixed order and builds the instance
 * through the private constructor. It throws at the first id it cannot find, so every returned
 * object has all fields set, and the root must be a LinearLayout.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenrorio.smarthome.R;

public final class ScriptListItemNewBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clScriptListCollapsedContainer;

  @NonNull
  public final ConstraintLayout clScriptListExtendedContainer;

  @NonNull
  public final MaterialCardView cvScriptList;

  @NonNull
  public final ImageView ivScriptListItemChevron;

  @NonNull
  public final ImageView ivScriptListItemIcon;

  @NonNull
  public final ProgressBar pbScriptItem;

  @NonNull
  public final RecyclerView rwScriptListItemDes;

  @NonNull
  public final TextView tvScriptListItemDesc;

  @NonNull
  public final TextView tvScriptListItemName;

  @NonNull
  public final View vScriptItemBackground;

  @NonNull
  public final View vScriptListItemChevronTouch;

  @NonNull
  public final View vScriptListItemIconTouch;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * found in the tree before it gets here.
   */
  private ScriptListItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clScriptListCollapsedContainer,
      @NonNull ConstraintLayout clScriptListExtendedContainer,
      @NonNull MaterialCardView cvScriptList, @NonNull ImageView ivScriptListItemChevron,
      @NonNull ImageView ivScriptListItemIcon, @NonNull ProgressBar pbScriptItem,
      @NonNull RecyclerView rwScriptListItemDes, @NonNull TextView tvScriptListItemDesc,
      @NonNull TextView tvScriptListItemName, @NonNull View vScriptItemBackground,
      @NonNull View vScriptListItemChevronTouch, @NonNull View vScriptListItemIconTouch) {
    this.rootView = rootView;
    this.clScriptListCollapsedContainer = clScriptListCollapsedContainer;
    this.clScriptListExtendedContainer = clScriptListExtendedContainer;
    this.cvScriptList = cvScriptList;
    this.ivScriptListItemChevron = ivScriptListItemChevron;
    this.ivScriptListItemIcon = ivScriptListItemIcon;
    this.pbScriptItem = pbScriptItem;
    this.rwScriptListItemDes = rwScriptListItemDes;
    this.tvScriptListItemDesc = tvScriptListItemDesc;
    this.tvScriptListItemName = tvScriptListItemName;
    this.vScriptItemBackground = vScriptItemBackground;
    this.vScriptListItemChevronTouch = vScriptListItemChevronTouch;
    this.vScriptListItemIconTouch = vScriptListItemIconTouch;
  }

  /**
   * Declares LinearLayout rather than View as the return type, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and attachToParent false, so the item comes
   * back detached and the root's layout_ attributes get no parent-specific LayoutParams.
   */
  @NonNull
  public static ScriptListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams that suit it. Attaching is a
    // separate step because inflating with attach set to true would return the parent instead of
    // the item root, and bind needs the item root.
    View root = inflater.inflate(R.layout.script_list_item_new, parent, false);
    // When attachToParent is true, parent must be non-null; the item is added after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptListItemNewBinding bind(@NonNull View rootView) {
    // Holds the id being tried; after a break it still names the lookup that failed, which the
    // code after the block reports.
    int id;
    // Any null lookup breaks out of this labeled block and skips the return. The order decides
    // which id is reported: if both cvScriptList and pbScriptItem are absent, the error names
    // cvScriptList.
    missingId: {
      id = R.id.clScriptListCollapsedContainer;
      // The result is cast to the variable's type, so a view that has this id but a different
      // class throws ClassCastException here rather than taking the missing-view path.
      ConstraintLayout clScriptListCollapsedContainer = ViewBindings.findChildViewById(rootView, id);
      if (clScriptListCollapsedContainer == null) {
        break missingId;
      }

      id = R.id.clScriptListExtendedContainer;
      ConstraintLayout clScriptListExtendedContainer = ViewBindings.findChildViewById(rootView, id);
      if (clScriptListExtendedContainer == null) {
        break missingId;
      }

      id = R.id.cvScriptList;
      MaterialCardView cvScriptList = ViewBindings.findChildViewById(rootView, id);
      if (cvScriptList == null) {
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

      id = R.id.pbScriptItem;
      ProgressBar pbScriptItem = ViewBindings.findChildViewById(rootView, id);
      if (pbScriptItem == null) {
        break missingId;
      }

      id = R.id.rwScriptListItemDes;
      RecyclerView rwScriptListItemDes = ViewBindings.findChildViewById(rootView, id);
      if (rwScriptListItemDes == null) {
        break missingId;
      }

      id = R.id.tvScriptListItemDesc;
      TextView tvScriptListItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptListItemDesc == null) {
        break missingId;
      }

      id = R.id.tvScriptListItemName;
      TextView tvScriptListItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptListItemName == null) {
        break missingId;
      }

      id = R.id.vScriptItemBackground;
      View vScriptItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (vScriptItemBackground == null) {
        break missingId;
      }

      id = R.id.vScriptListItemChevronTouch;
      View vScriptListItemChevronTouch = ViewBindings.findChildViewById(rootView, id);
      if (vScriptListItemChevronTouch == null) {
        break missingId;
      }

      id = R.id.vScriptListItemIconTouch;
      View vScriptListItemIconTouch = ViewBindings.findChildViewById(rootView, id);
      if (vScriptListItemIconTouch == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout; any other root type throws ClassCastException here,
      // after all twelve children were found.
      return new ScriptListItemNewBinding((LinearLayout) rootView,
          clScriptListCollapsedContainer, clScriptListExtendedContainer, cvScriptList,
          ivScriptListItemChevron, ivScriptListItemIcon, pbScriptItem, rwScriptListItemDes,
          tvScriptListItemDesc, tvScriptListItemName, vScriptItemBackground,
          vScriptListItemChevronTouch, vScriptListItemIconTouch);
    }
    // Reached only through a break. getResourceName turns the int id into the "package:id/name"
    // form, so a missing tvScriptListItemName gives "Missing required view with ID:
    // <package>:id/tvScriptListItemName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
