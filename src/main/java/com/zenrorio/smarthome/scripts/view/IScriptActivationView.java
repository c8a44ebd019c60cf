/*
 * Shows a list of script actions, which setAdapterData replaces and updateAdapter redraws.
 */
package com.zenrorio.smarthome.scripts.view;

import com.zenrorio.smarthome.scripts.dto.IAction;

import java.util.List;

public interface IScriptActivationView extends IScriptCommonView {
    void updateAdapter();

    void setAdapterData(List<IAction> actions);
}
