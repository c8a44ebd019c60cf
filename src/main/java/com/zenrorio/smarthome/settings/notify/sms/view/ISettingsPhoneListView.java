/*
 * Lets the phone list screen be told to re-prepare its options menu and to switch between the list
 * and the empty page.
 */
package com.zenrorio.smarthome.settings.notify.sms.view;

import com.zenrorio.smarthome.views.ISmhCommonView;

public interface ISettingsPhoneListView extends ISmhCommonView {
    void invalidateOptionsMenu();
    void changeScreenAfterDataArrived(boolean isNeedShowEmptyPage);
}
