/*
 * Binds the circle_with_border_new layout, a ConstraintLayout root holding one text view. The root
 * is exposed twice, as the private rootView and as constWholeEl. inflate builds the tree and
 * delegates to bind. bind finds the text view by id and either returns the binding or throws
 * naming that id.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class CircleWithBorderNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView circle;

  @NonNull
  public final ConstraintLayout constWholeEl;

  private CircleWithBorderNewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView circle,
      @NonNull ConstraintLayout constWholeEl) {
    this.rootView = rootView;
    this.circle = circle;
    this.constWholeEl = constWholeEl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleWithBorderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleWithBorderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout params are created. addView below does the
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.circle_with_border_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleWithBorderNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circle;
      TextView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      // constWholeEl is the root itself, taken by a cast rather than a lookup, because
      // findChildViewById searches only below the root.
      ConstraintLayout constWholeEl = (ConstraintLayout) rootView;

      // Both the first argument and constWholeEl are the same root object.
      return new CircleWithBorderNewBinding((ConstraintLayout) rootView, circle, constWholeEl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
