package com.zenrorio.smarthome.device;

import static com.zenrorio.smarthome.AppSteps.await;
import static com.zenrorio.smarthome.AppSteps.current;
import static com.zenrorio.smarthome.AppSteps.find;
import static com.zenrorio.smarthome.AppSteps.idle;
import static com.zenrorio.smarthome.AppSteps.layout;
import static com.zenrorio.smarthome.AppSteps.printErrors;
import static com.zenrorio.smarthome.AppSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zenrorio.smarthome.AppSteps;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.authorization.drm.view.FrSmhStartDrm;
import com.zenrorio.smarthome.dashboard.view.FrDashboard;
import com.zenrorio.smarthome.device.control.peripheralControl.view.icons.FragmentIcons;
import com.zenrorio.smarthome.device.control.peripheralControl.view.main.FrPeripheralControl;
import com.zenrorio.smarthome.device.group.View.FragmentDeviceGrouping;
import com.zenrorio.smarthome.device.list.dto.ModeItemRoomWithDevices;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.transfer.Attribute;
import com.zenrorio.smarthome.device.list.dto.transfer.Device;
import com.zenrorio.smarthome.device.list.dto.transfer.Group;
import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.list.model.DeviceListModel;
import com.zenrorio.smarthome.device.list.util.DeviceImageHelper;
import com.zenrorio.smarthome.device.list.view.DeviceCard;
import com.zenrorio.smarthome.device.list.view.FragmentDeviceList;
import com.zenrorio.smarthome.room.dto.Room;
import com.zenrorio.smarthome.room.view.FragmentRoomCreate;
import com.zenrorio.smarthome.room.view.FragmentRoomEdit;
import com.zenrorio.smarthome.room.view.FragmentRoomList;
import com.zenrorio.smarthome.services.ConnectionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Rooms and devices from the program's start in demo mode: rooms listed, created, retyped, deleted through the room
 * menu; device cards switched, opened, renamed; bulb, socket and siren screens; a group ungrouped, an icon picked; the
 * device list's edit mode grouping, moving, deleting; each read back from the controller and from the card. Its own instrumented package gives it its own sandbox, as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.zenrorio.smarthome.device.list.view")
public class RoomsDevicesJobTest {

