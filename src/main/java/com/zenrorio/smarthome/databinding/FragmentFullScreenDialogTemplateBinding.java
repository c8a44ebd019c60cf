/*
 * Binds the fragment_full_screen_dialog_template layout. inflate builds the tree, and bind then
 * resolves three guidelines, an image, two text views and two included button views by id, passing
 * all of them to the private constructor at once. The two buttons are kept as bindings made from
 * the child views found here, not as plain views, so callers reach the buttons' inner views
 * through vActionButton and vActionButtonSecondary. Lookup stops at the first id that is absent
 * and throws a NullPointerException naming it, so a binding exists only when all eight children
 * are present.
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

public final class FragmentFullScreenDialogTemplateBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it already typed as
   * ConstraintLayout.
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
  public final ImageView ivConnectEthernetReceiver;

  @NonNull
  public final TextView tvAuthWelcomeSubTitle;

  @NonNull
  public final TextView tvAuthWelcomeTitle;

  /**
   * Holds a binding object made from the child view with id vActionButton, not that view itself.
   */
  @NonNull
  public final ActionButtonBinding vActionButton;

  /**
   * Built from the view with id vActionButtonSecondary, using the ghost button binding class
   * rather than the one used for vActionButton.
   */
  @NonNull
  public final ActionButtonGhostBinding vActionButtonSecondary;

  private FragmentFullScreenDialogTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom,
      @NonNull Guideline glTitleTop, @NonNull ImageView ivConnectEthernetReceiver,
      @NonNull TextView tvAuthWelcomeSubTitle, @NonNull TextView tvAuthWelcomeTitle,
      @NonNull ActionButtonBinding vActionButton,
      @NonNull ActionButtonGhostBinding vActionButtonSecondary) {
    this.rootView = rootView;
    this.glButtonBottom = glButtonBottom;
    this.glImageBottom = glImageBottom;
    this.glTitleTop = glTitleTop;
    this.ivConnectEthernetReceiver = ivConnectEthernetReceiver;
    this.tvAuthWelcomeSubTitle = tvAuthWelcomeSubTitle;
    this.tvAuthWelcomeTitle = tvAuthWelcomeTitle;
    this.vActionButton = vActionButton;
    this.vActionButtonSecondary = vActionButtonSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenDialogTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFullScreenDialogTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater size the root's layout params even though it is not
    // attached here. When attachToParent is true, parent must be non-null, because addView below
    // is called on it.
    View root = inflater.inflate(R.layout.fragment_full_screen_dialog_template, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the layout root; an inflate call that
      // attaches would return the parent, and bind would then search the wrong tree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenDialogTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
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

      id = R.id.ivConnectEthernetReceiver;
      ImageView ivConnectEthernetReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectEthernetReceiver == null) {
        break missingId;
      }

      id = R.id.tvAuthWelcomeSubTitle;
      TextView tvAuthWelcomeSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthWelcomeSubTitle == null) {
        break missingId;
      }

      id = R.id.tvAuthWelcomeTitle;
      TextView tvAuthWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      // Made right after its view is found, so if a later id is missing this nested binding is
      // built and then simply dropped when the exception is thrown.
      ActionButtonBinding vActionButtonBinding = ActionButtonBinding.bind(vActionButton);

      id = R.id.vActionButtonSecondary;
      View vActionButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (vActionButtonSecondary == null) {
        break missingId;
      }
      ActionButtonGhostBinding vActionButtonSecondaryBinding = ActionButtonGhostBinding.bind(vActionButtonSecondary);

      // Children are looked up in field order, so when several are absent, the first one in that
      // order is the one reported.
      return new FragmentFullScreenDialogTemplateBinding((ConstraintLayout) rootView,
          glButtonBottom, glImageBottom, glTitleTop, ivConnectEthernetReceiver,
          tvAuthWelcomeSubTitle, tvAuthWelcomeTitle, vActionButtonBinding,
          vActionButtonSecondaryBinding);
    }
    // getResourceName turns the numeric id into text of the form package:id/name. For example, if
    // only glImageBottom is absent, the message ends in id/glImageBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
