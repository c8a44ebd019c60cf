/*
 * Holds a notify button made of a FrameLayout root with a single required icon ImageView. inflate
 * builds mode_notify_button_new and calls bind, which also works on a tree inflated elsewhere.
 * bind finds the icon by id and either returns the holder or throws a NullPointerException naming
 * the id.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class ModeNotifyButtonNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivModeNotifyIcon;

  private ModeNotifyButtonNewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivModeNotifyIcon) {
    this.rootView = rootView;
    this.ivModeNotifyIcon = ivModeNotifyIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModeNotifyButtonNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModeNotifyButtonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout root, not parent, is returned. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.mode_notify_button_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModeNotifyButtonNewBinding bind(@NonNull View rootView) {
    // There is only one child to check, so the id is used directly and no labelled block tracks
    // which lookup failed.
    ImageView ivModeNotifyIcon = ViewBindings.findChildViewById(rootView, R.id.ivModeNotifyIcon);
    if (ivModeNotifyIcon == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.ivModeNotifyIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException when the root is not a FrameLayout.
    return new ModeNotifyButtonNewBinding((FrameLayout) rootView, ivModeNotifyIcon);
  }
}
