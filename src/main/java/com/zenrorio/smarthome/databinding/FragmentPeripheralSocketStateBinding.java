/*
 * Binds the fragment_peripheral_socket_state layout, whose binding exposes only its
 * ConstraintLayout root and looks up no children by id. inflate builds the tree, and bind wraps
 * the root after a null check.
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

public final class FragmentPeripheralSocketStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPeripheralSocketStateBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeripheralSocketStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeripheralSocketStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_peripheral_socket_state, parent, false);
    // Attaching calls addView on parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeripheralSocketStateBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation, and its message names
    // the parameter rather than a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails here with ClassCastException.
    return new FragmentPeripheralSocketStateBinding((ConstraintLayout) rootView);
  }
}
