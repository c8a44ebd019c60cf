/*
 * Binds the dialog_enter_password layout, a ConstraintLayout root holding a TextInputLayout and a
 * CustomTextInputEditText for a Wi-Fi password. Both inflate overloads call bind. bind checks the
 * edit text first, then its layout, and stops at the first absent id with a NullPointerException
 * naming it. The returned binding holds all three views, so callers reach the password field and
 * its wrapper without further lookups.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.CustomTextInputEditText;

public final class DialogEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextInputEditText etWifiPassword;

  @NonNull
  public final TextInputLayout tilWifiPassword;

  private DialogEnterPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextInputEditText etWifiPassword,
      @NonNull TextInputLayout tilWifiPassword) {
    this.rootView = rootView;
    this.etWifiPassword = etWifiPassword;
    this.tilWifiPassword = tilWifiPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than the parent, and
    // still takes layout params from a non-null parent.
    View root = inflater.inflate(R.layout.dialog_enter_password, parent, false);
    if (attachToParent) {
      // Calling addView here requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnterPasswordBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, which is the one reported if the block is
    // left by break.
    int id;
    missingId: {
      id = R.id.etWifiPassword;
      CustomTextInputEditText etWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPassword == null) {
        break missingId;
      }

      // Because the edit text is looked up first, a layout missing both views reports
      // etWifiPassword, not tilWifiPassword.
      id = R.id.tilWifiPassword;
      TextInputLayout tilWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilWifiPassword == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new DialogEnterPasswordBinding((ConstraintLayout) rootView, etWifiPassword,
          tilWifiPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
