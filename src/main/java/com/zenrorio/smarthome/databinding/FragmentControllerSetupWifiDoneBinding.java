/*
 * Holds typed references to the views of the fragment_controller_setup_wifi_done layout: a
 * ConstraintLayout root with three Guidelines, an image, a title, a subtitle and an included
 * action button. The inflate methods build that layout and pass its root to bind. bind can also be
 * called directly on a view that already holds the layout. bind looks up every required child by
 * id in a fixed order and throws on the first one it cannot find. The private constructor runs
 * only after every lookup succeeds, so each instance has all of its fields set.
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

public final class FragmentControllerSetupWifiDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glButtonBottom;

  @NonNull
  public final Guideline glImageBottom;

  @NonNull
  public final Guideline glTitleTop;

  @NonNull
  public final ImageView ivControllerWifiDone;

  @NonNull
  public final TextView tvControllerWifiDoneSubtitle;

  @NonNull
  public final TextView tvControllerWifiDoneTitle;

  /**
   * Holds the binding of the included button layout rather than the bare view; bind builds it from
   * the view found under R.id.vActionButton.
   */
  @NonNull
  public final ActionButtonBinding vActionButton;

  private FragmentControllerSetupWifiDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom,
      @NonNull Guideline glTitleTop, @NonNull ImageView ivControllerWifiDone,
      @NonNull TextView tvControllerWifiDoneSubtitle, @NonNull TextView tvControllerWifiDoneTitle,
      @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.glButtonBottom = glButtonBottom;
    this.glImageBottom = glImageBottom;
    this.glTitleTop = glTitleTop;
    this.ivControllerWifiDone = ivControllerWifiDone;
    this.tvControllerWifiDoneSubtitle = tvControllerWifiDoneSubtitle;
    this.tvControllerWifiDoneTitle = tvControllerWifiDoneTitle;
    this.vActionButton = vActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControllerSetupWifiDoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControllerSetupWifiDoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent for layout params
    // and return the layout's own root. Attaching is left to the next step, so when attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_controller_setup_wifi_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControllerSetupWifiDoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if glImageBottom is absent, id holds R.id.glImageBottom and the later
    // lookups never run.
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

      id = R.id.ivControllerWifiDone;
      ImageView ivControllerWifiDone = ViewBindings.findChildViewById(rootView, id);
      if (ivControllerWifiDone == null) {
        break missingId;
      }

      id = R.id.tvControllerWifiDoneSubtitle;
      TextView tvControllerWifiDoneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvControllerWifiDoneSubtitle == null) {
        break missingId;
      }

      id = R.id.tvControllerWifiDoneTitle;
      TextView tvControllerWifiDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvControllerWifiDoneTitle == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

      // The cast requires rootView to be a ConstraintLayout; any other root type fails here with
      // ClassCastException, after all children were found.
      return new FragmentControllerSetupWifiDoneBinding((ConstraintLayout) rootView,
          glButtonBottom, glImageBottom, glTitleTop, ivControllerWifiDone,
          tvControllerWifiDoneSubtitle, tvControllerWifiDoneTitle, binding_vActionButton);
    }
    // Reached only through a break, with id still holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
