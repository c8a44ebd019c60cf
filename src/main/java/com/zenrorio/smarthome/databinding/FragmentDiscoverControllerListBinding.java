/*
 * Binds the fragment_discover_controller_list layout and exposes its root ConstraintLayout both
 * through getRoot and as constLay, together with the rcControllerList RecyclerView. inflate passes
 * the new tree to bind, which needs only that one child and throws a NullPointerException naming
 * its resource ID when the child is absent.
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

public final class FragmentDiscoverControllerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constLay;

  @NonNull
  public final RecyclerView rcControllerList;

  private FragmentDiscoverControllerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constLay, @NonNull RecyclerView rcControllerList) {
    this.rootView = rootView;
    this.constLay = constLay;
    this.rcControllerList = rcControllerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverControllerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverControllerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_discover_controller_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverControllerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // constLay is the root itself, cast rather than looked up, so it can never be missing, but a
      // root that is not a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout constLay = (ConstraintLayout) rootView;

      id = R.id.rcControllerList;
      RecyclerView rcControllerList = ViewBindings.findChildViewById(rootView, id);
      if (rcControllerList == null) {
        break missingId;
      }

      return new FragmentDiscoverControllerListBinding((ConstraintLayout) rootView, constLay,
          rcControllerList);
    }
    // Reachable only from the single break, so id here is always R.id.rcControllerList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
