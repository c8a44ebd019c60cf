/*
 * Binds the schedule weekday layout: a LinearLayout root with seven ToggleButtons, one CheckBox
 * and six TextViews. inflate inflates the layout, adds it to a parent if asked, and passes the
 * root to bind. bind resolves all fourteen children by id in a fixed order and only then calls the
 * constructor, so a returned instance has every field set. A missing child ends the lookups at
 * once with a NullPointerException that names its id.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class FragmentScheduleWeekdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Seven ToggleButton fields follow, each found by its own id. The binding keeps no order or
   * grouping among them, so callers handle each button separately.
   */
  @NonNull
  public final ToggleButton bntFri;

  @NonNull
  public final ToggleButton bntSat;

  @NonNull
  public final ToggleButton btnMon;

  @NonNull
  public final ToggleButton btnSun;

  @NonNull
  public final ToggleButton btnThi;

  @NonNull
  public final ToggleButton btnTue;

  @NonNull
  public final ToggleButton btnWen;

  @NonNull
  public final CheckBox chRepeatEveryWeek;

  /**
   * tcFrom and tcTill are TextViews distinct from tvFrom and tvTill; each of the four is looked up
   * by its own id.
   */
  @NonNull
  public final TextView tcFrom;

  @NonNull
  public final TextView tcTill;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTill;

  @NonNull
  public final TextView tvTitleTime;

  /**
   * Parameter order must match the argument order in bind. Thirteen parameters share the TextView
   * or ToggleButton type, so two swapped arguments would still compile and bind the wrong view to
   * a field.
   */
  private FragmentScheduleWeekdayBinding(@NonNull LinearLayout rootView,
      @NonNull ToggleButton bntFri, @NonNull ToggleButton bntSat, @NonNull ToggleButton btnMon,
      @NonNull ToggleButton btnSun, @NonNull ToggleButton btnThi, @NonNull ToggleButton btnTue,
      @NonNull ToggleButton btnWen, @NonNull CheckBox chRepeatEveryWeek, @NonNull TextView tcFrom,
      @NonNull TextView tcTill, @NonNull TextView textView8, @NonNull TextView tvFrom,
      @NonNull TextView tvTill, @NonNull TextView tvTitleTime) {
    this.rootView = rootView;
    this.bntFri = bntFri;
    this.bntSat = bntSat;
    this.btnMon = btnMon;
    this.btnSun = btnSun;
    this.btnThi = btnThi;
    this.btnTue = btnTue;
    this.btnWen = btnWen;
    this.chRepeatEveryWeek = chRepeatEveryWeek;
    this.tcFrom = tcFrom;
    this.tcTill = tcTill;
    this.textView8 = textView8;
    this.tvFrom = tvFrom;
    this.tvTill = tvTill;
    this.tvTitleTime = tvTitleTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleWeekdayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the returned LinearLayout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleWeekdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent, which
    // is what bind casts.
    View root = inflater.inflate(R.layout.fragment_schedule_weekday, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and then a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleWeekdayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    missingId: {
      // Lookups run in field order, starting with bntFri. If bntFri and btnMon are both missing,
      // only bntFri is reported, because the block is left at the first failure.
      id = R.id.bntFri;
      ToggleButton bntFri = ViewBindings.findChildViewById(rootView, id);
      if (bntFri == null) {
        break missingId;
      }

      id = R.id.bntSat;
      ToggleButton bntSat = ViewBindings.findChildViewById(rootView, id);
      if (bntSat == null) {
        break missingId;
      }

      id = R.id.btnMon;
      ToggleButton btnMon = ViewBindings.findChildViewById(rootView, id);
      if (btnMon == null) {
        break missingId;
      }

      id = R.id.btnSun;
      ToggleButton btnSun = ViewBindings.findChildViewById(rootView, id);
      if (btnSun == null) {
        break missingId;
      }

      id = R.id.btnThi;
      ToggleButton btnThi = ViewBindings.findChildViewById(rootView, id);
      if (btnThi == null) {
        break missingId;
      }

      id = R.id.btnTue;
      ToggleButton btnTue = ViewBindings.findChildViewById(rootView, id);
      if (btnTue == null) {
        break missingId;
      }

      id = R.id.btnWen;
      ToggleButton btnWen = ViewBindings.findChildViewById(rootView, id);
      if (btnWen == null) {
        break missingId;
      }

      // The CheckBox is required like the buttons; if it is absent, bind throws before any
      // TextView is looked up.
      id = R.id.chRepeatEveryWeek;
      CheckBox chRepeatEveryWeek = ViewBindings.findChildViewById(rootView, id);
      if (chRepeatEveryWeek == null) {
        break missingId;
      }

      id = R.id.tcFrom;
      TextView tcFrom = ViewBindings.findChildViewById(rootView, id);
      if (tcFrom == null) {
        break missingId;
      }

      id = R.id.tcTill;
      TextView tcTill = ViewBindings.findChildViewById(rootView, id);
      if (tcTill == null) {
        break missingId;
      }

      // textView8 is required like every other child; a layout without it makes bind throw.
      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvTill;
      TextView tvTill = ViewBindings.findChildViewById(rootView, id);
      if (tvTill == null) {
        break missingId;
      }

      id = R.id.tvTitleTime;
      TextView tvTitleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTime == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null. The LinearLayout cast throws
      // ClassCastException if the root is of another type.
      return new FragmentScheduleWeekdayBinding((LinearLayout) rootView, bntFri, bntSat, btnMon,
          btnSun, btnThi, btnTue, btnWen, chRepeatEveryWeek, tcFrom, tcTill, textView8, tvFrom,
          tvTill, tvTitleTime);
    }
    // For a missing tvTitleTime, the last lookup, the message ends with <package>:id/tvTitleTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
