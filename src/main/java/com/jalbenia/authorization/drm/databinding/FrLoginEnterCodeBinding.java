/*
 * Binds the fr_login_enter_code layout to typed fields: a code input, three text views and a
 * nested binding for the action button. inflate builds the view tree without attaching it, adds it
 * to the parent by hand if asked, then passes it to bind. bind looks up each required child by ID
 * and returns a binding only when every lookup succeeds; otherwise it throws with the name of the
 * missing ID. The layout root must be a ConstraintLayout, because bind casts it.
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
import com.zenrorio.smarthome.style.common.databinding.ActionButtonBinding;
import com.jalbenia.authorization.drm.R;

public final class FrLoginEnterCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etAuthEnterCode;

  @NonNull
  public final TextView tvAuthDrmEnterCodeText;

  @NonNull
  public final TextView tvButtonRequestAgain;

  @NonNull
  public final TextView tvTimer;

  /**
   * Holds the binding of the included action-button layout, built from the found child view,
   * rather than the view itself.
   */
  @NonNull
  public final ActionButtonBinding vActionButton;

  private FrLoginEnterCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText etAuthEnterCode, @NonNull TextView tvAuthDrmEnterCodeText, @NonNull TextView tvButtonRequestAgain, @NonNull TextView tvTimer, @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.etAuthEnterCode = etAuthEnterCode;
    this.tvAuthDrmEnterCodeText = tvAuthDrmEnterCodeText;
    this.tvButtonRequestAgain = tvButtonRequestAgain;
    this.tvTimer = tvTimer;
    this.vActionButton = vActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrLoginEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root view gets no layout params generated from a parent; the caller
    // must attach and size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrLoginEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root and not the
    // parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fr_login_enter_code, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrLoginEnterCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that was missing.
    // Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.etAuthEnterCode;
      TextInputEditText etAuthEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (etAuthEnterCode == null) {
        break missingId;
      }

      id = R.id.tvAuthDrmEnterCodeText;
      TextView tvAuthDrmEnterCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthDrmEnterCodeText == null) {
        break missingId;
      }

      id = R.id.tvButtonRequestAgain;
      TextView tvButtonRequestAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonRequestAgain == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FrLoginEnterCodeBinding((ConstraintLayout) rootView, etAuthEnterCode, tvAuthDrmEnterCodeText, tvButtonRequestAgain, tvTimer, binding_vActionButton);
    }
    // Turns the numeric ID into its resource name for the message, so a missing timer view reports
    // its tvTimer entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
