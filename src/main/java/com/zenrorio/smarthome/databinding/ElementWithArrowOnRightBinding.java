/*
 * Binds the element_with_arrow_on_right layout, a ConstraintLayout root holding a right chevron
 * ImageView and a title TextView. inflate builds the view tree and passes it to bind. bind checks
 * the chevron before the title and throws a NullPointerException naming the first absent id. The
 * finished binding gives a caller the root for click handling and the title view for its text.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class ElementWithArrowOnRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChevronRight;

  @NonNull
  public final TextView tvScenarioElementTitle;

  private ElementWithArrowOnRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChevronRight, @NonNull TextView tvScenarioElementTitle) {
    this.rootView = rootView;
    this.ivChevronRight = ivChevronRight;
    this.tvScenarioElementTitle = tvScenarioElementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElementWithArrowOnRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElementWithArrowOnRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root because attach is false; a non-null parent still provides
    // layout params.
    View root = inflater.inflate(R.layout.element_with_arrow_on_right, parent, false);
    if (attachToParent) {
      // Attaching is done manually and needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElementWithArrowOnRightBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break leaves id pointing at the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ivChevronRight;
      ImageView ivChevronRight = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronRight == null) {
        break missingId;
      }

      // Reached only if the chevron was found. A layout missing both views therefore reports
      // ivChevronRight.
      id = R.id.tvScenarioElementTitle;
      TextView tvScenarioElementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScenarioElementTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new ElementWithArrowOnRightBinding((ConstraintLayout) rootView, ivChevronRight,
          tvScenarioElementTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
