/*
 * Binds the fragment_modes_sript_list layout to typed fields. These are a list in a swipe-refresh
 * container plus an empty-list group made of a percent layout, an image and two texts. inflate
 * creates the view tree, and bind resolves the six required children by id in a fixed order before
 * building the binding. If any child is absent, bind throws and names it. Every field here is a
 * plain view, with no nested binding.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FragmentModesSriptListBinding implements ViewBinding {
  /**
   * The root is a plain RelativeLayout, while prEmptyList is a PercentRelativeLayout found by id
   * below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptyListImage;

  @NonNull
  public final PercentRelativeLayout prEmptyList;

  @NonNull
  public final RecyclerView rvModeList;

  @NonNull
  public final SwipeRefreshLayout srlModesContainer;

  @NonNull
  public final TextView tvEmptyListHeader;

  @NonNull
  public final TextView tvEmptyListText;

  private FragmentModesSriptListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivEmptyListImage, @NonNull PercentRelativeLayout prEmptyList,
      @NonNull RecyclerView rvModeList, @NonNull SwipeRefreshLayout srlModesContainer,
      @NonNull TextView tvEmptyListHeader, @NonNull TextView tvEmptyListText) {
    this.rootView = rootView;
    this.ivEmptyListImage = ivEmptyListImage;
    this.prEmptyList = prEmptyList;
    this.rvModeList = rvModeList;
    this.srlModesContainer = srlModesContainer;
    this.tvEmptyListHeader = tvEmptyListHeader;
    this.tvEmptyListText = tvEmptyListText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModesSriptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModesSriptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the returned View, so bind gets the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_modes_sript_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModesSriptListBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.ivEmptyListImage;
      ImageView ivEmptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyListImage == null) {
        break missingId;
      }

      id = R.id.prEmptyList;
      // The lookup is typed by assignment, so a view that has this id but a different class fails
      // with ClassCastException here rather than with the missing-view exception.
      PercentRelativeLayout prEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (prEmptyList == null) {
        break missingId;
      }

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

      id = R.id.tvEmptyListHeader;
      TextView tvEmptyListHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyListHeader == null) {
        break missingId;
      }

      id = R.id.tvEmptyListText;
      TextView tvEmptyListText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyListText == null) {
        break missingId;
      }

      // Both TextView parameters share a type, so only their order here keeps the header and text
      // fields apart.
      return new FragmentModesSriptListBinding((RelativeLayout) rootView, ivEmptyListImage,
          prEmptyList, rvModeList, srlModesContainer, tvEmptyListHeader, tvEmptyListText);
    }
    // This runs only after a break; for example, with ivEmptyListImage and prEmptyList present but
    // rvModeList absent, id holds R.id.rvModeList and the message ends in id/rvModeList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
