/*
 * Binds the layout_help_center_tip_device_card layout, a ConstraintLayout root holding one image
 * view, ivHelpCenterTip. inflate creates the views and passes the root to bind, which finds the
 * image view by id or throws naming that id.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class LayoutHelpCenterTipDeviceCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHelpCenterTip;

  private LayoutHelpCenterTipDeviceCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHelpCenterTip) {
    this.rootView = rootView;
    this.ivHelpCenterTip = ivHelpCenterTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpCenterTipDeviceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHelpCenterTipDeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView below does the attaching, never the inflater, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_help_center_tip_device_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHelpCenterTipDeviceCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error path below.
    int id;
    // Only one view is required, so a failure always reports R.id.ivHelpCenterTip.
    missingId: {
      id = R.id.ivHelpCenterTip;
      ImageView ivHelpCenterTip = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpCenterTip == null) {
        break missingId;
      }

      // Constructed only after the image view is found.
      return new LayoutHelpCenterTipDeviceCardBinding((ConstraintLayout) rootView, ivHelpCenterTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
