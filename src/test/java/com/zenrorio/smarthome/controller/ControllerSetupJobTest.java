package com.zenrorio.smarthome.controller;

import static com.zenrorio.smarthome.AppSteps.addController;
import static com.zenrorio.smarthome.AppSteps.await;
import static com.zenrorio.smarthome.AppSteps.connected;
import static com.zenrorio.smarthome.AppSteps.current;
import static com.zenrorio.smarthome.AppSteps.find;
import static com.zenrorio.smarthome.AppSteps.layout;
import static com.zenrorio.smarthome.AppSteps.printErrors;
import static com.zenrorio.smarthome.AppSteps.search;
import static com.zenrorio.smarthome.AppSteps.tap;
import static com.zenrorio.smarthome.AppSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalbenia.smarthome.demo.LanController;
import com.zenrorio.smarthome.AppSteps;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerConnectionBefore;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerGSConnectType;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerListView;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerMobile;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerSearchFail;
import com.zenrorio.smarthome.controller.search.view.FragmentManualSetup;
import com.zenrorio.smarthome.controller.wifi.view.FragmentControllerSetupWifi;
import com.zenrorio.smarthome.controller.wifi.view.FragmentControllerSetupWifiSave;
import com.zenrorio.smarthome.dashboard.view.FrDashboard;
import com.zenrorio.smarthome.dashboard.view.FrProfile;
import com.zenrorio.smarthome.device.control.keyfob.view.FrKeyfobBtnSetupNew;
import com.zenrorio.smarthome.device.control.peripheralControl.view.main.FrPeripheralControl;
import com.zenrorio.smarthome.device.list.view.DeviceCard;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.backend.actions.sensor.ParserDeviceToActionSensor;
import com.zenrorio.smarthome.device.search.dto.Sensor;
import com.zenrorio.smarthome.device.search.view.FragmentDiscoverDeviceSearchView;
import com.zenrorio.smarthome.device.search.view.FragmentDiscoverDeviceTip;
import com.zenrorio.smarthome.device.search.view.FragmentDiscoverDeviceTypeDevices;
import com.zenrorio.smarthome.utils.DiscoverDeviceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Controller set-up and pairing from the program's start, with the LAN controller stand-in (-Dstandin.controller=local):
 * continue without signing in, the controller list's add: a manual address (a wrong one gets the app's message); from
 * the profile's controller list, hotspot Wi-Fi posted to the controller, which the LAN search then finds and connects;
 * a colour bulb and a key fob paired and on the dashboard; the key fob's button bound to a mode. Each read back from the
 * controller. Its own instrumented package gives it its own sandbox (a fresh app).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.zenrorio.smarthome.controller.search")
public class ControllerSetupJobTest {

    @Test
    public void searchUpdateKeepsABatterySensorsDischargedState() {
        // a found key fob with a battery that is not low: the update the search applies to its card keeps it not discharged
        Sensor keyfob = new Sensor("Key fob", 21, 0, 1);
        keyfob.setHasBattery(true);
        keyfob.setCharge(80);
        for (ActionUpdate<Sensor> action : new ParserDeviceToActionSensor().parseDevice(keyfob)) {
            action.performAction(keyfob);
        }
        assertFalse(keyfob.isDischarged());
        assertEquals(80, keyfob.getCharge());
    }

