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
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenrorio.smarthome.AppSteps;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.authorization.drm.view.FrSmhStartDrm;
import com.zenrorio.smarthome.dashboard.view.FrDashboard;
import com.zenrorio.smarthome.device.control.peripheralControl.view.main.FrPeripheralControl;
import com.zenrorio.smarthome.device.list.dto.transfer.Attribute;
import com.zenrorio.smarthome.device.list.dto.transfer.Device;
import com.zenrorio.smarthome.device.list.dto.transfer.Group;
import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.list.view.DeviceCard;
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

import java.util.List;

/**
 * Rooms and devices from the program's start in demo mode: rooms listed, created, retyped, deleted through the room
 * menu; device cards switched, opened, renamed; bulb, socket and siren screens; each read back from the controller
 * and from the card. Its own instrumented package gives it its own sandbox, as in a new process.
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
        System.out.println("== home: " + texts(home));
        printErrors();

        // the kettle switched off from its card's icon: the controller's on/off and the card follow (pushed change)
        find(home, DeviceCard.class, "Kettle").findViewById(R.id.ivDeviceCardIconTouch).performClick();
        await(() -> "0".equals(attribute(3, 6, 0)));
        await(() -> texts(find(home, DeviceCard.class, "Kettle")).contains("Device card state off"));
        // its card opens its control screen: the socket's switch turns it on, its other tab renames it
        find(home, DeviceCard.class, "Kettle").performClick();
        FrPeripheralControl control = await(dashboard, FrPeripheralControl.class);
        View onOff = await(() -> {
            layout(control.requireView());
            return control.requireView().findViewById(R.id.switchOnOff);
        });
        onOff.performClick();
        await(() -> "1".equals(attribute(3, 6, 0)));
        ((androidx.viewpager2.widget.ViewPager2) control.requireView().findViewById(R.id.viewPagerTest)).setCurrentItem(2, false);
        android.widget.EditText rename = await(() -> {
            layout(control.requireView());
            return control.requireView().findViewById(R.id.etDevEditName);
        });
        rename.setText("Tea kettle");
        idle();
        System.out.println("== kettle other tab: " + texts(control.requireView()));
        shadowOf(dashboard).clickMenuItem(R.id.action_create_done);
        await(() -> "Tea kettle".equals(device(3).getDevName()));
        assertEquals("1", attribute(3, 6, 0));
        View home2 = await(() -> {
            View view = await(dashboard, FrDashboard.class).getView();
            return texts(view).contains("Tea kettle") ? view : null;
        });
        System.out.println("== home after rename: " + texts(home2));
        printErrors();

        // the colour bulb's screen: switched on, a colour picked on its colour circle
        find(home2, DeviceCard.class, "Colour bulb").performClick();
        View bulb = screen(dashboard);
        bulb.findViewById(R.id.switchOnOff).performClick();
        await(() -> "1".equals(attribute(6, 6, 0)));
        ((android.widget.ToggleButton) bulb.findViewById(R.id.btnColorPicker)).setChecked(true);
        View circle = bulb.findViewById(R.id.mySurface);
        layout(bulb);
        System.out.println("== circle: " + circle.getWidth() + "x" + circle.getHeight() + " " + circle.isEnabled());
        long now = android.os.SystemClock.uptimeMillis();
        circle.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, circle.getWidth() * 0.8f, circle.getHeight() * 0.5f, 0));
        circle.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, circle.getWidth() * 0.8f, circle.getHeight() * 0.5f, 0));
        idle();
        Thread.sleep(500);
        idle();
        System.out.println("== bulb 768: " + attribute(6, 768, 0) + " " + attribute(6, 768, 1) + " " + attribute(6, 768, 8));
        System.out.println("== bulb: " + texts(bulb));
        printErrors();
        dashboard.onBackPressed();
        idle();

        // the group: its members, renamed
        View home3 = await(dashboard, FrDashboard.class).requireView();
        layout(home3);
        find(home3, DeviceCard.class, "Ceiling lights").performClick();
        View group = screen(dashboard);
        ((androidx.viewpager2.widget.ViewPager2) group.findViewById(R.id.viewPagerTest)).setCurrentItem(2, false);
        View members = await(() -> {
            layout(group);
            return group.findViewById(R.id.incGroupMembers);
        });
        System.out.println("== group other: " + texts(group));
        members.performClick();
        idle();
        System.out.println("== group members: " + current(dashboard) + " " + texts(await(() -> {
            layout(current(dashboard).requireView());
            return texts(current(dashboard).requireView()).contains("Lamp left") ? current(dashboard).requireView() : null;
        })));
        dashboard.onBackPressed();
        idle();
        EditText groupName = await(() -> {
            View other = await(dashboard, FrPeripheralControl.class).requireView();
            layout(other);
            return other.findViewById(R.id.etDevEditName);
        });
        groupName.setText("Ceiling");
        idle();
        shadowOf(dashboard).clickMenuItem(R.id.action_create_done);
        Group ceiling = await(() -> {
            Group read = ConnectionService.getInstance().getInformationAboutGroup(1).blockingFirst().get(0);
            return "Ceiling".equals(read.getGroupName()) ? read : null;
        });
        assertEquals(2, ceiling.getGroupZClusters().size());
        View home4 = await(() -> {
            View view = await(dashboard, FrDashboard.class).getView();
            return texts(view).contains("Ceiling") ? view : null;
        });
        System.out.println("== home after group rename: " + texts(home4));
        printErrors();

        // the siren's screen starts it
        find(home4, DeviceCard.class, "Siren").performClick();
        View siren = await(() -> {
            View view = await(dashboard, FrPeripheralControl.class).requireView();
            layout(view);
            return view.findViewById(R.id.tvSirenControlBtnStart);
        });
        System.out.println("== siren: " + texts((View) siren.getParent()));
        siren.performClick();
        idle();
        printErrors();
        dashboard.onBackPressed();
        idle();

        // the key fob: its info, moved to the kitchen
        View home5 = await(dashboard, FrDashboard.class).requireView();
        layout(home5);
        find(home5, DeviceCard.class, "Key fob").performClick();
        FrPeripheralControl fob = await(dashboard, FrPeripheralControl.class);
        ((androidx.viewpager2.widget.ViewPager2) await(() -> {
            layout(fob.requireView());
            return fob.requireView().findViewById(R.id.viewPagerTest);
        })).setCurrentItem(1, false);
        await(() -> {
            layout(fob.requireView());
            return fob.requireView().findViewById(R.id.acDevEditRoom);
        });
        System.out.println("== fob other: " + texts(fob.requireView()));
        fob.requireView().findViewById(R.id.incAboutDevice).performClick();
        idle();
        System.out.println("== fob info: " + current(dashboard) + " " + texts(await(() -> {
            layout(current(dashboard).requireView());
            return texts(current(dashboard).requireView()).contains("Jalbenia") ? current(dashboard).requireView() : null;
        })));
        dashboard.onBackPressed();
        idle();
        AutoCompleteTextView fobRoom = await(() -> {
            View view = await(dashboard, FrPeripheralControl.class).requireView();
            layout(view);
            return view.findViewById(R.id.acDevEditRoom);
        });
        fobRoom.getOnItemClickListener().onItemClick(null, null, 1, 1);
        idle();
        shadowOf(dashboard).clickMenuItem(R.id.action_create_done);
        System.out.println("== fob moved: " + await(() -> {
            Device fobRead = device(8);
            return fobRead.getGroupGroupId() != 4 ? fobRead.getGroupGroupId() : null;
        }));
        printErrors();

        // rooms: the room menu's list lists the controller's rooms; one of a type without icon (13, other) added there
        roomMenu(dashboard, "Все", "Fragment device room menu item list");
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
        roomMenu(dashboard, "Все", "Studio");
        roomMenu(dashboard, "Studio", "Fragment device room menu item list");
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
        System.out.println("== groups: " + ConnectionService.getInstance().getGroupList().blockingFirst().size());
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

    private static void roomMenu(DashboardActivity dashboard, String title, String item) throws Exception {
        await(dashboard, FrDashboard.class);
        View toolbar = await(() -> find(dashboard.getWindow().getDecorView(), TextView.class, title));
        while (!toolbar.hasOnClickListeners()) {
            toolbar = (View) toolbar.getParent();
        }
        toolbar.performClick();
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

    private static View screen(DashboardActivity dashboard) throws Exception {
        FrPeripheralControl control = await(dashboard, FrPeripheralControl.class);
        return await(() -> {
            layout(control.requireView());
            return control.requireView().findViewById(R.id.switchOnOff) != null ? control.requireView() : null;
        });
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
