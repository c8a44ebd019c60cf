/*
 * Binds the event list item layout, an icon with time and title text, to typed fields. Both
 * inflate methods end in bind, which looks up the three children by id in order and throws a
 * NullPointerException naming the first one missing. Otherwise bind casts the root to
 * ConstraintLayout and builds the binding.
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

public final class EventListItemNewBinding implements ViewBinding {
  /**
   * The inflated item root, returned by getRoot; bind casts to it, so an item layout whose root is
   * not a ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEventIcon;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvEventTitle;

  private EventListItemNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEventIcon,
      @NonNull TextView tvEventTime, @NonNull TextView tvEventTitle) {
    this.rootView = rootView;
    this.ivEventIcon = ivEventIcon;
    this.tvEventTime = tvEventTime;
    this.tvEventTitle = tvEventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the item view rather than the parent; attaching, if
    // asked, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.event_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventListItemNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // A root holding ivEventIcon and tvEventTitle but no tvEventTime breaks at the second check,
    // so the message names tvEventTime and tvEventTitle is never looked up.
    missingId: {
      id = R.id.ivEventIcon;
      ImageView ivEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEventIcon == null) {
        break missingId;
      }

      id = R.id.tvEventTime;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      return new EventListItemNewBinding((ConstraintLayout) rootView, ivEventIcon, tvEventTime,
          tvEventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
