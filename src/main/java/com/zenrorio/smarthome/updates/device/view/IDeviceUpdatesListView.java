/*
 * List screen contract: toggles a progress indicator, refreshes the whole adapter or one item, and
 * reports whether loading succeeded.
 */
package com.zenrorio.smarthome.updates.device.view;

import com.zenrorio.smarthome.common.ui.ISmhView;

public interface IDeviceUpdatesListView extends ISmhView {

    void showProgress(boolean isShow);
    void updateAdapter();
    void updateListOnLoadFinished(boolean success);

    void updateAdapter(int pos);
}
