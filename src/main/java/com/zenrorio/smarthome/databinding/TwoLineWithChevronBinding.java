/*
 * Binds two_line_with_chevron: a FrameLayout root, a ConstraintLayout lContainer, two text views
 * and a chevron image. Unlike the list-item bindings that reuse the root as their container, all
 * four views here are looked up by id. So any of them, including the container, can be the one
 * reported missing. Both inflate overloads inflate detached and delegate to bind.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class TwoLineWithChevronBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChevronRight;

  /**
   * Found as a child by id, not taken from the root, so a layout without it fails in bind.
   */
  @NonNull
  public final ConstraintLayout lContainer;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private TwoLineWithChevronBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivChevronRight, @NonNull ConstraintLayout lContainer,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChevronRight = ivChevronRight;
    this.lContainer = lContainer;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineWithChevronBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoLineWithChevronBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the inflated root rather than parent. A true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.two_line_with_chevron, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoLineWithChevronBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Checked in order: chevron, container, subtitle, title. For example, if only tvTitle is
      // absent, three lookups succeed and then its name is reported.
      id = R.id.ivChevronRight;
      ImageView ivChevronRight = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronRight == null) {
        break missingId;
      }

      id = R.id.lContainer;
      ConstraintLayout lContainer = ViewBindings.findChildViewById(rootView, id);
      if (lContainer == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all four lookups succeed. A root of another type
      // therefore gets past the checks and then throws ClassCastException here.
      return new TwoLineWithChevronBinding((FrameLayout) rootView, ivChevronRight, lContainer,
          tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
