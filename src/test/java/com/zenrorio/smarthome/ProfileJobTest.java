package com.zenrorio.smarthome;

import static com.zenrorio.smarthome.AppSteps.addController;
import static com.zenrorio.smarthome.AppSteps.await;
import static com.zenrorio.smarthome.AppSteps.click;
import static com.zenrorio.smarthome.AppSteps.connected;
import static com.zenrorio.smarthome.AppSteps.find;
import static com.zenrorio.smarthome.AppSteps.printErrors;
import static com.zenrorio.smarthome.AppSteps.search;
import static com.zenrorio.smarthome.AppSteps.texts;
import static com.zenrorio.smarthome.AppSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.jalbenia.smarthome.demo.DemoController;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.authorization.drm.view.FrSmhStartDrm;
import com.zenrorio.smarthome.assistant.alice.dto.VoiceAssistantServerDto;
import com.zenrorio.smarthome.assistant.alice.view.FrAssistantCreateDone;
import com.zenrorio.smarthome.assistant.alice.view.FrAssistantEdit;
import com.zenrorio.smarthome.assistant.alice.view.FrAssistantList;
import com.zenrorio.smarthome.assistant.alice.view.FrAssistantPhrase;
import com.zenrorio.smarthome.assistant.alice.view.FrAssistantTypeList;
import com.zenrorio.smarthome.assistant.alice.view.FragmentVACommandList;
import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerConnectionBefore;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerGSConnectType;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerListView;
import com.zenrorio.smarthome.dashboard.view.FrAboutApp;
import com.zenrorio.smarthome.dashboard.view.FrDashboard;
import com.zenrorio.smarthome.dashboard.view.FrLicense;
import com.zenrorio.smarthome.databaseHelper.AppDatabase;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.settings.notify.push.dto.MobileRegistration;
import com.zenrorio.smarthome.settings.notify.push.entity.MobileRegistrationEntity;
import com.zenrorio.smarthome.settings.notify.push.view.FragmentSettingsPhoneName;
import com.zenrorio.smarthome.settings.notify.push.view.FragmentSettingsPush;
import com.zenrorio.smarthome.updates.device.dto.DeviceUpdate;
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbAddDevice;
import com.zenrorio.smarthome.utils.onboarding.helpCenter.FragmentHelpCenter;
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.fragment.FragmentHelpCenterTip;
import com.zenrorio.smarthome.updates.device.view.FragmentDeviceUpdate;
import com.zenrorio.smarthome.updates.device.view.FragmentDeviceUpdateDone;
import com.zenrorio.smarthome.updates.device.view.FragmentDeviceUpdateLowBattery;
import com.zenrorio.smarthome.updates.device.view.FragmentDeviceUpdateProgress;
import com.zenrorio.smarthome.updates.device.view.FragmentDeviceUpdatesList;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

