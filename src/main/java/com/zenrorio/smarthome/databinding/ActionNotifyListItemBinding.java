/*
 * Wraps the views of the action_notify_list_item layout so callers reach its container and two
 * text views through typed fields instead of repeated lookups. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up each required child by id and returns an
 * instance holding all the references. If a child is absent, it stops at the first one and throws,
 * naming that id. The root is a LinearLayout and also serves as llContainer, so that field and
 * getRoot return the same view.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class ActionNotifyListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvTwoLineText;

  @NonNull
  public final TextView tvTwoLineTitle;

  private ActionNotifyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvTwoLineText,
      @NonNull TextView tvTwoLineTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvTwoLineText = tvTwoLineText;
    this.tvTwoLineTitle = tvTwoLineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionNotifyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionNotifyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // is left to the explicit addView below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.action_notify_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionNotifyListItemBinding bind(@NonNull View rootView) {
    // No id lookup is needed here because the container is the root itself, and findChildViewById
    // searches only below the root. The cast fails with ClassCastException if the root is not a
    // LinearLayout.
    LinearLayout llContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvTwoLineText;
      // Lookups run in field order, and id always holds the id being checked. If tvTwoLineText
      // resolves but tvTwoLineTitle does not, the break leaves id set to tvTwoLineTitle's id, and
      // the message names it.
      TextView tvTwoLineText = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoLineText == null) {
        break missingId;
      }

      id = R.id.tvTwoLineTitle;
      TextView tvTwoLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoLineTitle == null) {
        break missingId;
      }

      return new ActionNotifyListItemBinding((LinearLayout) rootView, llContainer, tvTwoLineText,
          tvTwoLineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
