/*
 * Binds the switch_title_long_text_list_item layout: a RelativeLayout root holding a SwitchCompat
 * and two text views. bind fills the fields in a fixed order. The container comes from the root
 * itself, and then the switch, body text and title are looked up by id. The first one absent ends
 * the lookup with an exception that names it. Both inflate overloads inflate the layout detached
 * and then delegate to bind.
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

public final class SwitchTitleLongTextListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind assigns it from the cast root rather than from a lookup, so it
   * can never be the view reported missing.
   */
  @NonNull
  public final RelativeLayout rlSwitchListItemLongContainer;

  @NonNull
  public final SwitchCompat swSwitchListItemLong;

  @NonNull
  public final TextView tvSwitchListItemLongText;

  @NonNull
  public final TextView tvSwitchListItemLongTitle;

  private SwitchTitleLongTextListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSwitchListItemLongContainer,
      @NonNull SwitchCompat swSwitchListItemLong, @NonNull TextView tvSwitchListItemLongText,
      @NonNull TextView tvSwitchListItemLongTitle) {
    this.rootView = rootView;
    this.rlSwitchListItemLongContainer = rlSwitchListItemLongContainer;
    this.swSwitchListItemLong = swSwitchListItemLong;
    this.tvSwitchListItemLongText = tvSwitchListItemLongText;
    this.tvSwitchListItemLongTitle = tvSwitchListItemLongTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchTitleLongTextListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchTitleLongTextListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the inflated root, and parent only supplies layout params.
    // Parent must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.switch_title_long_text_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchTitleLongTextListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when every child exists.
      RelativeLayout rlSwitchListItemLongContainer = (RelativeLayout) rootView;

      // Lookups search the root's children, so the root's own id cannot satisfy them. This order
      // decides which id the error names. For example, with both the switch and the title absent,
      // swSwitchListItemLong is reported.
      id = R.id.swSwitchListItemLong;
      SwitchCompat swSwitchListItemLong = ViewBindings.findChildViewById(rootView, id);
      if (swSwitchListItemLong == null) {
        break missingId;
      }

      id = R.id.tvSwitchListItemLongText;
      TextView tvSwitchListItemLongText = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchListItemLongText == null) {
        break missingId;
      }

      id = R.id.tvSwitchListItemLongTitle;
      TextView tvSwitchListItemLongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchListItemLongTitle == null) {
        break missingId;
      }

      return new SwitchTitleLongTextListItemBinding((RelativeLayout) rootView,
          rlSwitchListItemLongContainer, swSwitchListItemLong, tvSwitchListItemLongText,
          tvSwitchListItemLongTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
