/*
 * Binds the bottomsheetmenu_item layout, a ConstraintLayout root with one image and one text view,
 * and exposes both as fields. inflate creates the tree and passes its root to bind. bind finds
 * each child by id, in order, and either returns the binding or throws naming the first missing
 * id.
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

import com.zenrorio.smarthome.R;

public final class BottomsheetmenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivListMenuItem;

  @NonNull
  public final TextView tvListMenuItem;

  private BottomsheetmenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivListMenuItem, @NonNull TextView tvListMenuItem) {
    this.rootView = rootView;
    this.ivListMenuItem = ivListMenuItem;
    this.tvListMenuItem = tvListMenuItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetmenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetmenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can produce matching layout params, while addView below
    // does the attaching. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.bottomsheetmenu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetmenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivListMenuItem;
      // The search covers the root's descendants but not the root itself. A view with this id but
      // a class other than ImageView fails with ClassCastException at this assignment.
      ImageView ivListMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (ivListMenuItem == null) {
        break missingId;
      }

      id = R.id.tvListMenuItem;
      TextView tvListMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (tvListMenuItem == null) {
        break missingId;
      }

      return new BottomsheetmenuItemBinding((ConstraintLayout) rootView, ivListMenuItem, tvListMenuItem);
    }
    // getResourceName turns the numeric id left by the failed step into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
