/*
 * Binds the repeat settings of a script schedule: seven ToggleButtons, the ConstraintLayout that
 * holds them, a RadioGroup with on and off RadioButtons, and a description TextView. bind looks up
 * all twelve views beneath the root, in alphabetical order of ID name, and stops at the first
 * missing one with a NullPointerException naming that ID. No nested bindings are involved, so
 * every field is a direct view reference found from this root.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

/**
 * A view binding class for the layout file {@code res/layout/fr_script_schedule_repeat.xml}.
 */
public final class FrScriptScheduleRepeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bntFri and bntSat keep the bnt spelling; code and layout IDs must use it exactly as written,
   * or the lookup below returns null.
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
  public final ToggleButton btnThu;

  @NonNull
  public final ToggleButton btnTue;

  @NonNull
  public final ToggleButton btnWen;

  /**
   * The container of the toggles is bound separately from the toggles themselves, so it can be
   * handled as a group while each button stays reachable on its own.
   */
  @NonNull
  public final ConstraintLayout inScriptScheduleWeekDays;

  @NonNull
  public final RadioButton rbScriptScheduleRepeatOff;

  @NonNull
  public final RadioButton rbScriptScheduleRepeatOn;

  /**
   * The group and its two RadioButtons are three separate lookups; the buttons are found by
   * searching down from the root, so they are located even if they sit inside this group.
   */
  @NonNull
  public final RadioGroup rdScriptScheduleRepeat;

  @NonNull
  public final TextView tvScriptScheduleDesc;

  private FrScriptScheduleRepeatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton bntFri, @NonNull ToggleButton bntSat, @NonNull ToggleButton btnMon,
      @NonNull ToggleButton btnSun, @NonNull ToggleButton btnThu, @NonNull ToggleButton btnTue,
      @NonNull ToggleButton btnWen, @NonNull ConstraintLayout inScriptScheduleWeekDays,
      @NonNull RadioButton rbScriptScheduleRepeatOff,
      @NonNull RadioButton rbScriptScheduleRepeatOn, @NonNull RadioGroup rdScriptScheduleRepeat,
      @NonNull TextView tvScriptScheduleDesc) {
    this.rootView = rootView;
    this.bntFri = bntFri;
    this.bntSat = bntSat;
    this.btnMon = btnMon;
    this.btnSun = btnSun;
    this.btnThu = btnThu;
    this.btnTue = btnTue;
    this.btnWen = btnWen;
    this.inScriptScheduleWeekDays = inScriptScheduleWeekDays;
    this.rbScriptScheduleRepeatOff = rbScriptScheduleRepeatOff;
    this.rbScriptScheduleRepeatOn = rbScriptScheduleRepeatOn;
    this.rdScriptScheduleRepeat = rdScriptScheduleRepeat;
    this.tvScriptScheduleDesc = tvScriptScheduleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrScriptScheduleRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrScriptScheduleRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching here would make the inflater return
    // the parent and break bind.
    View root = inflater.inflate(R.layout.fr_script_schedule_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrScriptScheduleRepeatBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Because checks are alphabetical, bntFri is tested first; with several views absent, the
      // message names the one earliest in that order, for example bntSat before btnMon.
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

      id = R.id.btnThu;
      ToggleButton btnThu = ViewBindings.findChildViewById(rootView, id);
      if (btnThu == null) {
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

      // The container is checked after all seven toggles, so a layout missing both a toggle and
      // the container reports the toggle.
      id = R.id.inScriptScheduleWeekDays;
      ConstraintLayout inScriptScheduleWeekDays = ViewBindings.findChildViewById(rootView, id);
      if (inScriptScheduleWeekDays == null) {
        break missingId;
      }

      id = R.id.rbScriptScheduleRepeatOff;
      RadioButton rbScriptScheduleRepeatOff = ViewBindings.findChildViewById(rootView, id);
      if (rbScriptScheduleRepeatOff == null) {
        break missingId;
      }

      id = R.id.rbScriptScheduleRepeatOn;
      RadioButton rbScriptScheduleRepeatOn = ViewBindings.findChildViewById(rootView, id);
      if (rbScriptScheduleRepeatOn == null) {
        break missingId;
      }

      // The radio buttons are checked before their group, again by name order, so a missing group
      // is reported only once both buttons have been found.
      id = R.id.rdScriptScheduleRepeat;
      RadioGroup rdScriptScheduleRepeat = ViewBindings.findChildViewById(rootView, id);
      if (rdScriptScheduleRepeat == null) {
        break missingId;
      }

      id = R.id.tvScriptScheduleDesc;
      TextView tvScriptScheduleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptScheduleDesc == null) {
        break missingId;
      }

      // Twelve views go in by position; many share a type, so a wrong order here would compile and
      // assign, for example, btnThu's view to btnTue.
      return new FrScriptScheduleRepeatBinding((ConstraintLayout) rootView, bntFri, bntSat, btnMon,
          btnSun, btnThu, btnTue, btnWen, inScriptScheduleWeekDays, rbScriptScheduleRepeatOff,
          rbScriptScheduleRepeatOn, rdScriptScheduleRepeat, tvScriptScheduleDesc);
    }
    // id holds the last ID assigned, which is the one that failed, since each lookup sets it just
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
