/*
 * Keeps dashboard selections in the app's private SharedPreferences file: the last tab position,
 * the selected room and the selected script category. Saving a tab in background mode also copies
 * it into the per-receiver database row through DashboardHelper. The two mapping methods translate
 * between tab positions from DashboardConstants and menu action ids, and both fall back to the
 * device list for values they do not know.
 */
package com.zenrorio.smarthome.dashboard.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.room.model.IModelRoom;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class DashboardUtils {


    /**
     * Goes through the background path, so the database row is reset to tab 0 as well.
     */
    public static void resetDashboardLastTab() {

        saveDashboardLastTab(DashboardConstants.DASHBOARD_TAB_DEFAULT);
    }

    public static void saveDashboardLastTab(int tabPos) {
        saveDashboardLastTab(tabPos, true);
    }

    /**
     * With bgMode true, apply stores the value in memory at once and writes the file
     * asynchronously, then the database update runs on the computation scheduler. With false,
     * commit blocks until the write finishes, and the database row is not touched.
     */
    public static void saveDashboardLastTab(int tabPos, boolean bgMode) {
        Context context = Application.getContext();
        SharedPreferences sharedPreference = context.getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putInt("PREFERENCE_KEY_LAST_TAB", tabPos);
        if(bgMode) {
            editor.apply();

            Observable.fromCallable(() -> {
                DashboardHelper.updateDashboardTab(tabPos);
                // fromCallable cannot emit null, so a placeholder string is returned once the
                // update has run.
                return "";
            }).subscribeOn(Schedulers.computation())
                    .subscribe();

        } else {
            // Synchronous write; the database row keeps whatever tab it had before.
            editor.commit();
        }

        Log.v("Test", "dashboard saveLastTab: " + tabPos);
    }

    public static int getDashboardLastTab() {
        Context context = Application.getContext();
        SharedPreferences sharedPreference = context.getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
        // A missing key reads as the default position 0.
        int currentTabPos = sharedPreference.getInt("PREFERENCE_KEY_LAST_TAB", DashboardConstants.DASHBOARD_TAB_DEFAULT);
        Log.v("Test", "dashboard getLastTab: " + currentTabPos);
        return currentTabPos;
    }

    public static void resetSelectedRoom() {

        saveSelectedRoom(IModelRoom.UNDEFINED_ROOM_ID);
    }

    public static long getSelectedRoom() {
        Context context = Application.getContext();
        SharedPreferences sharedPreference = context.getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);

        // A room that was never saved reads as UNDEFINED_ROOM_ID, the same value resetSelectedRoom
        // writes.
        long itemId = sharedPreference.getLong("PREFERENCE_KEY_DEVICES_SELECTED_ROOM",
                IModelRoom.UNDEFINED_ROOM_ID);
        return itemId;
    }

    public static void saveSelectedRoom(long roomId) {

        Context context = Application.getContext();
        SharedPreferences sharedPreference = context.getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putLong("PREFERENCE_KEY_DEVICES_SELECTED_ROOM", roomId);
        // commit writes synchronously, so a later getSelectedRoom sees the new id.
        editor.commit();
    }

    public static void resetSelectedScriptCategory() {

        // The same -3 is the fallback in getSelectedScriptCategory, so a reset category and a
        // never-saved one read back alike.
        saveSelectedScriptCategory(-3);
    }


    public static int getSelectedScriptCategory() {
        Context context = Application.getContext();
        SharedPreferences sharedPreference = context.getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);

        return sharedPreference.getInt("PREFERENCE_KEY_SCRIPTS_SELECTED_CATEGORY",
                -3);
    }

    public static void saveSelectedScriptCategory(int categoryId) {

        Context context = Application.getContext();
        SharedPreferences sharedPreference = context.getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreference.edit();
        editor.putInt("PREFERENCE_KEY_SCRIPTS_SELECTED_CATEGORY", categoryId);
        editor.commit();
    }

    /**
     * Example: position 2 gives action_dashboard_modes, while an unknown position such as 7 or -1
     * gives action_dashboard_home.
     */
    public static int getTabIdByIndex(int tabIndex) {

        int tabId;

        switch(tabIndex) {

            case DashboardConstants.DASHBOARD_TAB_DEVICE_LIST: tabId =  R.id.action_dashboard_home;
                break;
            case DashboardConstants.DASHBOARD_TAB_SCRIPT_LIST: tabId =  R.id.action_dashboard_scripts;
                break;
            case DashboardConstants.DASHBOARD_TAB_MODE_LIST: tabId =  R.id.action_dashboard_modes;
                break;
            case DashboardConstants.DASHBOARD_TAB_STATISTICS: tabId =  R.id.action_dashboard_statistics;
                break;
            case DashboardConstants.DASHBOARD_TAB_PROFILE: tabId =  R.id.action_dashboard_profile;
                break;
            default: tabId =  R.id.action_dashboard_home;
        }

        return tabId;
    }

    /**
     * Inverse of getTabIdByIndex for the five known ids; any other id maps to position 0, so an
     * unknown id and the home id give the same result.
     */
    public static int getTabIndexById(int tabId) {
        int tabIndex;

        if (tabId == R.id.action_dashboard_home) {
            tabIndex = DashboardConstants.DASHBOARD_TAB_DEVICE_LIST;
        } else if (tabId== R.id.action_dashboard_scripts) {
            tabIndex = DashboardConstants.DASHBOARD_TAB_SCRIPT_LIST;
        } else if (tabId== R.id.action_dashboard_modes) {
            tabIndex = DashboardConstants.DASHBOARD_TAB_MODE_LIST;
        } else if (tabId== R.id.action_dashboard_statistics) {
            tabIndex = DashboardConstants.DASHBOARD_TAB_STATISTICS;
        } else if (tabId== R.id.action_dashboard_profile) {
            tabIndex = DashboardConstants.DASHBOARD_TAB_PROFILE;
        } else {
            tabIndex = DashboardConstants.DASHBOARD_TAB_DEVICE_LIST;
        }

        return tabIndex;
    }

}
