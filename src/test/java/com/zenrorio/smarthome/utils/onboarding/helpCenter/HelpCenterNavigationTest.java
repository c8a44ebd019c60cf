package com.zenrorio.smarthome.utils.onboarding.helpCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.activities.SplashActivity;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterElement;
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterElementType;
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterHelper;
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.fragment.FragmentHelpCenterTip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpCenterNavigationTest {

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static Fragment screen(DashboardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainter);
    }

    @Test
    public void helpCenterOpensFromItsRouterAndEveryTipOpensAndGoesBack() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        idle();

        dashboard.getiHelpCenterRouter().viewHelpCenter();
        idle();
        assertTrue(screen(dashboard) instanceof FragmentHelpCenter);

        int tips = 0;
        for (HelpCenterElement element : HelpCenterHelper.Companion.getHelpCenterArray(dashboard, dashboard)) {
            if (element.getType() == HelpCenterElementType.HEADER) {
                continue;
            }
            element.getOnClick().invoke();
            idle();
            Fragment tip = screen(dashboard);
            assertTrue(element.getName(), tip instanceof FragmentHelpCenterTip);
            assertNotNull(element.getName(), tip.getView());

            BackButtonHelper.backButtonPress(dashboard.getSupportFragmentManager());
            idle();
            assertTrue(screen(dashboard) instanceof FragmentHelpCenter);
            tips++;
        }
        assertEquals(13, tips);
    }
}
