/*
 * Binds the fr_login_enter_pass layout to typed fields: the password input, its TextInputLayout
 * wrapper and a nested action-button binding. inflate creates the detached view tree, attaches it
 * to the parent only when asked, and then calls bind. bind finds each required child by ID and
 * throws naming the first one that is missing, so a layout edit that drops or renames an ID fails
 * at bind time rather than later.
 */
package com.jalbenia.authorization.drm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonBinding;
import com.jalbenia.authorization.drm.R;

public final class FrLoginEnterPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etAuthDrmLoginPass;

  @NonNull
  public final TextInputLayout tilAuthDrmLoginPass;

  /**
   * Nested binding made by binding the included action-button view, not the raw view.
   */
  @NonNull
  public final ActionButtonBinding vActionButton;

  private FrLoginEnterPassBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText etAuthDrmLoginPass, @NonNull TextInputLayout tilAuthDrmLoginPass, @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.etAuthDrmLoginPass = etAuthDrmLoginPass;
    this.tilAuthDrmLoginPass = tilAuthDrmLoginPass;
    this.vActionButton = vActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrLoginEnterPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrLoginEnterPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root; attachment, if requested,
    // happens next by hand.
    View root = inflater.inflate(R.layout.fr_login_enter_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrLoginEnterPassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves its ID in id and leaves the block, so the code after it can build the
    // error message.
    missingId: {
      id = R.id.etAuthDrmLoginPass;
      TextInputEditText etAuthDrmLoginPass = ViewBindings.findChildViewById(rootView, id);
      if (etAuthDrmLoginPass == null) {
        break missingId;
      }

      id = R.id.tilAuthDrmLoginPass;
      TextInputLayout tilAuthDrmLoginPass = ViewBindings.findChildViewById(rootView, id);
      if (tilAuthDrmLoginPass == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new FrLoginEnterPassBinding((ConstraintLayout) rootView, etAuthDrmLoginPass, tilAuthDrmLoginPass, binding_vActionButton);
    }
    // Resolves the ID to its resource name so the exception names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
