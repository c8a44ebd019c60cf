/*
 * Contract for pushing a colour with its brightness, or a colour temperature, into the picker
 * view.
 */
package com.zenrorio.smarthome.scripts.view;

import com.zenrorio.smarthome.common.ui.ISmhView;

public interface IScriptActionColorPickerView extends ISmhView {
    void setColorValue(int color, int brightness);

    void setTemperatureValue(int temperature);
}
