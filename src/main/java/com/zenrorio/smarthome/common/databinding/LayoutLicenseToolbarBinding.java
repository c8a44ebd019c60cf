/*
 * Binds the toolbar variant of the license layout: a ConstraintLayout root whose one required
 * child is an included toolbar. bind finds that child by id, wraps it with ToolbarAppBinding.bind
 * and exposes the result as vToolBarView. Any lookup failure is reported by the view's resource
 * name.
 */
package com.zenrorio.smarthome.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.common.R;

public final class LayoutLicenseToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarAppBinding vToolBarView;

  private LayoutLicenseToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarAppBinding vToolBarView) {
    this.rootView = rootView;
    this.vToolBarView = vToolBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLicenseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLicenseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so the parent only supplies layout params. With
    // attachToParent true the parent is required, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_license_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLicenseToolbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vToolBarView;
      View vToolBarView = ViewBindings.findChildViewById(rootView, id);
      if (vToolBarView == null) {
        break missingId;
      }
      // The nested bind runs its own checks, so a view missing inside the toolbar throws from
      // there and names that inner id.
      ToolbarAppBinding binding_vToolBarView = ToolbarAppBinding.bind(vToolBarView);

      return new LayoutLicenseToolbarBinding((ConstraintLayout) rootView, binding_vToolBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
