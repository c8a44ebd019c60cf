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

/**
 * A view binding object class for the layout <code>fr_device_update_start.xml</code>.
 * <p>
 * Using the <code>FrDeviceUpdateStartBinding.inflate(...)</code> method
 * we can create an instance of this view binding class. Use this binding object
 * to access the corresponding layout views.
 */
public final class FrDeviceUpdateStartBinding implements ViewBinding {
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
  public final ImageView ivDevUpdateImage;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final TextView tvDevUpdateText;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final TextView tvDevUpdateTitle;

  /**
   * A view that is referenced from this view binding instance.
   */
  @NonNull
  public final ActionButtonBinding vActionButton;

  /**
   * Private, so instances come only from bind, and every argument has already passed its null
   * check there.
   */
  private FrDeviceUpdateStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom,
      @NonNull Guideline glTitleTop, @NonNull ImageView ivDevUpdateImage,
      @NonNull TextView tvDevUpdateText, @NonNull TextView tvDevUpdateTitle,
      @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.glButtonBottom = glButtonBottom;
    this.glImageBottom = glImageBottom;
    this.glTitleTop = glTitleTop;
    this.ivDevUpdateImage = ivDevUpdateImage;
    this.tvDevUpdateText = tvDevUpdateText;
    this.tvDevUpdateTitle = tvDevUpdateTitle;
    this.vActionButton = vActionButton;
  }

  /**
   * Hands back the root given to bind, typed as ConstraintLayout, without creating a new view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the view binding object corresponding to the layout <code>R.layout.fr_device_update_start</code>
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
  public static FrDeviceUpdateStartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied, because the inflater has
    // no parent to create layout params.
    View rootView = inflater.inflate(R.layout.fr_device_update_start, null, false);
    return FrDeviceUpdateStartBinding.bind(rootView);
  }

  /**
   * Inflates the view binding object corresponding to the layout <code>R.layout.fr_device_update_start</code>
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
  public static FrDeviceUpdateStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent true would return the parent. Attaching is therefore done by
    // hand so bind still receives the layout root.
    View root = inflater.inflate(R.layout.fr_device_update_start, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the corresponding views of the layout <code>R.layout.fr_device_update_start</code>.
   * This method uses <code>rootView</code> as a view from which the binding process should begin.
   * A <code>NullPointerException</code> naming the missing ID is thrown if a required view is absent.
   *
   * @param rootView The root view upon which to start binding the layout.
   *
   * @return The newly created view binding object.
   */
  @NonNull
  public static FrDeviceUpdateStartBinding bind(@NonNull View rootView) {
    int id;
    // A break from any step skips straight to the throw below, with id still holding the ID that
    // failed.
    missingId: {
      id = R.id.glButtonBottom;
      // Only rootView's descendants are searched; rootView's own ID would not match.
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

      id = R.id.ivDevUpdateImage;
      ImageView ivDevUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDevUpdateImage == null) {
        break missingId;
      }

      id = R.id.tvDevUpdateText;
      TextView tvDevUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (tvDevUpdateText == null) {
        break missingId;
      }

      id = R.id.tvDevUpdateTitle;
      TextView tvDevUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevUpdateTitle == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      // The included layout's views are looked up and null-checked by its own bind, which throws
      // its own exception if one is absent.
      ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

      // The cast to ConstraintLayout happens only once all seven lookups succeed; any other root
      // type throws a ClassCastException.
      return new FrDeviceUpdateStartBinding((ConstraintLayout) rootView, glButtonBottom,
          glImageBottom, glTitleTop, ivDevUpdateImage, tvDevUpdateText, tvDevUpdateTitle,
          binding_vActionButton);
    }
    // getResourceName throws Resources.NotFoundException if id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
