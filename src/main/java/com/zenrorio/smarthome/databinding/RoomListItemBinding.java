/*
 * Inflates or wraps the room list item layout and gives typed access to its chevron image, icon
 * image and name text. Both inflate overloads end in bind, which finds each child by ID once and
 * stores it in final fields of a new holder. getRoot returns the ConstraintLayout root, so a
 * holder stays tied to the one view it was built from.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class RoomListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRoomListItemChevron;

  @NonNull
  public final ImageView ivRoomListItemIcon;

  @NonNull
  public final TextView tvRoomListItemName;

  private RoomListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRoomListItemChevron, @NonNull ImageView ivRoomListItemIcon,
      @NonNull TextView tvRoomListItemName) {
    this.rootView = rootView;
    this.ivRoomListItemChevron = ivRoomListItemChevron;
    this.ivRoomListItemIcon = ivRoomListItemIcon;
    this.tvRoomListItemName = tvRoomListItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root; attaching is
    // always false here and done by addView below instead.
    View root = inflater.inflate(R.layout.room_list_item, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and reaches the throw, with id still set
    // to the ID looked up last; for example, if the chevron is found but the icon is not, id
    // equals R.id.ivRoomListItemIcon and the name is never searched.
    missingId: {
      id = R.id.ivRoomListItemChevron;
      ImageView ivRoomListItemChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomListItemChevron == null) {
        break missingId;
      }

      id = R.id.ivRoomListItemIcon;
      ImageView ivRoomListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomListItemIcon == null) {
        break missingId;
      }

      id = R.id.tvRoomListItemName;
      TextView tvRoomListItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomListItemName == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout.
      return new RoomListItemBinding((ConstraintLayout) rootView, ivRoomListItemChevron,
          ivRoomListItemIcon, tvRoomListItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
