/*
 * Holds typed references to a login form layout: two text input layouts, their two edit fields, a
 * text view used as a button, and an included action button. The inflate overloads build the tree
 * from the layout resource and hand the root to bind. bind finds each required child by id, binds
 * the included button through its own binding and builds the instance. The first missing id aborts
 * it with an exception naming that view.
 */
package com.jalbenia.authorization.horizont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.common.ui.CustomTextInputEditText;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonBinding;
import com.jalbenia.authorization.horizont.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAuthLoginViaSMS;

  /**
   * Edit field looked up directly by its own id, separately from the input layout that is also
   * held; bind does not check that one sits inside the other.
   */
  @NonNull
  public final CustomTextInputEditText etAuthLoginAccount;

  @NonNull
  public final CustomTextInputEditText etAuthLoginPass;

  @NonNull
  public final TextInputLayout tilAuthLoginAccount;

  @NonNull
  public final TextInputLayout tilAuthLoginPass;

  /**
   * Binding for the included button layout; its inner views are reached through this object.
   */
  @NonNull
  public final ActionButtonBinding vActionButton;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAuthLoginViaSMS, @NonNull CustomTextInputEditText etAuthLoginAccount,
      @NonNull CustomTextInputEditText etAuthLoginPass,
      @NonNull TextInputLayout tilAuthLoginAccount, @NonNull TextInputLayout tilAuthLoginPass,
      @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.btnAuthLoginViaSMS = btnAuthLoginViaSMS;
    this.etAuthLoginAccount = etAuthLoginAccount;
    this.etAuthLoginPass = etAuthLoginPass;
    this.tilAuthLoginAccount = tilAuthLoginAccount;
    this.tilAuthLoginPass = tilAuthLoginPass;
    this.vActionButton = vActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent; the result must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false resolves layout params yet returns the layout root
    // for bind. When attachToParent is true the parent must be non-null, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its id, so after a break the message names exactly the view that
      // was missing; the order here decides which one is reported when several are absent.
      id = R.id.btnAuthLoginViaSMS;
      TextView btnAuthLoginViaSMS = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthLoginViaSMS == null) {
        break missingId;
      }

      id = R.id.etAuthLoginAccount;
      CustomTextInputEditText etAuthLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAuthLoginAccount == null) {
        break missingId;
      }

      id = R.id.etAuthLoginPass;
      CustomTextInputEditText etAuthLoginPass = ViewBindings.findChildViewById(rootView, id);
      if (etAuthLoginPass == null) {
        break missingId;
      }

      id = R.id.tilAuthLoginAccount;
      TextInputLayout tilAuthLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthLoginAccount == null) {
        break missingId;
      }

      id = R.id.tilAuthLoginPass;
      TextInputLayout tilAuthLoginPass = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthLoginPass == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      // The included layout's root is found by its include id, then wrapped so its own binding
      // checks its children.
      ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnAuthLoginViaSMS,
          etAuthLoginAccount, etAuthLoginPass, tilAuthLoginAccount, tilAuthLoginPass,
          binding_vActionButton);
    }
    // Only reached via a break; converts the int id to its package:type/name form for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
