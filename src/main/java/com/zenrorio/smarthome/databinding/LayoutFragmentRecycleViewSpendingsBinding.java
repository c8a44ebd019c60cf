/*
 * Binds the spendings list layout to its empty-state view and its RecyclerView. bind finds both
 * under the ConstraintLayout root, and either inflate overload ends in bind. Here the empty state
 * is a single custom view found by id, not an included layout with its own binding, so callers use
 * it directly.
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
import com.zenrorio.smarthome.views.emptyState.EmptyStateView;

public final class LayoutFragmentRecycleViewSpendingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as the EmptyStateView view itself rather than a nested binding, so any inner views it has
   * are not exposed here.
   */
  @NonNull
  public final EmptyStateView emptyStateView;

  @NonNull
  public final RecyclerView rcView;

  private LayoutFragmentRecycleViewSpendingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateView emptyStateView, @NonNull RecyclerView rcView) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.rcView = rcView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentRecycleViewSpendingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentRecycleViewSpendingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false and parent only shapes layout params; passing true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_fragment_recycle_view_spendings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentRecycleViewSpendingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // emptyStateView is tried first, so if it and rcView are both absent, the error names only
      // emptyStateView.
      id = R.id.emptyStateView;
      EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.rcView;
      RecyclerView rcView = ViewBindings.findChildViewById(rootView, id);
      if (rcView == null) {
        break missingId;
      }

      // The cast comes after both lookups and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new LayoutFragmentRecycleViewSpendingsBinding((ConstraintLayout) rootView,
          emptyStateView, rcView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
