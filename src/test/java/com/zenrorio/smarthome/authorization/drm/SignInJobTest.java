package com.zenrorio.smarthome.authorization.drm;

import static com.zenrorio.smarthome.AppSteps.await;
import static com.zenrorio.smarthome.AppSteps.click;
import static com.zenrorio.smarthome.AppSteps.current;
import static com.zenrorio.smarthome.AppSteps.find;
import static com.zenrorio.smarthome.AppSteps.layout;
import static com.zenrorio.smarthome.AppSteps.loginType;
import static com.zenrorio.smarthome.AppSteps.printErrors;
import static com.zenrorio.smarthome.AppSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalbenia.authorization.drm.model.ModelDrm;
import com.jalbenia.authorization.drm.view.FrDrmLoginEnterPass;
import com.jalbenia.authorization.drm.view.FrDrmLoginSmsById;
import com.jalbenia.authorization.drm.view.FrDrmLoginSmsByPhone;
import com.jalbenia.authorization.drm.view.FrLoginEnterCode;
import com.jalbenia.smarthome.demo.DemoController;
import com.zenrorio.smarthome.AppSteps;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.authorization.drm.view.FrControllerControlDrm;
import com.zenrorio.smarthome.authorization.drm.view.FrControllerInfoDrm;
import com.zenrorio.smarthome.authorization.drm.view.FragmentControllerListAuthDrm;
import com.zenrorio.smarthome.authorization.drm.view.FrSmhStartDrm;
import com.zenrorio.smarthome.controller.common.dao.ControllerDaoWrapper;
import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.dashboard.view.FrDashboard;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.standin.StandinAccounts;
import com.zenrorio.walle.MiddlewareWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * From the program's start: sign in through the app's own screens (login + password, phone + SMS code) against the
 * DRM library's and the cloud's stand-ins with the library's messages for refusals; a tap on the account's controller
 * connects to it through the cloud and opens its dashboard; its control and info screens rename it; sign-out.
 * Its own instrumented package gives it its own sandbox (a fresh app, its own controller).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "ru-rRU", // the app's users: "+7" phones
        instrumentedPackages = "com.zenrorio.smarthome.authorization.drm")
public class SignInJobTest {
    private static final String LOGIN = "10020030040050"; // a DRM id: 14 digits, as FrDrmLoginSmsById takes it
    private static final String PHONE = "+79001234567";
    private static final String SERIAL = "SMH-0001";

