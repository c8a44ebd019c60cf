/*
 * Wraps the children of the fr_assistant_create_done layout in final fields: three guidelines, an
 * image, two text views and the binding of an included button layout. inflate creates the layout
 * and delegates to bind. bind walks the ids in a fixed order and throws a NullPointerException
 * naming the first absent view; otherwise it builds the binding around the root cast to
 * ConstraintLayout. The guideline fields and ids match EmptyStateWithBtnTemplateBinding, while the
 * image, text and button ids differ.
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

public final class FrAssistantCreateDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glButtonBottom;

  @NonNull
  public final Guideline glImageBottom;

  @NonNull
  public final Guideline glTitleTop;

  @NonNull
  public final ImageView ivAssistantCreateDoneImage;

  @NonNull
  public final TextView tvAssistantCreateDoneSubtitle;

  @NonNull
  public final TextView tvAssistantCreateDoneTitle;

  /**
   * Holds the included button's own binding, built by ActionButtonBinding.bind from the view with
   * id vActionButton.
   */
  @NonNull
  public final ActionButtonBinding vActionButton;

  private FrAssistantCreateDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom,
      @NonNull Guideline glTitleTop, @NonNull ImageView ivAssistantCreateDoneImage,
      @NonNull TextView tvAssistantCreateDoneSubtitle,
      @NonNull TextView tvAssistantCreateDoneTitle, @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.glButtonBottom = glButtonBottom;
    this.glImageBottom = glImageBottom;
    this.glTitleTop = glTitleTop;
    this.ivAssistantCreateDoneImage = ivAssistantCreateDoneImage;
    this.tvAssistantCreateDoneSubtitle = tvAssistantCreateDoneSubtitle;
    this.tvAssistantCreateDoneTitle = tvAssistantCreateDoneTitle;
    this.vActionButton = vActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrAssistantCreateDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrAssistantCreateDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would make it return the parent, so the new root is inflated
    // detached and, when asked, added to the parent in the next step.
    View root = inflater.inflate(R.layout.fr_assistant_create_done, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrAssistantCreateDoneBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Every miss breaks out of this block with id still set to the view just sought. For example,
    // a layout missing both glTitleTop and vActionButton reports glTitleTop, the earlier of the
    // two.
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

      id = R.id.ivAssistantCreateDoneImage;
      ImageView ivAssistantCreateDoneImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAssistantCreateDoneImage == null) {
        break missingId;
      }

      id = R.id.tvAssistantCreateDoneSubtitle;
      TextView tvAssistantCreateDoneSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantCreateDoneSubtitle == null) {
        break missingId;
      }

      id = R.id.tvAssistantCreateDoneTitle;
      TextView tvAssistantCreateDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantCreateDoneTitle == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      // The button view is bound only after all seven outer lookups succeed, and the constructor
      // receives this nested binding, not the raw view.
      ActionButtonBinding bindingVActionButton = ActionButtonBinding.bind(vActionButton);

      return new FrAssistantCreateDoneBinding((ConstraintLayout) rootView, glButtonBottom,
          glImageBottom, glTitleTop, ivAssistantCreateDoneImage, tvAssistantCreateDoneSubtitle,
          tvAssistantCreateDoneTitle, bindingVActionButton);
    }
    // getResourceName gives a package:id/entry form, so the message reads "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
