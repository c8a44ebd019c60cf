/*
 * View contract for a grouped device picker that takes device list items, refreshes rows and the
 * menu, reports an empty load and shows a selected count in the toolbar.
 */
package com.zenrorio.smarthome.scripts.view;

import com.zenrorio.smarthome.common.ui.ISmhView;
import com.zenrorio.smarthome.device.list.dto.IGroupDevListItem;

import java.util.List;

public interface IScriptActionPeripheralSelectViewNew extends ISmhView {
    void updateAdapter();
    void updateAdapter(int positionStart);
    void invalidateOptionsMenu();
    void updateListOnLoadFinished(boolean listIsEmpty);
    void setAdapterData(List<IGroupDevListItem> data);
    void setToolbarSelectedCount(int count);
}