    @Test
    public void lanSearchManualAddressHotspotWifiPairingKeyfob() throws Exception {
        DashboardActivity dashboard = AppSteps.startLan(); // continued without signing in

        // a wrong controller type (a TV box): the search shows nothing of that type; its manual address
        addController(dashboard, R.id.tvBoxViewGrop);
        tap(await(dashboard, FragmentDiscoverControllerConnectionBefore.class), R.id.vActionButtonSecondary);
        search(dashboard);
        tap(await(dashboard, FragmentDiscoverControllerSearchFail.class), R.id.vActionButtonSecondary);
        FragmentManualSetup manual = await(dashboard, FragmentManualSetup.class);
        address(manual.requireView(), "127.0.0.2"); // loopback, where no controller listens
        String message = await(ShadowToast::getTextOfLatestToast);
        System.out.println("== wrong address: " + message + ", on " + current(dashboard));
        assertTrue(current(dashboard) instanceof FragmentManualSetup);
        address(manual.requireView(), "127.0.0.1");
        connected(dashboard);

        // the profile's controller list, add: a controller on hotspot Wi-Fi, then found on the LAN and connected
        FrDashboard tabs = await(dashboard, FrDashboard.class);
        AppSteps.click(tabs.requireView(), R.id.action_dashboard_profile);
        RecyclerView menu = await(() -> {
            Fragment tab = dashboard.getSupportFragmentManager().findFragmentById(R.id.flDashboardContainer);
            return tab instanceof FrProfile && tab.getView() != null ? tab.getView().findViewById(R.id.tvProfileMenuList) : null;
        });
        layout(menu);
        System.out.println("== profile: " + texts(menu));
        menu.getChildAt(0).performClick();
        addController(dashboard, R.id.controllerViewGroup);
        tap(await(dashboard, FragmentDiscoverControllerConnectionBefore.class), R.id.vActionButtonSecondary);
        tap(await(dashboard, FragmentDiscoverControllerGSConnectType.class), R.id.vActionButtonPrimary);
        tap(await(dashboard, FragmentControllerSetupWifi.class), R.id.vActionButton);
        // the phone asks for location access (denied: no Wi-Fi scan), then its Wi-Fi panel (joined to the hotspot), back
        IntentForResult ask = shadowOf(dashboard).getNextStartedActivityForResult();
        dashboard.onRequestPermissionsResult(ask.requestCode, ask.intent.getStringArrayExtra(
                "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"), new int[]{-1, -1, -1});
        AppSteps.idle();
        IntentForResult panel = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(Settings.Panel.ACTION_WIFI, panel.intent.getAction());
        shadowOf(dashboard).receiveResult(panel.intent, Activity.RESULT_CANCELED, null);
        View wifi = await(dashboard, FragmentControllerSetupWifiSave.class).requireView();
        AppSteps.type(wifi, R.id.etControllerWifiSaveSsid, "home-wifi");
        AppSteps.type(wifi, R.id.etControllerWifiSavePass, "secret-pass");
        AppSteps.click(wifi, R.id.btnBottomActionButton);
        await(dashboard, FragmentDiscoverControllerMobile.class);
        System.out.println("== controller's Wi-Fi: " + LanController.state().get("wifi"));
        assertTrue(LanController.state().get("wifi").toString().contains("\"ssid\":\"home-wifi\",\"password\":\"secret-pass\""));
        search(dashboard);
        FragmentDiscoverControllerListView found = await(dashboard, FragmentDiscoverControllerListView.class);
        RecyclerView list = found.requireView().findViewById(R.id.rcControllerList);
        layout(list);
        System.out.println("== found: " + texts(list));
        assertEquals(Arrays.asList(LanController.MODEL, "IP: 127.0.0.1  •  S/N: ...0042"), texts(list));
        list.getChildAt(0).performClick();
        connected(dashboard);
        printErrors();

        // pairing: a colour bulb and a key fob join while the app searches; added, they are the controller's devices
        pair(dashboard, R.id.discover_device_type_bulb);
        pair(dashboard, R.id.discover_device_type_keyfob);
        JsonObject bulb = device("00158D0000000101");
        JsonObject keyfob = device("00158D0000000102");
        System.out.println("== controller's new devices: " + bulb + " " + keyfob);
        assertEquals(0, bulb.get("undev").getAsInt());
        assertEquals(258, bulb.get("dvtp_num").getAsInt()); // a colour bulb
        assertEquals(1025, keyfob.get("dvtp_num").getAsInt());
        View home = await(() -> {
            View view = await(dashboard, FrDashboard.class).getView();
            List<String> shown = texts(view);
            return shown.contains(bulb.get("dev_name").getAsString()) && shown.contains(keyfob.get("dev_name").getAsString())
                    ? view : null;
        });
        System.out.println("== dashboard: " + texts(home));
        // the third device that joined (a door sensor) is still one found, not added
        assertEquals("[00158D0000000103]", LanController.state().getAsJsonArray("unknown_devices").asList().stream()
                .map(left -> left.getAsJsonObject().get("compozit_serial").getAsString()).collect(Collectors.toList()).toString());
        printErrors();

        // the key fob's first button bound to a mode ("Away": activate), saved: read back from configure_button
        find(home, DeviceCard.class, keyfob.get("dev_name").getAsString()).performClick();
        await(dashboard, FrPeripheralControl.class);
        View decor = dashboard.getWindow().getDecorView();
        AppSteps.click(await(() -> decor.findViewById(R.id.kfbBtn1)), R.id.kfbBtn1);
        await(dashboard, FrKeyfobBtnSetupNew.class);
        RecyclerView modes = await(() -> {
            RecyclerView objects = decor.findViewById(R.id.rvKfbBtnObjectList);
            if (objects != null) {
                layout(objects);
            }
            return objects != null && find(objects, View.class, "Away") != null ? objects : null;
        });
        System.out.println("== key fob button 1: " + texts(modes));
        int row = 0;
        while (!texts(modes.getChildAt(row)).contains("Away")) {
            row++;
        }
        modes.getChildAt(row).performClick();
        AppSteps.idle();
        AlertDialog command = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("== command: " + texts(command.getWindow().getDecorView()));
        command.getListView().performItemClick(null, 0, 0); // activate
        command.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(dashboard, FrPeripheralControl.class);
        shadowOf(dashboard).clickMenuItem(R.id.action_create_done);
        JsonElement buttons = await(() -> LanController.state().getAsJsonArray("configure_button").size() > 0
                ? LanController.state().get("configure_button") : null);
        System.out.println("== configure_button: " + buttons);
        assertEquals("[{\"dev_id\":" + keyfob.get("dev_id") + ",\"bindings\":[{\"key_id\":1,\"object_type\":1,"
                + "\"object_id\":1,\"command_id\":1}]}]", buttons.toString()); // button 1: mode 1 (Away), activate
        printErrors();
    }

