/*
 * Binds the fragment_device_control layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up nine child views by id, wraps the included subtree in a
 * LayoutTogglerWithTextBinding, and only then builds an instance through the private constructor.
 * The constructor is reached only after every lookup succeeds, so each public field of a returned
 * binding is non-null. A failed lookup ends bind with a NullPointerException naming the missing
 * resource, so callers get either a complete binding or an exception, never a partial one.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.picker.brightness.View.SeekProgressBarView;
import com.zenrorio.smarthome.device.control.picker.circleNew.MySurface;

/**
 * Holds direct references into one inflated tree; every field is final and set once, so a binding
 * stays tied to the views it was built from.
 */
public final class FragmentDeviceControlBinding implements ViewBinding {
  /**
   * Reached only through getRoot, and typed as ConstraintLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekProgressBarView brightnessBar;

  @NonNull
  public final ToggleButton btnBrightnessPicker;

  @NonNull
  public final ToggleButton btnColorPicker;

  @NonNull
  public final ToggleButton btnTempPicker;

  @NonNull
  public final FrameLayout flPushCommandProgressBar;

  @NonNull
  public final Guideline guideline2;

  /**
   * Not a view but the nested binding created by LayoutTogglerWithTextBinding.bind on the included
   * subtree, so the included views are reached through this object.
   */
  @NonNull
  public final LayoutTogglerWithTextBinding include;

  @NonNull
  public final MySurface mySurface;

  @NonNull
  public final ProgressBar pbPushCommandProgressBar;

  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private FragmentDeviceControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekProgressBarView brightnessBar, @NonNull ToggleButton btnBrightnessPicker,
      @NonNull ToggleButton btnColorPicker, @NonNull ToggleButton btnTempPicker,
      @NonNull FrameLayout flPushCommandProgressBar, @NonNull Guideline guideline2,
      @NonNull LayoutTogglerWithTextBinding include, @NonNull MySurface mySurface,
      @NonNull ProgressBar pbPushCommandProgressBar) {
    this.rootView = rootView;
    this.brightnessBar = brightnessBar;
    this.btnBrightnessPicker = btnBrightnessPicker;
    this.btnColorPicker = btnColorPicker;
    this.btnTempPicker = btnTempPicker;
    this.flPushCommandProgressBar = flPushCommandProgressBar;
    this.guideline2 = guideline2;
    this.include = include;
    this.mySurface = mySurface;
    this.pbPushCommandProgressBar = pbPushCommandProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the tree stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so it can supply layout
    // params for the root, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_device_control, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if it throws, the root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in 'id'.
    int id;
    // Lookups run in field order, so when several views are missing, the first one checked is the
    // one reported.
    missingId: {
      id = R.id.brightnessBar;
      SeekProgressBarView brightnessBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessBar == null) {
        break missingId;
      }

      id = R.id.btnBrightnessPicker;
      ToggleButton btnBrightnessPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnBrightnessPicker == null) {
        break missingId;
      }

      id = R.id.btnColorPicker;
      ToggleButton btnColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnColorPicker == null) {
        break missingId;
      }

      id = R.id.btnTempPicker;
      ToggleButton btnTempPicker = ViewBindings.findChildViewById(rootView, id);
      if (btnTempPicker == null) {
        break missingId;
      }

      id = R.id.flPushCommandProgressBar;
      FrameLayout flPushCommandProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (flPushCommandProgressBar == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View because the included layout's root type is handled by the nested
      // binding.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // If the nested bind throws, that exception leaves this method before mySurface and
      // pbPushCommandProgressBar are checked.
      LayoutTogglerWithTextBinding binding_include = LayoutTogglerWithTextBinding.bind(include);

      id = R.id.mySurface;
      MySurface mySurface = ViewBindings.findChildViewById(rootView, id);
      if (mySurface == null) {
        break missingId;
      }

      id = R.id.pbPushCommandProgressBar;
      ProgressBar pbPushCommandProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbPushCommandProgressBar == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException when the given root is not a
      // ConstraintLayout.
      return new FragmentDeviceControlBinding((ConstraintLayout) rootView, brightnessBar,
          btnBrightnessPicker, btnColorPicker, btnTempPicker, flPushCommandProgressBar, guideline2,
          binding_include, mySurface, pbPushCommandProgressBar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
