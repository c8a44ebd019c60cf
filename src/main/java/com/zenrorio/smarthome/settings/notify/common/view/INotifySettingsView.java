/*
 * View contract through which the model marks the push row.
 */
package com.zenrorio.smarthome.settings.notify.common.view;

import com.zenrorio.smarthome.common.ui.ISmhView;

public interface INotifySettingsView extends ISmhView {
    void showPushError(boolean show);
}
