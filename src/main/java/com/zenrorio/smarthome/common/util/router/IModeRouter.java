/*
 * Declares eight void calls named for mode screens; viewModes takes no arguments, and viewModeName
 * comes both with and without a Bundle.
 */
package com.zenrorio.smarthome.common.util.router;

import android.os.Bundle;

public interface IModeRouter {
    void viewModes();

    void viewModeAddScript(Bundle args);

    void viewModeAddSensor(Bundle args);

    void viewModeScriptSequence(Bundle args);

    void viewModeName(Bundle args);

    void viewModeName();

    void viewModeEdit(Bundle args);

    void viewModeAddNotifyRecipients(Bundle args);
}
