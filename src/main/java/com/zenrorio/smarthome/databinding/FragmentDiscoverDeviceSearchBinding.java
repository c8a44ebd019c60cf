/*
 * Binds the fragment_discover_device_search layout: a cover ConstraintLayout, two Guidelines, a
 * ProgressBar, the rcLamps RecyclerView, title and subtitle TextViews, and a nested action-button
 * binding, all under a root ConstraintLayout. inflate produces the tree and passes it to bind,
 * which can also be used on a tree inflated elsewhere. bind resolves the eight children in a fixed
 * order and stops at the first missing one with a NullPointerException carrying that view's
 * resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.style.common.databinding.ActionButtonBinding;

public final class FragmentDiscoverDeviceSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID among the root's descendants, unlike the root, which is reached only through
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final Guideline guideline28;

  @NonNull
  public final ProgressBar pgDiscoverDevice;

  @NonNull
  public final RecyclerView rcLamps;

  @NonNull
  public final TextView tvDiscoverDeviceSearchSubtitle;

  @NonNull
  public final TextView tvDiscoverDeviceSearchTitle;

  /**
   * Binding built from the child with ID vActionButton, so callers reach the button's inner views
   * through it rather than through a plain View.
   */
  @NonNull
  public final ActionButtonBinding vActionButton;

  /**
   * Private: instances exist only after bind has found every child, so no field is null.
   */
  private FragmentDiscoverDeviceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCover, @NonNull Guideline guideline27,
      @NonNull Guideline guideline28, @NonNull ProgressBar pgDiscoverDevice,
      @NonNull RecyclerView rcLamps, @NonNull TextView tvDiscoverDeviceSearchSubtitle,
      @NonNull TextView tvDiscoverDeviceSearchTitle, @NonNull ActionButtonBinding vActionButton) {
    this.rootView = rootView;
    this.clCover = clCover;
    this.guideline27 = guideline27;
    this.guideline28 = guideline28;
    this.pgDiscoverDevice = pgDiscoverDevice;
    this.rcLamps = rcLamps;
    this.tvDiscoverDeviceSearchSubtitle = tvDiscoverDeviceSearchSubtitle;
    this.tvDiscoverDeviceSearchTitle = tvDiscoverDeviceSearchTitle;
    this.vActionButton = vActionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is unattached and the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and addView is done by hand, so bind always receives the layout's
    // root; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_discover_device_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverDeviceSearchBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block shared by all lookups: a null result breaks to the error path with id still
    // naming the failed view, for example R.id.pgDiscoverDevice when the ProgressBar is absent.
    missingId: {
      id = R.id.clCover;
      ConstraintLayout clCover = ViewBindings.findChildViewById(rootView, id);
      if (clCover == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.guideline28;
      Guideline guideline28 = ViewBindings.findChildViewById(rootView, id);
      if (guideline28 == null) {
        break missingId;
      }

      id = R.id.pgDiscoverDevice;
      ProgressBar pgDiscoverDevice = ViewBindings.findChildViewById(rootView, id);
      if (pgDiscoverDevice == null) {
        break missingId;
      }

      id = R.id.rcLamps;
      RecyclerView rcLamps = ViewBindings.findChildViewById(rootView, id);
      if (rcLamps == null) {
        break missingId;
      }

      id = R.id.tvDiscoverDeviceSearchSubtitle;
      TextView tvDiscoverDeviceSearchSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverDeviceSearchSubtitle == null) {
        break missingId;
      }

      id = R.id.tvDiscoverDeviceSearchTitle;
      TextView tvDiscoverDeviceSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverDeviceSearchTitle == null) {
        break missingId;
      }

      id = R.id.vActionButton;
      View vActionButton = ViewBindings.findChildViewById(rootView, id);
      if (vActionButton == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ActionButtonBinding.bind always receives a view that
      // was found.
      ActionButtonBinding binding_vActionButton = ActionButtonBinding.bind(vActionButton);

      // The cast of rootView throws a ClassCastException when the root is not a ConstraintLayout.
      return new FragmentDiscoverDeviceSearchBinding((ConstraintLayout) rootView, clCover,
          guideline27, guideline28, pgDiscoverDevice, rcLamps, tvDiscoverDeviceSearchSubtitle,
          tvDiscoverDeviceSearchTitle, binding_vActionButton);
    }
    // Turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
