/*
 * Binds the circle_with_border layout, a FrameLayout root holding two child views, and exposes
 * them as plain View fields. inflate creates the tree and hands the root to bind. bind resolves
 * both children in order and returns an instance holding them, or throws naming the first id it
 * could not find.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class CircleWithBorderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View circleBackground;

  @NonNull
  public final View circleBorder;

  private CircleWithBorderBinding(@NonNull FrameLayout rootView, @NonNull View circleBackground,
      @NonNull View circleBorder) {
    this.rootView = rootView;
    this.circleBackground = circleBackground;
    this.circleBorder = circleBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleWithBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleWithBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.circle_with_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleWithBorderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circleBackground;
      // Both children are typed only as View, so any widget class with these ids satisfies the
      // lookups.
      View circleBackground = ViewBindings.findChildViewById(rootView, id);
      if (circleBackground == null) {
        break missingId;
      }

      id = R.id.circleBorder;
      View circleBorder = ViewBindings.findChildViewById(rootView, id);
      if (circleBorder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new CircleWithBorderBinding((FrameLayout) rootView, circleBackground, circleBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
