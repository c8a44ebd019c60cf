/*
 * Holds typed references to a password form layout: an edit field inside a text input layout,
 * three included hint rows and an included action button. The inflate overloads build the tree
 * from the layout resource and hand the root to bind. bind looks up each child by id and wraps
 * every include in its own binding. The first missing id stops it with an exception naming that
 * view.
 */
package com.jalbenia.authorization.horizont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.common.ui.CustomTextInputEditText;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonBinding;
import com.jalbenia.authorization.horizont.R;

public final class FragmentRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextInputEditText etAuthPassword;

  /**
   * The three hint rows share one binding type; each is a separate include with its own id, so
   * each gets its own binding instance.
   */
  @NonNull
  public final PasswordHintPointBinding iHintLength;

  @NonNull
  public final PasswordHintPointBinding iHintLetter;

  @NonNull
  public final PasswordHintPointBinding iHintNumeric;

  @NonNull
  public final TextInputLayout tilAuthPassword;

  /**
   * Binding for the included action button layout.
   */
  @NonNull
  public final ActionButtonBinding vActionButton;

  private FragmentRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTextInputEditText etAuthPassword,
      @NonNull PasswordHintPointBinding iHintLength, @NonNull PasswordHintPointBinding iHintLetter,
      @NonNull PasswordHintPointBinding iHintNumeric,
      @NonNull TextInputLayout tilAuthPassword, @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.etAuthPassword = etAuthPassword;
    this.iHintLength = iHintLength;
    this.iHintLetter = iHintLetter;
    this.iHintNumeric = iHintNumeric;
    this.tilAuthPassword = tilAuthPassword;
    this.vActionButton = vActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params, while attaching by hand keeps the layout root as
    // the value passed to bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup lets the exception after the block name the exact view whose
      // lookup returned null.
      id = R.id.etAuthPassword;
      CustomTextInputEditText etAuthPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAuthPassword == null) {
        break missingId;
      }

      id = R.id.iHintLength;
      View iHintLength = ViewBindings.findChildViewById(rootView, id);
      if (iHintLength == null) {
        break missingId;
      }
      // Each include is found by its own include id and bound at once, so the row's inner views
      // are checked before the next row is looked up; a failure inside a row surfaces from that
      // row's binding, not from the message below.
      PasswordHintPointBinding binding_iHintLength = PasswordHintPointBinding.bind(iHintLength);

      id = R.id.iHintLetter;
      View iHintLetter = ViewBindings.findChildViewById(rootView, id);
      if (iHintLetter == null) {
        break missingId;
      }
      PasswordHintPointBinding binding_iHintLetter = PasswordHintPointBinding.bind(iHintLetter);

      id = R.id.iHintNumeric;
      View iHintNumeric = ViewBindings.findChildViewById(rootView, id);
      if (iHintNumeric == null) {
        break missingId;
      }
      // The same binding type handles the third row; the three hint rows differ only in the
      // include id used to find them.
      PasswordHintPointBinding binding_iHintNumeric = PasswordHintPointBinding.bind(iHintNumeric);

      id = R.id.tilAuthPassword;
      TextInputLayout tilAuthPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthPassword == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentRegistrationBinding((ConstraintLayout) rootView, etAuthPassword,
          binding_iHintLength, binding_iHintLetter, binding_iHintNumeric, tilAuthPassword,
          binding_vActionButton);
    }
    // Only reached by a break; getResourceName gives the package:type/name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
