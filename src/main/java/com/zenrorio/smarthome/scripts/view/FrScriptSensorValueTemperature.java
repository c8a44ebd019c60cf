/*
 * Supplies ScriptSensorTemperaturePicker as the value picker; the loading, saving and navigation
 * all come from FrScriptSensorValue.
 */
package com.zenrorio.smarthome.scripts.view;

import android.content.Context;
import android.view.View;

import com.zenrorio.smarthome.scripts.dto.SelectedValue;

public class FrScriptSensorValueTemperature extends FrScriptSensorValue {

    @Override
    protected View createPicker(Context context, SelectedValue selectedValue) {
        return new ScriptSensorTemperaturePicker(context, selectedValue);
    }
}
