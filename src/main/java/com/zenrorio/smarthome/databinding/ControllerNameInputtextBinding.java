/*
 * Binds the controller_name_inputtext layout, a LinearLayout root holding a Material
 * TextInputLayout and a CustomTextInputEditText, and exposes both as typed fields. inflate builds
 * the tree and passes the root to bind. bind resolves the edit text first and then the layout, and
 * either returns one instance holding both or throws naming the first id it could not find.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.CustomTextInputEditText;

public final class ControllerNameInputtextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextInputEditText brandedTextInputEditText;

  @NonNull
  public final TextInputLayout brandedTextInputLayout;

  private ControllerNameInputtextBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextInputEditText brandedTextInputEditText,
      @NonNull TextInputLayout brandedTextInputLayout) {
    this.rootView = rootView;
    this.brandedTextInputEditText = brandedTextInputEditText;
    this.brandedTextInputLayout = brandedTextInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerNameInputtextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerNameInputtextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, and attaching is
    // left to addView. A null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.controller_name_inputtext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerNameInputtextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brandedTextInputEditText;
      // findChildViewById is generic, so its result is cast to the variable's type. A view with
      // this id but another class would fail with ClassCastException at this assignment.
      CustomTextInputEditText brandedTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (brandedTextInputEditText == null) {
        break missingId;
      }

      id = R.id.brandedTextInputLayout;
      // Both views are looked up directly from the root, regardless of how the edit text is nested
      // inside the input layout.
      TextInputLayout brandedTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandedTextInputLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ControllerNameInputtextBinding((LinearLayout) rootView, brandedTextInputEditText,
          brandedTextInputLayout);
    }
    // Reached only through a break, with id set to whichever of the two lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
