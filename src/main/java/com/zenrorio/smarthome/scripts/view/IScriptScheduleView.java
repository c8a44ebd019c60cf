/*
 * Schedule screen contract that shows a schedule value and start and end states, each with its own
 * action list, and redraws both lists together.
 */
package com.zenrorio.smarthome.scripts.view;

import com.zenrorio.smarthome.scripts.dto.IAction;

import java.util.List;

public interface IScriptScheduleView extends IScriptCommonView {
    void setScheduleValue(String value);
    void setStateWithTimeStart(String state);
    void setStateWithTimeEnd(String state);
    void setAdapterActionListStart(List<IAction> actions);
    void setAdapterActionListEnd(List<IAction> actions);
    void updateAdapters();
}
