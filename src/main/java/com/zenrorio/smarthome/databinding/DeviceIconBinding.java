/*
 * Binds the device_icon layout, a FrameLayout root holding two ImageView children, to typed
 * fields. Both inflate overloads end in bind, which finds each child by id and wraps it together
 * with the root. A layout that lacks either id fails in bind with a NullPointerException naming
 * that id, so callers never receive a half-filled binding.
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

public final class DeviceIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDeviceBatteryLowIcon;

  @NonNull
  public final ImageView ivDeviceIcon;

  private DeviceIconBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDeviceBatteryLowIcon, @NonNull ImageView ivDeviceIcon) {
    this.rootView = rootView;
    this.ivDeviceBatteryLowIcon = ivDeviceBatteryLowIcon;
    this.ivDeviceIcon = ivDeviceIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent still supply layout params, while returning the new
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.device_icon, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceIconBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the view that was not found. If
    // only ivDeviceIcon is absent, the first lookup succeeds and the message carries
    // ivDeviceIcon's resource name.
    int id;
    missingId: {
      id = R.id.ivDeviceBatteryLowIcon;
      ImageView ivDeviceBatteryLowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceBatteryLowIcon == null) {
        break missingId;
      }

      id = R.id.ivDeviceIcon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, or a ClassCastException is thrown
      // here.
      return new DeviceIconBinding((FrameLayout) rootView, ivDeviceBatteryLowIcon, ivDeviceIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
