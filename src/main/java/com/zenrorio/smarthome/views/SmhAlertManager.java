/*
 * Keeps at most one no-dongle dialog and one reset-smart-home dialog on screen, each tracked in
 * its own field. A show call builds a new dialog only when none is held or the held one is no
 * longer showing, so repeated calls while one is visible do nothing. The dismiss calls close a
 * showing dialog and clear its field, so the next show builds a fresh one.
 */
package com.zenrorio.smarthome.views;

import android.app.Activity;
import android.util.Log;

import com.zenrorio.smarthome.services.ConnectionService;

public class SmhAlertManager implements ISmhAlertManager {

    private FragmentDialogNoDongle dialogNoDongle;
    private FragmentDialogResetSmartHome dialogResetSmartHome;

    public SmhAlertManager() {
    }

    @Override
    public void showDialogNoDongle(
            Activity activity,
            ConnectionService connectionService) {
        if (dialogNoDongle == null || !dialogNoDongle.isShowing()) {
            dialogNoDongle = new FragmentDialogNoDongle(
                    activity,
                    connectionService);
            dialogNoDongle.show();

        }
    }

    @Override
    public void showDialogResetSmartHome(
            Activity activity,
            ConnectionService connectionService) {
        if (dialogResetSmartHome == null || !dialogResetSmartHome.isShowing()) {
            dialogResetSmartHome = new FragmentDialogResetSmartHome(
                    activity,
                    connectionService);
            dialogResetSmartHome.show();
        }
    }

    @Override
    public void dismissNoDongle() {
        // A held dialog that is already hidden is left in the field untouched; the next show call
        // replaces it.
        if (dialogNoDongle != null && dialogNoDongle.isShowing()) {
            Log.v("Test", "connection recovery dialog dismiss");
            dialogNoDongle.dismiss();
            dialogNoDongle = null;
        }
    }

    @Override
    public void dismissResetSmartHome() {
        if (dialogResetSmartHome != null && dialogResetSmartHome.isShowing()) {
            Log.v("Test", "connection recovery dialog dismiss");
            dialogResetSmartHome.dismiss();
            dialogResetSmartHome = null;
        }
    }


}
