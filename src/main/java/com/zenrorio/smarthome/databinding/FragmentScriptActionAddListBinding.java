/*
 * Wraps the fragment_script_action_add_list layout in a holder that gives typed access to its
 * recycler view and swipe-refresh container. Both inflate overloads create the view tree and pass
 * its root to bind. bind finds each child by id in a fixed order, then either builds the holder or
 * throws, naming the first id not found. Only bind calls the private constructor, so every
 * instance holds views taken from one tree.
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

public final class FragmentScriptActionAddListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvScriptActionAddList;

  @NonNull
  public final SwipeRefreshLayout srlScriptActionAddContainer;

  private FragmentScriptActionAddListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvScriptActionAddList,
      @NonNull SwipeRefreshLayout srlScriptActionAddContainer) {
    this.rootView = rootView;
    this.rvScriptActionAddList = rvScriptActionAddList;
    this.srlScriptActionAddContainer = srlScriptActionAddContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScriptActionAddListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScriptActionAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: with attach set it would return the parent, but
    // bind needs the layout's own root. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_script_action_add_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScriptActionAddListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rvScriptActionAddList;
      RecyclerView rvScriptActionAddList = ViewBindings.findChildViewById(rootView, id);
      if (rvScriptActionAddList == null) {
        break missingId;
      }

      id = R.id.srlScriptActionAddContainer;
      SwipeRefreshLayout srlScriptActionAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (srlScriptActionAddContainer == null) {
        break missingId;
      }

      return new FragmentScriptActionAddListBinding((RelativeLayout) rootView, rvScriptActionAddList,
          srlScriptActionAddContainer);
    }
    // Reached only through a break, so id names the first lookup that failed, in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
