/*
 * Binds the script_sensor_picker_activation layout: two radio buttons, a radio group and a
 * description text, under a LinearLayout root. inflate creates the tree and calls bind. bind
 * checks the four ids in declaration order and builds the instance only if all of them are
 * present, otherwise it throws with the name of the first missing id.
 */
package com.zenrorio.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenrorio.smarthome.R;

public final class ScriptSensorPickerActivationBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbScriptSensorValueActive;

  @NonNull
  public final RadioButton rbScriptSensorValueInActive;

  @NonNull
  public final RadioGroup rgScriptSensorActivationPicker;

  @NonNull
  public final TextView tvScriptSensorValueDescription;

  /**
   * Private, so an instance exists only after bind has found all four views.
   */
  private ScriptSensorPickerActivationBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbScriptSensorValueActive,
      @NonNull RadioButton rbScriptSensorValueInActive,
      @NonNull RadioGroup rgScriptSensorActivationPicker,
      @NonNull TextView tvScriptSensorValueDescription) {
    this.rootView = rootView;
    this.rbScriptSensorValueActive = rbScriptSensorValueActive;
    this.rbScriptSensorValueInActive = rbScriptSensorValueInActive;
    this.rgScriptSensorActivationPicker = rgScriptSensorActivationPicker;
    this.tvScriptSensorValueDescription = tvScriptSensorValueDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScriptSensorPickerActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with no parent and no attach, so the root keeps no parent-specific
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScriptSensorPickerActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root suitable LayoutParams while inflate still
    // returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.script_sensor_picker_activation, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScriptSensorPickerActivationBinding bind(@NonNull View rootView) {
    // Records the id under test, so that after a break the error can name it.
    int id;
    // Any null lookup breaks to the throw below. If only rgScriptSensorActivationPicker is
    // missing, both buttons are found first and the message then names the group.
    missingId: {
      id = R.id.rbScriptSensorValueActive;
      // Cast to RadioButton on assignment, so a view with this id but a different class throws
      // ClassCastException rather than being reported as missing.
      RadioButton rbScriptSensorValueActive = ViewBindings.findChildViewById(rootView, id);
      if (rbScriptSensorValueActive == null) {
        break missingId;
      }

      id = R.id.rbScriptSensorValueInActive;
      RadioButton rbScriptSensorValueInActive = ViewBindings.findChildViewById(rootView, id);
      if (rbScriptSensorValueInActive == null) {
        break missingId;
      }

      id = R.id.rgScriptSensorActivationPicker;
      RadioGroup rgScriptSensorActivationPicker = ViewBindings.findChildViewById(rootView, id);
      if (rgScriptSensorActivationPicker == null) {
        break missingId;
      }

      id = R.id.tvScriptSensorValueDescription;
      TextView tvScriptSensorValueDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvScriptSensorValueDescription == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ScriptSensorPickerActivationBinding((LinearLayout) rootView,
          rbScriptSensorValueActive, rbScriptSensorValueInActive, rgScriptSensorActivationPicker,
          tvScriptSensorValueDescription);
    }
    // Converts the failing int id into its "package:id/name" resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
