/*
 * Contract for a list of notification recipients. Data is set through setAdapterData, and the
 * screen is told when loading ends and whether it failed.
 */
package com.zenrorio.smarthome.modes.view;

import com.zenrorio.smarthome.common.ui.ISmhView;
import com.zenrorio.smarthome.scripts.dto.ScenarioNotifyRecipientItem;

import java.util.List;

public interface IModeNotifyRecipientListView extends ISmhView {
    void showProgress(boolean isShow);
    void updateAdapter();
    void setAdapterData(List<ScenarioNotifyRecipientItem> data);
    void updateListOnLoadFinished(boolean isError);
}
