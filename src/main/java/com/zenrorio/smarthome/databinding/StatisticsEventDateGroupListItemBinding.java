/*
 * Inflates or wraps the statistics_event_date_group_list_item layout and exposes its expand icon
 * and date text as typed fields. Both inflate overloads end in bind. bind looks up each child by
 * id and throws if one is absent, and otherwise calls the private constructor. So a returned
 * binding never holds a null view.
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

public final class StatisticsEventDateGroupListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivStatiscsEventExpandIcon;

  @NonNull
  public final TextView tvStatiscsEventDateRoom;

  private StatisticsEventDateGroupListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivStatiscsEventExpandIcon, @NonNull TextView tvStatiscsEventDateRoom) {
    this.rootView = rootView;
    this.ivStatiscsEventExpandIcon = ivStatiscsEventExpandIcon;
    this.tvStatiscsEventDateRoom = tvStatiscsEventDateRoom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, inflation applies no parent layout params, and the row stays detached.
   */
  @NonNull
  public static StatisticsEventDateGroupListItemBinding inflate(
      @NonNull LayoutInflater inflater
  ) {
    return inflate(
        inflater, null, false);
  }

  @NonNull
  public static StatisticsEventDateGroupListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
  ) {
    // Passing false keeps the returned view the inflated root, because inflating with true would
    // return parent. Parent still supplies layout params, and attaching is done by the addView
    // call below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.statistics_event_date_group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsEventDateGroupListItemBinding bind(@NonNull View rootView
  ) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.ivStatiscsEventExpandIcon;
      ImageView ivStatiscsEventExpandIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatiscsEventExpandIcon == null) {
        break missingId;
      }

      id = R.id.tvStatiscsEventDateRoom;
      TextView tvStatiscsEventDateRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvStatiscsEventDateRoom == null) {
        break missingId;
      }

      return new StatisticsEventDateGroupListItemBinding((RelativeLayout) rootView,
          ivStatiscsEventExpandIcon, tvStatiscsEventDateRoom);
    }
    // Reached only after a break. For example, if the icon is found but the date text is not, id
    // still holds R.id.tvStatiscsEventDateRoom, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
