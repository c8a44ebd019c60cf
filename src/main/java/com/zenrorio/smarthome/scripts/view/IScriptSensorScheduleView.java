/*
 * Extends the schedule condition view with full-day switching, a settings section toggle and two
 * action list checkboxes.
 */
package com.zenrorio.smarthome.scripts.view;

public interface IScriptSensorScheduleView extends IScriptScheduleConditionView {
    void setScheduleType(boolean isFullDay);
    void viewScheduleSettings(boolean show);
    void setStartActListCheckbox(boolean check);
    void setScheduleActListCheckbox(boolean check);
}
