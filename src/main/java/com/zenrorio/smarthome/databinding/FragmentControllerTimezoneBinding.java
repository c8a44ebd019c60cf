/*
 * Holds typed references to the fragment_controller_timezone layout: a RelativeLayout root
 * containing a SwipeRefreshLayout and a RecyclerView. inflate builds the layout and passes its
 * root to bind. bind checks the two ids in turn and throws when either view is absent.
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

public final class FragmentControllerTimezoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvTimezoneList;

  @NonNull
  public final SwipeRefreshLayout srlTimezoneContainer;

  private FragmentControllerTimezoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvTimezoneList, @NonNull SwipeRefreshLayout srlTimezoneContainer) {
    this.rootView = rootView;
    this.rvTimezoneList = rvTimezoneList;
    this.srlTimezoneContainer = srlTimezoneContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControllerTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControllerTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root is returned. parent is used only
    // for layout params until the optional addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_controller_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControllerTimezoneBinding bind(@NonNull View rootView) {
    int id;
    // rvTimezoneList is checked before srlTimezoneContainer. If both are absent, id still holds
    // R.id.rvTimezoneList at the break, so that name appears in the message.
    missingId: {
      id = R.id.rvTimezoneList;
      RecyclerView rvTimezoneList = ViewBindings.findChildViewById(rootView, id);
      if (rvTimezoneList == null) {
        break missingId;
      }

      id = R.id.srlTimezoneContainer;
      SwipeRefreshLayout srlTimezoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (srlTimezoneContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException after both
      // lookups succeed.
      return new FragmentControllerTimezoneBinding((RelativeLayout) rootView, rvTimezoneList,
          srlTimezoneContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
