/*
 * Binds the fragment_heiman_connection_type layout and exposes its children as final typed fields.
 * Both inflate overloads create the tree and pass its root to bind. bind fetches three guidelines,
 * an image, a title and a subtitle text view, plus two button views, checking each for null in
 * turn. The button views are turned into nested bindings as they are found, and the constructor
 * runs only after all eight lookups succeed. A failed lookup skips straight to a
 * NullPointerException naming the absent id, so no binding is returned with a missing view.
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
import com.zenrorio.smarthome.style.common.databinding.ActionButtonGhostBinding;

public final class FragmentHeimanConnectionTypeBinding implements ViewBinding {
  /**
   * Private and only reachable through getRoot, which returns the concrete ConstraintLayout type.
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
  public final ImageView ivConnectionType;

  @NonNull
  public final TextView tvConnectionTypeSubtitle;

  @NonNull
  public final TextView tvConnectionTypeTitle;

  /**
   * Not a View but a binding made from the child with id vActionButtonPrimary; the button's inner
   * views are reached through it.
   */
  @NonNull
  public final ActionButtonBinding vActionButtonPrimary;

  /**
   * Built with the ghost button binding class, so its fields differ from those of
   * vActionButtonPrimary.
   */
  @NonNull
  public final ActionButtonGhostBinding vActionButtonSecondary;

  private FragmentHeimanConnectionTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom,
      @NonNull Guideline glTitleTop, @NonNull ImageView ivConnectionType,
      @NonNull TextView tvConnectionTypeSubtitle, @NonNull TextView tvConnectionTypeTitle,
      @NonNull ActionButtonBinding vActionButtonPrimary,
      @NonNull ActionButtonGhostBinding vActionButtonSecondary) {
    this.rootView = rootView;
    this.glButtonBottom = glButtonBottom;
    this.glImageBottom = glImageBottom;
    this.glTitleTop = glTitleTop;
    this.ivConnectionType = ivConnectionType;
    this.tvConnectionTypeSubtitle = tvConnectionTypeSubtitle;
    this.tvConnectionTypeTitle = tvConnectionTypeTitle;
    this.vActionButtonPrimary = vActionButtonPrimary;
    this.vActionButtonSecondary = vActionButtonSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeimanConnectionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root is created without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeimanConnectionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and attachment is handled by the addView below. This
    // keeps root as the layout root; attaching during inflation would make inflate return parent.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_heiman_connection_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeimanConnectionTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // The checks run in field declaration order, which decides which id is reported when more than
    // one child is missing.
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

      id = R.id.ivConnectionType;
      ImageView ivConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectionType == null) {
        break missingId;
      }

      id = R.id.tvConnectionTypeSubtitle;
      TextView tvConnectionTypeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionTypeSubtitle == null) {
        break missingId;
      }

      id = R.id.tvConnectionTypeTitle;
      TextView tvConnectionTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionTypeTitle == null) {
        break missingId;
      }

      id = R.id.vActionButtonPrimary;
      View vActionButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (vActionButtonPrimary == null) {
        break missingId;
      }
      // The nested binding is made immediately. If vActionButtonSecondary is then missing, it is
      // thrown away together with the views found so far.
      ActionButtonBinding vActionButtonPrimaryBinding = ActionButtonBinding.bind(vActionButtonPrimary);

      id = R.id.vActionButtonSecondary;
      View vActionButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (vActionButtonSecondary == null) {
        break missingId;
      }
      ActionButtonGhostBinding vActionButtonSecondaryBinding = ActionButtonGhostBinding.bind(vActionButtonSecondary);

      // The root is cast to ConstraintLayout here, so a layout with another root class fails with
      // a ClassCastException after all children were found.
      return new FragmentHeimanConnectionTypeBinding((ConstraintLayout) rootView, glButtonBottom,
          glImageBottom, glTitleTop, ivConnectionType, tvConnectionTypeSubtitle,
          tvConnectionTypeTitle, vActionButtonPrimaryBinding, vActionButtonSecondaryBinding);
    }
    // The numeric id becomes a name of the form package:id/name. For example, a layout lacking
    // only ivConnectionType yields a message ending in id/ivConnectionType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
