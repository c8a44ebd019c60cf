/*
 * Binds the element_recycle_view_two_line_image_left layout, a ConstraintLayout root that wraps a
 * single TwoLineWithText view with id item. inflate builds the tree and bind locates item by id.
 * If item is absent, bind throws a NullPointerException naming its id.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.statistic.spendings.tar.view.elements.TwoLineWithText;

public final class ElementRecycleViewTwoLineImageLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TwoLineWithText item;

  private ElementRecycleViewTwoLineImageLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TwoLineWithText item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementRecycleViewTwoLineImageLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementRecycleViewTwoLineImageLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent, while a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.element_recycle_view_two_line_image_left, parent, false);
    if (attachToParent) {
      // A caller asking to attach must pass a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementRecycleViewTwoLineImageLeftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item;
      // The lookup result is assigned straight to TwoLineWithText, so a view with this id of
      // another class fails with ClassCastException rather than a null check.
      TwoLineWithText item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ElementRecycleViewTwoLineImageLeftBinding((ConstraintLayout) rootView, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
