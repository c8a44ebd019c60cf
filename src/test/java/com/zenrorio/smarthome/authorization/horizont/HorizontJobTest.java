/*
 * Drives the whole cloud-account path through the app's screens under Robolectric in a single test
 * method. Each step taps or types into one screen, waits for the next fragment and checks the
 * result against StandinAccounts and CloudStandin, whose state is reset first. The steps build on
 * each other in order: the account registered first logs in, restores its password, and creates a
 * domain and an invite, and the invite's QR bitmap is carried into the guest's scan. Helpers wrap
 * the repeated moves: signIn and logout go through the start screen, domainItem and inviteMenu
 * retry their menu taps until the controller list has finished refreshing, and scan feeds the QR
 * code to the scanner's camera.
 */
package com.zenrorio.smarthome.authorization.horizont;

import static com.zenrorio.smarthome.AppSteps.await;
import static com.zenrorio.smarthome.AppSteps.click;
import static com.zenrorio.smarthome.AppSteps.idle;
import static com.zenrorio.smarthome.AppSteps.printErrors;
import static com.zenrorio.smarthome.AppSteps.texts;
import static com.zenrorio.smarthome.AppSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalbenia.authorization.horizont.account.view.FragmentAccountVerifyRegistration;
import com.jalbenia.authorization.horizont.account.view.FragmentAccountVerifyRestore;
import com.jalbenia.authorization.horizont.domain.view.FragmentCreateDomain;
import com.jalbenia.authorization.horizont.invite.view.FragmentInvite;
import com.jalbenia.authorization.horizont.invite.view.FragmentInviteCreate;
import com.jalbenia.authorization.horizont.invite.view.FragmentInviteScanner;
import com.google.android.gms.vision.CameraSource;
import com.jalbenia.authorization.horizont.domain.view.FragmentDomainList;
import com.jalbenia.authorization.horizont.account.view.FragmentCheckAccountLogin;
import com.jalbenia.authorization.horizont.account.view.FragmentCheckAccountRegistration;
import com.jalbenia.authorization.horizont.account.view.FragmentLogin;
import com.jalbenia.authorization.horizont.account.view.FragmentRegistration;
import com.zenrorio.smarthome.authorization.horizont.view.FrControllerControlHorizont;
import com.zenrorio.smarthome.authorization.horizont.view.FrControllerInfoHorizont;
import com.zenrorio.smarthome.authorization.horizont.view.FrControllerListHorizont;
import com.zenrorio.smarthome.controller.timezone.view.FragmentControllerTimezoneList;
import com.zenrorio.smarthome.controller.wifi.view.FragmentWifiList;
import com.jalbenia.smarthome.demo.LanController;
import com.zenrorio.smarthome.AppSteps;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.dashboard.view.FrDashboard;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.authorization.horizont.view.FrSmhStartHorizont;
import com.zenrorio.standin.CloudStandin;
import com.zenrorio.standin.StandinAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The cloud-account (horizont) flavour (-Dflavour=horizont, which alone adds this test) from the program's start: its
 * start screen, registration, login and its refusals, restore, domains, an invite, and a shared controller's screens,
 * read back from the cloud stand-in (CloudStandin, StandinAccounts) and the LAN controller stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.zenrorio.smarthome.authorization.horizont")
public class HorizontJobTest {
    /**
     * EMAIL registers, creates the domain and issues the invite; GUEST is put straight into
     * StandinAccounts later and joins only through the scanned QR code.
     */
    private static final String EMAIL = "owner@example.org";
    private static final String GUEST = "guest@example.org";

