/*
 * Drives the app through a Robolectric sandbox the way a user would: it starts the app through the
 * splash screen into the dashboard activity, waits for screens and dialogs, taps and types, and
 * reads the shown texts back. Nearly every step ends with idle(), which runs the work queued on
 * the main looper, so the effects of a tap are in place before the next step. await() alternates
 * that idling with polling a Callable, so results that background threads post back to the main
 * thread get delivered while it waits. Screens are found in the activity's R.id.flContainter
 * container and dialogs through ShadowDialog's latest dialog. Warnings that ShadowLog collects are
 * printed and then cleared by printErrors.
 */
package com.zenrorio.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.smarthome.demo.LanController;
import com.squareup.picasso.PicassoProvider;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.activities.SplashActivity;
import com.zenrorio.smarthome.authorization.drm.view.FrSmhStartDrm;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.controller.common.view.FragmentControllerList;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerConnectBy;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerMobile;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerSearchControllerView;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerType;
import com.zenrorio.smarthome.dashboard.view.FrDashboard;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The steps the job tests take as a user does: the program's start, screens, taps, typing, reading the screen back. */
public final class AppSteps {

    /**
     * Only static steps; never instantiated.
     */
    private AppSteps() {
    }

    /** Application -> SplashActivity -> the DashboardActivity it starts (on its first screen). */
    public static DashboardActivity start() throws Exception {
        // the provider that the picasso AAR's manifest adds to the app's merged manifest (Picasso.get() needs it)
        Robolectric.setupContentProvider(PicassoProvider.class, "com.zenrorio.smarthome.com.squareup.picasso");
        // setup() takes the splash activity through create, start, resume and visible. Robolectric
        // records the activity it starts but does not launch it, so the recorded intent is read
        // below.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // getNextStartedActivity gives null until the splash has started something, so await keeps
        // idling and polling for up to 15 s; reading the intent also takes it off the recorded
        // queue.
        Intent next = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The dashboard is built from the splash's own intent so that it receives whatever extras
        // the splash put in it.
        return Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
    }

    /** "Sign in" on the start screen: the licence and rationale dialogs (first time only), then a login type of the sheet. */
    public static void loginType(DashboardActivity activity, int type) throws Exception {
        // click asserts that the button is enabled and idles, so the licence dialog is already
        // shown when agree() looks for it.
        click(await(activity, FrSmhStartDrm.class).requireView(), R.id.btnLogin);
        // On a run where no alert dialog comes up, agree() presses nothing and simply returns the
        // sheet that is already showing.
        Dialog dialog = agree();
        // Fails when agree() returned null or a dismissed dialog, that is, when the login sheet
        // never showed.
        assertTrue(dialog.isShowing());
        RecyclerView types = dialog.findViewById(R.id.rvAuthDomainListMenu);
        // A RecyclerView has no child rows until it is measured and laid out, so type counts from
        // 0 among the rows that fit in layout's 1920 px.
        layout(types);
        types.getChildAt(type).performClick();
    }

