package com.zenrorio.smarthome.utils.onboarding.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.activities.SplashActivity;
import com.zenrorio.smarthome.device.list.view.DeviceCard;
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbTurnOn;
import com.zenrorio.smarthome.utils.onboarding.highlighter.FragmentWithToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnboardingDialogTest {

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void aTipShowsOverTheDashboardOnceAndClosesFromItsIcon() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        idle();
        FragmentWithToolbar screen = new FragmentWithToolbar() {
            @Override public Toolbar getMyToolbar() { return dashboard.findViewById(R.id.smhToolbar); }
            @Override public Activity getActivity() { return dashboard; }
            @Override public ViewGroup getParentLayout() { return dashboard.findViewById(R.id.flContainter); }
            @Override public Menu getMyOptionMenu() { return null; }
        };

        new OnBoardingViewManager(dashboard, screen).showDialogTurnOn(dashboard);
        idle();

        ViewOnboarding onboarding = dashboard.findViewById(R.id.onBoardingDashboard);
        assertEquals(View.VISIBLE, onboarding.getVisibility());
        assertEquals(View.VISIBLE, ((View) onboarding.getParent()).getVisibility());
        assertEquals(dashboard.getString(R.string.onboarding_device_card_title), onboarding.viewDialog.tvTitle.getText().toString());
        assertNotNull(onboarding.viewDialog.containerToInfalte.findViewById(R.id.deviceCard));
        assertTrue(onboarding.viewDialog.containerToInfalte.findViewById(R.id.deviceCard) instanceof DeviceCard);

        onboarding.viewDialog.icon.performClick();
        assertEquals(View.GONE, ((View) onboarding.getParent()).getVisibility());
        assertTrue(DialogOnbTurnOn.Companion.getBeenShowed());

        // shown once: the next call leaves the onboarding hidden
        new OnBoardingViewManager(dashboard, screen).showDialogTurnOn(dashboard);
        idle();
        assertEquals(View.GONE, ((View) onboarding.getParent()).getVisibility());
    }
}
