/*
 * Holds typed references to the views of the fragment_modes_list layout: a list, a swipe-refresh
 * container, and two included sub-layouts, each wrapped in its own binding. inflate builds the
 * layout and calls bind. bind checks each required child in turn, then either returns a complete
 * binding or throws with the name of the first id it could not find.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FragmentModesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrModeListEmptyStateNewBinding inModeListEmptyPlaceholder;

  @NonNull
  public final LayoutNoSmhServiceBottomBinding llBottomNotifyUnavailableLayout;

  @NonNull
  public final RecyclerView rvModeList;

  @NonNull
  public final SwipeRefreshLayout srlModesContainer;

  private FragmentModesListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrModeListEmptyStateNewBinding inModeListEmptyPlaceholder,
      @NonNull LayoutNoSmhServiceBottomBinding llBottomNotifyUnavailableLayout,
      @NonNull RecyclerView rvModeList, @NonNull SwipeRefreshLayout srlModesContainer) {
    this.rootView = rootView;
    this.inModeListEmptyPlaceholder = inModeListEmptyPlaceholder;
    this.llBottomNotifyUnavailableLayout = llBottomNotifyUnavailableLayout;
    this.rvModeList = rvModeList;
    this.srlModesContainer = srlModesContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attaching, so the caller has to
    // place getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned View as the layout root; attaching happens afterwards through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_modes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModesListBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.inModeListEmptyPlaceholder;
      View inModeListEmptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (inModeListEmptyPlaceholder == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws for a child missing
      // inside the included layout, no later id here is checked.
      FrModeListEmptyStateNewBinding binding_inModeListEmptyPlaceholder = FrModeListEmptyStateNewBinding.bind(inModeListEmptyPlaceholder);

      id = R.id.llBottomNotifyUnavailableLayout;
      View llBottomNotifyUnavailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomNotifyUnavailableLayout == null) {
        break missingId;
      }
      LayoutNoSmhServiceBottomBinding binding_llBottomNotifyUnavailableLayout = LayoutNoSmhServiceBottomBinding.bind(llBottomNotifyUnavailableLayout);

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

      // The cast assumes the layout root is a RelativeLayout; the children are passed in the order
      // the constructor declares them.
      return new FragmentModesListBinding((RelativeLayout) rootView,
          binding_inModeListEmptyPlaceholder, binding_llBottomNotifyUnavailableLayout, rvModeList,
          srlModesContainer);
    }
    // This line is reached only through a break, when id holds the first missing id;
    // getResourceName turns it into package:id/name text, so a missing rvModeList gives a message
    // ending in id/rvModeList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
