/*
 * Binds the fragment_wifi_mobile_device layout to an object holding three guidelines, an image
 * view, two text views and a nested ActionButtonBinding for the included button layout. inflate
 * creates the views and calls bind. bind checks the seven children in order and breaks out at the
 * first missing one to throw a NullPointerException with its resource name. The button view is
 * found as a plain View and then wrapped by ActionButtonBinding.bind, the last step before the
 * private constructor stores everything.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonBinding;

public final class FragmentWifiMobileDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glButtonBottom;

  @NonNull
  public final Guideline glImageBottom;

  @NonNull
  public final Guideline glTitleTop;

  @NonNull
  public final ImageView ivWifiMobileDevice;

  @NonNull
  public final TextView tvWifiMobileDeviceSubtitle;

  @NonNull
  public final TextView tvWifiMobileDeviceTitle;

  /**
   * This field holds a binding object rather than a view, so the included layout's own children
   * are reached through it.
   */
  @NonNull
  public final ActionButtonBinding vBtn;

  /**
   * The constructor is private and bind is its only caller, so every argument has already been
   * found non-null.
   */
  private FragmentWifiMobileDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom,
      @NonNull Guideline glTitleTop, @NonNull ImageView ivWifiMobileDevice,
      @NonNull TextView tvWifiMobileDeviceSubtitle, @NonNull TextView tvWifiMobileDeviceTitle,
      @NonNull ActionButtonBinding vBtn) {
    this.rootView = rootView;
    this.glButtonBottom = glButtonBottom;
    this.glImageBottom = glImageBottom;
    this.glTitleTop = glTitleTop;
    this.ivWifiMobileDevice = ivWifiMobileDevice;
    this.tvWifiMobileDeviceSubtitle = tvWifiMobileDeviceSubtitle;
    this.tvWifiMobileDeviceTitle = tvWifiMobileDeviceTitle;
    this.vBtn = vBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWifiMobileDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated without attaching. When attachToParent is true, the root is
   * added afterwards with addView, which needs parent to be non-null.
   */
  @NonNull
  public static FragmentWifiMobileDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wifi_mobile_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiMobileDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      id = R.id.glButtonBottom;
      Guideline glButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (glButtonBottom == null) {
        break missingId;
      }

      id = R.id.glImageBottom;
      Guideline glImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (glImageBottom == null) {
        break missingId;
      }

      id = R.id.glTitleTop;
      Guideline glTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (glTitleTop == null) {
        break missingId;
      }

      id = R.id.ivWifiMobileDevice;
      ImageView ivWifiMobileDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiMobileDevice == null) {
        break missingId;
      }

      id = R.id.tvWifiMobileDeviceSubtitle;
      TextView tvWifiMobileDeviceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiMobileDeviceSubtitle == null) {
        break missingId;
      }

      id = R.id.tvWifiMobileDeviceTitle;
      TextView tvWifiMobileDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiMobileDeviceTitle == null) {
        break missingId;
      }

      id = R.id.vBtn;
      // The button is looked up as a plain View because it is only passed on to
      // ActionButtonBinding.bind, which receives the found view as its root.
      View vBtn = ViewBindings.findChildViewById(rootView, id);
      if (vBtn == null) {
        break missingId;
      }
      // This runs only after the six other lookups succeed, so an exception from
      // ActionButtonBinding.bind can only come once this layout's own views are known to be
      // present.
      ActionButtonBinding binding_vBtn = ActionButtonBinding.bind(vBtn);

      return new FragmentWifiMobileDeviceBinding((ConstraintLayout) rootView, glButtonBottom,
          glImageBottom, glTitleTop, ivWifiMobileDevice, tvWifiMobileDeviceSubtitle,
          tvWifiMobileDeviceTitle, binding_vBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
