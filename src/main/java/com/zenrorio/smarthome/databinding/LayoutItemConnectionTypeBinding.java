/*
 * Binds the layout_item_connection_type layout: a RelativeLayout root with an icon image view and
 * a title text view, both found by id. The inflate overloads produce the view tree and delegate to
 * bind, which returns an instance only when both views exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class LayoutItemConnectionTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivConnectionIcon;

  @NonNull
  public final TextView tvConnectionTitle;

  private LayoutItemConnectionTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivConnectionIcon, @NonNull TextView tvConnectionTitle) {
    this.rootView = rootView;
    this.ivConnectionIcon = ivConnectionIcon;
    this.tvConnectionTitle = tvConnectionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemConnectionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root cannot pick up layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemConnectionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_connection_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemConnectionTypeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error path below.
    int id;
    // Lookups run icon first, then title. If the icon is missing, the block exits at once, id
    // stays R.id.ivConnectionIcon, and the title is never searched.
    missingId: {
      id = R.id.ivConnectionIcon;
      ImageView ivConnectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectionIcon == null) {
        break missingId;
      }

      id = R.id.tvConnectionTitle;
      TextView tvConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionTitle == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed.
      return new LayoutItemConnectionTypeBinding((RelativeLayout) rootView, ivConnectionIcon,
          tvConnectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
