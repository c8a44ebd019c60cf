package com.zenrorio.smarthome.dashboard;

import static com.zenrorio.smarthome.AppSteps.await;
import static com.zenrorio.smarthome.AppSteps.find;
import static com.zenrorio.smarthome.AppSteps.idle;
import static com.zenrorio.smarthome.AppSteps.printErrors;
import static com.zenrorio.smarthome.AppSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zenrorio.smarthome.AppSteps;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.authorization.drm.view.FrSmhStartDrm;
import com.zenrorio.smarthome.dashboard.view.FrDashboard;
import com.zenrorio.smarthome.device.list.view.DeviceCard;
import com.zenrorio.smarthome.statistic.spendings.main.FragmentSpendingMain;
import com.zenrorio.smarthome.statistic.spendings.tar.view.fragments.FragmentTariffs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The dashboard's tabs from the program's start (Demo): each tab's toolbar menu is there as the tab adds it on the
 * dashboard (add device and, in the edit mode a long press starts, move and delete; add script; add mode; the
 * statistics tab's tariffs), and the demo is known as the demo (profile without domain and controller, the energy
 * spending screen in its demo state).
 * Its own instrumented package gives it its own sandbox: the app's singletons start fresh, as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.zenrorio.smarthome.dashboard")
public class DashboardTabsJobTest {

    @Test
    public void theTabsShowTheirMenusOnTheDemoDashboard() throws Exception {
        DashboardActivity dashboard = AppSteps.start();
        // btnDemo opens the demo controller without signing in.
        await(dashboard, FrSmhStartDrm.class).requireView().findViewById(R.id.btnDemo).performClick();
        // Waits for the demo's Kettle card, so the device list is loaded before the toolbar is
        // checked.
        View home = await(() -> {
            View view = await(dashboard, FrDashboard.class).getView();
            return texts(view).contains("Kettle") ? view : null;
        });
        Toolbar toolbar = dashboard.findViewById(R.id.smhToolbar);

        // devices: add device; a long press starts the edit mode with the card selected: move and delete
        await(() -> shown(toolbar, R.id.action_search_device));
        DeviceCard kettle = find(home, DeviceCard.class, "Kettle");
        // The long press starts the edit mode with the kettle selected, which swaps search for
        // move and delete.
        kettle.performLongClick();
        await(() -> shown(toolbar, R.id.action_move_device) && shown(toolbar, R.id.action_delete_device)
                && !shown(toolbar, R.id.action_search_device));
        // Back leaves the edit mode, not the dashboard: the search item returning shows it.
        dashboard.onBackPressed();
        await(() -> shown(toolbar, R.id.action_search_device));

        tab(dashboard, R.id.action_dashboard_scripts);
        await(() -> shown(toolbar, R.id.action_add_scenario));
        tab(dashboard, R.id.action_dashboard_modes);
        // The scenario item must be gone on the modes tab, so each tab replaces the previous tab's
        // menu rather than adding to it.
        await(() -> shown(toolbar, R.id.action_mode_add) && !shown(toolbar, R.id.action_add_scenario));

        // the demo is known as the demo: the profile lists no domain and no controller ...
        tab(dashboard, R.id.action_dashboard_profile);
        List<String> profile = await(() -> {
            View list = dashboard.findViewById(R.id.tvProfileMenuList);
            AppSteps.layout(list);
            // Null keeps waiting until the list is laid out and shows its "Profile nav va" item.
            return texts(list).contains("Profile nav va") ? texts(list) : null;
        });
        System.out.println("== profile: " + profile);
        assertFalse(profile.toString(), profile.contains("Profile nav domain") || profile.contains("Profile nav controller"));

        // ... and the statistics tab, the energy spending screen, shows its demo state; its tariffs item opens the tariffs
        tab(dashboard, R.id.action_dashboard_statistics);
        await(() -> shown(toolbar, R.id.action_spending_tariffs));
        Fragment statistics = dashboard.getSupportFragmentManager().findFragmentById(R.id.flDashboardContainer);
        // The fragment's text goes into the failure message if it is not the spending screen.
        assertTrue(String.valueOf(statistics), statistics instanceof FragmentSpendingMain);
        // In the demo the statistics tab announces by toast that it is unsupported, and its empty
        // state stays visible.
        assertEquals("Not supported in demo", ShadowToast.getTextOfLatestToast());
        await(() -> statistics.requireView().findViewById(R.id.empty_state_spendings).getVisibility() == View.VISIBLE);
        toolbar.getMenu().performIdentifierAction(R.id.action_spending_tariffs, 0);
        await(dashboard, FragmentTariffs.class);
        printErrors();
    }

    private static void tab(DashboardActivity dashboard, int id) {
        dashboard.findViewById(id).performClick();
        idle();
    }

    /**
     * A missing item counts as not shown, so awaits can wait for a tab to add its menu.
     */
    private static boolean shown(Toolbar toolbar, int id) {
        MenuItem item = toolbar.getMenu().findItem(id);
        return item != null && item.isVisible();
    }
}
