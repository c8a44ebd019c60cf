package com.zenrorio.smarthome.authorization.drm.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalbenia.authorization.drm.databinding.FrLoginEnterCodeBinding;
import com.jalbenia.authorization.drm.databinding.FrLoginSmsBinding;
import com.jalbenia.authorization.drm.utils.AuthDrmRouter;
import com.jalbenia.authorization.drm.utils.AuthDrmUtils;
import com.jalbenia.authorization.drm.view.FrDrmLoginSmsByPhone;
import com.jalbenia.authorization.drm.view.FrLoginEnterCode;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.activities.SplashActivity;
import com.zenrorio.standin.StandinAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** The DRM sign-in by phone and SMS code, screen by screen, as the start screen's router opens them, and the logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrmSignInScreensTest {

    @Test
    public void phoneAndSmsCodeSignInOpensTheControllerList() throws InterruptedException {
        StandinAccounts.reset();
        StandinAccounts.addController(StandinAccounts.add("100200300", "secret", "+79001234567"), "SMH-0001", "SMH-1", "");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent dashboard = null;
        for (int i = 0; i < 200 && dashboard == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dashboard = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(50);
        }
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, dashboard).setup().get();
        await(activity, Fragment.class); // the first screen (FrSmhStartDrm on a fresh install)

        new AuthDrmRouter(activity).viewLoginSmsByPhone(new Bundle());
        FrLoginSmsBinding phone = FrLoginSmsBinding.bind(await(activity, FrDrmLoginSmsByPhone.class).requireView());
        phone.etAuthDrmLoginSms.setText("900 123-45-67");
        assertTrue(phone.vActionButton.btnBottomActionButton.isEnabled());
        phone.vActionButton.btnBottomActionButton.performClick();

        FrLoginEnterCodeBinding code = FrLoginEnterCodeBinding.bind(await(activity, FrLoginEnterCode.class).requireView());
        assertTrue(code.tvAuthDrmEnterCodeText.getText().toString().contains("67"));
        code.etAuthEnterCode.setText(StandinAccounts.lastCode("+79001234567"));
        code.vActionButton.btnBottomActionButton.performClick();

        FragmentControllerListAuthDrm list = await(activity, FragmentControllerListAuthDrm.class);
        assertEquals("100200300", AuthDrmUtils.getCurrentAccount(activity));
        TextView model = awaitRow(list);
        assertEquals("SMH-1", model.getText().toString());

        // logout from the list's menu: the account is dropped and the start screen comes back
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_logout));
        await(activity, FrSmhStartDrm.class);
        assertFalse(AuthDrmUtils.isAuthorized(activity));
    }

    private static <T extends Fragment> T await(DashboardActivity activity, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.flContainter);
            if (type.isInstance(screen) && screen.getView() != null) {
                return type.cast(screen);
            }
            Thread.sleep(50);
        }
        throw new AssertionError("screen not shown: " + type.getSimpleName() + ", shown: "
                + activity.getSupportFragmentManager().findFragmentById(R.id.flContainter));
    }

    private static TextView awaitRow(Fragment list) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            TextView title = list.requireView().findViewById(R.id.tvTitle);
            if (title != null) {
                return title;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no controller in the list");
    }
}
