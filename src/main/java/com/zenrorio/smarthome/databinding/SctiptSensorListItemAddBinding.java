/*
 * Wraps the sctipt_sensor_list_item_add layout, which exposes no child views, so the binding holds
 * only its ConstraintLayout root. inflate creates the tree and bind casts its root.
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

public final class SctiptSensorListItemAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SctiptSensorListItemAddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SctiptSensorListItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SctiptSensorListItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false sizes the root for that parent and returns the root itself.
    View root = inflater.inflate(R.layout.sctipt_sensor_list_item_add, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SctiptSensorListItemAddBinding bind(@NonNull View rootView) {
    // With no child lookups here, this check is the only guard: a null root throws
    // NullPointerException with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new SctiptSensorListItemAddBinding((ConstraintLayout) rootView);
  }
}
