package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonOutlineBinding;

/**
 * A view binding object class for the layout <code>fr_device_update_progress.xml</code>.
 * <p>
 * Using the <code>FrDeviceUpdateProgressBinding.inflate(...)</code> method
 * we can create an instance of this view binding class. Use this binding object
 * to access the corresponding layout views.
 */
public final class FrDeviceUpdateProgressBinding implements ViewBinding {
  /**
   * Root of the layout (<code>ConstraintLayout</code>).
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final Guideline glButtonBottom;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final Guideline glImageBottom;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final Guideline glTitleTop;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final ImageView ivDevUpdateProgressImage;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final ProgressBar pbUpdateProgress;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final ProgressBar pbUpdateProgressInd;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final TextView pbUpdateProgressValue;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final ConstraintLayout prlProgressContainer;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final TextView tvDevUpdateProgressSubTitle;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final TextView tvDevUpdateProgressTitle;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final ActionButtonOutlineBinding vActionButton;

  /**
   * Only bind calls this constructor, after each of the ten views and the included button has been
   * checked for null.
   */
  private FrDeviceUpdateProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom,
      @NonNull Guideline glTitleTop, @NonNull ImageView ivDevUpdateProgressImage,
      @NonNull ProgressBar pbUpdateProgress, @NonNull ProgressBar pbUpdateProgressInd,
      @NonNull TextView pbUpdateProgressValue, @NonNull ConstraintLayout prlProgressContainer,
      @NonNull TextView tvDevUpdateProgressSubTitle, @NonNull TextView tvDevUpdateProgressTitle,
      @NonNull ActionButtonOutlineBinding vActionButton) {
    this.rootView = rootView;
    this.glButtonBottom = glButtonBottom;
    this.glImageBottom = glImageBottom;
    this.glTitleTop = glTitleTop;
    this.ivDevUpdateProgressImage = ivDevUpdateProgressImage;
    this.pbUpdateProgress = pbUpdateProgress;
    this.pbUpdateProgressInd = pbUpdateProgressInd;
    this.pbUpdateProgressValue = pbUpdateProgressValue;
    this.prlProgressContainer = prlProgressContainer;
    this.tvDevUpdateProgressSubTitle = tvDevUpdateProgressSubTitle;
    this.tvDevUpdateProgressTitle = tvDevUpdateProgressTitle;
    this.vActionButton = vActionButton;
  }

  /**
   * Returns the root passed to bind; this is the view to attach or hand back as the screen's
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding object corresponding to the layout <code>R.layout.fr_device_update_progress</code>
   * without a parent.
   *
   * @param inflater The <code>LayoutInflater</code> object that can be used to inflate
   * any views in the layout.
   *
   * @return The newly created view binding object.
   *
   * @see #inflate(LayoutInflater, ViewGroup, boolean)
   */
  @NonNull
  public static FrDeviceUpdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are ignored, because the inflater needs a
    // parent to create layout params.
    View rootView = inflater.inflate(R.layout.fr_device_update_progress, null, false);
    return FrDeviceUpdateProgressBinding.bind(rootView);
  }

  /**
   * Inflates the view binding object corresponding to the layout <code>R.layout.fr_device_update_progress</code>
   * and binds its views.
   *
   * @param inflater The <code>LayoutInflater</code> object that can be used to inflate
   * any views in the layout.
   * @param parent Optional view to be the parent of the generated hierarchy.
   * @param attachToParent Whether the inflated hierarchy should be attached to the <code>parent</code>
   * parameter.
   * @return The newly created view binding object.
   *
   * @see #bind(View)
   */
  @NonNull
  public static FrDeviceUpdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here because inflating with true would return the parent, not the
    // layout root, and bind must start from the root.
    View root = inflater.inflate(R.layout.fr_device_update_progress, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the corresponding views of the layout <code>R.layout.fr_device_update_progress</code>.
   * This method uses <code>rootView</code> as a view from which the binding process should begin.
   * A <code>NullPointerException</code> naming the missing ID is thrown if a required view is absent.
   *
   * @param rootView The root view upon which to start binding the layout.
   *
   * @return The newly created view binding object.
   */
  @NonNull
  public static FrDeviceUpdateProgressBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order written and stop at the first absent view. id then holds that
    // view's ID for the message after the block.
    missingId: {
      id = R.id.glButtonBottom;
      // All descendants of rootView are searched, not only its direct children, so moving a view
      // into a nested container does not break binding.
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

      id = R.id.ivDevUpdateProgressImage;
      ImageView ivDevUpdateProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDevUpdateProgressImage == null) {
        break missingId;
      }

      id = R.id.pbUpdateProgress;
      ProgressBar pbUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdateProgress == null) {
        break missingId;
      }

      id = R.id.pbUpdateProgressInd;
      ProgressBar pbUpdateProgressInd = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdateProgressInd == null) {
        break missingId;
      }

      // Despite its pb prefix, this ID is stored as a TextView. The layout's view must be a
      // TextView or a subclass, or the assignment fails with a ClassCastException.
      id = R.id.pbUpdateProgressValue;
      TextView pbUpdateProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdateProgressValue == null) {
        break missingId;
      }

      id = R.id.prlProgressContainer;
      // This is a second ConstraintLayout inside the layout, separate from the root returned by
      // getRoot.
      ConstraintLayout prlProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (prlProgressContainer == null) {
        break missingId;
      }

      id = R.id.tvDevUpdateProgressSubTitle;
      TextView tvDevUpdateProgressSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevUpdateProgressSubTitle == null) {
        break missingId;
      }

      id = R.id.tvDevUpdateProgressTitle;
      TextView tvDevUpdateProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevUpdateProgressTitle == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      // This include is bound with ActionButtonOutlineBinding, not ActionButtonBinding. Its own
      // required views are checked inside that call.
      ActionButtonOutlineBinding binding_vActionButton = ActionButtonOutlineBinding.bind(vActionButton);

      // The root cast comes last, so a wrong root type shows up as a ClassCastException only after
      // every lookup has passed.
      return new FrDeviceUpdateProgressBinding((ConstraintLayout) rootView, glButtonBottom,
          glImageBottom, glTitleTop, ivDevUpdateProgressImage, pbUpdateProgress,
          pbUpdateProgressInd, pbUpdateProgressValue, prlProgressContainer,
          tvDevUpdateProgressSubTitle, tvDevUpdateProgressTitle, binding_vActionButton);
    }
    // Only reached after a break. The message carries the first missing view's full resource name,
    // in the form "package:id/name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
