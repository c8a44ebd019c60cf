/*
 * Binds the layout_item_sensor_value_temperature layout, whose PercentRelativeLayout root holds
 * two StringPicker views, two NumberPicker views, two relative-layout containers, two tab items
 * with their TabLayout, and a text view. The inflate overloads build the tree and pass the root to
 * bind. bind looks up all ten views in a fixed order and builds an instance only when every one is
 * found. Any single absent view makes bind throw, so no field is ever null on an instance.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.pickers.StringPicker;

public final class LayoutItemSensorValueTemperatureBinding implements ViewBinding {
  /**
   * The root's declared type is PercentRelativeLayout, so the cast in bind throws a
   * ClassCastException for any other root type.
   */
  @NonNull
  private final PercentRelativeLayout rootView;

  @NonNull
  public final StringPicker npHumidityEq;

  @NonNull
  public final StringPicker npTemperatureEq;

  @NonNull
  public final NumberPicker pickerHumidity;

  @NonNull
  public final NumberPicker pickerTemperature;

  @NonNull
  public final RelativeLayout rlHumidity;

  @NonNull
  public final RelativeLayout rlTemperature;

  @NonNull
  public final TabItem sensorTempTabHumidity;

  @NonNull
  public final TabItem sensorTempTabTemperature;

  @NonNull
  public final TabLayout tlSensorTempValMode;

  @NonNull
  public final TextView tvSensorValueNotSupported;

  private LayoutItemSensorValueTemperatureBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull StringPicker npHumidityEq, @NonNull StringPicker npTemperatureEq,
      @NonNull NumberPicker pickerHumidity, @NonNull NumberPicker pickerTemperature,
      @NonNull RelativeLayout rlHumidity, @NonNull RelativeLayout rlTemperature,
      @NonNull TabItem sensorTempTabHumidity, @NonNull TabItem sensorTempTabTemperature,
      @NonNull TabLayout tlSensorTempValMode, @NonNull TextView tvSensorValueNotSupported) {
    this.rootView = rootView;
    this.npHumidityEq = npHumidityEq;
    this.npTemperatureEq = npTemperatureEq;
    this.pickerHumidity = pickerHumidity;
    this.pickerTemperature = pickerTemperature;
    this.rlHumidity = rlHumidity;
    this.rlTemperature = rlTemperature;
    this.sensorTempTabHumidity = sensorTempTabHumidity;
    this.sensorTempTabTemperature = sensorTempTabTemperature;
    this.tlSensorTempValMode = tlSensorTempValMode;
    this.tvSensorValueNotSupported = tvSensorValueNotSupported;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSensorValueTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container-specific layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSensorValueTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. Attaching happens in the addView below,
    // which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_item_sensor_value_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSensorValueTemperatureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the shared error path below.
    int id;
    // id tracks the current lookup, so the error names the first of the ten views missing in this
    // order. For example, if only rlTemperature were absent, the first five lookups pass, id is
    // R.id.rlTemperature at the break, and the last four are skipped.
    missingId: {
      id = R.id.npHumidityEq;
      StringPicker npHumidityEq = ViewBindings.findChildViewById(rootView, id);
      if (npHumidityEq == null) {
        break missingId;
      }

      id = R.id.npTemperatureEq;
      StringPicker npTemperatureEq = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rlHumidity;
      RelativeLayout rlHumidity = ViewBindings.findChildViewById(rootView, id);
      if (rlHumidity == null) {
        break missingId;
      }

      id = R.id.rlTemperature;
      RelativeLayout rlTemperature = ViewBindings.findChildViewById(rootView, id);
      if (rlTemperature == null) {
        break missingId;
      }

      // The id sensor_temp_tab_humidity is in snake case while its field is sensorTempTabHumidity,
      // so a search by field name will not match the resource id; the same holds for the
      // temperature tab.
      id = R.id.sensor_temp_tab_humidity;
      TabItem sensorTempTabHumidity = ViewBindings.findChildViewById(rootView, id);
      if (sensorTempTabHumidity == null) {
        break missingId;
      }

      id = R.id.sensor_temp_tab_temperature;
      TabItem sensorTempTabTemperature = ViewBindings.findChildViewById(rootView, id);
      if (sensorTempTabTemperature == null) {
        break missingId;
      }

      // The TabLayout is searched after its two tab items, so a missing tab is reported before a
      // missing TabLayout.
      id = R.id.tlSensorTempValMode;
      TabLayout tlSensorTempValMode = ViewBindings.findChildViewById(rootView, id);
      if (tlSensorTempValMode == null) {
        break missingId;
      }

      id = R.id.tvSensorValueNotSupported;
      TextView tvSensorValueNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorValueNotSupported == null) {
        break missingId;
      }

      // The root is cast only after all ten views are found.
      return new LayoutItemSensorValueTemperatureBinding((PercentRelativeLayout) rootView,
          npHumidityEq, npTemperatureEq, pickerHumidity, pickerTemperature, rlHumidity,
          rlTemperature, sensorTempTabHumidity, sensorTempTabTemperature, tlSensorTempValMode,
          tvSensorValueNotSupported);
    }
    // getResourceName gives the full package:type/entry form of id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
