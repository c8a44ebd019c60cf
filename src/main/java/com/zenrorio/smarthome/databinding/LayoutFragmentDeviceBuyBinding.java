/*
 * Binds the device-buy layout: three guidelines, the device list, two text views and one included
 * ghost action button. bind checks each child in turn and wraps the button include in its own
 * binding, and both inflate overloads route through bind. A returned object therefore holds every
 * child, and none of the fields is ever null.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonGhostBinding;

public final class LayoutFragmentDeviceBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glButtonBottom;

  @NonNull
  public final Guideline glImageBottom;

  @NonNull
  public final Guideline glTitleTop;

  @NonNull
  public final RecyclerView rcDevices;

  @NonNull
  public final TextView tvAuthWelcomeSubTitle;

  @NonNull
  public final TextView tvAuthWelcomeTitle;

  /**
   * Binding of the included ghost button layout rather than a raw view; its inner views are
   * reached through this object.
   */
  @NonNull
  public final ActionButtonGhostBinding vActionButtonSecondary;

  private LayoutFragmentDeviceBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom,
      @NonNull Guideline glTitleTop, @NonNull RecyclerView rcDevices,
      @NonNull TextView tvAuthWelcomeSubTitle, @NonNull TextView tvAuthWelcomeTitle,
      @NonNull ActionButtonGhostBinding vActionButtonSecondary) {
    this.rootView = rootView;
    this.glButtonBottom = glButtonBottom;
    this.glImageBottom = glImageBottom;
    this.glTitleTop = glTitleTop;
    this.rcDevices = rcDevices;
    this.tvAuthWelcomeSubTitle = tvAuthWelcomeSubTitle;
    this.tvAuthWelcomeTitle = tvAuthWelcomeTitle;
    this.vActionButtonSecondary = vActionButtonSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentDeviceBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater builds no layout params for the root, so the root's own
    // layout attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentDeviceBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and parent only shapes layout params; a true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_fragment_device_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentDeviceBuyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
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

      // rcDevices is only located here; its adapter and layout manager are left for the caller to
      // set.
      id = R.id.rcDevices;
      RecyclerView rcDevices = ViewBindings.findChildViewById(rootView, id);
      if (rcDevices == null) {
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

      id = R.id.vActionButtonSecondary;
      // Fetched as a plain View because only the nested binding uses it; the null check keeps the
      // failure message pointing at vActionButtonSecondary rather than at the inner views of the
      // included button.
      View vActionButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (vActionButtonSecondary == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which is handed only the button's root, so
      // its lookups stay inside that subtree.
      ActionButtonGhostBinding binding_vActionButtonSecondary = ActionButtonGhostBinding.bind(vActionButtonSecondary);

      // The cast comes last, after every lookup passed, and throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LayoutFragmentDeviceBuyBinding((ConstraintLayout) rootView, glButtonBottom,
          glImageBottom, glTitleTop, rcDevices, tvAuthWelcomeSubTitle, tvAuthWelcomeTitle,
          binding_vActionButtonSecondary);
    }
    // Because the lookups run in field order, with both glButtonBottom and rcDevices absent the
    // message names glButtonBottom, the first id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
