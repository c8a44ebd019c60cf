/*
 * Drives the dashboard's device control router under Robolectric and checks how many items each
 * opened screen lists. The splash activity is set up first, and the test polls for the activity it
 * starts; that intent then builds the dashboard. Each router call opens a screen in the container
 * flContainter, and every check follows one pattern: idle the main looper, read the container's
 * current fragment and its RecyclerView's adapter count, then sleep 20 ms, for up to 300 rounds.
 * The screens are opened one after another on the same dashboard.
 */
package com.zenrorio.smarthome.device.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.activities.SplashActivity;
import com.zenrorio.smarthome.device.control.peripheralControl.view.icons.FragmentIcons;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.FrDevicesAtGroup;
import com.zenrorio.smarthome.device.search.view.FragmentDiscoverDeviceTypeDevices;
import com.zenrorio.smarthome.utils.DiscoverDeviceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Device screens as the app opens them: through the device control router of the dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceScreensTest {

    @Test
    public void routerScreensShowTheirLists() throws InterruptedException {
        // setup() takes the splash activity through create, start and resume; the shadow
        // application records the activity it starts next instead of launching it.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        // The loop runs up to 300 rounds of 20 ms, about six seconds in all: idling runs posted
        // main-thread work, and the sleep gives work on other threads time to finish.
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(next);
        // The dashboard is built from the splash screen's own intent, so it receives the same
        // extras the app would pass to it.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();

        Bundle group = new Bundle();
        group.putInt("PREFERENCE_KEY_GROUP_DEV_ICON", 1);
        // A bundle with only the icon key must list 5 icons; the next bundle adds the category and
        // type keys and must list 6.
        dashboard.getiDeviceControlRouter().viewDeviceIcons(group);
        assertEquals(5, awaitIcons(dashboard, 5));

        Bundle colorLamp = new Bundle();
        colorLamp.putInt("PREFERENCE_KEY_GROUP_DEV_CATEGORY", 2);
        colorLamp.putInt("PREFERENCE_KEY_GROUP_DEV_TYPE", 258);
        colorLamp.putInt("PREFERENCE_KEY_GROUP_DEV_ICON", 3);
        dashboard.getiDeviceControlRouter().viewDeviceIcons(colorLamp);
        assertEquals(6, awaitIcons(dashboard, 6));

        dashboard.getiDeviceControlRouter().viewSearchDevicesNew(new Bundle());
        // The expected count is taken from the helper's id array, so the check follows that array
        // rather than a fixed number.
        int types = DiscoverDeviceHelper.Companion.getArrayIds().length;
        int shown = -1;
        // shown stays -1 until the discovery screen has a view whose RecyclerView has an adapter;
        // the loop stops once shown equals types.
        for (int i = 0; i < 300 && shown != types; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment screen = dashboard.getSupportFragmentManager().findFragmentById(R.id.flContainter);
            if (screen instanceof FragmentDiscoverDeviceTypeDevices && screen.getView() != null) {
                RecyclerView list = findList(screen.getView());
                shown = list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
            }
            Thread.sleep(20);
        }
        // Without this guard, an empty id array and an empty list would both count 0 and pass.
        assertTrue(types > 0);
        assertEquals(types, shown);

        Bundle groupOfNoHome = new Bundle();
        // Group id 1 is passed as a long under the group-id key, and the screen opened for it must
        // list no members.
        groupOfNoHome.putLong("PREFERENCE_KEY_GROUP_ID", 1L);
        dashboard.getiDeviceControlRouter().viewDevicesAtGroup(groupOfNoHome);
        RecyclerView members = null;
        for (int i = 0; i < 300 && members == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment screen = dashboard.getSupportFragmentManager().findFragmentById(R.id.flContainter);
            if (screen instanceof FrDevicesAtGroup && screen.getView() != null) {
                members = screen.getView().findViewById(R.id.rlDeviceList);
            }
            Thread.sleep(20);
        }
        assertNotNull(members);
        assertEquals(0, members.getAdapter().getItemCount());
    }

    /**
     * Searches depth-first in pre-order, including the root itself, and returns the first
     * RecyclerView it finds, or null if the tree has none.
     */
    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = findList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /**
     * Polls the container until an icons screen shows the expected number of items. It returns the
     * last count seen, or -1 if no icons screen with a view ever appeared, so on a timeout the
     * caller's assertEquals reports the count actually shown.
     */
    private static int awaitIcons(DashboardActivity activity, int expected) throws InterruptedException {
        int count = -1;
        for (int i = 0; i < 300 && count != expected; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.flContainter);
            if (screen instanceof FragmentIcons && screen.getView() != null) {
                RecyclerView list = screen.getView().findViewById(R.id.rcGroupDevIconList);
                // Once the screen has a view, its list must already have an adapter.
                assertTrue(list.getAdapter() != null);
                count = list.getAdapter().getItemCount();
            }
            Thread.sleep(20);
        }
        return count;
    }
}
