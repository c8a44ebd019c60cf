/*
 * Binds the fragment_room_background_list layout, a ConstraintLayout root with one list, to typed
 * fields. inflate creates the tree and passes the root to bind. bind looks up rcRoomBackgroundList
 * by id and returns a binding, or throws naming that id if it is absent.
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

public final class FragmentRoomBackgroundListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcRoomBackgroundList;

  private FragmentRoomBackgroundListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcRoomBackgroundList) {
    this.rootView = rootView;
    this.rcRoomBackgroundList = rcRoomBackgroundList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomBackgroundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomBackgroundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent, so bind receives the view
    // it searches.
    View root = inflater.inflate(R.layout.fragment_room_background_list, parent, false);
    // addView is called on parent here, so this branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomBackgroundListBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.rcRoomBackgroundList;
      RecyclerView rcRoomBackgroundList = ViewBindings.findChildViewById(rootView, id);
      if (rcRoomBackgroundList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentRoomBackgroundListBinding((ConstraintLayout) rootView,
          rcRoomBackgroundList);
    }
    // Only one id is checked, so any message thrown here names rcRoomBackgroundList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
