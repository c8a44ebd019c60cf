/*
 * Typed view binding for the DRM empty controller-list placeholder layout: inflate turns the
 * layout resource into views, bind looks up each required child by ID, and the private constructor
 * stores them in final fields. bind checks the children in a fixed order and stops at the first
 * missing one, naming its resource in a NullPointerException. The two action buttons are wrapped
 * in nested bindings from the style module, so callers reach the buttons' inner views through
 * vActionButtonPrimary and vActionButtonSecondary. getRoot returns the top ConstraintLayout, which
 * bind casts from the view it is given.
 */
package com.jalbenia.authorization.drm.databinding;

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

import com.zenrorio.smarthome.style.common.databinding.ActionButtonBinding;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonGhostBinding;
import com.jalbenia.authorization.drm.R;

public final class DrmAuthControllerListEmptyPlaceholderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are held so code can read or move them, although a Guideline draws nothing itself.
   */
  @NonNull
  public final Guideline glButtonBottom;

  @NonNull
  public final Guideline glContentTop;

  @NonNull
  public final Guideline glTitleTop;

  @NonNull
  public final ImageView ivDrmEmptyControllersReason1;

  @NonNull
  public final ImageView ivDrmEmptyControllersReason2;

  @NonNull
  public final ImageView ivDrmEmptyControllersReason3;

  @NonNull
  public final TextView tvAuthControllerListEmptyTitle;

  @NonNull
  public final TextView tvDrmEmptyControllersReason2;

  @NonNull
  public final TextView tvDrmEmptyControllersReason3;

  /**
   * The first reason's text is bound as tvItemDescription1 rather than
   * tvDrmEmptyControllersReason1, because field names follow the layout IDs that bind looks up.
   */
  @NonNull
  public final TextView tvItemDescription1;

  /**
   * Nested binding of an included button layout; the button's own views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final ActionButtonBinding vActionButtonPrimary;

  @NonNull
  public final ActionButtonGhostBinding vActionButtonSecondary;

  /**
   * Typed as ConstraintLayout, so bind fails with a ClassCastException if the layout declares
   * these IDs on another view type.
   */
  @NonNull
  public final ConstraintLayout vgDrmEmptyControllersReason1;

  @NonNull
  public final ConstraintLayout vgDrmEmptyControllersReason2;

  @NonNull
  public final ConstraintLayout vgDrmEmptyControllersReason3;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DrmAuthControllerListEmptyPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glButtonBottom, @NonNull Guideline glContentTop,
      @NonNull Guideline glTitleTop, @NonNull ImageView ivDrmEmptyControllersReason1,
      @NonNull ImageView ivDrmEmptyControllersReason2,
      @NonNull ImageView ivDrmEmptyControllersReason3,
      @NonNull TextView tvAuthControllerListEmptyTitle,
      @NonNull TextView tvDrmEmptyControllersReason2,
      @NonNull TextView tvDrmEmptyControllersReason3, @NonNull TextView tvItemDescription1,
      @NonNull ActionButtonBinding vActionButtonPrimary,
      @NonNull ActionButtonGhostBinding vActionButtonSecondary,
      @NonNull ConstraintLayout vgDrmEmptyControllersReason1,
      @NonNull ConstraintLayout vgDrmEmptyControllersReason2,
      @NonNull ConstraintLayout vgDrmEmptyControllersReason3) {
    this.rootView = rootView;
    this.glButtonBottom = glButtonBottom;
    this.glContentTop = glContentTop;
    this.glTitleTop = glTitleTop;
    this.ivDrmEmptyControllersReason1 = ivDrmEmptyControllersReason1;
    this.ivDrmEmptyControllersReason2 = ivDrmEmptyControllersReason2;
    this.ivDrmEmptyControllersReason3 = ivDrmEmptyControllersReason3;
    this.tvAuthControllerListEmptyTitle = tvAuthControllerListEmptyTitle;
    this.tvDrmEmptyControllersReason2 = tvDrmEmptyControllersReason2;
    this.tvDrmEmptyControllersReason3 = tvDrmEmptyControllersReason3;
    this.tvItemDescription1 = tvItemDescription1;
    this.vActionButtonPrimary = vActionButtonPrimary;
    this.vActionButtonSecondary = vActionButtonSecondary;
    this.vgDrmEmptyControllersReason1 = vgDrmEmptyControllersReason1;
    this.vgDrmEmptyControllersReason2 = vgDrmEmptyControllersReason2;
    this.vgDrmEmptyControllersReason3 = vgDrmEmptyControllersReason3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout params on the root tag are not resolved
   * against any container.
   */
  @NonNull
  public static DrmAuthControllerListEmptyPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrmAuthControllerListEmptyPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so root stays the
    // layout's own root instead of the parent; attachToParent true needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.drm_auth_controller_list_empty_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on root either way, so the lookups search only the inflated subtree.
    return bind(root);
  }

  @NonNull
  public static DrmAuthControllerListEmptyPlaceholderBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, so after a break it names exactly the view that was
    // missing.
    int id;
    // Labeled block: any break skips the return and falls to the error path below; reaching the
    // return means all fifteen child views were found.
    missingId: {
      id = R.id.glButtonBottom;
      // findChildViewById searches rootView's descendants and gives null when the ID is absent;
      // the result is cast to the variable's declared type.
      Guideline glButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (glButtonBottom == null) {
        break missingId;
      }

      id = R.id.glContentTop;
      Guideline glContentTop = ViewBindings.findChildViewById(rootView, id);
      if (glContentTop == null) {
        break missingId;
      }

      id = R.id.glTitleTop;
      Guideline glTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (glTitleTop == null) {
        break missingId;
      }

      id = R.id.ivDrmEmptyControllersReason1;
      ImageView ivDrmEmptyControllersReason1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDrmEmptyControllersReason1 == null) {
        break missingId;
      }

      id = R.id.ivDrmEmptyControllersReason2;
      ImageView ivDrmEmptyControllersReason2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDrmEmptyControllersReason2 == null) {
        break missingId;
      }

      id = R.id.ivDrmEmptyControllersReason3;
      ImageView ivDrmEmptyControllersReason3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDrmEmptyControllersReason3 == null) {
        break missingId;
      }

      id = R.id.tvAuthControllerListEmptyTitle;
      TextView tvAuthControllerListEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthControllerListEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tvDrmEmptyControllersReason2;
      TextView tvDrmEmptyControllersReason2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDrmEmptyControllersReason2 == null) {
        break missingId;
      }

      id = R.id.tvDrmEmptyControllersReason3;
      TextView tvDrmEmptyControllersReason3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDrmEmptyControllersReason3 == null) {
        break missingId;
      }

      id = R.id.tvItemDescription1;
      TextView tvItemDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescription1 == null) {
        break missingId;
      }

      id = R.id.vActionButtonPrimary;
      View vActionButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (vActionButtonPrimary == null) {
        break missingId;
      }
      // The found view becomes the root of a nested ActionButtonBinding, whose own bind resolves
      // the button's inner views.
      ActionButtonBinding vActionButtonPrimaryBinding = ActionButtonBinding.bind(vActionButtonPrimary);

      id = R.id.vActionButtonSecondary;
      View vActionButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (vActionButtonSecondary == null) {
        break missingId;
      }
      // Same pattern as the primary button, wrapped in the ghost-style binding type.
      ActionButtonGhostBinding vActionButtonSecondaryBinding = ActionButtonGhostBinding.bind(vActionButtonSecondary);

      id = R.id.vgDrmEmptyControllersReason1;
      ConstraintLayout vgDrmEmptyControllersReason1 = ViewBindings.findChildViewById(rootView, id);
      if (vgDrmEmptyControllersReason1 == null) {
        break missingId;
      }

      id = R.id.vgDrmEmptyControllersReason2;
      ConstraintLayout vgDrmEmptyControllersReason2 = ViewBindings.findChildViewById(rootView, id);
      if (vgDrmEmptyControllersReason2 == null) {
        break missingId;
      }

      id = R.id.vgDrmEmptyControllersReason3;
      ConstraintLayout vgDrmEmptyControllersReason3 = ViewBindings.findChildViewById(rootView, id);
      if (vgDrmEmptyControllersReason3 == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout, so the layout's top element must be one or
      // this throws ClassCastException.
      return new DrmAuthControllerListEmptyPlaceholderBinding((ConstraintLayout) rootView,
          glButtonBottom, glContentTop, glTitleTop, ivDrmEmptyControllersReason1,
          ivDrmEmptyControllersReason2, ivDrmEmptyControllersReason3, tvAuthControllerListEmptyTitle,
          tvDrmEmptyControllersReason2, tvDrmEmptyControllersReason3, tvItemDescription1,
          vActionButtonPrimaryBinding, vActionButtonSecondaryBinding, vgDrmEmptyControllersReason1,
          vgDrmEmptyControllersReason2, vgDrmEmptyControllersReason3);
    }
    // Turns the numeric ID back into its resource name, in the pkg:id/glTitleTop form, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
