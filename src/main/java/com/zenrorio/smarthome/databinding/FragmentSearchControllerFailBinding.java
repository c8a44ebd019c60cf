/*
 * Wraps the fragment_search_controller_fail layout: three guidelines, an image, title and subtitle
 * text and two included buttons, one bound with ActionButtonBinding and one with
 * ActionButtonGhostBinding. inflate builds the tree and passes its root to bind, which checks
 * eight ids in a fixed order. bind wraps each include in its own nested binding before building
 * the holder. Any missing id ends the block and raises a NullPointerException naming it.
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

public final class FragmentSearchControllerFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glButtonBottom;

  @NonNull
  public final Guideline glImageBottom;

  @NonNull
  public final Guideline glTitleTop;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView tvSearchControllerSubtitle;

  @NonNull
  public final TextView tvSearchControllerTitle;

  @NonNull
  public final ActionButtonBinding vActionButtonPrimary;

  @NonNull
  public final ActionButtonGhostBinding vActionButtonSecondary;

  /**
   * Only bind reaches this constructor, and only once every lookup and nested bind has succeeded.
   */
  private FragmentSearchControllerFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom,
      @NonNull Guideline glTitleTop, @NonNull ImageView imageView4,
      @NonNull TextView tvSearchControllerSubtitle, @NonNull TextView tvSearchControllerTitle,
      @NonNull ActionButtonBinding vActionButtonPrimary,
      @NonNull ActionButtonGhostBinding vActionButtonSecondary) {
    this.rootView = rootView;
    this.glButtonBottom = glButtonBottom;
    this.glImageBottom = glImageBottom;
    this.glTitleTop = glTitleTop;
    this.imageView4 = imageView4;
    this.tvSearchControllerSubtitle = tvSearchControllerSubtitle;
    this.tvSearchControllerTitle = tvSearchControllerTitle;
    this.vActionButtonPrimary = vActionButtonPrimary;
    this.vActionButtonSecondary = vActionButtonSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchControllerFailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchControllerFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so the value passed to bind is always the layout
    // root and never the parent.
    View root = inflater.inflate(R.layout.fragment_search_controller_fail, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchControllerFailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked top to bottom, so if glImageBottom and imageView4 are both absent, the
      // message names glImageBottom.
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

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.tvSearchControllerSubtitle;
      TextView tvSearchControllerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchControllerSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSearchControllerTitle;
      TextView tvSearchControllerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchControllerTitle == null) {
        break missingId;
      }

      id = R.id.vActionButtonPrimary;
      View vActionButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (vActionButtonPrimary == null) {
        break missingId;
      }
      // The primary button's include is bound before the secondary one is looked up. A broken
      // primary include therefore throws its own error first, even when vActionButtonSecondary is
      // missing too.
      ActionButtonBinding binding_vActionButtonPrimary = ActionButtonBinding.bind(vActionButtonPrimary);

      id = R.id.vActionButtonSecondary;
      View vActionButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (vActionButtonSecondary == null) {
        break missingId;
      }
      // The two includes use different binding classes, so each must contain the children its own
      // class expects.
      ActionButtonGhostBinding binding_vActionButtonSecondary = ActionButtonGhostBinding.bind(vActionButtonSecondary);

      // Casting fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentSearchControllerFailBinding((ConstraintLayout) rootView, glButtonBottom,
          glImageBottom, glTitleTop, imageView4, tvSearchControllerSubtitle, tvSearchControllerTitle,
          binding_vActionButtonPrimary, binding_vActionButtonSecondary);
    }
    // id still holds the value set just before the failed check, giving a name such as
    // package:id/glTitleTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
