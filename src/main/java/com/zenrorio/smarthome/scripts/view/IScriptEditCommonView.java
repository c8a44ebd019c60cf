/*
 * Edit screen contract that toggles the delete, schedule and condition sensor controls and shows
 * errors for the action and sensor lists.
 */
package com.zenrorio.smarthome.scripts.view;

public interface IScriptEditCommonView extends IScriptCommonView {
    void showCSensorError(boolean show);
    void showDeleteControl(boolean show);
    void showScheduleControl(boolean show);
    void showConditionSensorControl(boolean show);
    void showActionError(boolean actionListError, boolean cSensorListError);
}
