/*
 * Gives typed access to the two views of the fragment_modes_sript_sequence_list layout, a list and
 * a swipe-refresh container, under a PercentRelativeLayout root. inflate creates the tree and bind
 * looks up both children by id. bind returns a binding only when both children exist; otherwise it
 * throws with the missing id's name.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FragmentModesSriptSequenceListBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final RecyclerView rvModeList;

  @NonNull
  public final SwipeRefreshLayout srlModesContainer;

  private FragmentModesSriptSequenceListBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull RecyclerView rvModeList, @NonNull SwipeRefreshLayout srlModesContainer) {
    this.rootView = rootView;
    this.rvModeList = rvModeList;
    this.srlModesContainer = srlModesContainer;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModesSriptSequenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModesSriptSequenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the return value; the parent, if any,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_modes_sript_sequence_list, parent, false);
    // Attaching here calls addView on parent, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModesSriptSequenceListBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.rvModeList;
      RecyclerView rvModeList = ViewBindings.findChildViewById(rootView, id);
      if (rvModeList == null) {
        break missingId;
      }

      id = R.id.srlModesContainer;
      SwipeRefreshLayout srlModesContainer = ViewBindings.findChildViewById(rootView, id);
      if (srlModesContainer == null) {
        break missingId;
      }

      // The root must be a PercentRelativeLayout, or this cast throws ClassCastException.
      return new FragmentModesSriptSequenceListBinding((PercentRelativeLayout) rootView, rvModeList,
          srlModesContainer);
    }
    // If rvModeList is found but srlModesContainer is absent, id still holds
    // R.id.srlModesContainer, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