    @Test
    public void roomsAndDevicesFromTheDashboard() throws Exception {
        DashboardActivity dashboard = AppSteps.start();
        await(dashboard, FrSmhStartDrm.class).requireView().findViewById(R.id.btnDemo).performClick();
        View home = await(() -> {
            View view = await(dashboard, FrDashboard.class).getView();
            return texts(view).contains("Colour bulb") ? view : null;
        });
        assertTrue(texts(home).containsAll(List.of("Colour bulb", "Siren", "Key fob")));
        printErrors();

        // the kettle switched off from its card's icon: the controller's on/off and the card follow (pushed change)
        find(home, DeviceCard.class, "Kettle").findViewById(R.id.ivDeviceCardIconTouch).performClick();
        await(() -> "0".equals(attribute(3, 6, 0)));
        await(() -> texts(find(home, DeviceCard.class, "Kettle")).contains("Device card state off"));
        // its card opens its control screen: the socket's switch turns it on, its other tab renames it (state kept)
        find(home, DeviceCard.class, "Kettle").performClick();
        tab(dashboard, 0, R.id.switchOnOff).performClick();
        await(() -> "1".equals(attribute(3, 6, 0)));
        ((EditText) tab(dashboard, 2, R.id.etDevEditName)).setText("Tea kettle");
        save(dashboard);
        await(() -> "Tea kettle".equals(device(3).getDevName()));
        assertEquals("1", attribute(3, 6, 0));
        await(() -> card(dashboard, "Tea kettle").contains("Device card state on"));

        // the colour bulb's screen: switched on, a colour picked on its colour circle
        await(() -> find(home(dashboard), DeviceCard.class, "Colour bulb")).performClick();
        tab(dashboard, 0, R.id.switchOnOff).performClick();
        await(() -> "1".equals(attribute(6, 6, 0)));
        ((ToggleButton) tab(dashboard, 0, R.id.btnColorPicker)).setChecked(true);
        touch(tab(dashboard, 0, R.id.mySurface), 0.8f);
        await(() -> "0".equals(attribute(6, 768, 8)) && !"170".equals(attribute(6, 768, 0)));
        // ... its card's colour dot is given the controller's hue (0..254 as degrees); then its screen again
        dashboard.onBackPressed();
        float hue = Integer.parseInt(attribute(6, 768, 0)) * 360f / 254;
        float[] dot = {Float.NaN};
        try {
            await(() -> Math.abs(((dot[0] = cardHue(dashboard, "Colour bulb")) - hue + 540) % 360 - 180) < 3);
        } catch (AssertionError e) {
            throw new AssertionError("the card's hue " + dot[0] + ", the bulb's " + hue);
        }
        await(() -> find(home(dashboard), DeviceCard.class, "Colour bulb")).performClick();
        // ... its brightness on the brightness bar, a colour temperature on the temperature circle; its card shows them
        ((ToggleButton) tab(dashboard, 0, R.id.btnBrightnessPicker)).setChecked(true);
        touch(tab(dashboard, 0, R.id.brightnessBar), 0.3f);
        await(() -> !"200".equals(attribute(6, 8, 0)));
        ((ToggleButton) tab(dashboard, 0, R.id.btnTempPicker)).setChecked(true);
        touch(tab(dashboard, 0, R.id.mySurface), 0.2f);
        await(() -> "2".equals(attribute(6, 768, 8)));
        dashboard.onBackPressed();
        assertEquals("127", attribute(6, 8, 0));
        await(() -> card(dashboard, "Colour bulb").contains("50%"));

        // the group: its members; renamed, it keeps its state
        await(() -> find(home(dashboard), DeviceCard.class, "Ceiling lights")).performClick();
        tab(dashboard, 2, R.id.incGroupMembers).performClick();
        shown(dashboard, "Lamp left", "Lamp right");
        dashboard.onBackPressed();
        int clusters = group(1).getGroupZClusters().size();
        ((EditText) tab(dashboard, 2, R.id.etDevEditName)).setText("Ceiling");
        save(dashboard);
        await(() -> "Ceiling".equals(group(1).getGroupName()));
        assertEquals(clusters, group(1).getGroupZClusters().size());
        await(() -> card(dashboard, "Ceiling").contains("Device card state off"));
        // ... ungrouped from its screen, after the app's question: its lamps go to their room's own group
        await(() -> find(home(dashboard), DeviceCard.class, "Ceiling")).performClick();
        tab(dashboard, 2, R.id.tvUngroup).performClick();
        confirm();
        await(() -> device(1).getGroupGroupId() == 3 && device(2).getGroupGroupId() == 3 && !hasGroup("Ceiling"));

        // a lamp's icon from the icon picker: read back and shown on its card
        await(() -> find(home(dashboard), DeviceCard.class, "Lamp left")).performClick();
        tab(dashboard, 2, R.id.incIcons).performClick();
        RecyclerView icons = await(() -> {
            RecyclerView list = await(dashboard, FragmentIcons.class).requireView().findViewById(R.id.rcGroupDevIconList);
            layout(list);
            return list.getChildCount() > 1 ? list : null;
        });
        icons.getChildAt(1).performClick();
        save(dashboard);
        save(dashboard);
        int sign = await(() -> device(1).getDvsnDvsnId() != 1 ? device(1).getDvsnDvsnId() : null);
        Object shown = ReflectionHelpers.getField(await(() -> find(home(dashboard), DeviceCard.class, "Lamp left"))
                .findViewById(R.id.ivDeviceCardIcon), "deviceIconResource");
        assertEquals(DeviceImageHelper.getIconDevRes(sign), shown);

        // the siren's screen, started
        await(() -> find(home(dashboard), DeviceCard.class, "Siren")).performClick();
        tab(dashboard, 0, R.id.tvSirenControlBtnStart).performClick();
        shown(dashboard, "Dialog siren control sound level low");
        dashboard.onBackPressed();

        // the key fob: its info (the controller's version clusters), moved to the kitchen
        await(() -> find(home(dashboard), DeviceCard.class, "Key fob")).performClick();
        tab(dashboard, 1, R.id.incAboutDevice).performClick();
        shown(dashboard, "Jalbenia", "Key fob", "Dialog add group device power from battery");
        dashboard.onBackPressed();
        ((AutoCompleteTextView) tab(dashboard, 1, R.id.acDevEditRoom)).getOnItemClickListener().onItemClick(null, null, 1, 1);
        save(dashboard);
        await(() -> device(8).getGroupGroupId() == 2);
        printErrors();

        // the device list's edit mode (a long press on a card): the lamps grouped again, the kettle moved, the siren deleted
        select(dashboard, "Lamp left", "Lamp right");
        shadowOf(dashboard).clickMenuItem(R.id.action_group_devices);
        idle();
        ((EditText) await(dashboard, FragmentDeviceGrouping.class).requireView().findViewById(R.id.etNewGroupName)).setText("Lamps");
        save(dashboard);
        await(() -> hasGroup("Lamps") && device(1).getGroupGroupId().equals(device(2).getGroupGroupId()) && device(1).getGroupGroupId() > 4);
        await(() -> find(home(dashboard), DeviceCard.class, "Lamps") != null); // the list's reload landed
        select(dashboard, "Tea kettle");
        shadowOf(dashboard).clickMenuItem(R.id.action_move_device);
        dialogRow("Hall");
        await(() -> device(3).getGroupGroupId() == 4);
        assertEquals("Hall", await(() -> roomOfCard(dashboard, "Tea kettle"))); // the move's reload landed, its spinner gone
        select(dashboard, "Siren");
        shadowOf(dashboard).clickMenuItem(R.id.action_delete_device);
        confirm();
        await(() -> ConnectionService.getInstance().getDeviceById(7).blockingFirst().isEmpty());
        await(() -> find(home(dashboard), DeviceCard.class, "Siren") == null);
        printErrors();

        // rooms: the room menu's list lists the controller's rooms; one of a type without icon (13, other) added there
        roomMenu(dashboard, "Fragment device room menu item list");
        View list = await(dashboard, FragmentRoomList.class).requireView();
        assertTrue(texts(list).containsAll(List.of("Hall", "Kitchen", "Living room")));
        shadowOf(dashboard).clickMenuItem(R.id.action_add_scenario);
        AutoCompleteTextView name = await(dashboard, FragmentRoomCreate.class).requireView().findViewById(R.id.acRoomCreateName);
        name.getOnItemClickListener().onItemClick(null, null, 12, 12);
        name.setText("Studio");
        idle();
        shadowOf(dashboard).clickMenuItem(R.id.action_create_done);
        Room studio = await(() -> room("Studio"));
        assertEquals("13", studio.getRmltRmltId());
        await(dashboard, FragmentRoomList.class);
        dashboard.onBackPressed();
        // ... the room menu shows it; its edit screen, from the list, gives it another type: the background stays
        roomMenu(dashboard, "Studio");
        roomMenu(dashboard, "Fragment device room menu item list");
        clickRow(dashboard, "Studio");
        AutoCompleteTextView type = await(dashboard, FragmentRoomEdit.class).requireView().findViewById(R.id.acRoomEditName);
        type.getOnItemClickListener().onItemClick(null, null, 1, 1);
        idle();
        shadowOf(dashboard).clickMenuItem(R.id.action_create_done);
        Room retyped = await(() -> "2".equals(room(studio.getRoomId()).getRmltRmltId()) ? room(studio.getRoomId()) : null);
        assertEquals(studio.getFotoMd5(), retyped.getFotoMd5());
        // ... and deleted there, with its group
        clickRow(dashboard, retyped.getRoomName());
        await(dashboard, FragmentRoomEdit.class).requireView().findViewById(R.id.tvDeleteBtn).performClick();
        await(() -> room(studio.getRoomId()) == null);
        await(() -> ConnectionService.getInstance().getGroupList().blockingFirst().stream()
                .noneMatch(group -> studio.getRoomId().equals(group.getRoomRoomId())));
        printErrors();
    }