/**
 * The profile areas from the program's start (Demo -> profile tab): push notifications, device updates, voice
 * assistants, licence and onboarding, read back from the screens and the demo controller; voice assistants added, paired,
 * renamed and deleted on the LAN controller. Its own instrumented package gives it its own sandbox (one more for the
 * LAN test): the app's singletons start fresh, as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.zenrorio.smarthome.assistant", qualifiers = "ru-rRU")
public class ProfileJobTest {

    @Test
    public void profileAreasFromTheStart() throws Exception {
        DashboardActivity dashboard = AppSteps.start();
        await(dashboard, FrSmhStartDrm.class).requireView().findViewById(R.id.btnDemo).performClick();
        await(dashboard, FrDashboard.class);

        // onboarding: the first open of the dashboard shows its tip at the add-device item; closed, it is shown no more
        View tip = await(() -> {
            View onb = dashboard.findViewById(R.id.onb);
            return onb.getVisibility() == View.VISIBLE && texts(onb).contains("Onboarding add device title") ? onb : null;
        });
        click(tip, R.id.ivIcon);
        assertEquals(View.GONE, tip.getVisibility());
        assertTrue(DialogOnbAddDevice.Companion.getBeenShowed());

        // push: the phone registers itself with the controller at start, by its Android id, push on
        String androidId = Settings.Secure.getString(dashboard.getContentResolver(), Settings.Secure.ANDROID_ID);
        MobileRegistration phone = await(() -> registration(androidId));
        assertTrue(phone.getRegistrationToken(), !phone.getRegistrationToken().isEmpty());
        // the phone was on another controller before: its registration there (id 5, push off, "Dacha phone") is stored
        // too; the switch and the name below change this controller's registration and show its state, not that one's
        Receiver before = new Receiver();
        before.id = "controller-before";
        before.currentConnection = 0;
        AppDatabase db = DbManager.getInstance().getDatabase();
        Completable.fromAction(() -> {
            db.receiverDao().insert(before);
            db.mobileRegistrationDao().insert(new MobileRegistrationEntity(5, "", androidId, "Dacha phone", 0, 600, before.id));
        }).subscribeOn(Schedulers.io()).blockingAwait(); // off the main thread, as the app's DAOs are used
        // profile -> notifications -> push: the switch turns push off and on, the phone's new name reaches the controller
        View push = profileItem(dashboard, "Profile nav notify", "Settings main list item push", FragmentSettingsPush.class);
        SwitchCompat pushSwitch = push.findViewById(R.id.scSettingsPushSwitch);
        assertTrue("push off at start", pushSwitch.isChecked());
        pushSwitch.toggle();
        assertEquals("", await(() -> tokenIf(androidId, String::isEmpty)));
        pushSwitch.toggle();
        assertEquals(phone.getRegistrationToken(), await(() -> tokenIf(androidId, token -> !token.isEmpty())));
        tap(push, "Settings device name title");
        View name = await(dashboard, FragmentSettingsPhoneName.class).requireView();
        type(name, R.id.etPhoneName, "Kitchen phone");
        click(name, R.id.btnBottomActionButton);
        await(() -> "Kitchen phone".equals(registration(androidId).getMobileName()));
        View pushAgain = await(dashboard, FragmentSettingsPush.class).requireView();
        await(() -> texts(pushAgain).contains("Kitchen phone"));
        printErrors();

        // device updates: the list shows the controller's two; the low battery sensor gets the low-battery screen
        View updates = profileItem(dashboard, "Profile nav dev update", null, FragmentDeviceUpdatesList.class);
        tap(await(() -> shown(updates, "Motion sensor")), "Motion sensor");
        click(await(dashboard, FragmentDeviceUpdate.class).requireView(), R.id.btnBottomActionButton);
        await(dashboard, FragmentDeviceUpdateLowBattery.class);
        assertEquals(1, update(5).getDevStatusUpdate()); // not started
        // the other one's update started: its progress read back from the screen and the controller, then done
        View updatesAgain = profileItem(dashboard, "Profile nav dev update", null, FragmentDeviceUpdatesList.class);
        tap(await(() -> shown(updatesAgain, "Temperature sensor")), "Temperature sensor");
        click(await(dashboard, FragmentDeviceUpdate.class).requireView(), R.id.btnBottomActionButton);
        TextView percent = await(dashboard, FragmentDeviceUpdateProgress.class).requireView().findViewById(R.id.pbUpdateProgressValue);
        int shownPercent = Integer.parseInt(await(() -> percent.getText().toString().matches("[1-9]\\d*%")
                ? percent.getText().toString().replace("%", "") : null));
        DeviceUpdate running = update(4);
        assertTrue(shownPercent + "% shown", running == null || running.getDevStatusProgress() >= shownPercent);
        await(dashboard, FragmentDeviceUpdateDone.class);
        assertEquals(null, update(4)); // done: no longer one of the controller's updates
        assertTrue(texts(dashboard.getWindow().getDecorView()).contains("Temperature sensor"));

        // about -> contract: the licence text
        View about = profileItem(dashboard, "Profile nav about", null, FrAboutApp.class);
        about.findViewById(R.id.incContract).performClick();
        WebView licence = await(dashboard, FrLicense.class).requireView().findViewById(R.id.webViewLicense);
        assertTrue(await(() -> html(licence)).contains("User agreement"));

        // voice assistants: a demo controller lists none; the empty state's link opens the Alice command list
        View assistants = profileItem(dashboard, "Profile nav va", null, FrAssistantList.class);
        TextView link = assistants.findViewById(R.id.tvEmptyStateSubtitle);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        WebView commands = await(dashboard, FragmentVACommandList.class).requireView().findViewById(R.id.wvVACommandList);
        assertTrue(await(() -> html(commands)).contains("Запусти навык Триколор"));
        // ... and adding one is not for the demo: the app's message
        click(profileItem(dashboard, "Profile nav va", null, FrAssistantList.class), R.id.btnBottomActionButton);
        assertEquals("Demo error not supported", ShadowToast.getTextOfLatestToast());

        // help: a topic opens its tip
        tap(profileItem(dashboard, "Profile nav help", null, FragmentHelpCenter.class), "Help center device turn on");
        View helpTip = await(dashboard, FragmentHelpCenterTip.class).requireView();
        assertTrue(texts(helpTip).toString(), texts(helpTip).contains("Onboarding device card title"));
        printErrors();
    }

    /**
     * Voice assistants of a controller on the LAN (the demo refuses them), connected through the app's screens: one
     * added by type, its phrase said to the assistant pairs it, renamed and deleted, each read back from the controller.
     */
    @Test
    @Config(instrumentedPackages = "com.zenrorio.smarthome.controller.search.view") // with the class's: a sandbox of its own
    public void assistantAddedByTypePairedRenamedDeleted() throws Exception {
        DashboardActivity dashboard = AppSteps.startLan();
        addController(dashboard, R.id.controllerViewGroup);
        AppSteps.tap(await(dashboard, FragmentDiscoverControllerConnectionBefore.class), R.id.vActionButtonSecondary);
        AppSteps.tap(await(dashboard, FragmentDiscoverControllerGSConnectType.class), R.id.vActionButtonSecondary);
        search(dashboard); // Ethernet: the phone in the controller's network; it is found, tapped, connected
        RecyclerView found = await(dashboard, FragmentDiscoverControllerListView.class).requireView().findViewById(R.id.rcControllerList);
        AppSteps.layout(found);
        found.getChildAt(0).performClick();
        connected(dashboard);

        // profile -> voice assistants: add, the type Alice, its secret phrase: the one the controller waits for
        click(profileItem(dashboard, "Profile nav va", null, FrAssistantList.class), R.id.btnBottomActionButton);
        tap(await(() -> shown(await(dashboard, FrAssistantTypeList.class).getView(), "Va type item alice")), "Va type item alice");
        TextView phrase = await(dashboard, FrAssistantPhrase.class).requireView().findViewById(R.id.tvAssistantPhrase);
        String said = await(() -> phrase.getText().length() > 0 ? phrase.getText().toString() : null);
        VoiceAssistantServerDto waiting = assistants().get(0);
        assertEquals(2, (int) waiting.getStatus());
        System.out.println("== phrase shown: " + said + ", the controller's: " + new Gson().toJson(waiting));
        assertEquals(waiting.getToken(), said);
        // the user says it to the assistant: paired, shown so on the list
        assertTrue(DemoController.assistantHeard(said));
        click(await(dashboard, FrAssistantCreateDone.class).requireView(), R.id.btnBottomActionButton);
        View listed = await(() -> shown(await(dashboard, FrAssistantList.class).getView(), "Va list item status paired"));
        System.out.println("== assistants: " + texts(listed));
        assertEquals(3, (int) assistants().get(0).getStatus());

        // renamed on its edit screen, read back from the controller and the list; then deleted
        tap(listed, waiting.getName());
        type(await(dashboard, FrAssistantEdit.class).requireView(), R.id.etAssistantEditName, "Kitchen Alice");
        shadowOf(dashboard).clickMenuItem(R.id.action_create_done);
        await(() -> "Kitchen Alice".equals(assistants().get(0).getName()));
        tap(await(() -> shown(await(dashboard, FrAssistantList.class).getView(), "Kitchen Alice")), "Kitchen Alice");
        click(await(dashboard, FrAssistantEdit.class).requireView(), R.id.tvDeleteBtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> assistants().isEmpty());
        await(dashboard, FrAssistantList.class);
        printErrors();
    }

    private static List<VoiceAssistantServerDto> assistants() {
        return ConnectionService.getInstance().getVoiceAssistantList().blockingFirst();
    }

    /** Dashboard -> profile tab -> the profile menu item, then (if given) a row of the screen it opens. */
    private static View profileItem(DashboardActivity dashboard, String item, String row, Class<? extends Fragment> screen) throws Exception {
        for (int i = 0; i < 5 && !(AppSteps.current(dashboard) instanceof FrDashboard); i++) {
            dashboard.onBackPressed(); // back through the screens to the dashboard
            AppSteps.idle();
        }
        await(dashboard, FrDashboard.class);
        ((BottomNavigationView) dashboard.findViewById(R.id.bnDashboardPanel)).setSelectedItemId(R.id.action_dashboard_profile);
        tap(await(() -> shown(dashboard.findViewById(R.id.tvProfileMenuList), item)), item);
        if (row != null) {
            tap(await(() -> shown(AppSteps.current(dashboard).getView(), row)), row);
        }
        return await(dashboard, screen).requireView();
    }

    /** The view once it shows this text (laid out as on a screen). */
    private static View shown(View view, String text) {
        if (view != null) {
            AppSteps.layout(view);
        }
        return view != null && texts(view).contains(text) ? view : null;
    }

    /** Taps the row (the nearest clickable view) that shows this text. */
    private static void tap(View root, String text) {
        AppSteps.layout(root);
        View view = find(root, TextView.class, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppSteps.idle();
    }

    private static MobileRegistration registration(String hwId) {
        for (MobileRegistration mobile : ConnectionService.getInstance().getMobileRegistration().blockingFirst()) {
            if (hwId.equals(mobile.getHwId())) {
                return mobile;
            }
        }
        return null;
    }

    private static String html(WebView webView) {
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(webView).getLastLoadDataWithBaseURL();
        return loaded == null ? null : loaded.data;
    }

    private static DeviceUpdate update(int devId) {
        for (DeviceUpdate update : ConnectionService.getInstance().getDeviceUpdates().blockingFirst()) {
            if (update.getDevId() == devId) {
                return update;
            }
        }
        return null;
    }

    private static String tokenIf(String hwId, java.util.function.Predicate<String> wanted) {
        String token = registration(hwId).getRegistrationToken();
        return wanted.test(token) ? token : null;
    }
}
