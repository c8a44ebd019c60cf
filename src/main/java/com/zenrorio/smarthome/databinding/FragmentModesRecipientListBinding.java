/*
 * Exposes the views of the fragment_modes_recipient_list layout as typed fields. These are a
 * recipient list inside a swipe-refresh container, an empty-list group with an image, header and
 * text, and an included bottom sub-layout that has its own binding. inflate produces the layout
 * root and passes it to bind, which looks up the seven required children one after another. When
 * all are present, bind returns a binding; at the first missing one it stops looking and throws
 * with that id's name.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FragmentModesRecipientListBinding implements ViewBinding {
  /**
   * The root is a PercentRelativeLayout, and getRoot returns it with that type so callers can use
   * it without a cast.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final ImageView ivEmptyListImage;

  @NonNull
  public final LayoutNoSmhServiceBottomBinding llBottomNotifyUnavailableLayout;

  /**
   * prEmptyList is a separate PercentRelativeLayout from the root; like every field, it is found
   * by id starting from the root.
   */
  @NonNull
  public final PercentRelativeLayout prEmptyList;

  @NonNull
  public final RecyclerView rvModeRecipientsList;

  @NonNull
  public final SwipeRefreshLayout srlModeRecipientsContainer;

  @NonNull
  public final TextView tvEmptyListHeader;

  @NonNull
  public final TextView tvEmptyListText;

  private FragmentModesRecipientListBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull ImageView ivEmptyListImage,
      @NonNull LayoutNoSmhServiceBottomBinding llBottomNotifyUnavailableLayout,
      @NonNull PercentRelativeLayout prEmptyList, @NonNull RecyclerView rvModeRecipientsList,
      @NonNull SwipeRefreshLayout srlModeRecipientsContainer, @NonNull TextView tvEmptyListHeader,
      @NonNull TextView tvEmptyListText) {
    this.rootView = rootView;
    this.ivEmptyListImage = ivEmptyListImage;
    this.llBottomNotifyUnavailableLayout = llBottomNotifyUnavailableLayout;
    this.prEmptyList = prEmptyList;
    this.rvModeRecipientsList = rvModeRecipientsList;
    this.srlModeRecipientsContainer = srlModeRecipientsContainer;
    this.tvEmptyListHeader = tvEmptyListHeader;
    this.tvEmptyListText = tvEmptyListText;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModesRecipientListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModesRecipientListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params, because attachToParent is forced to false
    // so that the returned View is the layout root.
    View root = inflater.inflate(R.layout.fragment_modes_recipient_list, parent, false);
    // Attaching afterwards calls addView on parent, so this branch requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModesRecipientListBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.ivEmptyListImage;
      // findChildViewById returns null when no view below rootView has the id, and each check here
      // turns that null into a break.
      ImageView ivEmptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyListImage == null) {
        break missingId;
      }

      id = R.id.llBottomNotifyUnavailableLayout;
      View llBottomNotifyUnavailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomNotifyUnavailableLayout == null) {
        break missingId;
      }
      // The nested bind may throw for a child missing inside the included layout, and then none of
      // the later ids here are checked.
      LayoutNoSmhServiceBottomBinding binding_llBottomNotifyUnavailableLayout = LayoutNoSmhServiceBottomBinding.bind(llBottomNotifyUnavailableLayout);

      id = R.id.prEmptyList;
      PercentRelativeLayout prEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (prEmptyList == null) {
        break missingId;
      }

      id = R.id.rvModeRecipientsList;
      RecyclerView rvModeRecipientsList = ViewBindings.findChildViewById(rootView, id);
      if (rvModeRecipientsList == null) {
        break missingId;
      }

      id = R.id.srlModeRecipientsContainer;
      SwipeRefreshLayout srlModeRecipientsContainer = ViewBindings.findChildViewById(rootView, id);
      if (srlModeRecipientsContainer == null) {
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

      // The cast requires a PercentRelativeLayout root; the header and text parameters are both
      // TextView, so only their argument order keeps the two fields from being mixed up.
      return new FragmentModesRecipientListBinding((PercentRelativeLayout) rootView,
          ivEmptyListImage, binding_llBottomNotifyUnavailableLayout, prEmptyList,
          rvModeRecipientsList, srlModeRecipientsContainer, tvEmptyListHeader, tvEmptyListText);
    }
    // id is the value set just before the failing break; for example, when every other view is
    // found, it is R.id.tvEmptyListText, and the message names that view in
    // package:id/tvEmptyListText form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