    /**
     * The start with the LAN controller stand-in (-Dstandin.controller=local) on 127.0.0.1:60000, once no other test run
     * on this machine holds that port, then "Continue" without signing in: the licence and rationale dialogs agreed.
     */
    public static DashboardActivity startLan() throws Exception {
        // Granted before the start, so the app finds the permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Up to 180 rounds, each a connect with a 500 ms timeout and then a 1 s sleep, so the wait
        // lasts roughly 3 to 4.5 minutes. A refused connection (ConnectException) means nothing
        // listens on the port and ends the wait. Any other IOException, such as a connect timeout,
        // leaves startLan with that exception.
        for (int i = 0; i < 180 && !LanController.runsInThisProcess(); i++) { // this JVM's own: the start takes it over
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), LanController.PORT), 500);
            } catch (ConnectException free) {
                break;
            }
            // The port is still held, so the loop waits before it tries again.
            Thread.sleep(1000);
        }
        DashboardActivity activity = start();
        // start() is expected to have brought LanController up by now.
        assertTrue("the LAN controller stand-in on 127.0.0.1:60000", LanController.running());
        // tvContinue enters the app without signing in. The dialog that agree() returns is not
        // needed here.
        click(await(activity, FrSmhStartDrm.class).requireView(), R.id.tvContinue);
        agree();
        return activity;
    }

    /** Agrees to the alert dialogs shown one after another; the dialog shown after them. */
    private static Dialog agree() {
        // Each pass presses the positive button of the latest dialog and idles so the next dialog
        // can appear. The dismissed dialog is no longer showing, which ends the loop unless a new
        // alert dialog has come up. For example, with a licence dialog, then a rationale dialog,
        // then the login sheet, this makes two presses and returns the sheet. The result can be
        // null when no dialog was ever shown.
        Dialog dialog;
        while ((dialog = ShadowDialog.getLatestDialog()) instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        return dialog;
    }

    /** The dialog shown last, while it shows. */
    public static Dialog shownDialog() {
        // Null both when no dialog has been shown and when the last one was dismissed, so
        // await(AppSteps::shownDialog) waits for a dialog that is actually up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The controller list's add (after its own LAN discovery, 2 s, as a user reads the list), and a controller type. */
    public static void addController(DashboardActivity dashboard, int type) throws Exception {
        FragmentControllerList controllers = await(dashboard, FragmentControllerList.class);
        // ShadowLog keeps messages at every level until printErrors clears them, so a printErrors
        // call made after discovery finished, but before this wait, would make the wait time out.
        await(() -> ShadowLog.getLogs().stream().anyMatch(log -> "receiver discovery finished".equals(log.msg)));
        // Clears the log, so any later wait for this message needs a new discovery.
        printErrors();
        View add = controllers.requireView().findViewById(R.id.clControllerListBtnAddContainer);
        // Whichever of the two add controls is shown gets used, the container when shown and
        // otherwise the action button include.
        if (add.isShown()) {
            add.performClick();
        } else {
            tap(controllers, R.id.vActionButtonPrimary);
        }
        // Here type is a view id on the type screen, not a row index as in loginType.
        click(await(dashboard, FragmentDiscoverControllerType.class).requireView(), type);
    }

    /** Ethernet: the phone in the controller's network, the search (7 s). */
    public static void search(DashboardActivity dashboard) throws Exception {
        // The condition yields the fragment only when it is one of the two screens and null
        // otherwise, so await waits for either one.
        Fragment screen = await(() -> current(dashboard) instanceof FragmentDiscoverControllerConnectBy
                || current(dashboard) instanceof FragmentDiscoverControllerMobile ? current(dashboard) : null);
        // The connect-by screen must first pass through its action button to reach the mobile
        // screen, which has the vBtn button.
        if (screen instanceof FragmentDiscoverControllerConnectBy) {
            tap(screen, R.id.vActionButton);
            screen = await(dashboard, FragmentDiscoverControllerMobile.class);
        }
        tap(screen, R.id.vBtn);
        // Gives true as soon as the container no longer holds the search view, so it only waits
        // while that screen is up, for as long as the search keeps it there.
        await(() -> current(dashboard) instanceof FragmentDiscoverControllerSearchControllerView ? null : true);
    }

    /** The dashboard of the LAN controller stand-in, the app's current controller. */
    public static void connected(DashboardActivity dashboard) throws Exception {
        // The inner await waits for the dashboard's view. The outer one retries until that view
        // shows "Ceiling lights", which means the controller's devices have loaded. A timeout in
        // either one fails the step.
        View home = await(() -> {
            View view = await(dashboard, FrDashboard.class).getView();
            return texts(view).contains("Ceiling lights") ? view : null;
        });
        // Polled as well, because the current controller is set only after the connection is made.
        assertEquals(LanController.SERIAL, await(IModelReceiverAction::getCurrentController));
        System.out.println("== dashboard: " + texts(home));
    }

    /** Taps the button of an action_button include. */
    public static void tap(Fragment screen, int include) {
        // The button id is the same in every action_button include, so the lookup is limited to
        // the include with this id so that the right button is found.
        click(screen.requireView().findViewById(include), R.id.btnBottomActionButton);
    }

    /** Idles the main looper while the models' Rx work runs on its own threads, until read gives a value (up to 15 s). */
    public static <T> T await(Callable<T> read) throws Exception {
        // 300 rounds with a 50 ms sleep give at least 15 s, plus the time spent idling and
        // reading. Null and Boolean.FALSE mean "not yet"; any other value is returned, so a
        // boolean condition returns TRUE.
        for (int i = 0; i < 300; i++) {
            // Idles before each read so that results posted from other threads are handled first.
            idle();
            T value = read.call();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            Thread.sleep(50);
        }
        // Prints the app's warnings before failing, to show why the wait timed out.
        printErrors();
        throw new AssertionError("timed out: " + read);
    }

    /**
     * Runs the tasks queued on the main looper; the steps call it after every action.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen in R.id.flContainter. */
    public static Fragment current(DashboardActivity activity) {
        // Null when the container holds no fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainter);
    }

    /** Waits until the screen in R.id.flContainter is of this type and has its view. */
    public static <T extends Fragment> T await(DashboardActivity activity, Class<T> type) throws Exception {
        // The type test and the non-null view are both needed, because a fragment is in the
        // manager before its view is created. The catch replaces the generic timeout with the
        // expected type and the fragment actually found.
        try {
            return type.cast(await(() -> type.isInstance(current(activity)) && current(activity).getView() != null
                    ? current(activity) : null));
        } catch (AssertionError e) {
            throw new AssertionError("waiting for " + type.getSimpleName() + ", on " + current(activity));
        }
    }

    /**
     * performClick would run the listener even on a disabled view, so the assertion makes a
     * control that a user could not tap fail the step instead.
     */
    public static void click(View root, int id) {
        View button = root.findViewById(id);
        assertTrue("disabled: " + root.getResources().getResourceEntryName(id), button.isEnabled());
        button.performClick();
        idle();
    }

    /**
     * setText triggers the field's text watchers; idle then runs whatever they posted.
     */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        idle();
    }

    /** Measures and lays out a view as a 1080 px wide screen does (a RecyclerView then binds its rows). */
    public static void layout(View view) {
        // Width EXACTLY 1080 and height AT_MOST 1920, then laid out at the measured height, so
        // content past 1920 px is not laid out.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The first view of this type, in the tree under view, that shows this text. */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        // Searches depth first, the view before its children, with children in index order.
        // texts() counts visible descendants, so a card matches through a child TextView: a
        // DeviceCard holding a TextView that shows "Kettle" is returned as the card itself. Null
        // when nothing matches.
        if (type.isInstance(view) && texts(view).contains(text)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts that the visible views under view show. */
    public static List<String> texts(View view) {
        // Starts from an empty list that the recursion fills in order.
        return texts(view, new ArrayList<>());
    }

    /**
     * A view that is not VISIBLE hides its whole subtree. Empty texts are skipped, and children
     * are read in index order after their parent.
     */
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

    /** Prints the warnings and errors the app logged since the last call. */
    public static void printErrors() {
        // Priorities at Log.WARN and above, which includes errors, are printed together with their
        // stack traces.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type >= Log.WARN) {
                System.out.println("== log: " + item.tag + ": " + item.msg
                        + (item.throwable == null ? "" : " " + Log.getStackTraceString(item.throwable)));
            }
        }
        // Clears every level, not only the printed ones, so log waits such as the one in
        // addController see only messages logged after this call.
        ShadowLog.clear();
    }
}
