/*
 * Binds the item_background_room_import layout to an object holding its root and two image views.
 * The inflate overloads inflate the layout and forward it to bind. bind looks up ivSelectPhoto and
 * then ivSelectPhotoIcon, and throws a NullPointerException naming the first one it cannot find.
 * The root must be a ConstraintLayout.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class ItemBackgroundRoomImportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectPhoto;

  @NonNull
  public final ImageView ivSelectPhotoIcon;

  private ItemBackgroundRoomImportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectPhoto, @NonNull ImageView ivSelectPhotoIcon) {
    this.rootView = rootView;
    this.ivSelectPhoto = ivSelectPhoto;
    this.ivSelectPhotoIcon = ivSelectPhotoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundRoomImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundRoomImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to get layout parameters for the root. false keeps the inflater from
    // attaching, so the returned view is the item itself and attaching stays under the control of
    // attachToParent.
    View root = inflater.inflate(R.layout.item_background_room_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBackgroundRoomImportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      id = R.id.ivSelectPhoto;
      ImageView ivSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPhoto == null) {
        break missingId;
      }

      // This is reached only when ivSelectPhoto was found, so a failure here reports
      // ivSelectPhotoIcon's resource name.
      id = R.id.ivSelectPhotoIcon;
      ImageView ivSelectPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPhotoIcon == null) {
        break missingId;
      }

      return new ItemBackgroundRoomImportBinding((ConstraintLayout) rootView, ivSelectPhoto,
          ivSelectPhotoIcon);
    }
    // getResourceName gives the package-qualified name of the id, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
