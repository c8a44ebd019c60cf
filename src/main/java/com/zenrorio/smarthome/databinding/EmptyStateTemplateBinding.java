/*
 * Binds the empty_state_template layout, a ConstraintLayout root holding an image, a subtitle and
 * a title for an empty-list placeholder. Both inflate overloads end in bind. bind looks up the
 * image, the subtitle and the title in that order and stops at the first missing one with a
 * NullPointerException naming its id. Only a layout with all three views yields a binding, so
 * callers can set each one without null checks.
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

public final class EmptyStateTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmptyStateImage;

  @NonNull
  public final TextView tvEmptyStateSubtitle;

  @NonNull
  public final TextView tvEmptyStateTitle;

  private EmptyStateTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEmptyStateImage, @NonNull TextView tvEmptyStateSubtitle,
      @NonNull TextView tvEmptyStateTitle) {
    this.rootView = rootView;
    this.ivEmptyStateImage = ivEmptyStateImage;
    this.tvEmptyStateSubtitle = tvEmptyStateSubtitle;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root rather than the parent, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.empty_state_template, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateTemplateBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so the exception names the exact view whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.ivEmptyStateImage;
      ImageView ivEmptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyStateImage == null) {
        break missingId;
      }

      // Lookups follow a fixed order. With the image present but subtitle and title both missing,
      // the break comes here and the message names tvEmptyStateSubtitle.
      id = R.id.tvEmptyStateSubtitle;
      TextView tvEmptyStateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateSubtitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyStateTitle;
      TextView tvEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyStateTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after all
      // three lookups have succeeded.
      return new EmptyStateTemplateBinding((ConstraintLayout) rootView, ivEmptyStateImage,
          tvEmptyStateSubtitle, tvEmptyStateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name from getResourceName is appended to the fixed prefix, so the message
    // identifies which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
