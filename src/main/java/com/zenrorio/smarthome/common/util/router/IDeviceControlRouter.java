/*
 * Declares seven void calls, each taking a Bundle, named for peripheral control, device info,
 * siren, group, device search, keyfob button setup and device icons.
 */
package com.zenrorio.smarthome.common.util.router;

import android.os.Bundle;

public interface IDeviceControlRouter {
    void viewPeripheralControl(Bundle peripheralInfo);

    void viewDeviceInfo(Bundle peripheralInfo);

    void viewControlSiren(Bundle peripheralInfo);

    void viewDevicesAtGroup(Bundle peripheralInfo);

    void viewSearchDevicesNew(Bundle args);

    void viewKeyfobBtnSetupNew(Bundle args);

    void viewDeviceIcons(Bundle args);
}
