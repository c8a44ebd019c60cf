/*
 * Binds the schedule enable layout: a RelativeLayout root holding a SwitchCompat, a title TextView
 * and a plain View. inflate creates the tree, attaches it only when asked and hands its root to
 * bind. bind looks up the three children by id in order and builds the instance, or throws a
 * NullPointerException with the resource name of the first one missing.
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

public final class FragmentScheduleEnableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat swEnableSchedule;

  @NonNull
  public final TextView tvTitleSchedule;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLineSchedule;

  private FragmentScheduleEnableBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchCompat swEnableSchedule, @NonNull TextView tvTitleSchedule,
      @NonNull View viewLineSchedule) {
    this.rootView = rootView;
    this.swEnableSchedule = swEnableSchedule;
    this.tvTitleSchedule = tvTitleSchedule;
    this.viewLineSchedule = viewLineSchedule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root for bind; the parent, if any,
    // just provides layout params.
    View root = inflater.inflate(R.layout.fragment_schedule_enable, parent, false);
    if (attachToParent) {
      // Only runs for a true flag, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleEnableBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.swEnableSchedule;
      SwitchCompat swEnableSchedule = ViewBindings.findChildViewById(rootView, id);
      if (swEnableSchedule == null) {
        break missingId;
      }

      id = R.id.tvTitleSchedule;
      TextView tvTitleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSchedule == null) {
        break missingId;
      }

      // This is the last lookup. If only this view is missing, the first two are found and the
      // error names viewLineSchedule.
      id = R.id.viewLineSchedule;
      View viewLineSchedule = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSchedule == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
      return new FragmentScheduleEnableBinding((RelativeLayout) rootView, swEnableSchedule,
          tvTitleSchedule, viewLineSchedule);
    }
    // Converts the id of the failed lookup into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
