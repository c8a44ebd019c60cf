/*
 * Wraps the add-action button layout, whose ConstraintLayout root is the only view it exposes.
 * Since no children are looked up, bind only rejects a null view and casts it.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrorio.smarthome.R;

/**
 * A view Binding object can inflate and bind with its associated View.
 * If a view is provided on construction, the {@link #getRoot()} method will return it.
 */
public final class ScriptCreateActionAddBtnBinding implements ViewBinding {
  /**
   * The only state; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ScriptCreateActionAddBtnBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptCreateActionAddBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptCreateActionAddBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root, and attaching is done separately by
    // addView.
    View root = inflater.inflate(R.layout.script_create_action_add_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptCreateActionAddBtnBinding bind(@NonNull View rootView) {
    // Checks explicitly despite @NonNull, which the compiler does not enforce, and names the
    // parameter in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new ScriptCreateActionAddBtnBinding((ConstraintLayout) rootView);
  }
}
