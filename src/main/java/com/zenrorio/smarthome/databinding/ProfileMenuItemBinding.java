/*
 * Holds one profile menu entry: a FrameLayout root with a MaterialCardView, a ConstraintLayout
 * content group, and title and subtitle TextViews. inflate creates profile_menu_item and calls
 * bind. bind also accepts an existing tree and resolves the four children by id in a fixed order
 * before building the immutable holder. The first absent child causes a NullPointerException
 * naming its id. A root of another type causes ClassCastException, so a returned holder always has
 * all four fields set.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenrorio.smarthome.R;

public final class ProfileMenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cvProfileMenuItem;

  @NonNull
  public final TextView tvProfileMenuItemSubTitle;

  @NonNull
  public final TextView tvProfileMenuItemTitle;

  @NonNull
  public final ConstraintLayout vgProfileMenuItemContent;

  private ProfileMenuItemBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cvProfileMenuItem, @NonNull TextView tvProfileMenuItemSubTitle,
      @NonNull TextView tvProfileMenuItemTitle,
      @NonNull ConstraintLayout vgProfileMenuItemContent) {
    this.rootView = rootView;
    this.cvProfileMenuItem = cvProfileMenuItem;
    this.tvProfileMenuItemSubTitle = tvProfileMenuItemSubTitle;
    this.tvProfileMenuItemTitle = tvProfileMenuItemTitle;
    this.vgProfileMenuItemContent = vgProfileMenuItemContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent and so no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always returns the layout root here because attachToRoot is false. Attaching is
    // done afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileMenuItemBinding bind(@NonNull View rootView) {
    // The order is card, subtitle, title, content. After a break, id holds the earliest of these
    // that was not found.
    int id;
    missingId: {
      id = R.id.cvProfileMenuItem;
      // The generic lookup is cast to MaterialCardView at assignment, so a differently typed view
      // with this id throws ClassCastException.
      MaterialCardView cvProfileMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (cvProfileMenuItem == null) {
        break missingId;
      }

      id = R.id.tvProfileMenuItemSubTitle;
      TextView tvProfileMenuItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMenuItemSubTitle == null) {
        break missingId;
      }

      id = R.id.tvProfileMenuItemTitle;
      TextView tvProfileMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileMenuItemTitle == null) {
        break missingId;
      }

      // The content group must be a ConstraintLayout for the same cast reason.
      id = R.id.vgProfileMenuItemContent;
      ConstraintLayout vgProfileMenuItemContent = ViewBindings.findChildViewById(rootView, id);
      if (vgProfileMenuItemContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The four children follow the constructor's parameter
      // order.
      return new ProfileMenuItemBinding((FrameLayout) rootView, cvProfileMenuItem,
          tvProfileMenuItemSubTitle, tvProfileMenuItemTitle, vgProfileMenuItemContent);
    }
    // Only a break gets here, and the resource name in the message shows which id the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
