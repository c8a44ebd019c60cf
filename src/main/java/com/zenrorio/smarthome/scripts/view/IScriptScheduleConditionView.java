/*
 * Schedule condition view that shows the start time, end time and repeat setting as ready-made
 * strings.
 */
package com.zenrorio.smarthome.scripts.view;

public interface IScriptScheduleConditionView extends IScriptCommonView {
    void setStartTimeString(String value);
    void setEndTimeString(String value);
    void setRepeatString(String value);
}
