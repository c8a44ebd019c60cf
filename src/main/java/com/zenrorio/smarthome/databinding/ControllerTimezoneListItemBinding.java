/*
 * Gives typed access to the views of the controller_timezone_list_item layout. inflate builds the
 * layout and passes its root to bind. bind finds four child views by ID and wraps them, together
 * with the RelativeLayout root, in one object whose fields never change. If a required ID is not
 * found, bind throws a NullPointerException naming that ID, so a returned binding always has every
 * field non-null.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class ControllerTimezoneListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView etTimezoneListItemText;

  @NonNull
  public final TextView etTimezoneListItemTitle;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final LinearLayout llTimezoneListItemContainer;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private ControllerTimezoneListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView etTimezoneListItemText, @NonNull TextView etTimezoneListItemTitle,
      @NonNull ImageView ivSelector, @NonNull LinearLayout llTimezoneListItemContainer) {
    this.rootView = rootView;
    this.etTimezoneListItemText = etTimezoneListItemText;
    this.etTimezoneListItemTitle = etTimezoneListItemTitle;
    this.ivSelector = ivSelector;
    this.llTimezoneListItemContainer = llTimezoneListItemContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerTimezoneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes produce no layout params yet;
    // whichever container later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControllerTimezoneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. Given a parent, it still builds matching layout
    // params, and it returns the new view rather than the parent, which is the view bind has to
    // receive.
    View root = inflater.inflate(R.layout.controller_timezone_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControllerTimezoneListItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the ID that failed, so only the first
    // missing view in this order is reported. For example, if ivSelector and
    // llTimezoneListItemContainer are both absent, the message names ivSelector.
    missingId: {
      id = R.id.etTimezoneListItemText;
      TextView etTimezoneListItemText = ViewBindings.findChildViewById(rootView, id);
      if (etTimezoneListItemText == null) {
        break missingId;
      }

      id = R.id.etTimezoneListItemTitle;
      TextView etTimezoneListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTimezoneListItemTitle == null) {
        break missingId;
      }

      id = R.id.ivSelector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.llTimezoneListItemContainer;
      LinearLayout llTimezoneListItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTimezoneListItemContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a RelativeLayout.
      return new ControllerTimezoneListItemBinding((RelativeLayout) rootView,
          etTimezoneListItemText, etTimezoneListItemTitle, ivSelector,
          llTimezoneListItemContainer);
    }
    // Converts the numeric ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
