/*
 * Binds the layout_no_smh_service_bottom layout: a RelativeLayout root holding an image view and a
 * message text view, both found by id. The inflate overloads create the views and hand the root to
 * bind. bind returns an instance only when both views are found, and otherwise throws with the
 * missing view's resource name.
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

public final class LayoutNoSmhServiceBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotifyUnavailable;

  @NonNull
  public final TextView tvNotifyUnavailableMessage;

  private LayoutNoSmhServiceBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotifyUnavailable, @NonNull TextView tvNotifyUnavailableMessage) {
    this.rootView = rootView;
    this.ivNotifyUnavailable = ivNotifyUnavailable;
    this.tvNotifyUnavailableMessage = tvNotifyUnavailableMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoSmhServiceBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoSmhServiceBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_no_smh_service_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoSmhServiceBottomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error path below.
    int id;
    // If ivNotifyUnavailable is absent, the block exits before the message view is searched, so id
    // names the image view.
    missingId: {
      id = R.id.ivNotifyUnavailable;
      ImageView ivNotifyUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyUnavailable == null) {
        break missingId;
      }

      id = R.id.tvNotifyUnavailableMessage;
      TextView tvNotifyUnavailableMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyUnavailableMessage == null) {
        break missingId;
      }

      // Cast to RelativeLayout only on success.
      return new LayoutNoSmhServiceBottomBinding((RelativeLayout) rootView, ivNotifyUnavailable,
          tvNotifyUnavailableMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
