package com.jalbenia.smarthome.demo;

import static com.zenrorio.smarthome.AppSteps.await;
import static com.zenrorio.smarthome.AppSteps.find;
import static com.zenrorio.smarthome.AppSteps.printErrors;
import static com.zenrorio.smarthome.AppSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenrorio.smarthome.AppSteps;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.authorization.drm.view.FrSmhStartDrm;
import com.zenrorio.smarthome.dashboard.view.FrDashboard;
import com.zenrorio.smarthome.device.list.dto.transfer.Group;
import com.zenrorio.smarthome.device.list.dto.transfer.GroupZCluster;
import com.zenrorio.smarthome.device.list.view.DeviceCard;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.room.dto.Room;
import com.zenrorio.smarthome.room.model.IModelRoom;
import com.zenrorio.smarthome.services.ConnectionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * Demo mode from the program's start: the start screen's demo button connects to the demo controller, the dashboard
 * lists the demo home, a light switched on its card and a room added through the room model are read back from the
 * controller. Its own instrumented package gives it its own sandbox: the app's singletons start fresh, as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.jalbenia.smarthome.demo")
public class DemoModeJobTest {

    @Test
    public void demoButtonShowsTheDemoHomeAndChangesReachTheController() throws Exception {
        DashboardActivity dashboard = AppSteps.start();
        // The start screen's btnDemo is the entry into demo mode.
        await(dashboard, FrSmhStartDrm.class).requireView().findViewById(R.id.btnDemo).performClick();

        // The dashboard fragment can exist before its list is filled. It counts only once "Ceiling
        // lights" is shown.
        View home = await(() -> {
            View view = await(dashboard, FrDashboard.class).getView();
            return texts(view).contains("Ceiling lights") ? view : null;
        });
        System.out.println("== dashboard: " + texts(dashboard.getWindow().getDecorView()));
        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.contains("Kettle") && shown.contains("Temperature sensor"));
        // the rooms: the room menu that a tap on the toolbar's room title opens
        View title = find(dashboard.getWindow().getDecorView(), TextView.class, "Все");
        while (!title.hasOnClickListeners()) {
            title = (View) title.getParent();
        }
        title.performClick();
        // The room menu is a dialog. Its texts are taken from the latest dialog once "Hall" is
        // among them.
        List<String> rooms = await(() -> {
            Dialog menu = ShadowDialog.getLatestDialog();
            List<String> texts = menu == null ? null : texts(menu.getWindow().getDecorView());
            return texts != null && texts.contains("Hall") ? texts : null;
        });
        System.out.println("== room menu: " + rooms);
        assertTrue(rooms.toString(), rooms.containsAll(Arrays.asList("Living room", "Kitchen", "Hall")));
        // Closes the menu before the card is tapped.
        ShadowDialog.getLatestDialog().dismiss();
        printErrors();

        // the light: the on/off icon of the group's card, as a tap does; the controller's group reads "on"
        View lights = await(() -> find(home, DeviceCard.class, "Ceiling lights"));
        // The card's icon touch area is what a user taps to switch the group.
        lights.findViewById(R.id.ivDeviceCardIconTouch).performClick();
        assertEquals("1", await(() -> {
            // Group 1 is read from the controller and polled until its state reads "1".
            String onOff = onOff(ConnectionService.getInstance().getInformationAboutGroup(1).blockingFirst().get(0));
            return "1".equals(onOff) ? onOff : null;
        }));
        // ... and the change pushed back on sync_statuses turns the card on (a dimmable light shows its brightness)
        System.out.println("== lights card: " + await(() -> {
            List<String> card = texts(find(home, DeviceCard.class, "Ceiling lights"));
            // Gives the card's texts once the off-state description is gone. Until then, null
            // keeps await polling.
            return card.contains("Device card state off") ? null : card;
        }));

        // a room added through the room model is one of the controller's rooms
        ModelRoom bedroom = new ModelRoom(null, 4, "Bedroom");
        // Subscribed without a result handler. The outcome is checked by reading the controller's
        // room list back.
        IModelRoom.createRoom(bedroom, ConnectionService.getInstance(), dashboard).subscribeOn(Schedulers.io()).subscribe();
        Room added = await(() -> {
            for (Room room : ConnectionService.getInstance().getRoomList().blockingFirst()) {
                if ("Bedroom".equals(room.getRoomName())) {
                    return room;
                }
            }
            return null;
        });
        assertEquals("4", added.getRmltRmltId());
        printErrors();
    }

    /**
     * Null when no cluster with id 6 is in the group, and await then keeps polling.
     */
    private static String onOff(Group group) {
        for (GroupZCluster cluster : group.getGroupZClusters()) {
            // Only the cluster with id 6 is read; its first attribute's string value is returned.
            if (cluster.getZclId() == 6) {
                return cluster.getGroupAttributes().get(0).getStrAttrValue();
            }
        }
        return null;
    }
}
