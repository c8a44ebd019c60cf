/*
 * Gives typed access to the thirteen child views of the device_card layout and its FrameLayout
 * root. inflate builds the layout and always routes the result through bind. bind looks up each
 * view by ID in a fixed order and builds the binding only when all of them are found. Otherwise it
 * throws a NullPointerException naming the first ID that failed, so a caller never gets a partly
 * filled binding. The buy and onb card bindings in this document use the same IDs and add
 * ivRedCircle, plus button in the buy card.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.view.DeviceIcon;

public final class DeviceCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvDevice;

  @NonNull
  public final ImageView ivDeviceCardCheck;

  @NonNull
  public final ImageView ivDeviceCardDelete;

  /**
   * Typed as the app's own DeviceIcon, so the view with this ID must be that class for bind to
   * succeed.
   */
  @NonNull
  public final DeviceIcon ivDeviceCardIcon;

  /**
   * Declared as a plain View, so any view type with this ID passes the lookup.
   */
  @NonNull
  public final View ivDeviceCardIconTouch;

  @NonNull
  public final ImageView ivDeviceCardValueColor;

  @NonNull
  public final TextView tvDeviceCardTitle;

  @NonNull
  public final TextView tvDeviceCardValuePrimary;

  @NonNull
  public final TextView tvDeviceCardValueSecondary;

  @NonNull
  public final TextView tvDeviceCardValueTemperature;

  @NonNull
  public final View vDeviceCardBackground;

  @NonNull
  public final View vDeviceCardCheckBackground;

  /**
   * The content ConstraintLayout, which is separate from both the root FrameLayout and the card
   * view.
   */
  @NonNull
  public final ConstraintLayout vgDeviceCardContent;

  private DeviceCardBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cvDevice,
      @NonNull ImageView ivDeviceCardCheck, @NonNull ImageView ivDeviceCardDelete,
      @NonNull DeviceIcon ivDeviceCardIcon, @NonNull View ivDeviceCardIconTouch,
      @NonNull ImageView ivDeviceCardValueColor, @NonNull TextView tvDeviceCardTitle,
      @NonNull TextView tvDeviceCardValuePrimary, @NonNull TextView tvDeviceCardValueSecondary,
      @NonNull TextView tvDeviceCardValueTemperature, @NonNull View vDeviceCardBackground,
      @NonNull View vDeviceCardCheckBackground, @NonNull ConstraintLayout vgDeviceCardContent) {
    this.rootView = rootView;
    this.cvDevice = cvDevice;
    this.ivDeviceCardCheck = ivDeviceCardCheck;
    this.ivDeviceCardDelete = ivDeviceCardDelete;
    this.ivDeviceCardIcon = ivDeviceCardIcon;
    this.ivDeviceCardIconTouch = ivDeviceCardIconTouch;
    this.ivDeviceCardValueColor = ivDeviceCardValueColor;
    this.tvDeviceCardTitle = tvDeviceCardTitle;
    this.tvDeviceCardValuePrimary = tvDeviceCardValuePrimary;
    this.tvDeviceCardValueSecondary = tvDeviceCardValueSecondary;
    this.tvDeviceCardValueTemperature = tvDeviceCardValueTemperature;
    this.vDeviceCardBackground = vDeviceCardBackground;
    this.vDeviceCardCheckBackground = vDeviceCardCheckBackground;
    this.vgDeviceCardContent = vgDeviceCardContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned on its own with no layout
    // params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given. This keeps the returned value as the
    // card root rather than the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.device_card, parent, false);
    // Adding the view by hand is the only attaching step, and it requires parent to be non-null
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceCardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and every break leaves it pointing at the view that was
    // not found. As a result, the lookup order decides which ID is reported when several are
    // missing: with cvDevice and tvDeviceCardTitle both absent, cvDevice is reported.
    missingId: {
      id = R.id.cvDevice;
      MaterialCardView cvDevice = ViewBindings.findChildViewById(rootView, id);
      if (cvDevice == null) {
        break missingId;
      }

      id = R.id.ivDeviceCardCheck;
      ImageView ivDeviceCardCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceCardCheck == null) {
        break missingId;
      }

      id = R.id.ivDeviceCardDelete;
      ImageView ivDeviceCardDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceCardDelete == null) {
        break missingId;
      }

      id = R.id.ivDeviceCardIcon;
      // The generic lookup result is cast on assignment, so a view with this ID that is not a
      // DeviceIcon causes a ClassCastException here instead of a null.
      DeviceIcon ivDeviceCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceCardIcon == null) {
        break missingId;
      }

      id = R.id.ivDeviceCardIconTouch;
      View ivDeviceCardIconTouch = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceCardIconTouch == null) {
        break missingId;
      }

      id = R.id.ivDeviceCardValueColor;
      ImageView ivDeviceCardValueColor = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceCardValueColor == null) {
        break missingId;
      }

      id = R.id.tvDeviceCardTitle;
      TextView tvDeviceCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCardTitle == null) {
        break missingId;
      }

      id = R.id.tvDeviceCardValuePrimary;
      TextView tvDeviceCardValuePrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCardValuePrimary == null) {
        break missingId;
      }

      id = R.id.tvDeviceCardValueSecondary;
      TextView tvDeviceCardValueSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCardValueSecondary == null) {
        break missingId;
      }

      id = R.id.tvDeviceCardValueTemperature;
      TextView tvDeviceCardValueTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCardValueTemperature == null) {
        break missingId;
      }

      id = R.id.vDeviceCardBackground;
      View vDeviceCardBackground = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceCardBackground == null) {
        break missingId;
      }

      id = R.id.vDeviceCardCheckBackground;
      View vDeviceCardCheckBackground = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceCardCheckBackground == null) {
        break missingId;
      }

      id = R.id.vgDeviceCardContent;
      ConstraintLayout vgDeviceCardContent = ViewBindings.findChildViewById(rootView, id);
      if (vgDeviceCardContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a FrameLayout.
      // An example is a child view obtained from another binding.
      return new DeviceCardBinding((FrameLayout) rootView, cvDevice, ivDeviceCardCheck,
          ivDeviceCardDelete, ivDeviceCardIcon, ivDeviceCardIconTouch, ivDeviceCardValueColor,
          tvDeviceCardTitle, tvDeviceCardValuePrimary, tvDeviceCardValueSecondary,
          tvDeviceCardValueTemperature, vDeviceCardBackground, vDeviceCardCheckBackground,
          vgDeviceCardContent);
    }
    // The resource name (package:type/entry) is looked up only on this failure path, so a
    // successful bind never pays for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
