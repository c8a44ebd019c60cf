/*
 * Binds the activity_dashboard layout: a FrameLayout root holding a container frame, a background
 * layout, a progress overlay with its bar, and two included sub-layouts, each wrapped in its own
 * binding object. inflate creates the tree and delegates to bind, which resolves each child in a
 * fixed order. bind wraps the onb and smhToolbar views by calling their nested bindings' bind,
 * then returns one instance holding everything. A child missing from the tree ends the lookups at
 * that point, and the method throws naming its id.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.databinding.ToolbarAppBinding;

public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainter;

  @NonNull
  public final LinearLayout llSpaceBackground;

  @NonNull
  public final FrameLayout llSpaceBackgroundDashBoard;

  /**
   * Holds a binding for the included onboarding layout rather than a plain view, so its children
   * are reached through this object.
   */
  @NonNull
  public final LayoutOnboardingBinding onb;

  @NonNull
  public final ProgressBar pbSmhProgressBar;

  @NonNull
  public final FrameLayout smhProgressView;

  /**
   * Like onb, the toolbar is held as a nested binding, built from the view found under the
   * smhToolbar id.
   */
  @NonNull
  public final ToolbarAppBinding smhToolbar;

  private ActivityDashboardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainter, @NonNull LinearLayout llSpaceBackground,
      @NonNull FrameLayout llSpaceBackgroundDashBoard, @NonNull LayoutOnboardingBinding onb,
      @NonNull ProgressBar pbSmhProgressBar, @NonNull FrameLayout smhProgressView,
      @NonNull ToolbarAppBinding smhToolbar) {
    this.rootView = rootView;
    this.flContainter = flContainter;
    this.llSpaceBackground = llSpaceBackground;
    this.llSpaceBackgroundDashBoard = llSpaceBackgroundDashBoard;
    this.onb = onb;
    this.pbSmhProgressBar = pbSmhProgressBar;
    this.smhProgressView = smhProgressView;
    this.smhToolbar = smhToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false still lets the inflater give the root layout
    // params that suit that parent. The explicit addView then does the attaching, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // id always holds the id being checked, so after a break it names the first child that could
    // not be found. For example, if flContainter and llSpaceBackground resolve but onb does not,
    // the message names onb and the later lookups never run.
    int id;
    missingId: {
      id = R.id.flContainter;
      FrameLayout flContainter = ViewBindings.findChildViewById(rootView, id);
      if (flContainter == null) {
        break missingId;
      }

      id = R.id.llSpaceBackground;
      LinearLayout llSpaceBackground = ViewBindings.findChildViewById(rootView, id);
      if (llSpaceBackground == null) {
        break missingId;
      }

      // This field is simply the root cast to FrameLayout, so it and getRoot refer to the same
      // view. findChildViewById searches only below the root and could not return it.
      FrameLayout llSpaceBackgroundDashBoard = (FrameLayout) rootView;

      id = R.id.onb;
      View onb = ViewBindings.findChildViewById(rootView, id);
      if (onb == null) {
        break missingId;
      }
      // The included layout's root view is found by the onb id and then handed to the nested
      // binding's bind, which resolves that layout's own children.
      LayoutOnboardingBinding binding_onb = LayoutOnboardingBinding.bind(onb);

      id = R.id.pbSmhProgressBar;
      ProgressBar pbSmhProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbSmhProgressBar == null) {
        break missingId;
      }

      id = R.id.smhProgressView;
      FrameLayout smhProgressView = ViewBindings.findChildViewById(rootView, id);
      if (smhProgressView == null) {
        break missingId;
      }

      id = R.id.smhToolbar;
      View smhToolbar = ViewBindings.findChildViewById(rootView, id);
      if (smhToolbar == null) {
        break missingId;
      }
      // The toolbar view is bound the same way as onb. Only after both nested bindings and every
      // plain view are obtained is the instance built.
      ToolbarAppBinding binding_smhToolbar = ToolbarAppBinding.bind(smhToolbar);

      return new ActivityDashboardBinding((FrameLayout) rootView, flContainter, llSpaceBackground,
          llSpaceBackgroundDashBoard, binding_onb, pbSmhProgressBar, smhProgressView,
          binding_smhToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
