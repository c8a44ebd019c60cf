/*
 * Binds the script_sensor_picker_temperature layout, exposing eleven child views: four number
 * pickers, two radio buttons, a radio group, two ConstraintLayout containers, a RelativeLayout
 * container and a description text. inflate builds the tree under a LinearLayout root and passes
 * it to bind. bind looks up the ids in declaration order and constructs the instance only when
 * every lookup succeeds. Otherwise it throws, naming the first id that returned null.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class ScriptSensorPickerTemperatureBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker npHumidityEq;

  @NonNull
  public final NumberPicker npTemperatureEq;

  @NonNull
  public final NumberPicker pickerHumidity;

  @NonNull
  public final NumberPicker pickerTemperature;

  @NonNull
  public final RadioButton rbScriptSensorValueHumidity;

  @NonNull
  public final RadioButton rbScriptSensorValueTemperature;

  @NonNull
  public final RadioGroup rgScriptSensorTemperaturePicker;

  /**
   * Declared as ConstraintLayout, and rlTemperature is too; the layout must use that class under
   * these ids, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlHumidity;

  @NonNull
  public final ConstraintLayout rlTemperature;

  @NonNull
  public final TextView tvScriptSensorValueDescription;

  /**
   * Declared as a RelativeLayout even though its name starts with tv; bind casts to that type.
   */
  @NonNull
  public final RelativeLayout tvScriptSensorValueTempContainer;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check.
   */
  private ScriptSensorPickerTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker npHumidityEq, @NonNull NumberPicker npTemperatureEq,
      @NonNull NumberPicker pickerHumidity, @NonNull NumberPicker pickerTemperature,
      @NonNull RadioButton rbScriptSensorValueHumidity,
      @NonNull RadioButton rbScriptSensorValueTemperature,
      @NonNull RadioGroup rgScriptSensorTemperaturePicker, @NonNull ConstraintLayout rlHumidity,
      @NonNull ConstraintLayout rlTemperature, @NonNull TextView tvScriptSensorValueDescription,
      @NonNull RelativeLayout tvScriptSensorValueTempContainer) {
    this.rootView = rootView;
    this.npHumidityEq = npHumidityEq;
    this.npTemperatureEq = npTemperatureEq;
    this.pickerHumidity = pickerHumidity;
    this.pickerTemperature = pickerTemperature;
    this.rbScriptSensorValueHumidity = rbScriptSensorValueHumidity;
    this.rbScriptSensorValueTemperature = rbScriptSensorValueTemperature;
    this.rgScriptSensorTemperaturePicker = rgScriptSensorTemperaturePicker;
    this.rlHumidity = rlHumidity;
    this.rlTemperature = rlTemperature;
    this.tvScriptSensorValueDescription = tvScriptSensorValueDescription;
    this.tvScriptSensorValueTempContainer = tvScriptSensorValueTempContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptSensorPickerTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout_ attributes produce no parent-specific
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptSensorPickerTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false sizes the root for that parent, and inflate still
    // returns the item root rather than the parent.
    View root = inflater.inflate(R.layout.script_sensor_picker_temperature, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptSensorPickerTemperatureBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it identifies the first missing view.
    int id;
    // The eleven lookups below each break out of this block on null, which skips the return. If
    // pickerHumidity and rlTemperature are both absent, the search stops at pickerHumidity, the
    // third lookup, and rlTemperature is never reached.
    missingId: {
      id = R.id.npHumidityEq;
      // The generic result is cast to NumberPicker on assignment, so a view with this id but a
      // different class throws ClassCastException instead of being reported as missing.
      NumberPicker npHumidityEq = ViewBindings.findChildViewById(rootView, id);
      if (npHumidityEq == null) {
        break missingId;
      }

      id = R.id.npTemperatureEq;
      NumberPicker npTemperatureEq = ViewBindings.findChildViewById(rootView, id);
      if (npTemperatureEq == null) {
        break missingId;
      }

      id = R.id.pickerHumidity;
      NumberPicker pickerHumidity = ViewBindings.findChildViewById(rootView, id);
      if (pickerHumidity == null) {
        break missingId;
      }

      id = R.id.pickerTemperature;
      NumberPicker pickerTemperature = ViewBindings.findChildViewById(rootView, id);
      if (pickerTemperature == null) {
        break missingId;
      }

      id = R.id.rbScriptSensorValueHumidity;
      RadioButton rbScriptSensorValueHumidity = ViewBindings.findChildViewById(rootView, id);
      if (rbScriptSensorValueHumidity == null) {
        break missingId;
      }

      id = R.id.rbScriptSensorValueTemperature;
      RadioButton rbScriptSensorValueTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rbScriptSensorValueTemperature == null) {
        break missingId;
      }

      id = R.id.rgScriptSensorTemperaturePicker;
      RadioGroup rgScriptSensorTemperaturePicker = ViewBindings.findChildViewById(rootView, id);
      if (rgScriptSensorTemperaturePicker == null) {
        break missingId;
      }

      id = R.id.rlHumidity;
      ConstraintLayout rlHumidity = ViewBindings.findChildViewById(rootView, id);
      if (rlHumidity == null) {
        break missingId;
      }

      id = R.id.rlTemperature;
      ConstraintLayout rlTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rlTemperature == null) {
        break missingId;
      }

      id = R.id.tvScriptSensorValueDescription;
      TextView tvScriptSensorValueDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptSensorValueDescription == null) {
        break missingId;
      }

      // Last lookup; only when this succeeds are all eleven references known to be non-null.
      id = R.id.tvScriptSensorValueTempContainer;
      RelativeLayout tvScriptSensorValueTempContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptSensorValueTempContainer == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout; a different root type throws ClassCastException after
      // every child was found.
      return new ScriptSensorPickerTemperatureBinding((LinearLayout) rootView, npHumidityEq,
          npTemperatureEq, pickerHumidity, pickerTemperature, rbScriptSensorValueHumidity,
          rbScriptSensorValueTemperature, rgScriptSensorTemperaturePicker, rlHumidity,
          rlTemperature, tvScriptSensorValueDescription, tvScriptSensorValueTempContainer);
    }
    // Reached only through a break. getResourceName gives the "package:id/name" form, so a missing
    // npTemperatureEq yields "Missing required view with ID: <package>:id/npTemperatureEq".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