    private static void clickRow(DashboardActivity dashboard, String text) throws Exception {
        FragmentRoomList rooms = await(dashboard, FragmentRoomList.class);
        View row = await(() -> {
            layout(rooms.requireView());
            return find(rooms.requireView(), TextView.class, text);
        });
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }

    private static void roomMenu(DashboardActivity dashboard, String item) throws Exception {
        await(dashboard, FrDashboard.class);
        View toolbar = await(() -> {
            View container = dashboard.findViewById(R.id.clTitleToolbarSpinnerContainer);
            return container.hasOnClickListeners() ? container : null;
        });
        toolbar.performClick();
        dialogRow(item);
    }

    /** A tap on the row of the dialog shown (a menu) that shows this text. */
    private static void dialogRow(String item) throws Exception {
        View row = await(() -> {
            Dialog menu = ShadowDialog.getLatestDialog();
            if (menu == null) {
                return null;
            }
            layout(menu.getWindow().getDecorView());
            return find(menu.getWindow().getDecorView(), TextView.class, item);
        });
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle();
    }

    /** The device list's edit mode by a long press on the first card, the others tapped to be selected. */
    private static void select(DashboardActivity dashboard, String first, String... others) throws Exception {
        Toolbar toolbar = dashboard.findViewById(R.id.smhToolbar);
        await(() -> toolbar.getMenu().findItem(R.id.action_search_device) != null
                && toolbar.getMenu().findItem(R.id.action_search_device).isVisible()); // the last edit mode is over
        await(() -> find(home(dashboard), DeviceCard.class, first)).performLongClick();
        await(() -> toolbar.getMenu().findItem(R.id.action_delete_device) != null
                && toolbar.getMenu().findItem(R.id.action_delete_device).isVisible());
        for (String name : others) {
            find(home(dashboard), DeviceCard.class, name).performClick();
        }
        idle();
    }

