package com.zenrorio.smarthome.settings.notify.sms.view;

import com.zenrorio.smarthome.views.ISmhCommonView;

/*
    Example of interaction of Presenter with View (show/hide screen, progress, etc.)
 */

public interface SettingsPhoneEditView extends ISmhCommonView {
    /**
     * Same signature as the ISmhCommonView method it overrides.
     */
    @Override
    void showProgress(boolean isSubscribed);
}
