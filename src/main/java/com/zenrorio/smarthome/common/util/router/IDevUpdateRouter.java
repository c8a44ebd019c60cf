/*
 * Declares five void calls, each taking a Bundle, named for the steps of a device update.
 */
package com.zenrorio.smarthome.common.util.router;

import android.os.Bundle;

public interface IDevUpdateRouter {
    void viewDevUpdateStart(Bundle bundleCert);

    void viewDevUpdateDone(Bundle args);

    void viewDevUpdateList(Bundle args);

    void viewDevUpdateProgress(Bundle args);

    void viewDevUpdateLowBattery(Bundle args);
}
