/*
 * Declares void calls named for creating and editing scripts: type and name, actions, activation,
 * schedules, sensor conditions and notifications. Most take only a Bundle of arguments, and two of
 * them take something more.
 */
package com.zenrorio.smarthome.common.util.router;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface IScriptRouter {
    void viewScriptCreateType(Bundle args);

    void viewScriptCreateName(Bundle args);

    /**
     * Besides the Bundle, this call takes a backToEdit flag; what the flag changes is left to the
     * implementer.
     */
    void viewScriptEditCommon(Bundle args, boolean backToEdit);

    void viewScriptActionAdd(Bundle args);

    void viewScriptActionPeripheralSelectNew(Bundle args);

    void viewScriptActionColorPicker(Bundle args);

    void viewScriptActionBrightness(Bundle args);

    void viewScriptActivation(Bundle args);

    void viewScriptSchedule(Bundle args);

    void viewScriptSensorAddNew(Bundle args);

    /**
     * The only call here that takes a parent Fragment as well as the Bundle.
     */
    void viewScriptSensorValue(Fragment parent, Bundle args);

    void viewScriptSensorSchedule(Bundle args);

    void viewScriptSensorEdit(Bundle args);

    void viewScriptSensorList(Bundle args);

    void viewScriptSensorCreate(Bundle args);

    void viewScriptScheduleRepeat(Bundle args);

    void viewScriptScheduleCondition(Bundle args);

    void viewScriptActionNotify(Bundle args);

    void viewScriptActionNotifyRecipientSelect(Bundle args);
}
