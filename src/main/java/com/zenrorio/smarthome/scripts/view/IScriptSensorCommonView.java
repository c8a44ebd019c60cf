/*
 * Shared sensor script contract with three action lists, for start, condition and end, which are
 * filled separately and redrawn together.
 */
package com.zenrorio.smarthome.scripts.view;

import com.zenrorio.smarthome.scripts.dto.IAction;

import java.util.List;

public interface IScriptSensorCommonView extends IScriptCommonView {
    void setStartActionAdapterData(List<IAction> actions);
    void setCondActionAdapterData(List<IAction> actions);
    void setEndActionAdapterData(List<IAction> actions);
    void updateAdapters();
}
