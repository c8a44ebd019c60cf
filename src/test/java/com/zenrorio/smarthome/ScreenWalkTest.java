/*
 * Walks the screens near the start, the sign-in sheet and the demo dashboard's tabs, using touches
 * that go through the window's own event dispatch. touch() first checks that the control is sized,
 * on the window, and the topmost clickable view at its centre, and only then sends a down and an
 * up event there. lookOver() checks a whole window's view tree: every visible control or text must
 * have a size, must lie inside the window unless it is inside a scrolling container, and a
 * clickable control must be the one its centre's touch reaches. Each step waits through
 * AppSteps.await before touching, because screens arrive after posted and background work.
 */
package com.zenrorio.smarthome;

import static com.zenrorio.smarthome.AppSteps.await;
import static com.zenrorio.smarthome.AppSteps.find;
import static com.zenrorio.smarthome.AppSteps.idle;
import static com.zenrorio.smarthome.AppSteps.texts;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.authorization.drm.view.FrSmhStartDrm;
import com.zenrorio.smarthome.dashboard.view.FrDashboard;
import com.zenrorio.smarthome.device.list.view.DeviceCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screens within a few touches of the start on a phone of 360 x 740 dp, with native graphics: each tap is a touch at
 * the middle of its control, given to the window as a finger gives it, and each screen reached is looked over: a
 * control or text shown there that is 0 px, off the screen (but in a scrolling list), or under another control fails the walk.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h740dp", instrumentedPackages = "com.zenrorio.smarthome.common.ui")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    /**
     * The steps run in order: the sign-in path ends with back, which returns to the start screen,
     * and the demo button is taken from there.
     */
    @Test
    public void theScreensNearTheStartAreReachedByTouch() throws Exception {
        // the phone's permission, as the user allows it in the system's dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // AppSteps.start gives the dashboard activity on its start screen.
        DashboardActivity dashboard = AppSteps.start();
        View start = await(dashboard, FrSmhStartDrm.class).requireView();
        // Checks the whole window, not only the fragment, so the toolbar is looked over as well.
        lookOver(dashboard.getWindow().getDecorView());

        // sign in: the licence and rationale dialogs, agreed; the login types; the first one's screen; back
        touch(start.findViewById(R.id.btnLogin));
        // Each shown AlertDialog is checked and its positive button (android.R.id.button1)
        // touched. The loop ends at the first shown dialog that is not an alert dialog, the login
        // type sheet.
        Dialog dialog;
        while ((dialog = await(AppSteps::shownDialog)) instanceof AlertDialog) {
            touch(lookOver(dialog.getWindow().getDecorView()).findViewById(android.R.id.button1));
        }
        // The sheet's window is checked before its first row is touched.
        RecyclerView types = lookOver(dialog.getWindow().getDecorView()).findViewById(R.id.rvAuthDomainListMenu);
        // Kept so that the wait below takes only a different fragment as the screen the row opens.
        Fragment before = AppSteps.current(dashboard);
        touch(types.getChildAt(0));
        // Compares by identity, so the same fragment re-created with the same type would still
        // count as new.
        lookOver(await(() -> AppSteps.current(dashboard) != before ? AppSteps.current(dashboard).getView() : null));
        // Back returns to the start screen, which the await on the next step waits for again.
        dashboard.onBackPressed();

        // demo: the dashboard, its first tip closed, each tab and a device's card
        touch(await(dashboard, FrSmhStartDrm.class).requireView().findViewById(R.id.btnDemo));
        // Demo data is ready once the dashboard shows "Kettle".
        View home = await(() -> {
            View view = await(dashboard, FrDashboard.class).getView();
            return texts(view).contains("Kettle") ? view : null;
        });
        // The tip is awaited until it is shown; its icon is touched to close it after the tip
        // itself is checked.
        View tip = await(() -> dashboard.findViewById(R.id.onb).isShown() ? dashboard.findViewById(R.id.onb) : null);
        touch(lookOver(tip).findViewById(R.id.ivIcon));
        // Checked again once the tip is closed, because a tip left over the dashboard would make
        // its controls fail the "under" check.
        lookOver(home);
        // The last tab is home, so the device card below is on the shown home view.
        for (int tab : new int[] {R.id.action_dashboard_scripts, R.id.action_dashboard_modes,
                R.id.action_dashboard_statistics, R.id.action_dashboard_profile, R.id.action_dashboard_home}) {
            touch(dashboard.findViewById(tab));
            // Each tab's fragment lives in flDashboardContainer; its view is awaited separately
            // because it is created after the fragment.
            Fragment shown = await(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.flDashboardContainer));
            lookOver(await(shown::getView));
        }
        // find gives null until the card is bound, so await retries until it is.
        touch(await(() -> find(home, DeviceCard.class, "Kettle")));
        // The card has opened its screen once the container holds something other than
        // FrDashboard.
        lookOver(await(() -> AppSteps.current(dashboard) instanceof FrDashboard ? null : AppSteps.current(dashboard).getView()));
    }

    /** Touches the middle of the view as a finger does, once the view is shown there and no other control covers it. */
    private static void touch(View view) {
        // Idles first so that posted layout and state changes are in place before positions are
        // read.
        idle();
        View root = view.getRootView();
        Rect box = onScreen(view);
        // The box must have a size, and its centre must fall inside the window's bounds.
        assertTrue("0 px or off the screen: " + name(view) + " " + box, box.width() > 0 && box.height() > 0
                && new Rect(0, 0, root.getWidth(), root.getHeight()).contains(box.centerX(), box.centerY()));
        // The touch must reach the view itself: a clickable child or an overlay at the centre
        // fails. For example, a card whose clickable icon sits at its middle would report the icon
        // instead.
        View hit = hit(root, box.centerX(), box.centerY());
        assertTrue("the touch at " + name(view) + " reaches " + (hit == null ? "nothing" : name(hit)), hit == view);
        // Both events share one down time, so they form a single tap.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // The coordinates are in window space, matching the root that receives the event.
            MotionEvent event = MotionEvent.obtain(now, now, action, box.centerX(), box.centerY(), 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** The control that a touch at x, y on the window goes to: the topmost clickable view there. */
    private static View hit(View view, int x, int y) {
        // Rect.contains takes the left and top edges but not the right and bottom ones: a box (0,
        // 0, 100, 50) contains (99, 49) but not (100, 50).
        if (view.getVisibility() != View.VISIBLE || !onScreen(view).contains(x, y)) {
            return null;
        }
        // Children are tried from last to first, since later children are drawn on top, so the
        // deepest and topmost clickable view wins. A parent counts only when no child takes the
        // point.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View hit = hit(((ViewGroup) view).getChildAt(i), x, y);
            if (hit != null) {
                return hit;
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** Fails on a control or a text shown under root that is 0 px or, outside a scrolling list, off the window. */
    private static View lookOver(View root) throws Exception {
        // Idles first, then checks against the window's full bounds, starting outside any
        // scrolling container. Returns root so that lookups can chain onto the call.
        idle();
        View window = root.getRootView();
        Rect screen = new Rect(0, 0, window.getWidth(), window.getHeight());
        check(root, window, screen, false);
        return root;
    }

    /**
     * A view counts as used when it has a click listener or shows text; invisible views and their
     * subtrees are skipped.
     */
    private static void check(View view, View window, Rect screen, boolean scrolls) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean used = view.hasOnClickListeners() || view instanceof TextView && ((TextView) view).getText().length() > 0;
        Rect box = onScreen(view);
        if (used && (box.width() <= 0 || box.height() <= 0)) {
            fail("0 px: " + name(view) + " " + box);
        }
        // Rect.contains(Rect) needs the whole box inside the window. Views inside scrolling
        // containers are exempt, since the user can scroll them into view.
        if (used && !scrolls && !screen.contains(box)) {
            fail("off the screen " + screen + ": " + name(view) + " " + box);
        }
        // Only clickable views outside scrolling containers are hit-tested; for the rest hit is
        // the view itself and the loop below does not run. Climbing from the hit view through its
        // parents must reach this view, otherwise something else is on top. For example, with a
        // clickable overlay over a button, climbing from the overlay never meets the button, so
        // the walk fails. A null hit fails at once.
        View hit = view.hasOnClickListeners() && !scrolls ? hit(window, box.centerX(), box.centerY()) : view;
        for (View up = hit; up != view; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            if (up == null) {
                fail("under " + (hit == null ? "nothing" : name(hit)) + ": " + name(view) + " " + box);
            }
        }
        // The flag passes to every descendant; a scrolling container itself is checked with its
        // parent's flag.
        boolean inList = scrolls || view instanceof RecyclerView || view instanceof ScrollView || view instanceof AbsListView
                || view instanceof NestedScrollView || view instanceof HorizontalScrollView || view instanceof ViewPager;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            check(((ViewGroup) view).getChildAt(i), window, screen, inList);
        }
    }

    /**
     * Window coordinates, the same space that hit() and the dispatched events use.
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * getResourceEntryName throws a RuntimeException for a view with no id or with an id made at
     * run time, which leaves the name part empty.
     */
    private static String name(View view) {
        String id = "";
        try {
            id = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException none) { // no id, or one made at run time
        }
        return view.getClass().getSimpleName() + "#" + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
    }
}
