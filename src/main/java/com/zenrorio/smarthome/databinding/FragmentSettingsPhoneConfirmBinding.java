/*
 * Wraps the fragment_settings_phone_confirm layout: a confirmation-code text field with its
 * TextInputLayout, four text views and an included action button. inflate builds the tree and
 * hands its root to bind, which looks up seven ids in order. bind wraps the action button's
 * include with ActionButtonBinding.bind. The holder is built only after every lookup succeeds;
 * otherwise a NullPointerException names the first missing id.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.CustomTextInputEditText;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonBinding;

public final class FragmentSettingsPhoneConfirmBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final CustomTextInputEditText etConfirmationCode;

  @NonNull
  public final TextInputLayout tilConfirmationCode;

  @NonNull
  public final TextView tvConfirmText;

  @NonNull
  public final TextView tvConfirmTime;

  @NonNull
  public final TextView tvConfirmTimeout;

  @NonNull
  public final TextView tvConfirmWrongCode;

  @NonNull
  public final ActionButtonBinding vActionButton;

  /**
   * Private, so instances only come from bind with every view already found; fields are final.
   */
  private FragmentSettingsPhoneConfirmBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull CustomTextInputEditText etConfirmationCode,
      @NonNull TextInputLayout tilConfirmationCode, @NonNull TextView tvConfirmText,
      @NonNull TextView tvConfirmTime, @NonNull TextView tvConfirmTimeout,
      @NonNull TextView tvConfirmWrongCode, @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.etConfirmationCode = etConfirmationCode;
    this.tilConfirmationCode = tilConfirmationCode;
    this.tvConfirmText = tvConfirmText;
    this.tvConfirmTime = tvConfirmTime;
    this.tvConfirmTimeout = tvConfirmTimeout;
    this.tvConfirmWrongCode = tvConfirmWrongCode;
    this.vActionButton = vActionButton;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsPhoneConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsPhoneConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root rather than the parent. A
    // given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_settings_phone_confirm, parent, false);
    // Needs a non-null parent when true, as addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsPhoneConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.etConfirmationCode;
      // findChildViewById is generic, so if the view under this id has another class, this
      // assignment throws ClassCastException instead of yielding null.
      CustomTextInputEditText etConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmationCode == null) {
        break missingId;
      }

      id = R.id.tilConfirmationCode;
      // The text field and its TextInputLayout are looked up by separate ids, so each must be
      // present on its own.
      TextInputLayout tilConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmationCode == null) {
        break missingId;
      }

      id = R.id.tvConfirmText;
      TextView tvConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmText == null) {
        break missingId;
      }

      id = R.id.tvConfirmTime;
      TextView tvConfirmTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTime == null) {
        break missingId;
      }

      id = R.id.tvConfirmTimeout;
      TextView tvConfirmTimeout = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTimeout == null) {
        break missingId;
      }

      id = R.id.tvConfirmWrongCode;
      TextView tvConfirmWrongCode = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmWrongCode == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      // The nested bind checks the include's children, so it can throw its own missing-view error
      // after all seven ids here were found.
      ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

      // The root must be a PercentRelativeLayout for this cast to pass.
      return new FragmentSettingsPhoneConfirmBinding((PercentRelativeLayout) rootView,
          etConfirmationCode, tilConfirmationCode, tvConfirmText, tvConfirmTime, tvConfirmTimeout,
          tvConfirmWrongCode, binding_vActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
