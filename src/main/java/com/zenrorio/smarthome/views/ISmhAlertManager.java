/*
 * Show and dismiss calls for two alerts; each show takes the Activity and ConnectionService that
 * the dialogs' constructors take.
 */
package com.zenrorio.smarthome.views;

import android.app.Activity;

import com.zenrorio.smarthome.services.ConnectionService;

public interface ISmhAlertManager {

    void showDialogNoDongle(Activity activity, ConnectionService connectionService);

    void showDialogResetSmartHome(Activity activity, ConnectionService connectionService);

    void dismissNoDongle();

    void dismissResetSmartHome();
}
