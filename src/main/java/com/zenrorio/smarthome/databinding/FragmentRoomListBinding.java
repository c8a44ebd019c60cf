/*
 * Binds the room list layout: a ConstraintLayout root that holds an EmptyStateView and a
 * RecyclerView. inflate creates the tree, attaches it only when asked and passes its root to bind;
 * bind also accepts a root inflated elsewhere. Either way, bind resolves both children by id and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class FragmentRoomListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateView emptyStateView;

  @NonNull
  public final RecyclerView rcRoomList;

  private FragmentRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateView emptyStateView, @NonNull RecyclerView rcRoomList) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
    this.rcRoomList = rcRoomList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the call returns the layout root that bind expects. A given
    // parent still provides layout params, and the explicit add follows.
    View root = inflater.inflate(R.layout.fragment_room_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // emptyStateView is checked before rcRoomList, so if both are missing the error names
      // emptyStateView.
      id = R.id.emptyStateView;
      EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.rcRoomList;
      RecyclerView rcRoomList = ViewBindings.findChildViewById(rootView, id);
      if (rcRoomList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentRoomListBinding((ConstraintLayout) rootView, emptyStateView, rcRoomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
