package com.zenrorio.smarthome.scripts;

import static com.zenrorio.smarthome.AppSteps.await;
import static com.zenrorio.smarthome.AppSteps.current;
import static com.zenrorio.smarthome.AppSteps.find;
import static com.zenrorio.smarthome.AppSteps.idle;
import static com.zenrorio.smarthome.AppSteps.layout;
import static com.zenrorio.smarthome.AppSteps.printErrors;
import static com.zenrorio.smarthome.AppSteps.texts;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenrorio.smarthome.AppSteps;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.authorization.drm.view.FrSmhStartDrm;
import com.zenrorio.smarthome.dashboard.view.FrDashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.zenrorio.smarthome.scripts.schedule")
public class ScriptsModesJobTest {
    DashboardActivity dashboard;

    void settle() throws Exception {
        for (int i = 0; i < 20; i++) { idle(); Thread.sleep(100); }
        idle();
    }

    void show(String what) throws Exception {
        settle();
        View decor = dashboard.getWindow().getDecorView();
        layout(decor);
        idle();
        layout(decor);
        System.out.println("== " + what + " " + current(dashboard) + ": " + texts(decor));
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogs()) {
            if (item.msg != null && (item.msg.contains("cript") || item.msg.contains("ode") || item.type >= 5) && !item.msg.contains("Wifi")) System.out.println("== log: " + item.tag + ": " + item.msg + (item.throwable == null ? "" : " " + android.util.Log.getStackTraceString(item.throwable)));
        }
        org.robolectric.shadows.ShadowLog.clear();
    }

    void tap(String text) throws Exception {
        View v = find(dashboard.getWindow().getDecorView(), TextView.class, text);
        if (v == null) { System.out.println("== NOT FOUND " + text); return; }
        while (!v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton) && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        show("after tap " + text);
    }

    void tapRow(int id, int index) throws Exception {
        androidx.recyclerview.widget.RecyclerView rv = dashboard.findViewById(id);
        layout(dashboard.getWindow().getDecorView());
        System.out.println("== rows " + rv.getChildCount());
        View row = rv.getChildAt(index);
        System.out.println("== row " + texts(row));
        row.performClick();
        show("after row " + index);
    }

    void menu(int id, String what) throws Exception {
        try {
            shadowOf(dashboard).clickMenuItem(id);
        } catch (Throwable e) { System.out.println("== menu error " + e); }
        show("after menu " + what);
    }

    void step(String name, ThrowingRunnable r) {
        try { r.run(); } catch (Throwable e) { System.out.println("== STEP FAILED " + name + ": " + e); e.printStackTrace(System.out); }
    }
    interface ThrowingRunnable { void run() throws Exception; }

    @Test
    public void scriptsAndModesFromTheirTabs() throws Exception {
        dashboard = AppSteps.start();
        await(dashboard, FrSmhStartDrm.class).requireView().findViewById(R.id.btnDemo).performClick();
        View home = await(() -> {
            View view = await(dashboard, FrDashboard.class).getView();
            return texts(view).contains("Ceiling lights") ? view : null;
        });
        ((BottomNavigationView) home.findViewById(R.id.bnDashboardPanel)).setSelectedItemId(R.id.action_dashboard_scripts);
        show("scripts tab");
        step("list", () -> { androidx.recyclerview.widget.RecyclerView rv = dashboard.findViewById(R.id.rwScriptList); System.out.println("== list " + rv.getAdapter().getItemCount() + " vis " + rv.getVisibility() + " " + rv.getWidth() + "x" + rv.getHeight() + " children " + rv.getChildCount()); });
        step("add", () -> menu(R.id.action_add_scenario, "add script"));
        step("name", () -> { AppSteps.type(current(dashboard).requireView(), R.id.etScriptCreateName, "Morning"); menu(R.id.action_mode_name_next, "name next"); });
        step("type", () -> { tap("Activation"); menu(R.id.action_mode_name_next, "type next"); });
        step("action add", () -> { current(dashboard).requireView().findViewById(R.id.inScrtActionListAddBtn).performClick(); show("action add"); });
        step("action on", () -> { tapRow(R.id.rvScriptActionAddList, 0); menu(R.id.action_script_action_add_next, "action next"); });
        step("device", () -> { tap("Ceiling lights"); menu(R.id.action_script_action_select, "device select"); });
        step("save", () -> { menu(R.id.action_create_done, "save"); });
        step("modes", () -> { dashboard.onBackPressed(); show("back"); dashboard.onBackPressed(); show("back");
        ((BottomNavigationView) dashboard.findViewById(R.id.bnDashboardPanel)).setSelectedItemId(R.id.action_dashboard_modes);
        show("modes tab");});
        step("open mode", () -> tap("Away"));
    }
}
