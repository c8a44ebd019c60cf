/*
 * Binds the item_background_room_standard layout, whose root is a FrameLayout, to an object
 * holding a card view, an image view and a constraint-layout group. Inflation goes through bind,
 * which looks up the three children in order and throws a NullPointerException naming the first
 * missing id, so a constructed binding never has a null field. getRoot returns the same
 * FrameLayout that bind received.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenrorio.smarthome.R;

public final class ItemBackgroundRoomStandardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvRoomBackground;

  @NonNull
  public final ImageView ivRoomBackground;

  /**
   * This field is typed as ConstraintLayout here and in bind, so the view with this id in the
   * layout must be that class or a subclass; otherwise the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout vgRoomBackgroundCheck;

  private ItemBackgroundRoomStandardBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvRoomBackground, @NonNull ImageView ivRoomBackground,
      @NonNull ConstraintLayout vgRoomBackgroundCheck) {
    this.rootView = rootView;
    this.cvRoomBackground = cvRoomBackground;
    this.ivRoomBackground = ivRoomBackground;
    this.vgRoomBackgroundCheck = vgRoomBackgroundCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackgroundRoomStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBackgroundRoomStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_background_room_standard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if cvRoomBackground and ivRoomBackground are found but vgRoomBackgroundCheck is not,
   * id is R.id.vgRoomBackgroundCheck when the block is left, and the exception message ends with
   * its resource name.
   */
  @NonNull
  public static ItemBackgroundRoomStandardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is then reported below.
    int id;
    missingId: {
      id = R.id.cvRoomBackground;
      MaterialCardView cvRoomBackground = ViewBindings.findChildViewById(rootView, id);
      if (cvRoomBackground == null) {
        break missingId;
      }

      id = R.id.ivRoomBackground;
      ImageView ivRoomBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomBackground == null) {
        break missingId;
      }

      id = R.id.vgRoomBackgroundCheck;
      ConstraintLayout vgRoomBackgroundCheck = ViewBindings.findChildViewById(rootView, id);
      if (vgRoomBackgroundCheck == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast, even when all three children exist.
      return new ItemBackgroundRoomStandardBinding((FrameLayout) rootView, cvRoomBackground,
          ivRoomBackground, vgRoomBackgroundCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