    @Test
    public void cloudAccountJobs() throws Exception {
        // Both are reset through static calls, so their state outlives a single test; without the
        // reset, EMAIL's registration could meet an account left over from an earlier run.
        StandinAccounts.reset();
        CloudStandin.reset();
        // Granted through the application's shadow before start, so the camera for the invite
        // scanner and the location and Wi-Fi permissions for the controller's Wi-Fi list are
        // already allowed when those screens need them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE);
        DashboardActivity dashboard = AppSteps.start();
        View start = await(dashboard, FrSmhStartHorizont.class).requireView();
        // The start screen must show exactly these three texts, in this order.
        assertEquals(Arrays.asList("Demo", "Sign in", "Create an account"), texts(start));

        // register: e-mail, password, the code the cloud sent; the list of the new account's controllers
        click(start, R.id.tvRegistration);
        View check = await(dashboard, FragmentCheckAccountRegistration.class).requireView();
        type(check, R.id.etAuthCheckAccount, EMAIL);
        click(check, R.id.btnBottomActionButton);
        // Any AlertDialogs raised by the e-mail check are accepted before the password screen is
        // awaited.
        acceptDialogs();
        View password = await(dashboard, FragmentRegistration.class).requireView();
        type(password, R.id.etAuthPassword, "secret12");
        click(password, R.id.btnBottomActionButton);
        View code = await(dashboard, FragmentAccountVerifyRegistration.class).requireView();
        // The code is the one StandinAccounts recorded for EMAIL during registration, read back
        // directly instead of from mail.
        type(code, R.id.etAuthEnterCode, StandinAccounts.lastCode(EMAIL));
        click(code, R.id.btnBottomActionButton);
        await(dashboard, FrControllerListHorizont.class);
        // Registration ends only when the code is accepted: the first stored account for EMAIL
        // must now be active.
        assertTrue(StandinAccounts.find(EMAIL).get(0).active);
        printErrors();
        logout(dashboard);

        // log in: an unknown e-mail and a wrong password get the app's messages
        View login = signIn(dashboard, "nobody@example.org");
        assertEquals("Login check account not exist error", await(ShadowToast::getTextOfLatestToast));
        type(login, R.id.etAuthCheckAccount, EMAIL);
        click(login, R.id.btnBottomActionButton);
        View pass = await(dashboard, FragmentLogin.class).requireView();
        type(pass, R.id.etAuthLoginPass, "wrong");
        click(pass, R.id.btnBottomActionButton);
        // The lambda yields null until a second toast has been shown, so the earlier "not exist"
        // toast is not mistaken for the unauthorized one.
        assertEquals("Message request error unauthorized", await(() -> ShadowToast.shownToastCount() > 1 ? ShadowToast.getTextOfLatestToast() : null));
        type(pass, R.id.etAuthLoginPass, "secret12");
        click(pass, R.id.btnBottomActionButton);
        await(dashboard, FrControllerListHorizont.class);
        logout(dashboard);

        // restore the password: a code by e-mail, then a new password
        click(signIn(dashboard, EMAIL), R.id.btnBottomActionButton);
        // The SMS button on the password screen starts the restore: a code read from
        // StandinAccounts, then the same FragmentRegistration screen sets the new password.
        click(await(dashboard, FragmentLogin.class).requireView(), R.id.btnAuthLoginViaSMS);
        code = await(dashboard, FragmentAccountVerifyRestore.class).requireView();
        type(code, R.id.etAuthEnterCode, StandinAccounts.lastCode(EMAIL));
        click(code, R.id.btnBottomActionButton);
        password = await(dashboard, FragmentRegistration.class).requireView();
        type(password, R.id.etAuthPassword, "better34");
        click(password, R.id.btnBottomActionButton);
        await(dashboard, FrControllerListHorizont.class);
        // The new password replaced the old one on the stored account.
        assertEquals("better34", StandinAccounts.find(EMAIL).get(0).password);

        // a new domain from the toolbar's domain menu; the domain list shows it
        domainItem(dashboard, "Authorization controllers menu item create");
        View create = await(dashboard, FragmentCreateDomain.class).requireView();
        type(create, R.id.etAuthDomainName, "Country house");
        // The create screen saves through the toolbar's done item, not through a button in its own
        // view.
        shadowOf(dashboard).clickMenuItem(R.id.action_create_done);
        await(dashboard, FrControllerListHorizont.class);
        // Being back on the list does not prove the save; this waits until CloudStandin lists the
        // name under EMAIL.
        await(() -> CloudStandin.domainNames(EMAIL).contains("Country house"));
        domainItem(dashboard, "Authorization controllers menu item domains");
        View domains = await(dashboard, FragmentDomainList.class).requireView();
        // The list's rows exist only after a layout pass, so it is laid out before its texts are
        // read.
        AppSteps.layout(domains);
        System.out.println("== domains: " + texts(domains));
        assertTrue(texts(domains).contains("Country house"));
        printErrors();

        // a controller (the LAN controller stand-in) joins the cloud in the new domain
        CloudStandin.addController("Country house", LanController.SERIAL, LanController.MODEL, LanController.PORT);
        // Back leaves the domain list for the controller list, where the new domain is then chosen
        // from the title's menu.
        dashboard.onBackPressed();
        domainItem(dashboard, "Country house");

        // an invite to it (the invite menu's "create", access without end): the screen shows it as a QR code
        inviteMenu(dashboard).findViewById(R.id.clAuthInviteMenuItemCreate).performClick();
        View invite = await(dashboard, FragmentInviteCreate.class).requireView();
        click(invite, R.id.rbInfinity);
        shadowOf(dashboard).clickMenuItem(R.id.action_create_done);
        ImageView qr = await(dashboard, FragmentInvite.class).requireView().findViewById(R.id.ivQrCode);
        // Waits until the ImageView has a drawable, then keeps its bitmap so the guest's scan
        // below feeds back exactly this code.
        Bitmap qrCode = ((BitmapDrawable) await(qr::getDrawable)).getBitmap();
        shadowOf(dashboard).clickMenuItem(R.id.action_close);
        await(dashboard, FrControllerListHorizont.class);
        logout(dashboard);

        // a second account accepts it: its invite menu's scanner reads the QR code; the guest is a member of the domain then
        StandinAccounts.create(GUEST, "", "guest5678").active = true;
        click(signIn(dashboard, GUEST), R.id.btnBottomActionButton);
        View guest = await(dashboard, FragmentLogin.class).requireView();
        type(guest, R.id.etAuthLoginPass, "guest5678");
        click(guest, R.id.btnBottomActionButton);
        // The scan entry opens FragmentInviteScanner; joining is confirmed by the domain appearing
        // under GUEST in CloudStandin.
        inviteMenu(dashboard).findViewById(R.id.clAuthInviteMenuItemScan).performClick();
        scan(await(dashboard, FragmentInviteScanner.class), qrCode);
        await(() -> CloudStandin.domainNames(GUEST).contains("Country house"));

        // the controller list of the shared domain: its controller, connected to
        RecyclerView rv = await(dashboard, FrControllerListHorizont.class).requireView().findViewById(R.id.rwControllerList);
        // Rows appear only once the adapter has loaded the shared domain's controllers, so this
        // waits for at least one before laying out.
        await(() -> rv.getAdapter().getItemCount() > 0);
        AppSteps.layout(rv);
        // The controller's row: its model, then its loopback address and the tail of its serial.
        assertEquals(Arrays.asList(LanController.MODEL, "IP: 127.0.0.1  •  S/N: ...0042"), texts(rv));
        rv.getChildAt(0).performClick();
        // Tapping the row connects; the dashboard is awaited only after a current controller has
        // been set.
        await(() -> IModelReceiverAction.hasCurrentController());
        AppSteps.await(dashboard, FrDashboard.class);
        System.out.println("== connected: " + texts(dashboard.getWindow().getDecorView()));
        printErrors();

        // the controller's control screen (profile tab): its time zone and Wi-Fi as the controller gives them
        dashboard.findViewById(R.id.action_dashboard_profile).performClick();
        // The entry is found by its text, but the TextView need not hold the click listener, so
        // the loop below climbs parents to the first view that does.
        View item = await(() -> AppSteps.find(dashboard.getWindow().getDecorView(), TextView.class, "Profile nav controller"));
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        View control = await(dashboard, FrControllerControlHorizont.class).requireView();
        TextView zone = control.findViewById(R.id.vAuthControllerInfoTimezoneValue);
        // The value is filled in asynchronously, so the lambda yields null until the field has
        // text.
        assertEquals("Controller setup timezone moscow (GMT+03:00)", await(() -> zone.getText().length() > 0 ? zone.getText().toString() : null));
        // The Wi-Fi name is read without waiting, once the time zone has already appeared.
        assertEquals("demo-wifi", ((TextView) control.findViewById(R.id.vAuthControllerInfoWifiValue)).getText().toString());
        // a new time zone from its list: the controller's receiver-info gives it back
        click(control, R.id.vAuthControllerInfoTimezone);
        View zones = await(dashboard, FragmentControllerTimezoneList.class).requireView();
        AppSteps.layout(zones);
        // The same climb to the clickable ancestor is used as for the profile entry.
        View samara = AppSteps.find(zones, TextView.class, "Controller setup timezone samara");
        while (!samara.hasOnClickListeners()) samara = (View) samara.getParent();
        samara.performClick();
        TextView newZone = await(dashboard, FrControllerControlHorizont.class).requireView().findViewById(R.id.vAuthControllerInfoTimezoneValue);
        await(() -> newZone.getText().toString().contains("samara"));
        // The receiver info now carries offset 4, one hour more than the Moscow GMT+03:00 shown
        // before the change.
        assertEquals(4, ConnectionService.getInstance().getReceiverInfo().blockingFirst().getOffset().intValue());
        // the Wi-Fi list: the networks the controller sees, other than its own
        click(await(dashboard, FrControllerControlHorizont.class).requireView(), R.id.vAuthControllerInfoWifi);
        View wifi = await(dashboard, FragmentWifiList.class).requireView();
        // Layout and read are retried together, since the rows arrive only as the controller
        // reports its networks.
        assertTrue(await(() -> { AppSteps.layout(wifi); return texts(wifi).contains("neighbour-wifi"); }));
        // the controller's info: its address, model, software and serial
        dashboard.onBackPressed();
        click(await(dashboard, FrControllerControlHorizont.class).requireView(), R.id.vAuthControllerInfoAbout);
        View info = await(dashboard, FrControllerInfoHorizont.class).requireView();
        // The assertion message is the screen's full text list, so a failure shows what was
        // actually displayed.
        assertTrue(texts(info).toString(), texts(info).containsAll(Arrays.asList("127.0.0.1", "1.7.0", LanController.SERIAL)));
        printErrors();
    }