    /** The room that the device list's data puts this card in, once the list's reload is over (its spinner gone). */
    private static String roomOfCard(DashboardActivity dashboard, String name) throws Exception {
        FragmentDeviceList list = (FragmentDeviceList) dashboard.getSupportFragmentManager().findFragmentById(R.id.flDashboardContainer);
        if (((SwipeRefreshLayout) list.requireView().findViewById(R.id.srlDeviceList)).isRefreshing()) {
            return null;
        }
        DeviceListModel model = ReflectionHelpers.getField(list, "model");
        for (ModeItemRoomWithDevices room : model.getDataList()) {
            for (ModelFullDeviceRoom device : room.getModelDeviceListRoom()) {
                if (name.equals(device.getName())) {
                    return room.getName();
                }
            }
        }
        return null;
    }

    private static void confirm() throws Exception {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE) : null).performClick();
        idle();
    }

    private static boolean hasGroup(String name) {
        return ConnectionService.getInstance().getGroupList().blockingFirst().stream().anyMatch(g -> name.equals(g.getGroupName()));
    }

    private static View home(DashboardActivity dashboard) throws Exception {
        View home = await(dashboard, FrDashboard.class).requireView();
        layout(home);
        return home;
    }

    /** The texts of the dashboard's card that shows this name. */
    private static List<String> card(DashboardActivity dashboard, String name) throws Exception {
        return texts(await(() -> find(home(dashboard), DeviceCard.class, name)));
    }

    /**
     * The hue (degrees) that the dashboard's card of this name gave its colour dot (the colour filter on the dot's
     * background, which DeviceCard.setIvColor sets; the card's setActive hides the dot after it), NaN before any.
     */
    private static float cardHue(DashboardActivity dashboard, String name) throws Exception {
        View dot = await(() -> find(home(dashboard), DeviceCard.class, name)).findViewById(R.id.ivDeviceCardValueColor);
        if (!(dot.getBackground().getColorFilter() instanceof PorterDuffColorFilter)) {
            return Float.NaN;
        }
        float[] hsv = new float[3];
        Color.colorToHSV(((PorterDuffColorFilter) dot.getBackground().getColorFilter()).getColor(), hsv);
        return hsv[0];
    }

    /** The view of the control screen's tab (a page of its pager). */
    private static View tab(DashboardActivity dashboard, int page, int id) throws Exception {
        View control = await(dashboard, FrPeripheralControl.class).requireView();
        return await(() -> {
            layout(control);
            ((ViewPager2) control.findViewById(R.id.viewPagerTest)).setCurrentItem(page, false);
            idle();
            layout(control);
            return control.findViewById(id);
        });
    }

    /** A tap at this fraction of the view's width, half its height: raw on the screen, as a finger gives it. */
    private static void touch(View view, float x) {
        long now = SystemClock.uptimeMillis();
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() * x, at[1] + view.getHeight() / 2f, 0);
            event.offsetLocation(-at[0], -at[1]);
            view.dispatchTouchEvent(event);
        }
        idle();
    }

    private static void save(DashboardActivity dashboard) {
        idle();
        shadowOf(dashboard).clickMenuItem(R.id.action_create_done);
        idle();
    }

    private static void shown(DashboardActivity dashboard, String... texts) throws Exception {
        await(() -> {
            layout(current(dashboard).requireView());
            return texts(current(dashboard).requireView()).containsAll(List.of(texts));
        });
    }

    private static Group group(int id) {
        return ConnectionService.getInstance().getInformationAboutGroup(id).blockingFirst().get(0);
    }

    private static Device device(int id) {
        return ConnectionService.getInstance().getDeviceById(id).blockingFirst().get(0);
    }

    private static String attribute(int devId, int zclId, int attrKey) {
        for (Zcluster cluster : device(devId).getZcluster()) {
            for (Attribute attribute : cluster.getZclId() == zclId ? cluster.getAttributes() : List.<Attribute>of()) {
                if (attribute.getAttrKey() == attrKey) {
                    return attribute.getStrAttrValue();
                }
            }
        }
        return null;
    }

    private static Room room(Object nameOrId) {
        for (Room room : ConnectionService.getInstance().getRoomList().blockingFirst()) {
            if (nameOrId.equals(room.getRoomName()) || nameOrId.equals(room.getRoomId())) {
                return room;
            }
        }
        return null;
    }
}
