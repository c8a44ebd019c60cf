package com.zenrorio.smarthome.dashboard;

import static com.zenrorio.smarthome.AppSteps.await;
import static com.zenrorio.smarthome.AppSteps.idle;
import static com.zenrorio.smarthome.AppSteps.printErrors;
import static com.zenrorio.smarthome.AppSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.jalbenia.authorization.drm.view.FrDrmLoginEnterPass;
import com.jalbenia.authorization.drm.view.FrDrmLoginSmsById;
import com.jalbenia.smarthome.demo.DemoController;
import com.zenrorio.smarthome.AppSteps;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.authorization.drm.view.FrSmhStartDrm;
import com.zenrorio.smarthome.authorization.drm.view.FragmentControllerListAuthDrm;
import com.zenrorio.smarthome.dashboard.view.FrDashboard;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.statistic.spendings.dto.EnergyStatistic;
import com.zenrorio.smarthome.statistic.spendings.speindingPeriod.FragmentSpendingPeriod;
import com.zenrorio.smarthome.statistic.spendings.tar.view.fragments.FragmentDoubleSpinner;
import com.zenrorio.smarthome.statistic.spendings.tar.view.fragments.FragmentSingleSpinner;
import com.zenrorio.smarthome.statistic.spendings.tar.view.fragments.FragmentTariff;
import com.zenrorio.smarthome.statistic.spendings.tar.view.fragments.FragmentTariffs;
import com.zenrorio.standin.StandinAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;

