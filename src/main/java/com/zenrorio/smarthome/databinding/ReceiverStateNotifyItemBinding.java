/*
 * Holds one receiver state notification row: a RelativeLayout root holding a SwitchCompat and four
 * TextViews for title, message, time title and time. inflate builds receiver_state_notify_item and
 * passes the tree to bind, which also works on a tree inflated elsewhere. The container field is
 * not looked up by id; it is the root itself, so both references point to the same view. bind
 * returns a holder only when the switch and all four texts are found. The first missing one raises
 * a NullPointerException with its resource name.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class ReceiverStateNotifyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSwitchListItemLongContainer;

  @NonNull
  public final SwitchCompat swReceiverStateNotify;

  @NonNull
  public final TextView tvReceiverStateNotifyMessage;

  @NonNull
  public final TextView tvReceiverStateNotifyTime;

  @NonNull
  public final TextView tvReceiverStateNotifyTimeTitle;

  @NonNull
  public final TextView tvReceiverStateNotifyTitle;

  private ReceiverStateNotifyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSwitchListItemLongContainer,
      @NonNull SwitchCompat swReceiverStateNotify, @NonNull TextView tvReceiverStateNotifyMessage,
      @NonNull TextView tvReceiverStateNotifyTime,
      @NonNull TextView tvReceiverStateNotifyTimeTitle,
      @NonNull TextView tvReceiverStateNotifyTitle) {
    this.rootView = rootView;
    this.rlSwitchListItemLongContainer = rlSwitchListItemLongContainer;
    this.swReceiverStateNotify = swReceiverStateNotify;
    this.tvReceiverStateNotifyMessage = tvReceiverStateNotifyMessage;
    this.tvReceiverStateNotifyTime = tvReceiverStateNotifyTime;
    this.tvReceiverStateNotifyTimeTitle = tvReceiverStateNotifyTimeTitle;
    this.tvReceiverStateNotifyTitle = tvReceiverStateNotifyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiverStateNotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiverStateNotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but unattached, so the RelativeLayout root is returned. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.receiver_state_notify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiverStateNotifyItemBinding bind(@NonNull View rootView) {
    // id is set before each of the five lookups. A break leaves it on the first missing child, in
    // order: switch, message, time, time title, title.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong class throws ClassCastException
      // before any missing-id check runs. The container and rootView end up as the same object.
      RelativeLayout rlSwitchListItemLongContainer = (RelativeLayout) rootView;

      // The lookup result is cast to SwitchCompat at assignment. A plain switch or other widget
      // with this id throws ClassCastException.
      id = R.id.swReceiverStateNotify;
      SwitchCompat swReceiverStateNotify = ViewBindings.findChildViewById(rootView, id);
      if (swReceiverStateNotify == null) {
        break missingId;
      }

      id = R.id.tvReceiverStateNotifyMessage;
      TextView tvReceiverStateNotifyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverStateNotifyMessage == null) {
        break missingId;
      }

      id = R.id.tvReceiverStateNotifyTime;
      TextView tvReceiverStateNotifyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverStateNotifyTime == null) {
        break missingId;
      }

      id = R.id.tvReceiverStateNotifyTimeTitle;
      TextView tvReceiverStateNotifyTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverStateNotifyTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvReceiverStateNotifyTitle;
      TextView tvReceiverStateNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverStateNotifyTitle == null) {
        break missingId;
      }

      // rootView and rlSwitchListItemLongContainer are the same view, so getRoot and the container
      // field are interchangeable.
      return new ReceiverStateNotifyItemBinding((RelativeLayout) rootView,
          rlSwitchListItemLongContainer, swReceiverStateNotify, tvReceiverStateNotifyMessage,
          tvReceiverStateNotifyTime, tvReceiverStateNotifyTimeTitle, tvReceiverStateNotifyTitle);
    }
    // Reached only by a break, because the container needs no lookup. The reported id is always
    // one of the five searched children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
