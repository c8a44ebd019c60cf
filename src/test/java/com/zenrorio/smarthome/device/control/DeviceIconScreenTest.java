package com.zenrorio.smarthome.device.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.activities.SplashActivity;
import com.zenrorio.smarthome.device.control.peripheralControl.view.icons.FragmentIcons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The icon picker as the device control screen opens it: through the app's device control router. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceIconScreenTest {

    @Test
    public void iconPickerListsTheSignsOfTheDirectories() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(next);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();

        Bundle group = new Bundle();
        group.putInt("PREFERENCE_KEY_GROUP_DEV_ICON", 1);
        dashboard.getiDeviceControlRouter().viewDeviceIcons(group);
        assertEquals(5, awaitIcons(dashboard, 5));

        Bundle colorLamp = new Bundle();
        colorLamp.putInt("PREFERENCE_KEY_GROUP_DEV_CATEGORY", 2);
        colorLamp.putInt("PREFERENCE_KEY_GROUP_DEV_TYPE", 258);
        colorLamp.putInt("PREFERENCE_KEY_GROUP_DEV_ICON", 3);
        dashboard.getiDeviceControlRouter().viewDeviceIcons(colorLamp);
        assertEquals(6, awaitIcons(dashboard, 6));
    }

    private static int awaitIcons(DashboardActivity activity, int expected) throws InterruptedException {
        int count = -1;
        for (int i = 0; i < 300 && count != expected; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.flContainter);
            if (screen instanceof FragmentIcons && screen.getView() != null) {
                RecyclerView list = screen.getView().findViewById(R.id.rcGroupDevIconList);
                assertTrue(list.getAdapter() != null);
                count = list.getAdapter().getItemCount();
            }
            Thread.sleep(20);
        }
        return count;
    }
}
