/*
 * Binds the password_hint_point layout, a ConstraintLayout holding one image view and one text
 * view, to typed fields. inflate builds the hierarchy and passes its root to bind. bind looks up
 * ivPasswordHint, then tvPasswordHint, and throws with the first one that is missing.
 */
package com.jalbenia.authorization.horizont.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenia.authorization.horizont.R;

public final class PasswordHintPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPasswordHint;

  @NonNull
  public final TextView tvPasswordHint;

  private PasswordHintPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPasswordHint, @NonNull TextView tvPasswordHint) {
    this.rootView = rootView;
    this.ivPasswordHint = ivPasswordHint;
    this.tvPasswordHint = tvPasswordHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordHintPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordHintPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the result. When attachToParent is true the root is added
    // below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.password_hint_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordHintPointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    @androidx.annotation.IdRes
    int id;
    // Two lookups give three outcomes. A missing ivPasswordHint breaks with its id, a missing
    // tvPasswordHint breaks with its id, and if both are present control reaches the constructor.
    missingId: {
      id = R.id.ivPasswordHint;
      ImageView ivPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordHint == null) {
        break missingId;
      }

      id = R.id.tvPasswordHint;
      TextView tvPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordHint == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new PasswordHintPointBinding((ConstraintLayout) rootView, ivPasswordHint,
          tvPasswordHint);
    }
    // The resource name of the first missing id goes into the message. An id unknown to these
    // resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
