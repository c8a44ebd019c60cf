/*
 * Reads and writes the dashboard state row in the Room database, keyed by the current receiver's
 * id, and checks whether the dashboard fragment is showing in the main container. The database
 * methods call synchronous DAO queries; DashboardUtils runs updateDashboardTab on a computation
 * scheduler.
 */
package com.zenrorio.smarthome.dashboard.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.dashboard.entity.DashboardState;
import com.zenrorio.smarthome.databaseHelper.AppDatabase;
import com.zenrorio.smarthome.databaseHelper.DbManager;

public class DashboardHelper {

    public static boolean isDashboardFragment(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return false;
        }
        // A null manager, an empty container or an untagged fragment all give false; only a
        // fragment tagged "TAG_DASH_BOARD" counts.
        Fragment fragment = fragmentManager.findFragmentById(R.id.flContainter);
        if (fragment == null) {
            return false;
        }

        return fragment.getTag() != null   && fragment.getTag().equals("TAG_DASH_BOARD");
    }

    public static boolean saveDashboardState() {
        AppDatabase db = DbManager.getInstance().getDatabase();

        Receiver receiver = db.receiverDao().getCurrentReceiverSync();

        // The new row starts at tab 0, the device list, and needs a current receiver to take its
        // id from.
        DashboardState state = new DashboardState(0, receiver.id);

        db.dashboardStateDao().insert(state);
        return true;
    }

    public static boolean updateDashboardTab(Integer tabId) {
        AppDatabase db = DbManager.getInstance().getDatabase();

        Receiver receiver = db.receiverDao().getCurrentReceiverSync();

        // Only the row of the current receiver changes, so each receiver keeps its own last tab.
        db.dashboardStateDao().updateDashboardTab(receiver.id, tabId);

        return true;
    }

    public static int getDashboardTab() {
        AppDatabase db = DbManager.getInstance().getDatabase();

        Receiver receiver = db.receiverDao().getCurrentReceiverSync();

        Integer tabPos = db.dashboardStateDao().getDashboardTab(receiver.id);
        // With no stored tab for this receiver the device list position 0 is returned.
        if (tabPos == null) {
            return 0;
        }
        return tabPos.intValue();
    }

}