    @Before
    public void setUp() throws Exception {
        // the account's controller: the controller stand-in on this machine, with its own serial, behind the cloud
        int port = DemoController.start();
        HttpURLConnection put = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/v1.3/smarthome/receiver-info").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(("{\"serialNumber\":\"" + SERIAL + "\"}").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, put.getResponseCode());
        StandinAccounts.reset();
        StandinAccounts.addController(StandinAccounts.add(LOGIN, "secret", PHONE), SERIAL, "SMH-1", "127.0.0.1:" + port);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void signInConnectRenameSignOut() throws Exception {
        DashboardActivity activity = AppSteps.start();

        // "by ID": an unknown ID gets the library's message; then "by password", a wrong password first
        loginType(activity, 1);
        View byId = await(activity, FrDrmLoginSmsById.class).requireView();
        type(byId, R.id.etAuthDrmLoginSms, "99999999999999");
        click(byId, R.id.btnBottomActionButton);
        assertEquals("Not registered: 99999999999999", await(ShadowToast::getTextOfLatestToast));
        type(byId, R.id.etAuthDrmLoginSms, LOGIN);
        click(byId, R.id.tvAuthDrmLoginPass);
        View pass = await(activity, FrDrmLoginEnterPass.class).requireView();
        type(pass, R.id.etAuthDrmLoginPass, "wrong");
        click(pass, R.id.btnBottomActionButton);
        await(() -> "Wrong login or password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(current(activity) instanceof FrDrmLoginEnterPass);
        type(pass, R.id.etAuthDrmLoginPass, "secret");
        click(pass, R.id.btnBottomActionButton);

        // the signed-in list; a tap on the controller connects to it through the cloud and opens its dashboard
        controllerRow(activity).performClick();
        await(activity, FrDashboard.class);
        Receiver receiver = await(() -> background(ControllerDaoWrapper::getCurrentReceiver));
        assertEquals(SERIAL, receiver.id);
        assertEquals(Integer.valueOf(2), receiver.typeConnection); // remote
        printErrors();

        // profile -> controller: control, about (info), rename: the new name on info and control, and in the app's database
        BottomNavigationView tabs = activity.findViewById(R.id.bnDashboardPanel);
        tabs.setSelectedItemId(R.id.action_dashboard_profile);
        View item = await(() -> find(activity.findViewById(R.id.flDashboardContainer), TextView.class, "Profile nav controller"));
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        View control = await(activity, FrControllerControlDrm.class).requireView();
        assertEquals("Demo controller", text(control, R.id.vAuthControllerInfoAboutName));
        click(control, R.id.vAuthControllerInfoAbout);
        View info = await(activity, FrControllerInfoDrm.class).requireView();
        assertEquals(SERIAL, text(info, R.id.tvAuthControllerInfoEditSerialValue));
        assertEquals(View.GONE, info.findViewById(R.id.vAuthControllerInfoEditIP).getVisibility()); // no local address
        click(info, R.id.vAuthControllerInfoEditNameEdit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        type(dialog.getWindow().getDecorView(), R.id.brandedTextInputEditText, "Country house");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "Country house".equals(text(info, R.id.tvAuthControllerInfoEditNameValue)));
        assertEquals("Country house", background(() -> ControllerDaoWrapper.getCurrentReceiver().homeName));
        activity.onBackPressed();
        control = await(activity, FrControllerControlDrm.class).requireView();
        assertEquals("Country house", text(control, R.id.vAuthControllerInfoAboutName));
        printErrors();

        // sign out: delete the controller on its info screen, then "log out" of the controller list: the start screen
        click(control, R.id.vAuthControllerInfoAbout);
        click(await(activity, FrControllerInfoDrm.class).requireView(), R.id.tvAuthControllerInfoEditButtonDelete);
        controllerRow(activity);
        shadowOf(activity).clickMenuItem(R.id.action_logout);
        await(activity, FrSmhStartDrm.class);
        assertNoErrors();

        // phone + SMS code; the phone is another account's too: the library asks for the ID (3124), which gets the code
        StandinAccounts.add("10020030040051", "other", PHONE);
        loginType(activity, 0);
        View byPhone = await(activity, FrDrmLoginSmsByPhone.class).requireView();
        type(byPhone, R.id.etAuthDrmLoginSms, "9001234567");
        click(byPhone, R.id.btnBottomActionButton);
        byId = await(activity, FrDrmLoginSmsById.class).requireView();
        type(byId, R.id.etAuthDrmLoginSms, LOGIN);
        ShadowToast.reset();
        click(byId, R.id.btnBottomActionButton);
        View enterCode = await(activity, FrLoginEnterCode.class).requireView();
        type(enterCode, R.id.etAuthEnterCode, StandinAccounts.lastCode(PHONE));
        click(enterCode, R.id.btnBottomActionButton);
        View row = controllerRow(activity);
        assertEquals(0, ShadowToast.shownToastCount()); // a code sent is no error

        // connected again, the cloud ends the session: the app's next request through it signs out to the start screen
        row.performClick();
        await(activity, FrDashboard.class);
        StandinAccounts.revokeToken(background(() -> ModelDrm.readControllerToken(SERIAL)));
        printErrors();
        ConnectionService.getInstance().getReceiverInfo().subscribeOn(Schedulers.io()).subscribe(answer -> { }, e -> { });
        await(activity, FrSmhStartDrm.class);
        assertNoErrors();
    }

    /** the library's certificate check (through MiddlewareWrapper): a correctly signed one is refused once it has expired */
    @Test
    public void checkCertificateRefusesExpired() throws Throwable { // checkCertificate declares Throwable
        List<String> pems = new ArrayList<>(); // the issuer, one it signed valid 2020..2120, one it signed valid 2000..2001
        try (InputStream in = SignInJobTest.class.getResourceAsStream("drm-certificates.pem")) {
            Matcher m = Pattern.compile("-----BEGIN CERTIFICATE-----.+?-----END CERTIFICATE-----\n", Pattern.DOTALL)
                    .matcher(new String(in.readAllBytes(), StandardCharsets.US_ASCII));
            while (m.find()) pems.add(m.group());
        }
        assertEquals(3, pems.size());
        String issuer = pems.get(0);
        assertTrue(MiddlewareWrapper.checkCertificate(pems.get(1), issuer));
        ShadowLog.clear();
        assertFalse("an expired certificate accepted", MiddlewareWrapper.checkCertificate(pems.get(2), issuer));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("CertificateExpiredException")));
    }

    private static void assertNoErrors() {
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            assertTrue(log.msg, log.type < Log.ERROR || log.throwable == null && !log.msg.contains("Exception"));
        }
        printErrors();
    }

    private static View controllerRow(DashboardActivity activity) throws Exception {
        FragmentControllerListAuthDrm list = await(activity, FragmentControllerListAuthDrm.class);
        RecyclerView rv = list.requireView().findViewById(R.id.rwControllerList);
        await(() -> rv.getAdapter().getItemCount() > 0);
        layout(rv);
        assertEquals(2, rv.getAdapter().getItemCount()); // the account's one controller and the list's footer
        View row = rv.getChildAt(0);
        assertEquals("SMH-1", text(row, R.id.tvTitle)); // its model
        assertEquals("S/N: ...0001", text(row, R.id.tvReceiverIp)); // and serial
        return row;
    }

    /** what the app's database holds (Room reads off the main thread) */
    private static <T> T background(Callable<T> read) {
        return Single.fromCallable(read).subscribeOn(Schedulers.io()).blockingGet();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
