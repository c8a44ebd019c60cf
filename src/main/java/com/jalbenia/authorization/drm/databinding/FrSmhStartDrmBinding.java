/*
 * Binds the fr_smh_start_drm layout to two buttons and a text view, with no nested bindings.
 * inflate creates the view tree detached, attaches it when asked and passes it to bind, which
 * finds all three children by ID or throws naming the first missing one. The root must be a
 * ConstraintLayout.
 */
package com.jalbenia.authorization.drm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalbenia.authorization.drm.R;

public final class FrSmhStartDrmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDemo;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView tvContinue;

  private FrSmhStartDrmBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDemo, @NonNull Button btnLogin, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.btnDemo = btnDemo;
    this.btnLogin = btnLogin;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrSmhStartDrmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrSmhStartDrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fr_smh_start_drm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrSmhStartDrmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup jumps past the return with id holding the missing ID, and only the first
    // missing view is reported.
    missingId: {
      id = R.id.btnDemo;
      Button btnDemo = ViewBindings.findChildViewById(rootView, id);
      if (btnDemo == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException.
      return new FrSmhStartDrmBinding((ConstraintLayout) rootView, btnDemo, btnLogin, tvContinue);
    }
    // Maps the ID to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
