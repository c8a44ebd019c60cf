package com.zenrorio.smarthome.authorization.drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.authorization.drm.view.FrDrmLoginEnterPass;
import com.jalbenia.authorization.drm.view.FrDrmLoginSmsById;
import com.jalbenia.authorization.drm.view.FrDrmLoginSmsByPhone;
import com.jalbenia.authorization.drm.view.FrLoginEnterCode;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.activities.SplashActivity;
import com.zenrorio.smarthome.authorization.drm.view.FragmentControllerListAuthDrm;
import com.zenrorio.smarthome.authorization.drm.view.FrSmhStartDrm;
import com.jalbenia.smarthome.core.connectivity.SmhConnectivityManager;
import com.zenrorio.standin.StandinAccounts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Issue 11: from the program's start, sign in through the app's own screens (login + password, phone + SMS code)
 * against the DRM library's and the cloud's stand-ins, and land on the signed-in controller list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "ru-rRU") // the app's users: "+7" phones, formatted the Russian way
public class SignInJobTest {
    private static final String LOGIN = "10020030040050"; // a DRM id: 14 digits, as FrDrmLoginSmsById takes it
    private static final String PHONE = "+79001234567";

    @Before
    public void setUp() throws Exception {
        // a fresh process: an earlier test's activity may have left the connectivity singleton started (on its app)
        java.lang.reflect.Field instance = SmhConnectivityManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        StandinAccounts.reset();
        StandinAccounts.addController(StandinAccounts.add(LOGIN, "secret", PHONE), "SMH-0001", "SMH-1", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void passwordThenLogoutThenSmsCode() throws Exception {
        // the start (AppStartTest's way): Application -> SplashActivity -> DashboardActivity on FrSmhStartDrm
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class, next[0]).setup().get();

        // login + password: "by ID", then "by password"; a wrong password first
        chooseLoginType(activity, 1);
        FrDrmLoginSmsById byId = await(activity, FrDrmLoginSmsById.class);
        type(byId, R.id.etAuthDrmLoginSms, LOGIN);
        click(byId, R.id.tvAuthDrmLoginPass);
        FrDrmLoginEnterPass pass = await(activity, FrDrmLoginEnterPass.class);
        type(pass, R.id.etAuthDrmLoginPass, "wrong");
        click(pass, R.id.btnBottomActionButton);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong login or password", ShadowToast.getTextOfLatestToast());
        assertTrue(current(activity) instanceof FrDrmLoginEnterPass);
        type(pass, R.id.etAuthDrmLoginPass, "secret");
        click(pass, R.id.btnBottomActionButton);
        assertControllerList(activity);

        // sign out from the list's menu: back on the start screen
        shadowOf(activity).clickMenuItem(R.id.action_logout);

        // phone + SMS code
        chooseLoginType(activity, 0);
        FrDrmLoginSmsByPhone byPhone = await(activity, FrDrmLoginSmsByPhone.class);
        type(byPhone, R.id.etAuthDrmLoginSms, "9001234567");
        click(byPhone, R.id.btnBottomActionButton);
        FrLoginEnterCode enterCode = await(activity, FrLoginEnterCode.class);
        type(enterCode, R.id.etAuthEnterCode, StandinAccounts.lastCode(PHONE));
        click(enterCode, R.id.btnBottomActionButton);
        assertControllerList(activity);
    }

    private static void assertControllerList(DashboardActivity activity) throws Exception {
        FragmentControllerListAuthDrm list = await(activity, FragmentControllerListAuthDrm.class);
        RecyclerView rv = list.requireView().findViewById(R.id.rwControllerList);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        layout(rv);
        assertEquals(2, rv.getAdapter().getItemCount()); // the account's one controller and the list's footer
        assertEquals(View.VISIBLE, rv.getVisibility());
        View row = rv.getChildAt(0);
        assertEquals("SMH-1", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString()); // its model
        assertEquals("S/N: ...0001", ((TextView) row.findViewById(R.id.tvReceiverIp)).getText().toString()); // and serial
    }

    /** "Sign in" on the start screen: the licence and rationale dialogs (first time only), then the login type sheet. */
    private static void chooseLoginType(DashboardActivity activity, int type) throws Exception {
        click(await(activity, FrSmhStartDrm.class), R.id.btnLogin);
        Dialog dialog;
        while ((dialog = ShadowDialog.getLatestDialog()) instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        assertTrue(dialog.isShowing());
        RecyclerView types = dialog.findViewById(R.id.rvAuthDomainListMenu);
        layout(types);
        types.getChildAt(type).performClick();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private static void type(Fragment screen, int id, String text) {
        ((EditText) screen.requireView().findViewById(id)).setText(text);
        idle();
    }

    private static void click(Fragment screen, int id) {
        View button = screen.requireView().findViewById(id);
        assertTrue("disabled: " + screen.getResources().getResourceEntryName(id), button.isEnabled());
        button.performClick();
        idle();
    }

    private static Fragment current(DashboardActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainter);
    }

    private static <T extends Fragment> T await(DashboardActivity activity, Class<T> type) throws Exception {
        try {
            waitFor(() -> type.isInstance(current(activity)) && current(activity).getView() != null);
        } catch (AssertionError e) {
            throw new AssertionError("waiting for " + type.getSimpleName() + ", on " + current(activity));
        }
        return type.cast(current(activity));
    }

    private interface Condition {
        boolean holds();
    }

    /** Idles the main looper while the models' Rx work runs on its own threads (up to 15 s). */
    private static void waitFor(Condition condition) throws Exception {
        for (int i = 0; i < 300; i++) {
            idle();
            if (condition.holds()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
