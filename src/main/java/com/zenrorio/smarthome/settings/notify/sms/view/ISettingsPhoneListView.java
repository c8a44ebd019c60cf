package com.zenrorio.smarthome.settings.notify.sms.view;

import com.zenrorio.smarthome.common.ui.ISmhCommonView;

public interface ISettingsPhoneListView extends ISmhCommonView {
    void invalidateOptionsMenu();
    void changeScreenAfterDataArrived(boolean isNeedShowEmptyPage);
}
