/*
 * The contract the mode add-scenario logic calls: it exposes the script adapter, replaces list
 * data, shows progress and the empty state, and refreshes all rows or a single row.
 */
package com.zenrorio.smarthome.modes.view;

import com.zenrorio.smarthome.common.ui.ISmhView;
import com.zenrorio.smarthome.modes.adapter.ModeScriptAdapter;
import com.zenrorio.smarthome.modes.dto.ModeAddScriptItem;

import java.util.List;

public interface IModeAddScenarioView extends ISmhView {


    ModeScriptAdapter getAdapter();


    void setAdapterData(List<ModeAddScriptItem> newDataList);


    @Override
    void showProgress(boolean show);

    void updateListOnLoadFinished(boolean dataIsEmpty);

    void updateAdapter();

    void updateItem(int position);
}
