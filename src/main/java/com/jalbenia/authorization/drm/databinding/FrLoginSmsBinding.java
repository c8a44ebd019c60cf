/*
 * Binds the fr_login_sms layout to typed fields: the SMS input and its TextInputLayout, two text
 * views and a nested action-button binding. inflate creates the view tree unattached, adds it to
 * the parent when attachToParent is true, and always finishes through bind. bind walks the five
 * required IDs in order, stops at the first one it cannot find and throws a NullPointerException
 * with that ID's resource name. A binding object exists only when all five views were found and
 * the root is a ConstraintLayout.
 */
package com.jalbenia.authorization.drm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonBinding;
import com.jalbenia.authorization.drm.R;

public final class FrLoginSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etAuthDrmLoginSms;

  @NonNull
  public final TextInputLayout tilAuthDrmLoginSms;

  @NonNull
  public final TextView tvAuthDrmLoginPass;

  @NonNull
  public final TextView tvAuthDrmLoginSmsMessage;

  /**
   * Wraps the included action-button view in its own binding so callers reach its children through
   * it.
   */
  @NonNull
  public final ActionButtonBinding vActionButton;

  private FrLoginSmsBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText etAuthDrmLoginSms, @NonNull TextInputLayout tilAuthDrmLoginSms, @NonNull TextView tvAuthDrmLoginPass, @NonNull TextView tvAuthDrmLoginSmsMessage, @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.etAuthDrmLoginSms = etAuthDrmLoginSms;
    this.tilAuthDrmLoginSms = tilAuthDrmLoginSms;
    this.tvAuthDrmLoginPass = tvAuthDrmLoginPass;
    this.tvAuthDrmLoginSmsMessage = tvAuthDrmLoginSmsMessage;
    this.vActionButton = vActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent, nothing attached, root left without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout root itself.
    View root = inflater.inflate(R.layout.fr_login_sms, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrLoginSmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block skips the return, so execution only reaches the throw below when
    // a lookup came back null.
    missingId: {
      id = R.id.etAuthDrmLoginSms;
      TextInputEditText etAuthDrmLoginSms = ViewBindings.findChildViewById(rootView, id);
      if (etAuthDrmLoginSms == null) {
        break missingId;
      }

      id = R.id.tilAuthDrmLoginSms;
      TextInputLayout tilAuthDrmLoginSms = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthDrmLoginSms == null) {
        break missingId;
      }

      id = R.id.tvAuthDrmLoginPass;
      TextView tvAuthDrmLoginPass = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthDrmLoginPass == null) {
        break missingId;
      }

      id = R.id.tvAuthDrmLoginSmsMessage;
      TextView tvAuthDrmLoginSmsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthDrmLoginSmsMessage == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      // The action-button binding is built only after its view was found, so it never binds a null
      // view.
      ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

      // Fails with ClassCastException if the root of fr_login_sms is not a ConstraintLayout.
      return new FrLoginSmsBinding((ConstraintLayout) rootView, etAuthDrmLoginSms, tilAuthDrmLoginSms, tvAuthDrmLoginPass, tvAuthDrmLoginSmsMessage, binding_vActionButton);
    }
    // id still holds the ID of the first missing view, resolved here to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
