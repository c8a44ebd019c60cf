/*
 * Binds the fr_mode_list_empty_state_new layout. inflate builds the tree and calls bind, which
 * finds three Guidelines, an image, two text views and one further view by ID. bind then passes
 * them, with the root cast to ConstraintLayout, to the private constructor. The last view is not
 * stored as a View: bind wraps it in an ActionButtonBinding, so callers reach its parts through
 * that nested object. A missing child makes bind throw before any instance is created.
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

public final class FrModeListEmptyStateNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glButtonBottom;

  @NonNull
  public final Guideline glImageBottom;

  @NonNull
  public final Guideline glTitleTop;

  @NonNull
  public final ImageView ivModeListEmptyImage;

  @NonNull
  public final TextView tvModeListEmptyText;

  @NonNull
  public final TextView tvModeListEmptyTitle;

  /**
   * Holds the nested binding made from the vActionButton view, not the View itself.
   */
  @NonNull
  public final ActionButtonBinding vActionButton;

  private FrModeListEmptyStateNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom,
      @NonNull Guideline glTitleTop, @NonNull ImageView ivModeListEmptyImage,
      @NonNull TextView tvModeListEmptyText, @NonNull TextView tvModeListEmptyTitle,
      @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.glButtonBottom = glButtonBottom;
    this.glImageBottom = glImageBottom;
    this.glTitleTop = glTitleTop;
    this.ivModeListEmptyImage = ivModeListEmptyImage;
    this.tvModeListEmptyText = tvModeListEmptyText;
    this.tvModeListEmptyTitle = tvModeListEmptyTitle;
    this.vActionButton = vActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrModeListEmptyStateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build params from, so the
    // caller adds the root somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrModeListEmptyStateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, because inflating with attachToRoot true would return
    // parent instead of the new root.
    View root = inflater.inflate(R.layout.fr_mode_list_empty_state_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrModeListEmptyStateNewBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.ivModeListEmptyImage;
      ImageView ivModeListEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivModeListEmptyImage == null) {
        break missingId;
      }

      id = R.id.tvModeListEmptyText;
      TextView tvModeListEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvModeListEmptyText == null) {
        break missingId;
      }

      id = R.id.tvModeListEmptyTitle;
      TextView tvModeListEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeListEmptyTitle == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      // Looked up as a plain View. Its typed parts are reached only through the nested binding
      // made from it next.
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind passes straight out and skips the missing-ID
      // message below.
      ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

      return new FrModeListEmptyStateNewBinding((ConstraintLayout) rootView, glButtonBottom,
          glImageBottom, glTitleTop, ivModeListEmptyImage, tvModeListEmptyText,
          tvModeListEmptyTitle, binding_vActionButton);
    }
    // Example: if only tvModeListEmptyTitle is absent, the first five lookups succeed, id equals
    // R.id.tvModeListEmptyTitle at the break, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
