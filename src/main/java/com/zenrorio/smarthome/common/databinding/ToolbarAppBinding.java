/*
 * Gives typed access to the app toolbar layout. Its root is a Toolbar containing title texts, a
 * two-line container, and a spinner with its selector icon. bind checks each required child by id
 * in a fixed order and stops at the first one that is absent, throwing NullPointerException with
 * that id's resource name. Otherwise it builds the binding with every field non-null. Other
 * bindings, such as the license toolbar one, reuse bind on an included view.
 */
package com.zenrorio.smarthome.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.common.R;

public final class ToolbarAppBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ConstraintLayout clTitleToolbarSpinnerContainer;

  @NonNull
  public final ImageView ivSpinnerSelector;

  @NonNull
  public final LinearLayout llTwoLineToolbarContainer;

  @NonNull
  public final Spinner spinnerListRooms;

  @NonNull
  public final Toolbar toolbarActionbar;

  @NonNull
  public final TextView tvTitleSecondaryToolbar;

  @NonNull
  public final TextView tvTitleToolbar;

  @NonNull
  public final TextView tvTitleToolbarSpinner;

  private ToolbarAppBinding(@NonNull Toolbar rootView,
      @NonNull ConstraintLayout clTitleToolbarSpinnerContainer, @NonNull ImageView ivSpinnerSelector,
      @NonNull LinearLayout llTwoLineToolbarContainer, @NonNull Spinner spinnerListRooms,
      @NonNull Toolbar toolbarActionbar, @NonNull TextView tvTitleSecondaryToolbar,
      @NonNull TextView tvTitleToolbar, @NonNull TextView tvTitleToolbarSpinner) {
    this.rootView = rootView;
    this.clTitleToolbarSpinnerContainer = clTitleToolbarSpinnerContainer;
    this.ivSpinnerSelector = ivSpinnerSelector;
    this.llTwoLineToolbarContainer = llTwoLineToolbarContainer;
    this.spinnerListRooms = spinnerListRooms;
    this.toolbarActionbar = toolbarActionbar;
    this.tvTitleSecondaryToolbar = tvTitleSecondaryToolbar;
    this.tvTitleToolbar = tvTitleToolbar;
    this.tvTitleToolbarSpinner = tvTitleToolbarSpinner;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off lets the parent supply layout params without adding the view
    // twice. When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.toolbar_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAppBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookup order only decides which id the error names. For example, if both
    // ivSpinnerSelector and tvTitleToolbar were absent, id would still hold ivSpinnerSelector's id
    // when the block breaks, so only that view is named.
    missingId: {
      id = R.id.clTitleToolbarSpinnerContainer;
      ConstraintLayout clTitleToolbarSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTitleToolbarSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.ivSpinnerSelector;
      ImageView ivSpinnerSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinnerSelector == null) {
        break missingId;
      }

      id = R.id.llTwoLineToolbarContainer;
      LinearLayout llTwoLineToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTwoLineToolbarContainer == null) {
        break missingId;
      }

      id = R.id.spinnerListRooms;
      Spinner spinnerListRooms = ViewBindings.findChildViewById(rootView, id);
      if (spinnerListRooms == null) {
        break missingId;
      }

      // No lookup is needed: the root Toolbar itself serves as toolbarActionbar, so this field and
      // getRoot return the same object.
      Toolbar toolbarActionbar = (Toolbar) rootView;

      id = R.id.tvTitleSecondaryToolbar;
      TextView tvTitleSecondaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSecondaryToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitleToolbarSpinner;
      TextView tvTitleToolbarSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbarSpinner == null) {
        break missingId;
      }

      // The root is cast to Toolbar here too; a root of another type would already have thrown
      // ClassCastException at the toolbarActionbar step.
      return new ToolbarAppBinding((Toolbar) rootView, clTitleToolbarSpinnerContainer,
          ivSpinnerSelector, llTwoLineToolbarContainer, spinnerListRooms, toolbarActionbar,
          tvTitleSecondaryToolbar, tvTitleToolbar, tvTitleToolbarSpinner);
    }
    // getResourceName turns the failing numeric id into its package:type/entry form for the
    // message, for example a name ending in id/tvTitleToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
