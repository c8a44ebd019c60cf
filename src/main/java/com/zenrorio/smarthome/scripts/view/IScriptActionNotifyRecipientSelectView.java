/*
 * Callbacks the recipient-select model uses to redraw rows, recheck the menu and toggle the
 * empty-list message after a load.
 */
package com.zenrorio.smarthome.scripts.view;

import com.zenrorio.smarthome.common.ui.ISmhView;
import com.zenrorio.smarthome.controller.service.view.IListWithSmhServiceNotificationView;

public interface IScriptActionNotifyRecipientSelectView extends ISmhView, IListWithSmhServiceNotificationView {
    void updateAdapter();

    void invalidateOptionsMenu();

    void updateListOnLoadFinished(boolean dataIsEmpty);
}
