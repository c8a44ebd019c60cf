/*
 * Binds the fr_profile layout to typed fields. inflate builds the tree and calls bind, which finds
 * a login button, a nested ConstraintLayout, an image, two text views and a RecyclerView by ID.
 * bind then builds the binding with the root cast to ConstraintLayout. The private constructor
 * only stores references, so every field is fixed once bind returns, and bind throws on the first
 * absent child instead.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FrProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnProfileAccLogin;

  /**
   * Found by ID like the other children, so it is a descendant of the root and not rootView
   * itself.
   */
  @NonNull
  public final ConstraintLayout clProfileAccContainer;

  @NonNull
  public final ImageView ivProfileAccImage;

  @NonNull
  public final TextView tvProfileAccKey;

  @NonNull
  public final TextView tvProfileAccName;

  /**
   * Holds a RecyclerView, as the lookup type in bind shows.
   */
  @NonNull
  public final RecyclerView tvProfileMenuList;

  private FrProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnProfileAccLogin,
      @NonNull ConstraintLayout clProfileAccContainer, @NonNull ImageView ivProfileAccImage,
      @NonNull TextView tvProfileAccKey, @NonNull TextView tvProfileAccName,
      @NonNull RecyclerView tvProfileMenuList) {
    this.rootView = rootView;
    this.btnProfileAccLogin = btnProfileAccLogin;
    this.clProfileAccContainer = clProfileAccContainer;
    this.ivProfileAccImage = ivProfileAccImage;
    this.tvProfileAccKey = tvProfileAccKey;
    this.tvProfileAccName = tvProfileAccName;
    this.tvProfileMenuList = tvProfileMenuList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the new root. With true the inflater would return parent,
    // and bind would look in the wrong tree.
    View root = inflater.inflate(R.layout.fr_profile, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrProfileBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still set to the failing ID, skipping
    // the constructor call and falling through to the error path.
    missingId: {
      id = R.id.btnProfileAccLogin;
      Button btnProfileAccLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnProfileAccLogin == null) {
        break missingId;
      }

      id = R.id.clProfileAccContainer;
      ConstraintLayout clProfileAccContainer = ViewBindings.findChildViewById(rootView, id);
      if (clProfileAccContainer == null) {
        break missingId;
      }

      id = R.id.ivProfileAccImage;
      ImageView ivProfileAccImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAccImage == null) {
        break missingId;
      }

      id = R.id.tvProfileAccKey;
      TextView tvProfileAccKey = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAccKey == null) {
        break missingId;
      }

      id = R.id.tvProfileAccName;
      TextView tvProfileAccName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileAccName == null) {
        break missingId;
      }

      id = R.id.tvProfileMenuList;
      RecyclerView tvProfileMenuList = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMenuList == null) {
        break missingId;
      }

      return new FrProfileBinding((ConstraintLayout) rootView, btnProfileAccLogin,
          clProfileAccContainer, ivProfileAccImage, tvProfileAccKey, tvProfileAccName,
          tvProfileMenuList);
    }
    // getResourceName turns the int ID into a package:id/name string, for example
    // package:id/tvProfileAccKey when that lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
