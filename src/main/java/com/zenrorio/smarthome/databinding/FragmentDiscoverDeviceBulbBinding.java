/*
 * Binds the fragment_discover_device_bulb layout: three Guidelines, the bulb ImageView, title and
 * subtitle TextViews, and an action button wrapped in a nested ActionButtonBinding, all under a
 * root ConstraintLayout. inflate creates the view tree and hands it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind looks up the seven children in a fixed order and
 * throws a NullPointerException carrying the resource name of the first one that is missing.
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

public final class FragmentDiscoverDeviceBulbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glButtonBottom;

  @NonNull
  public final Guideline glImageBottom;

  @NonNull
  public final Guideline glTitleTop;

  @NonNull
  public final ImageView ivBulb;

  @NonNull
  public final TextView tvBulbSubtitle;

  @NonNull
  public final TextView tvBulbTitle;

  /**
   * Holds the binding built from the child with ID vActionButton, not the child view itself.
   */
  @NonNull
  public final ActionButtonBinding vActionButton;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private FragmentDiscoverDeviceBulbBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glButtonBottom, @NonNull Guideline glImageBottom,
      @NonNull Guideline glTitleTop, @NonNull ImageView ivBulb, @NonNull TextView tvBulbSubtitle,
      @NonNull TextView tvBulbTitle, @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.glButtonBottom = glButtonBottom;
    this.glImageBottom = glImageBottom;
    this.glTitleTop = glTitleTop;
    this.ivBulb = ivBulb;
    this.tvBulbSubtitle = tvBulbSubtitle;
    this.tvBulbTitle = tvBulbTitle;
    this.vActionButton = vActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverDeviceBulbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverDeviceBulbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, because inflating attached would
    // return the parent instead of the layout root; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_discover_device_bulb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverDeviceBulbBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found. For example, without ivBulb, id is R.id.ivBulb and the three Guidelines found before
    // it are discarded.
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

      id = R.id.ivBulb;
      ImageView ivBulb = ViewBindings.findChildViewById(rootView, id);
      if (ivBulb == null) {
        break missingId;
      }

      id = R.id.tvBulbSubtitle;
      TextView tvBulbSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBulbSubtitle == null) {
        break missingId;
      }

      id = R.id.tvBulbTitle;
      TextView tvBulbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBulbTitle == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      // Built only after the vActionButton view is confirmed present.
      ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

      // The root is cast, so a root that is not a ConstraintLayout throws a ClassCastException
      // instead of the NullPointerException below.
      return new FragmentDiscoverDeviceBulbBinding((ConstraintLayout) rootView, glButtonBottom,
          glImageBottom, glTitleTop, ivBulb, tvBulbSubtitle, tvBulbTitle, binding_vActionButton);
    }
    // getResourceName gives the package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
