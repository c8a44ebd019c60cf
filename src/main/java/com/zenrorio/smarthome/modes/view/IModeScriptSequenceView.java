/*
 * Contract for the screen that orders a mode's scripts. It receives the items, refreshes the list
 * and is told when loading ends and whether it failed.
 */
package com.zenrorio.smarthome.modes.view;

import com.zenrorio.smarthome.common.ui.ISmhView;
import com.zenrorio.smarthome.modes.dto.ModeAddScriptItem;

import java.util.List;

public interface IModeScriptSequenceView extends ISmhView {
    void showProgress(boolean isShow);
    void updateAdapter();
    void setAdapterData(List<ModeAddScriptItem> data);
    void updateListOnLoadFinished(boolean isError);
}
