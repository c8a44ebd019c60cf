/*
 * View binding for layout_days_of_week: a ConstraintLayout root with seven TextViews, one for each
 * weekday from Monday to Sunday. Both inflate overloads end in bind. bind looks up each child by
 * id in weekday order and builds the binding only when all seven are found. The first missing view
 * stops the search and is reported by its resource name in a NullPointerException.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class LayoutDaysOfWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  /**
   * Private, so a binding can only come from bind, which guarantees every field is non-null.
   */
  private LayoutDaysOfWeekBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMonday, @NonNull TextView tvTuesday, @NonNull TextView tvWednesday, @NonNull TextView tvThursday, @NonNull TextView tvFriday, @NonNull TextView tvSaturday, @NonNull TextView tvSunday) {
    this.rootView = rootView;
    this.tvMonday = tvMonday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
    this.tvThursday = tvThursday;
    this.tvFriday = tvFriday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDaysOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDaysOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view only when asked; attachToParent true therefore
    // needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_days_of_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDaysOfWeekBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A break from this labelled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.tvMonday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tvTuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tvWednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      id = R.id.tvThursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tvFriday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tvSaturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tvSunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new LayoutDaysOfWeekBinding((ConstraintLayout) rootView, tvMonday, tvTuesday, tvWednesday, tvThursday, tvFriday, tvSaturday, tvSunday);
    }
    // getResourceName turns the int id into its full name. For example, if tvThursday is missing,
    // the message names tvThursday and the Friday to Sunday lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