    /** The camera (the host) brings the scanner a preview frame that shows this QR code, as a phone held to it does. */
    private static void scan(FragmentInviteScanner scanner, Bitmap code) throws Exception {
        SurfaceView surface = scanner.requireView().findViewById(R.id.surfaceQRScanner);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // Fires surfaceCreated on every callback the scanner registered on the holder, before the
        // camera is read from its CameraSource.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        // Reflection reaches the scanner's cameraSource field and then CameraSource's camera
        // field, to get the Camera whose shadow can deliver a preview frame.
        Camera camera = (Camera) field(field(scanner, FragmentInviteScanner.class, "cameraSource"), CameraSource.class, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // An NV21 frame is width*height luma bytes followed by half as many chroma bytes; a
        // 640x480 preview, for example, gives 307200 + 153600 = 460800 bytes. Filling every byte
        // with 255 makes the luma plane white around the code.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 255);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                // Each QR pixel becomes one luma byte, 0 for black and 255 otherwise, shifted 20
                // rows down and 20 columns in; pixel (0,0) lands at 20*width+20. The code must fit
                // inside the preview, or the index runs past the luma plane.
                nv21[(y + 20) * size.width + x + 20] = (byte) (code.getPixel(x, y) == Color.BLACK ? 0 : 255);
            }
        }
        // The whole frame is handed to the camera's preview callback at once, as a single preview
        // frame.
        shadowOf(camera).invokePreviewCallback(nv21);
    }

    /**
     * Reads a declared, possibly private, field by name; type must be the class that declares it,
     * otherwise getDeclaredField throws NoSuchFieldException.
     */
    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        java.lang.reflect.Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The controller list once it has loaded its domains. */
    private static FrControllerListHorizont loaded(DashboardActivity dashboard) throws Exception {
        FrControllerListHorizont list = await(dashboard, FrControllerListHorizont.class);
        SwipeRefreshLayout refresh = list.requireView().findViewById(R.id.srlControllerList);
        // The list counts as loaded once its swipe-refresh spinner has stopped.
        await(() -> !refresh.isRefreshing());
        return list;
    }

    /** The toolbar's invite menu (tapped again if the list reloads its domains under the tap). */
    private static Dialog inviteMenu(DashboardActivity dashboard) throws Exception {
        // The whole attempt is retried: an IndexOutOfBoundsException from the menu click is taken
        // as the list reloading, and a dialog that is missing, hidden or has no scan entry also
        // yields null for another try.
        return await(() -> {
            loaded(dashboard);
            try {
                shadowOf(dashboard).clickMenuItem(R.id.action_invite);
            } catch (IndexOutOfBoundsException reloading) {
                return null;
            }
            Dialog menu = ShadowDialog.getLatestDialog();
            return menu != null && menu.isShowing() && menu.findViewById(R.id.clAuthInviteMenuItemScan) != null ? menu : null;
        });
    }

    /** An item of the domain menu that a tap on the toolbar's title opens (tapped again if the list reloads under it). */
    private static void domainItem(DashboardActivity dashboard, String text) throws Exception {
        await(dashboard, FrControllerListHorizont.class);
        // Each try waits for the load, opens the title's menu and lays out its list. When the text
        // is found, the item or its nearest clickable ancestor is tapped. Otherwise, or after an
        // IndexOutOfBoundsException from a reload, the dialog is dismissed and null asks for
        // another try, so unused dialogs do not pile up.
        await(() -> {
            loaded(dashboard);
            dashboard.findViewById(R.id.clTitleToolbarSpinnerContainer).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            try {
                AppSteps.layout(dialog.findViewById(R.id.rvAuthDomainListMenu));
                View item = AppSteps.find(dialog.findViewById(R.id.rvAuthDomainListMenu), TextView.class, text);
                while (item != null && !item.hasOnClickListeners()) item = (View) item.getParent();
                if (item != null) {
                    item.performClick();
                    return true;
                }
            } catch (IndexOutOfBoundsException reloading) {
                // the list reloads its domains
            }
            dialog.dismiss();
            return null;
        });
    }

    private static View signIn(DashboardActivity dashboard, String email) throws Exception {
        // Starts from the start screen's sign-in and submits the address on the check screen; it
        // returns the check view whatever screen follows.
        click(await(dashboard, FrSmhStartHorizont.class).requireView(), R.id.btnLogin);
        View check = await(dashboard, FragmentCheckAccountLogin.class).requireView();
        type(check, R.id.etAuthCheckAccount, email);
        click(check, R.id.btnBottomActionButton);
        return check;
    }

    private static void logout(DashboardActivity dashboard) throws Exception {
        // Every later signIn begins from the start screen this waits for.
        shadowOf(dashboard).clickMenuItem(R.id.action_logout);
        await(dashboard, FrSmhStartHorizont.class);
    }

    /** The licence and rationale dialogs the app shows before its first sign-in. */
    private static void acceptDialogs() {
        Dialog dialog;
        // Loops while the newest dialog is a showing AlertDialog; idling after each press lets the
        // next dialog appear before the check repeats. If no dialog was ever shown,
        // getLatestDialog gives null and the loop ends at once.
        while ((dialog = ShadowDialog.getLatestDialog()) instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
    }
}
