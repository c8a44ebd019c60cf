/*
 * Holds the header of a mode-editing screen: a RelativeLayout root with one icon ImageView and one
 * title TextView. Both inflate overloads build the mode_edit_header tree and pass it to bind. bind
 * can also be called on its own for a tree inflated elsewhere. It finds each required child by id
 * and builds the immutable holder, so a holder exists only when both fields are non-null.
 * Otherwise bind throws a NullPointerException that names the missing resource.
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

public final class ModeEditHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivModeEditActionHeaderIcon;

  @NonNull
  public final TextView tvModeEditActionHeaderTitle;

  private ModeEditHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivModeEditActionHeaderIcon,
      @NonNull TextView tvModeEditActionHeaderTitle) {
    this.rootView = rootView;
    this.ivModeEditActionHeaderIcon = ivModeEditActionHeaderIcon;
    this.tvModeEditActionHeaderTitle = tvModeEditActionHeaderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeEditHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeEditHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root and not the
    // parent. The parent, if given, still supplies layout params. Attaching happens separately
    // below, which means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mode_edit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeEditHeaderBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress. After a break out of the labelled block it still holds the
    // first id not found, checked in order: icon, then title.
    int id;
    missingId: {
      id = R.id.ivModeEditActionHeaderIcon;
      ImageView ivModeEditActionHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivModeEditActionHeaderIcon == null) {
        break missingId;
      }

      id = R.id.tvModeEditActionHeaderTitle;
      TextView tvModeEditActionHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeEditActionHeaderTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for example a view
      // from another layout.
      return new ModeEditHeaderBinding((RelativeLayout) rootView, ivModeEditActionHeaderIcon,
          tvModeEditActionHeaderTitle);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