/**
 * The dashboard's statistics tab on a controller that is not the demo, from the program's start (sign-in).
 * Its own instrumented package gives it its own sandbox: the app's singletons start fresh, as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.zenrorio.smarthome.dashboard.view")
public class DashboardSpendingJobTest {

    /**
     * A signed-in account's controller (not the demo: the cloud forwards to it): once its energy statistics are loaded
     * the statistics tab leaves its empty state and shows the month's sum that the controller's days give; its tariffs
     * item lists the controller's tariff, and back returns to the tab with the sum.
     */
    @Test
    public void theSpendingScreenShowsTheControllersMonth() throws Exception {
        // the host: a controller of its own serial, which measured 1.52 kWh (day) and 0.1 kWh (night) today
        int port = DemoController.start();
        send(port, "PUT", "receiver-info", "{\"serialNumber\": \"SMH-0001\"}");
        send(port, "POST", "statistics/stat_days", "{\"dev_dev_id\": 3, \"stat_date\": \"" + LocalDate.now()
                + "\", \"power_value_day_max\": 1520, \"power_value_day_min\": 0, \"power_value_night\": 100}");
        StandinAccounts.reset();
        StandinAccounts.addController(StandinAccounts.add("10020030040050", "secret", "+79001234567"),
                "SMH-0001", "SMH-1", "127.0.0.1:" + port);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        // sign in by id and password, then the account's controller in the list
        DashboardActivity dashboard = AppSteps.start();
        AppSteps.click(await(dashboard, FrSmhStartDrm.class).requireView(), R.id.btnLogin);
        Dialog dialog;
        while ((dialog = ShadowDialog.getLatestDialog()) instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        RecyclerView types = dialog.findViewById(R.id.rvAuthDomainListMenu);
        AppSteps.layout(types);
        types.getChildAt(1).performClick();
        View byId = await(dashboard, FrDrmLoginSmsById.class).requireView();
        AppSteps.type(byId, R.id.etAuthDrmLoginSms, "10020030040050");
        AppSteps.click(byId, R.id.tvAuthDrmLoginPass);
        View pass = await(dashboard, FrDrmLoginEnterPass.class).requireView();
        AppSteps.type(pass, R.id.etAuthDrmLoginPass, "secret");
        AppSteps.click(pass, R.id.btnBottomActionButton);
        RecyclerView list = await(dashboard, FragmentControllerListAuthDrm.class).requireView().findViewById(R.id.rwControllerList);
        await(() -> list.getAdapter().getItemCount() > 1);
        AppSteps.layout(list);
        list.getChildAt(0).performClick();
        await(dashboard, FrDashboard.class);

        // the month's sum of the controller's days, read from the controller
        float wh = 0;
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        for (EnergyStatistic day : ConnectionService.getInstance()
                .getEnergyStatistic(month.toString(), month.plusMonths(1).minusDays(1).toString(), 1).blockingFirst()) {
            wh += day.getPowerValueDayMax() + day.getPowerValueDayMin() + day.getPowerValueNight();
        }
        String sum = Math.round(wh / 10) / 100f + " Fragment statistics wats string";

        tab(dashboard, R.id.action_dashboard_statistics);
        View statistics = await(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.flDashboardContainer)).requireView();
        await(() -> statistics.findViewById(R.id.empty_state_spendings).getVisibility() == View.GONE);
        List<String> shown = await(() -> texts(statistics).contains(sum) ? texts(statistics) : null);
        System.out.println("== spending: " + shown);
        assertFalse(shown.toString(), shown.contains("Spendings empty state title"));

        // the tab's tariffs item lists the controller's tariff (2024-01-01), and back shows the tab with its sum again
        Toolbar toolbar = dashboard.findViewById(R.id.smhToolbar);
        await(() -> toolbar.getMenu().findItem(R.id.action_spending_tariffs) != null);
        toolbar.getMenu().performIdentifierAction(R.id.action_spending_tariffs, 0);
        View tariffs = await(dashboard, FragmentTariffs.class).requireView();
        List<String> rows = await(() -> {
            AppSteps.layout(tariffs);
            return texts(tariffs.findViewById(R.id.recycleview)).contains("January 2024") ? texts(tariffs) : null;
        });
        System.out.println("== tariffs: " + rows);
        assertFalse(rows.toString(), rows.contains("Fragment add tariff title"));
        dashboard.onBackPressed();
        await(dashboard, FrDashboard.class);
        await(() -> texts(dashboard.findViewById(R.id.flDashboardContainer)).contains(sum));
        printErrors();

        // the tariff's price opens the rubles/cents picker, the tab's period by year the year picker: the activity
        // re-created (rotation, process restore) puts each picker back by its no-argument constructor, no crash
        await(() -> toolbar.getMenu().findItem(R.id.action_spending_tariffs) != null);
        toolbar.getMenu().performIdentifierAction(R.id.action_spending_tariffs, 0);
        View list2 = await(dashboard, FragmentTariffs.class).requireView().findViewById(R.id.recycleview);
        await(() -> {
            AppSteps.layout(list2);
            return AppSteps.find(list2, ConstraintLayout.class, "January 2024");
        }).performClick();
        AppSteps.click(await(dashboard, FragmentTariff.class).requireView(), R.id.firstElement);
        System.out.println("== price picker: " + texts(await(dashboard, FragmentDoubleSpinner.class).requireView()));
        DashboardActivity rotated = recreate(dashboard);
        System.out.println("== re-created: " + texts(await(rotated, FragmentDoubleSpinner.class).requireView()));
        for (int i = 0; i < 3; i++) {
            rotated.onBackPressed();
        }
        await(rotated, FrDashboard.class);
        AppSteps.click(await(() -> rotated.findViewById(R.id.tvMonth)), R.id.tvMonth);
        View period = await(rotated, FragmentSpendingPeriod.class).requireView();
        AppSteps.click(period, R.id.elementPeriod);
        RecyclerView spans = AppSteps.shownDialog().findViewById(R.id.rvAuthDomainListMenu);
        AppSteps.layout(spans);
        spans.getChildAt(1).performClick(); // "Year"
        AppSteps.click(period, R.id.elementMonth);
        System.out.println("== year picker: " + texts(await(rotated, FragmentSingleSpinner.class).requireView()));
        System.out.println("== re-created: " + texts(await(recreate(rotated), FragmentSingleSpinner.class).requireView()));
        printErrors();
    }

    /** The activity re-created as a rotation does: the new instance, once resumed. */
    private static DashboardActivity recreate(DashboardActivity activity) throws Exception {
        activity.recreate();
        return await(() -> ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .filter(a -> a instanceof DashboardActivity && a != activity).map(DashboardActivity.class::cast)
                .findFirst().orElse(null));
    }

    /** A request to the controller as its host makes it (the stand-in stores what it is sent). */
    private static void send(int port, String method, String endpoint, String json) throws Exception {
        HttpURLConnection request = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/v1.3/smarthome/" + endpoint).openConnection();
        request.setRequestMethod(method);
        request.setDoOutput(true);
        request.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(200, request.getResponseCode());
    }

    private static void tab(DashboardActivity dashboard, int id) {
        dashboard.findViewById(id).performClick();
        idle();
    }
}
