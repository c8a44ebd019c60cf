/*
 * Binds the fr_dashboard layout, whose top view is a ConstraintLayout, to typed fields. Both
 * inflate methods end in bind. bind finds four child views by id and reuses the root itself for a
 * fifth field. It throws with the id of the first view it cannot find.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenrorio.smarthome.R;

public final class FrDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bnDashboardPanel;

  @NonNull
  public final FrameLayout flDashboardContainer;

  /**
   * Same object as the root, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout llAllDashBoard;

  @NonNull
  public final LinearLayout rlBottomNavigationContainer;

  @NonNull
  public final View vBottomNavigationDivider;

  private FrDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bnDashboardPanel,
      @NonNull FrameLayout flDashboardContainer, @NonNull ConstraintLayout llAllDashBoard,
      @NonNull LinearLayout rlBottomNavigationContainer, @NonNull View vBottomNavigationDivider) {
    this.rootView = rootView;
    this.bnDashboardPanel = bnDashboardPanel;
    this.flDashboardContainer = flDashboardContainer;
    this.llAllDashBoard = llAllDashBoard;
    this.rlBottomNavigationContainer = rlBottomNavigationContainer;
    this.vBottomNavigationDivider = vBottomNavigationDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens on the next lines,
    // only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fr_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bnDashboardPanel;
      BottomNavigationView bnDashboardPanel = ViewBindings.findChildViewById(rootView, id);
      if (bnDashboardPanel == null) {
        break missingId;
      }

      id = R.id.flDashboardContainer;
      FrameLayout flDashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDashboardContainer == null) {
        break missingId;
      }

      // This field is the root itself, so no lookup or null check is made for it; the lookups
      // search only children and would not match the root's own id.
      ConstraintLayout llAllDashBoard = (ConstraintLayout) rootView;

      id = R.id.rlBottomNavigationContainer;
      LinearLayout rlBottomNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomNavigationContainer == null) {
        break missingId;
      }

      id = R.id.vBottomNavigationDivider;
      View vBottomNavigationDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBottomNavigationDivider == null) {
        break missingId;
      }

      // rootView and llAllDashBoard refer to the same view, so getRoot and the field return the
      // same object.
      return new FrDashboardBinding((ConstraintLayout) rootView, bnDashboardPanel,
          flDashboardContainer, llAllDashBoard, rlBottomNavigationContainer,
          vBottomNavigationDivider);
    }
    // Reached only through a break, so id holds the first of the four looked-up ids that had no
    // match.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
