/*
 * Binds the help-center layout, whose single required child is a RecyclerView under a
 * ConstraintLayout root. Either inflate overload ends in bind, which throws if that list is not
 * found.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class LayoutFragmentHelpCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only located here; setting up its adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewHelpCenter;

  private LayoutFragmentHelpCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerViewHelpCenter) {
    this.rootView = rootView;
    this.recyclerViewHelpCenter = recyclerViewHelpCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, with parent used only for layout params; passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_fragment_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHelpCenterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // With one child, the labelled block can only exit through this lookup, so a failure always
      // names recyclerViewHelpCenter.
      id = R.id.recyclerViewHelpCenter;
      RecyclerView recyclerViewHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHelpCenter == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout.
      return new LayoutFragmentHelpCenterBinding((ConstraintLayout) rootView,
          recyclerViewHelpCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
