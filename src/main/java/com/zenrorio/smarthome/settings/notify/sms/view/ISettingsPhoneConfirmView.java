package com.zenrorio.smarthome.settings.notify.sms.view;

import com.zenrorio.smarthome.common.ui.ISmhCommonView;

/*
    Example of interaction of Presenter with View (show/hide screen, progress, etc.)
 */

public interface ISettingsPhoneConfirmView extends ISmhCommonView {
}
