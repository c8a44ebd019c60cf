package com.jalbenia.smarthome.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.activities.SplashActivity;
import com.zenrorio.smarthome.authorization.drm.view.FrSmhStartDrm;
import com.zenrorio.smarthome.dashboard.view.FrDashboard;
import com.zenrorio.smarthome.device.list.dto.transfer.Group;
import com.zenrorio.smarthome.device.list.dto.transfer.GroupZCluster;
import com.zenrorio.smarthome.device.list.view.DeviceCard;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.room.dto.Room;
import com.zenrorio.smarthome.room.model.IModelRoom;
import com.zenrorio.smarthome.services.ConnectionService;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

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
        // the provider that the picasso AAR's manifest adds to the app's merged manifest (Picasso.get() needs it)
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zenrorio.smarthome.com.squareup.picasso");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        View start = await(() -> screenView(dashboard, FrSmhStartDrm.class));
        start.findViewById(R.id.btnDemo).performClick();

        View home = await(() -> {
            View view = screenView(dashboard, FrDashboard.class);
            return view != null && texts(view, new ArrayList<>()).contains("Ceiling lights") ? view : null;
        });
        System.out.println("== dashboard: " + texts(dashboard.getWindow().getDecorView(), new ArrayList<>()));
        List<String> shown = texts(home, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Kettle") && shown.contains("Temperature sensor"));
        // the rooms: the room menu that a tap on the toolbar's room title opens
        View title = find(dashboard.getWindow().getDecorView(), TextView.class, "Все");
        while (!title.hasOnClickListeners()) {
            title = (View) title.getParent();
        }
        title.performClick();
        List<String> rooms = await(() -> {
            Dialog menu = ShadowDialog.getLatestDialog();
            List<String> texts = menu == null ? null : texts(menu.getWindow().getDecorView(), new ArrayList<>());
            return texts != null && texts.contains("Hall") ? texts : null;
        });
        System.out.println("== room menu: " + rooms);
        assertTrue(rooms.toString(), rooms.containsAll(Arrays.asList("Living room", "Kitchen", "Hall")));
        ShadowDialog.getLatestDialog().dismiss();
        printErrors();

        // the light: the on/off icon of the group's card, as a tap does; the controller's group reads "on"
        View lights = await(() -> find(home, DeviceCard.class, "Ceiling lights"));
        lights.findViewById(R.id.ivDeviceCardIconTouch).performClick();
        assertEquals("1", await(() -> {
            String onOff = onOff(ConnectionService.getInstance().getInformationAboutGroup(1).blockingFirst().get(0));
            return "1".equals(onOff) ? onOff : null;
        }));
        // ... and the change pushed back on sync_statuses turns the card on (a dimmable light shows its brightness)
        System.out.println("== lights card: " + await(() -> {
            List<String> card = texts(find(home, DeviceCard.class, "Ceiling lights"), new ArrayList<>());
            return card.contains("Device card state off") ? null : card;
        }));

        // a room added through the room model is one of the controller's rooms
        ModelRoom bedroom = new ModelRoom(null, 4, "Bedroom");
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

    private static <T> T await(Callable<T> read) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = read.call();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        printErrors();
        throw new AssertionError("timed out: " + read);
    }

    private static View screenView(DashboardActivity activity, Class<? extends Fragment> type) {
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.flContainter);
        return type.isInstance(screen) ? screen.getView() : null;
    }

    private static View find(View view, Class<? extends View> type, String text) {
        if (type.isInstance(view) && texts(view, new ArrayList<>()).contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String onOff(Group group) {
        for (GroupZCluster cluster : group.getGroupZClusters()) {
            if (cluster.getZclId() == 6) {
                return cluster.getGroupAttributes().get(0).getStrAttrValue();
            }
        }
        return null;
    }

    private static List<String> texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    private static void printErrors() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type >= Log.WARN) {
                System.out.println("== log: " + item.tag + ": " + item.msg + (item.throwable == null ? "" : " " + Log.getStackTraceString(item.throwable)));
            }
        }
        ShadowLog.clear();
    }
}