    /** the controller's device with this serial */
    private static JsonObject device(String serial) {
        for (JsonElement device : LanController.state().getAsJsonArray("devices")) {
            if (serial.equals(device.getAsJsonObject().get("compozit_serial").getAsString())) {
                return device.getAsJsonObject();
            }
        }
        throw new AssertionError("not one of the controller's devices: " + serial);
    }

    /** the devices tab's add device: the type, its tip, the search while the device joins, stop, add */
    private static void pair(DashboardActivity dashboard, int type) throws Exception {
        await(dashboard, FrDashboard.class);
        shadowOf(dashboard).clickMenuItem(R.id.action_search_device);
        RecyclerView types = await(dashboard, FragmentDiscoverDeviceTypeDevices.class).requireView()
                .findViewById(R.id.rcDiscoverDeviceType);
        layout(types);
        int[] ids = DiscoverDeviceHelper.Companion.getArrayIds();
        int i = 0;
        while (ids[i] != type) {
            i++;
        }
        String name = dashboard.getString(DiscoverDeviceHelper.Companion.getDeviceArrayNames()[i]);
        find(types, DeviceCard.class, name).performClick();
        AppSteps.idle();
        tap(await(dashboard, FragmentDiscoverDeviceTip.class), R.id.vActionButton);
        FragmentDiscoverDeviceSearchView search = await(dashboard, FragmentDiscoverDeviceSearchView.class);
        await(() -> search.getViewModel().getArrayListLogicalDevices().isEmpty() ? null : true);
        layout(search.getRecyclerView());
        System.out.println("== found " + name + ": " + texts(search.getRecyclerView()));
        Button action = search.requireView().findViewById(R.id.btnBottomActionButton);
        if (action.getText().toString().equals(dashboard.getString(R.string.fragment_discover_device_button_stop))) {
            action.performClick(); // a search that goes on for more devices: stopped
            AppSteps.idle();
        }
        action.performClick(); // add
        await(dashboard, FrDashboard.class);
    }

    private static void address(View manual, String address) {
        String[] parts = address.split("\\.");
        int[] fields = {R.id.etFirst, R.id.etSecond, R.id.etThird, R.id.etFourth};
        for (int i = 0; i < 4; i++) {
            AppSteps.type(manual, fields[i], parts[i]);
        }
        AppSteps.type(manual, R.id.etSerial, LanController.SERIAL); // the serial on the controller's label
        ShadowToast.reset();
        AppSteps.click(manual, R.id.btnBottomActionButton);
    }
}
