/*
 * Binds the divider layout, a LinearLayout root holding a single view with id vLineDevider.
 * inflate and bind follow the same path as the other bindings. The line is typed as a plain View,
 * so any widget with that id satisfies the lookup.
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

import com.zenrorio.smarthome.R;

public final class DividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View vLineDevider;

  private DividerBinding(@NonNull LinearLayout rootView, @NonNull View vLineDevider) {
    this.rootView = rootView;
    this.vLineDevider = vLineDevider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflation makes the call return the root itself, while a non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.divider, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    // After a break, id is the id of the view that could not be found, here always vLineDevider.
    int id;
    missingId: {
      id = R.id.vLineDevider;
      View vLineDevider = ViewBindings.findChildViewById(rootView, id);
      if (vLineDevider == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new DividerBinding((LinearLayout) rootView, vLineDevider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
