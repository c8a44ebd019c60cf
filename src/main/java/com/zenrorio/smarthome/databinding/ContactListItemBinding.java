/*
 * Binds the contact_list_item layout: a RelativeLayout root holding a notify text, a title, a body
 * text and the LinearLayout that groups them. Each is exposed as a typed field. inflate builds the
 * tree and passes the root to bind. bind resolves the four children in order and returns one
 * instance with all of them, or throws naming the first id missing from the tree.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class ContactListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llContactItemContainer;

  @NonNull
  public final TextView tvContactItemNotify;

  @NonNull
  public final TextView tvContactItemText;

  @NonNull
  public final LinearLayout tvContactItemTextContainer;

  @NonNull
  public final TextView tvContactItemTitle;

  private ContactListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llContactItemContainer, @NonNull TextView tvContactItemNotify,
      @NonNull TextView tvContactItemText, @NonNull LinearLayout tvContactItemTextContainer,
      @NonNull TextView tvContactItemTitle) {
    this.rootView = rootView;
    this.llContactItemContainer = llContactItemContainer;
    this.tvContactItemNotify = tvContactItemNotify;
    this.tvContactItemText = tvContactItemText;
    this.tvContactItemTextContainer = tvContactItemTextContainer;
    this.tvContactItemTitle = tvContactItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the layout params given to the root. addView below attaches it,
    // so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.contact_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any id is assigned, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message. This cast becomes
      // llContactItemContainer as well as the value getRoot returns.
      RelativeLayout llContactItemContainer = (RelativeLayout) rootView;

      // Lookups run in field order. For example, if the notify and text views resolve but the
      // container does not, id still holds tvContactItemTextContainer's id, the title is never
      // looked up, and the message names the container.
      id = R.id.tvContactItemNotify;
      TextView tvContactItemNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvContactItemNotify == null) {
        break missingId;
      }

      id = R.id.tvContactItemText;
      TextView tvContactItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvContactItemText == null) {
        break missingId;
      }

      id = R.id.tvContactItemTextContainer;
      // Despite its prefix, this field is typed LinearLayout. A view with this id of another class
      // would fail with ClassCastException here.
      LinearLayout tvContactItemTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvContactItemTextContainer == null) {
        break missingId;
      }

      id = R.id.tvContactItemTitle;
      TextView tvContactItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactItemTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed, so every field of the returned binding is
      // non-null.
      return new ContactListItemBinding((RelativeLayout) rootView, llContactItemContainer,
          tvContactItemNotify, tvContactItemText, tvContactItemTextContainer, tvContactItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
