/*
 * Declares seven void calls, each taking a Bundle, named for the controller Wi-Fi setup steps, the
 * timezone list, receiver search and manual connection.
 */
package com.zenrorio.smarthome.common.util.router;

import android.os.Bundle;

public interface IControllerRouter {
    void viewControllerSetupWifiStart(Bundle controllerInfo);

    void viewControllerSetupWifiList(Bundle fetchControllerInfo);

    void viewControllerSetupWifiSave(Bundle controllerInfo);

    void viewControllerSetupWifiDone(Bundle controllerInfo);

    void viewControllerTimezoneList(Bundle controllerInfo);

    void viewSearchReceiverNew(Bundle searchMode);

    void viewManualConnect(Bundle args);
}
