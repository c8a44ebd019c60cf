/*
 * Holds typed references to the children of the empty_state_with_btn_template layout: three
 * guidelines, an image, a title, a subtitle and an included button layout. Both inflate methods
 * end in bind, which can also be called on a root inflated elsewhere. bind looks up every child by
 * id, stops at the first one absent, and hands them all to the private constructor, so an instance
 * exists only when every view was found. getRoot returns the ConstraintLayout under which those
 * views were found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonBinding;

public final class EmptyStateWithBtnTemplateBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the given view to ConstraintLayout, so any
   * other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glButtonBottom;

  @NonNull
  public final Guideline glImageBottom;

  @NonNull
  public final Guideline glTitleTop;

  @NonNull
  public final ImageView ivEmptyStateImage;

  @NonNull
  public final TextView tvEmptyStateSubtitle;

  @NonNull
  public final TextView tvEmptyStateTitle;

  /**
   * A binding of the included button layout rather than a View; its own children are reached
   * through it.
   */
  @NonNull
  public final ActionButtonBinding vEmptyStateActionButton;

  private EmptyStateWithBtnTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom,
      @NonNull Guideline glTitleTop, @NonNull ImageView ivEmptyStateImage,
      @NonNull TextView tvEmptyStateSubtitle, @NonNull TextView tvEmptyStateTitle,
      @NonNull ActionButtonBinding vEmptyStateActionButton) {
    this.rootView = rootView;
    this.glButtonBottom = glButtonBottom;
    this.glImageBottom = glImageBottom;
    this.glTitleTop = glTitleTop;
    this.ivEmptyStateImage = ivEmptyStateImage;
    this.tvEmptyStateSubtitle = tvEmptyStateSubtitle;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
    this.vEmptyStateActionButton = vEmptyStateActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateWithBtnTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateWithBtnTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because LayoutInflater returns the parent, not the new root,
    // when it attaches. The parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.empty_state_with_btn_template, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateWithBtnTemplateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Lookups run in field order and a miss breaks to the throw. If the guidelines exist but
    // ivEmptyStateImage does not, id still holds R.id.ivEmptyStateImage and that name is reported.
    missingId: {
      id = R.id.glButtonBottom;
      Guideline glButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (glButtonBottom == null) {
        break missingId;
      }

      id = R.id.glImageBottom;
      Guideline glImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (glImageBottom == null) {
        break missingId;
      }

      id = R.id.glTitleTop;
      Guideline glTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (glTitleTop == null) {
        break missingId;
      }

      id = R.id.ivEmptyStateImage;
      ImageView ivEmptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyStateImage == null) {
        break missingId;
      }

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

      id = R.id.vEmptyStateActionButton;
      View vEmptyStateActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyStateActionButton == null) {
        break missingId;
      }
      // The included button is wrapped only once every other lookup has succeeded; the constructor
      // stores this nested binding, not the raw view.
      ActionButtonBinding bindingVEmptyStateActionButton = ActionButtonBinding.bind(vEmptyStateActionButton);

      return new EmptyStateWithBtnTemplateBinding((ConstraintLayout) rootView, glButtonBottom,
          glImageBottom, glTitleTop, ivEmptyStateImage, tvEmptyStateSubtitle, tvEmptyStateTitle,
          bindingVEmptyStateActionButton);
    }
    // The resource name, of the form package:id/entry, lets the message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
