/*
 * Repeat settings view that sets a hint, a repeat toggle and per-day checks, and answers through
 * checkWeekDays.
 */
package com.zenrorio.smarthome.scripts.view;

public interface IScriptScheduleRepeatView extends IScriptCommonView {

    void setRepeatHint(String hint);

    void setRepeatState(boolean state);

    void setWeekDay(int dayOfWeek, boolean check);

    boolean checkWeekDays();
}
