/*
 * Binds the layout_item_user layout, whose root is a ConstraintLayout, to typed fields for its two
 * image views and two text views. inflate creates the hierarchy, optionally attaches it, and hands
 * the root to bind. bind checks each child id in order and throws for the first absent one. Unlike
 * the other fields, rlContainerDeviceMain is not looked up, because it is the root itself.
 */
package com.jalbenia.authorization.horizont.databinding;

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

import com.jalbenia.authorization.horizont.R;

public final class LayoutItemUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ibRemoveUser;

  @NonNull
  public final ImageView ivIconPeripheral;

  /**
   * The same object as rootView and getRoot(). bind sets it by casting the root rather than by
   * looking up an id, so no missing-view check applies to it.
   */
  @NonNull
  public final ConstraintLayout rlContainerDeviceMain;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ibRemoveUser, @NonNull ImageView ivIconPeripheral,
      @NonNull ConstraintLayout rlContainerDeviceMain, @NonNull TextView tvDescribe,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibRemoveUser = ibRemoveUser;
    this.ivIconPeripheral = ivIconPeripheral;
    this.rlContainerDeviceMain = rlContainerDeviceMain;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the result. Attaching happens below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    @androidx.annotation.IdRes
    int id;
    // Four lookups can fail, in the order ibRemoveUser, ivIconPeripheral, tvDescribe, tvTitle. id
    // is set before each, so the break reports the one that failed.
    missingId: {
      id = R.id.ibRemoveUser;
      ImageView ibRemoveUser = ViewBindings.findChildViewById(rootView, id);
      if (ibRemoveUser == null) {
        break missingId;
      }

      id = R.id.ivIconPeripheral;
      ImageView ivIconPeripheral = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPeripheral == null) {
        break missingId;
      }

      // No null check is needed because rootView is non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout, before tvDescribe and tvTitle are looked up.
      ConstraintLayout rlContainerDeviceMain = (ConstraintLayout) rootView;

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutItemUserBinding((ConstraintLayout) rootView, ibRemoveUser, ivIconPeripheral,
          rlContainerDeviceMain, tvDescribe, tvTitle);
    }
    // Converts the failing id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
