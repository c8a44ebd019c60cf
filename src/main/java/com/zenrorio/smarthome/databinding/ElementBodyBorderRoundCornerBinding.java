/*
 * Binds the element_body_border_round_corner layout, whose ConstraintLayout root is exposed both
 * through getRoot and as constWholeEl, together with a reset icon and title and subtitle text
 * views. bind casts the root first, then looks up ivReset, tvSubtitle and tvTitle in that order.
 * At the first missing id it throws a NullPointerException naming that id. Because constWholeEl is
 * the root, it needs no lookup among the children.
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

public final class ElementBodyBorderRoundCornerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constWholeEl;

  @NonNull
  public final ImageView ivReset;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ElementBodyBorderRoundCornerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constWholeEl, @NonNull ImageView ivReset,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constWholeEl = constWholeEl;
    this.ivReset = ivReset;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementBodyBorderRoundCornerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementBodyBorderRoundCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root instead of the parent; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.element_body_border_round_corner, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementBodyBorderRoundCornerBinding bind(@NonNull View rootView) {
    // The root layout itself is the constWholeEl view.
    ConstraintLayout constWholeEl = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException even when every child is present.
    int id;
    missingId: {
      id = R.id.ivReset;
      ImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      // Lookups run in a fixed order. With ivReset present but both text views absent, the break
      // comes at tvSubtitle and the message names that id.
      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same ConstraintLayout is passed twice, so getRoot() and constWholeEl refer to one
      // object.
      return new ElementBodyBorderRoundCornerBinding(constWholeEl, constWholeEl, ivReset,
          tvSubtitle, tvTitle);
    }
    // getResourceName turns the stored id back into its package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
