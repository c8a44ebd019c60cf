/*
 * Wraps the fragment_search_controller layout: two guidelines, a progress bar, title and subtitle
 * text and an included action button. inflate creates the tree and hands its root to bind, which
 * checks six ids in a fixed order. bind passes the action button's view on to
 * ActionButtonBinding.bind, so callers reach that button through a nested binding rather than a
 * raw view. A failed lookup ends in a NullPointerException naming the id.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonBinding;

public final class FragmentSearchControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glButtonBottom;

  @NonNull
  public final Guideline glTitleTop;

  @NonNull
  public final ProgressBar pgSearchController;

  @NonNull
  public final TextView tvSearchControllerSubtitle;

  @NonNull
  public final TextView tvSearchControllerTitle;

  @NonNull
  public final ActionButtonBinding vActionButton;

  /**
   * Called only from bind after all six lookups succeeded, so none of the looked-up views is null
   * and no field is reassigned.
   */
  private FragmentSearchControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glButtonBottom, @NonNull Guideline glTitleTop,
      @NonNull ProgressBar pgSearchController, @NonNull TextView tvSearchControllerSubtitle,
      @NonNull TextView tvSearchControllerTitle, @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.glButtonBottom = glButtonBottom;
    this.glTitleTop = glTitleTop;
    this.pgSearchController = pgSearchController;
    this.tvSearchControllerSubtitle = tvSearchControllerSubtitle;
    this.tvSearchControllerTitle = tvSearchControllerTitle;
    this.vActionButton = vActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's own root. When a parent is given
    // it still provides layout params, and the view is added to it below only if asked.
    View root = inflater.inflate(R.layout.fragment_search_controller, parent, false);
    // A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchControllerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides the reported id: with both guidelines missing, the error names
      // glButtonBottom.
      id = R.id.glButtonBottom;
      Guideline glButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (glButtonBottom == null) {
        break missingId;
      }

      id = R.id.glTitleTop;
      Guideline glTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (glTitleTop == null) {
        break missingId;
      }

      id = R.id.pgSearchController;
      ProgressBar pgSearchController = ViewBindings.findChildViewById(rootView, id);
      if (pgSearchController == null) {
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

      id = R.id.vActionButton;
      // The included layout is fetched as a plain View, because only its nested binding is kept.
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      // The nested bind checks the include's own children, so it may throw its own missing-view
      // error after every id here was found.
      ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new FragmentSearchControllerBinding((ConstraintLayout) rootView, glButtonBottom,
          glTitleTop, pgSearchController, tvSearchControllerSubtitle, tvSearchControllerTitle,
          binding_vActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
