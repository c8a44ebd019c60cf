/*
 * Binds the fragment_icons layout, whose single required child is a RecyclerView found by id.
 * inflate builds the tree and hands its root to bind. bind returns a binding only when that list
 * is present, and otherwise throws a NullPointerException naming its id.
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

public final class FragmentIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcGroupDevIconList;

  private FragmentIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcGroupDevIconList) {
    this.rootView = rootView;
    this.rcGroupDevIconList = rcGroupDevIconList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root stays the layout root for bind. Attachment is done
    // by addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIconsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.rcGroupDevIconList;
      RecyclerView rcGroupDevIconList = ViewBindings.findChildViewById(rootView, id);
      if (rcGroupDevIconList == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a ConstraintLayout; any other class
      // throws a ClassCastException.
      return new FragmentIconsBinding((ConstraintLayout) rootView, rcGroupDevIconList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
