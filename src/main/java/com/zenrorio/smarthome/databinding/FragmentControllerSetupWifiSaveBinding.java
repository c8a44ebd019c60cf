/*
 * Holds typed references to the views of the fragment_controller_setup_wifi_save layout: two
 * CustomTextInputEditText fields inside TextInputLayouts, three Guidelines, three TextViews and an
 * included action button, all under a ConstraintLayout root. inflate builds the layout and hands
 * its root to bind. bind resolves every child by id in a fixed order and builds the binding only
 * when all of them are present. Otherwise it throws, naming the first absent id. Besides the
 * stored references, the class keeps no state.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.CustomTextInputEditText;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonBinding;

public final class FragmentControllerSetupWifiSaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Edit field paired with tilControllerWifiSavePass; each is looked up separately, so a layout
   * missing either one fails in bind.
   */
  @NonNull
  public final CustomTextInputEditText etControllerWifiSavePass;

  @NonNull
  public final CustomTextInputEditText etControllerWifiSaveSsid;

  @NonNull
  public final Guideline glButtonBottom;

  @NonNull
  public final Guideline glImageBottom;

  @NonNull
  public final Guideline glTitleTop;

  @NonNull
  public final TextInputLayout tilControllerWifiSavePass;

  @NonNull
  public final TextInputLayout tilControllerWifiSaveSsid;

  /**
   * Not a separate child: bind assigns the cast root view here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout tvControllerWifiSaveContainer;

  @NonNull
  public final TextView tvControllerWifiSaveTitle;

  @NonNull
  public final TextView tvControllerWifiStartSubTitle;

  @NonNull
  public final TextView tvWizardSetupWifi;

  @NonNull
  public final ActionButtonBinding vActionButton;

  private FragmentControllerSetupWifiSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextInputEditText etControllerWifiSavePass,
      @NonNull CustomTextInputEditText etControllerWifiSaveSsid,
      @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom,
      @NonNull Guideline glTitleTop, @NonNull TextInputLayout tilControllerWifiSavePass,
      @NonNull TextInputLayout tilControllerWifiSaveSsid,
      @NonNull ConstraintLayout tvControllerWifiSaveContainer,
      @NonNull TextView tvControllerWifiSaveTitle,
      @NonNull TextView tvControllerWifiStartSubTitle, @NonNull TextView tvWizardSetupWifi,
      @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.etControllerWifiSavePass = etControllerWifiSavePass;
    this.etControllerWifiSaveSsid = etControllerWifiSaveSsid;
    this.glButtonBottom = glButtonBottom;
    this.glImageBottom = glImageBottom;
    this.glTitleTop = glTitleTop;
    this.tilControllerWifiSavePass = tilControllerWifiSavePass;
    this.tilControllerWifiSaveSsid = tilControllerWifiSaveSsid;
    this.tvControllerWifiSaveContainer = tvControllerWifiSaveContainer;
    this.tvControllerWifiSaveTitle = tvControllerWifiSaveTitle;
    this.tvControllerWifiStartSubTitle = tvControllerWifiStartSubTitle;
    this.tvWizardSetupWifi = tvWizardSetupWifi;
    this.vActionButton = vActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControllerSetupWifiSaveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControllerSetupWifiSaveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root while still
    // using parent for layout params. Any attaching happens afterwards, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_controller_setup_wifi_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControllerSetupWifiSaveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from etControllerWifiSavePass down to vActionButton. id is updated before each
    // search, so a break leaves it on the first missing view. For instance, a layout lacking both
    // edit fields reports etControllerWifiSavePass, the first one checked.
    missingId: {
      id = R.id.etControllerWifiSavePass;
      CustomTextInputEditText etControllerWifiSavePass = ViewBindings.findChildViewById(rootView, id);
      if (etControllerWifiSavePass == null) {
        break missingId;
      }

      id = R.id.etControllerWifiSaveSsid;
      CustomTextInputEditText etControllerWifiSaveSsid = ViewBindings.findChildViewById(rootView, id);
      if (etControllerWifiSaveSsid == null) {
        break missingId;
      }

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

      id = R.id.tilControllerWifiSavePass;
      TextInputLayout tilControllerWifiSavePass = ViewBindings.findChildViewById(rootView, id);
      if (tilControllerWifiSavePass == null) {
        break missingId;
      }

      id = R.id.tilControllerWifiSaveSsid;
      TextInputLayout tilControllerWifiSaveSsid = ViewBindings.findChildViewById(rootView, id);
      if (tilControllerWifiSaveSsid == null) {
        break missingId;
      }

      // This step has no lookup and cannot break. It reuses the root, so a rootView that is not a
      // ConstraintLayout throws ClassCastException here, before the title lookups run.
      ConstraintLayout tvControllerWifiSaveContainer = (ConstraintLayout) rootView;

      id = R.id.tvControllerWifiSaveTitle;
      TextView tvControllerWifiSaveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvControllerWifiSaveTitle == null) {
        break missingId;
      }

      id = R.id.tvControllerWifiStartSubTitle;
      TextView tvControllerWifiStartSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvControllerWifiStartSubTitle == null) {
        break missingId;
      }

      id = R.id.tvWizardSetupWifi;
      TextView tvWizardSetupWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWizardSetupWifi == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      // The included layout gets its own binding built from the found view, and the outer binding
      // stores that binding.
      ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

      // The root is cast a second time here, and the same object is passed both as rootView and as
      // tvControllerWifiSaveContainer.
      return new FragmentControllerSetupWifiSaveBinding((ConstraintLayout) rootView,
          etControllerWifiSavePass, etControllerWifiSaveSsid, glButtonBottom, glImageBottom,
          glTitleTop, tilControllerWifiSavePass, tilControllerWifiSaveSsid,
          tvControllerWifiSaveContainer, tvControllerWifiSaveTitle, tvControllerWifiStartSubTitle,
          tvWizardSetupWifi, binding_vActionButton);
    }
    // Runs only after a break. The exception message carries the resource name of the id whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
