/*
 * Binds the scenario repeat layout: a ConstraintLayout root with an included days-of-week layout,
 * two RadioButtons, a RadioGroup and a TextView. inflate inflates the layout, attaches it only on
 * request and passes the root to bind. bind resolves the five children in field order and
 * constructs the instance once all are present. Otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FragmentScenarioRepeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included days layout, held as its binding so its own views are reached through that
   * object.
   */
  @NonNull
  public final LayoutDaysOfWeekBinding includeButtons;

  /**
   * rbEveryWeek and rbNo are found by their own ids, separately from rdGroup; the binding stores
   * no link between the buttons and the group.
   */
  @NonNull
  public final RadioButton rbEveryWeek;

  @NonNull
  public final RadioButton rbNo;

  @NonNull
  public final RadioGroup rdGroup;

  @NonNull
  public final TextView tvTextRepeat;

  private FragmentScenarioRepeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutDaysOfWeekBinding includeButtons, @NonNull RadioButton rbEveryWeek,
      @NonNull RadioButton rbNo, @NonNull RadioGroup rdGroup, @NonNull TextView tvTextRepeat) {
    this.rootView = rootView;
    this.includeButtons = includeButtons;
    this.rbEveryWeek = rbEveryWeek;
    this.rbNo = rbNo;
    this.rdGroup = rdGroup;
    this.tvTextRepeat = tvTextRepeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScenarioRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScenarioRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; a non-null parent only lends
    // its layout params here.
    View root = inflater.inflate(R.layout.fragment_scenario_repeat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScenarioRepeatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // includeButtons is first in the lookup order, so a missing include is reported before any
      // of the radio views.
      id = R.id.includeButtons;
      View includeButtons = ViewBindings.findChildViewById(rootView, id);
      if (includeButtons == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the include's bind is called with a view that was
      // found.
      LayoutDaysOfWeekBinding binding_includeButtons = LayoutDaysOfWeekBinding.bind(includeButtons);

      id = R.id.rbEveryWeek;
      RadioButton rbEveryWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbEveryWeek == null) {
        break missingId;
      }

      id = R.id.rbNo;
      RadioButton rbNo = ViewBindings.findChildViewById(rootView, id);
      if (rbNo == null) {
        break missingId;
      }

      id = R.id.rdGroup;
      RadioGroup rdGroup = ViewBindings.findChildViewById(rootView, id);
      if (rdGroup == null) {
        break missingId;
      }

      id = R.id.tvTextRepeat;
      TextView tvTextRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvTextRepeat == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the inflated root has another type.
      return new FragmentScenarioRepeatBinding((ConstraintLayout) rootView,
          binding_includeButtons, rbEveryWeek, rbNo, rdGroup, tvTextRepeat);
    }
    // The id still holds the lookup that failed. For example, a missing rdGroup gives a message
    // ending in <package>:id/rdGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
