/*
 * Binds the fr_dev_update_list_empty_state layout, a ConstraintLayout with three guidelines, an
 * image, two text views and an included action button. bind looks each of these up by id in field
 * order and builds the instance only if all are present. The included button is wrapped in its own
 * ActionButtonBinding, so its parts are reached through that object. A missing view stops the
 * lookups and bind throws with that view's resource name.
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

public final class FrDevUpdateListEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glButtonBottom;

  @NonNull
  public final Guideline glImageBottom;

  @NonNull
  public final Guideline glTitleTop;

  @NonNull
  public final ImageView ivDeviceListEmptyImage;

  @NonNull
  public final TextView tvDeviceListEmptyText;

  @NonNull
  public final TextView tvDeviceListEmptyTitle;

  /**
   * Holds a binding for the included layout rather than a view; it is built from the view found
   * under the vActionButton id.
   */
  @NonNull
  public final ActionButtonBinding vActionButton;

  /**
   * Called only by bind, once all seven lookups succeeded and the action button binding was built.
   */
  private FrDevUpdateListEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom,
      @NonNull Guideline glTitleTop, @NonNull ImageView ivDeviceListEmptyImage,
      @NonNull TextView tvDeviceListEmptyText, @NonNull TextView tvDeviceListEmptyTitle,
      @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.glButtonBottom = glButtonBottom;
    this.glImageBottom = glImageBottom;
    this.glTitleTop = glTitleTop;
    this.ivDeviceListEmptyImage = ivDeviceListEmptyImage;
    this.tvDeviceListEmptyText = tvDeviceListEmptyText;
    this.tvDeviceListEmptyTitle = tvDeviceListEmptyTitle;
    this.vActionButton = vActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrDevUpdateListEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrDevUpdateListEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attachToParent is true; the parent only supplies
    // layout params, and addView below does the attaching, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.fr_dev_update_list_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrDevUpdateListEmptyStateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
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

      id = R.id.ivDeviceListEmptyImage;
      ImageView ivDeviceListEmptyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceListEmptyImage == null) {
        break missingId;
      }

      id = R.id.tvDeviceListEmptyText;
      TextView tvDeviceListEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceListEmptyText == null) {
        break missingId;
      }

      id = R.id.tvDeviceListEmptyTitle;
      TextView tvDeviceListEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceListEmptyTitle == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      // Looked up as a plain View; the nested binding is built from it on the next line, and only
      // after this null check.
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      // Last step before the constructor, so its result is used only when every earlier lookup
      // succeeded.
      ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

      return new FrDevUpdateListEmptyStateBinding((ConstraintLayout) rootView, glButtonBottom,
          glImageBottom, glTitleTop, ivDeviceListEmptyImage, tvDeviceListEmptyText,
          tvDeviceListEmptyTitle, binding_vActionButton);
    }
    // Example: if only glTitleTop is missing, the two guideline lookups before it succeed, id then
    // holds glTitleTop's id, the break skips the rest, and the message ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
