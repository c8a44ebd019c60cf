/*
 * Holds direct references to the views of the action_button_ghost layout. Either inflate overload
 * creates the views and then calls bind. bind checks that the btnBottomActionButton child exists
 * and builds the holder around it and the root LinearLayout.
 */
package com.zenrorio.smarthome.style.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.style.common.R;

public final class ActionButtonGhostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBottomActionButton;

  /**
   * Points at the root view itself, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llBottomActionButtonLayout;

  private ActionButtonGhostBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBottomActionButton, @NonNull LinearLayout llBottomActionButtonLayout) {
    this.rootView = rootView;
    this.btnBottomActionButton = btnBottomActionButton;
    this.llBottomActionButtonLayout = llBottomActionButtonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonGhostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters declared on the layout's root element are dropped
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionButtonGhostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps the returned view as the layout
    // root. Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.action_button_ghost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActionButtonGhostBinding.bind(root);
  }

  @NonNull
  public static ActionButtonGhostBinding bind(@NonNull View rootView) {
    int id;
    // Only this one child is required. If it is absent, control breaks out to the exception below.
    missingId: {
      id = R.id.btnBottomActionButton;
      Button btnBottomActionButton = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomActionButton == null) {
        break missingId;
      }

      LinearLayout llBottomActionButtonLayout = (LinearLayout) rootView;

      return new ActionButtonGhostBinding((LinearLayout) rootView, btnBottomActionButton,
          llBottomActionButtonLayout);
    }
    // A missing button surfaces as a NullPointerException that names the id by its resource name,
    // never as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
