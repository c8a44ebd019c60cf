package com.zenrorio.smarthome.scripts;

import static com.zenrorio.smarthome.AppSteps.await;
import static com.zenrorio.smarthome.AppSteps.current;
import static com.zenrorio.smarthome.AppSteps.find;
import static com.zenrorio.smarthome.AppSteps.layout;
import static com.zenrorio.smarthome.AppSteps.printErrors;
import static com.zenrorio.smarthome.AppSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenrorio.smarthome.AppSteps;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.authorization.drm.view.FrSmhStartDrm;
import com.zenrorio.smarthome.dashboard.view.FrDashboard;
import com.zenrorio.smarthome.modes.dto.ModeListTransfer;
import com.zenrorio.smarthome.modes.dto.ModeTransfer;
import com.zenrorio.smarthome.modes.view.FragmentModeAddScript;
import com.zenrorio.smarthome.modes.view.FragmentModeAddSensor;
import com.zenrorio.smarthome.modes.view.FragmentModeEdit;
import com.zenrorio.smarthome.modes.view.FragmentModeNotifyRecipientList;
import com.zenrorio.smarthome.modes.view.FrModeNameNew;
import com.zenrorio.smarthome.scripts.dto.ScriptInfo;
import com.zenrorio.smarthome.scripts.dto.transfer.ActionTransfer;
import com.zenrorio.smarthome.scripts.view.FrScriptActionPeripheralSelectNew;
import com.zenrorio.smarthome.scripts.view.FrScriptActivation;
import com.zenrorio.smarthome.scripts.view.FrScriptCreateName;
import com.zenrorio.smarthome.scripts.view.FrScriptCreateType;
import com.zenrorio.smarthome.scripts.view.FrScriptEditCommon;
import com.zenrorio.smarthome.scripts.view.FrScriptScheduleCondition;
import com.zenrorio.smarthome.scripts.view.FragmentScriptActionAdd;
import com.zenrorio.smarthome.scripts.view.FragmentScriptActionNotify;
import com.zenrorio.smarthome.scripts.view.FragmentScriptActionNotifyRecipientSelect;
import com.zenrorio.smarthome.services.ConnectionService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Scripts and modes from their tabs, from the program's start in demo mode: the scripts tab lists the demo's script and
 * the templates of the update server stand-in; a script made through the tab's add menu (activation, "on" for the
 * ceiling lights, a push to the phone), the demo's script renamed, the new one deleted and one made from a template are
 * read back from the controller; the demo's mode is opened, renamed, given a script to run, a sensor and a push to the
 * phone, run and deleted. Its own instrumented package gives it a fresh app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.zenrorio.smarthome.scripts.schedule")
public class ScriptsModesJobTest {
    private DashboardActivity dashboard;

    @Test
    public void scriptsAndModesFromTheirTabs() throws Exception {
        dashboard = AppSteps.start();
        await(dashboard, FrSmhStartDrm.class).requireView().findViewById(R.id.btnDemo).performClick();
        await(() -> texts(await(dashboard, FrDashboard.class).requireView()).contains("Ceiling lights"));
        List<String> tab = texts(scriptsTab("Evening lights"));
        System.out.println("== scripts tab: " + tab);
        assertTrue(tab.toString(), tab.contains("Lights off at night") && tab.contains("Lights off at midnight"));

        // a new script from the add menu: name, type, an "on" action for the ceiling lights, saved
        menu(R.id.action_add_scenario);
        AppSteps.type(screen(FrScriptCreateName.class), R.id.etScriptCreateName, "Morning");
        menu(R.id.action_mode_name_next);
        tap(screen(FrScriptCreateType.class), "Activation");
        menu(R.id.action_mode_name_next);
        AppSteps.click(screen(FrScriptActivation.class), R.id.inScrtActionListAddBtn);
        RecyclerView actions = screen(FragmentScriptActionAdd.class).findViewById(R.id.rvScriptActionAddList);
        layout(actions);
        actions.getChildAt(0).performClick(); // the first action: on
        await(() -> texts(dashboard.getWindow().getDecorView()).contains("Next"));
        menu(R.id.action_script_action_add_next);
        View devices = screen(FrScriptActionPeripheralSelectNew.class);
        await(() -> texts(devices).contains("Kettle")); // the list loaded
        tap(devices, "Ceiling lights");
        await(() -> texts(dashboard.getWindow().getDecorView()).contains("Fragment device list selected counter 1"));
        menu(R.id.action_script_action_select);
        // ... and a push notification to the phone (registered at start)
        AppSteps.click(await(dashboard, FrScriptActivation.class).requireView(), R.id.inScrtActionListAddBtn);
        RecyclerView actionList = screen(FragmentScriptActionAdd.class).findViewById(R.id.rvScriptActionAddList);
        await(() -> {
            layout(actionList);
            return actionList.getChildCount() > 5;
        });
        actionList.getChildAt(5).performClick(); // notify: its kinds open at once
        tap(screen(FragmentScriptActionNotify.class), "Scenario notify list item push title");
        RecyclerView recipients = await(() -> {
            RecyclerView list = screen(FragmentScriptActionNotifyRecipientSelect.class).findViewById(R.id.rvScenarioNotifyList);
            layout(list);
            return list.getChildCount() > 1 ? list : null;
        });
        System.out.println("== push recipients: " + texts(recipients));
        recipients.getChildAt(1).findViewById(R.id.chItemSelector).performClick();
        menu(R.id.action_script_action_select);
        menu(R.id.action_script_action_add_next);
        System.out.println("== activation: " + await(() -> {
            List<String> shown = texts(screen(FrScriptActivation.class));
            return shown.contains("Script action notify title") ? shown : null;
        }));
        menu(R.id.action_create_done);
        List<ActionTransfer> saved = await(() -> withActions(script("Morning"), 2)).getActions();
        assertEquals("on for group 1", "6/1 [1]", saved.get(0).getZclZclId() + "/" + saved.get(0).getOppyKey() + " " + saved.get(0).getGroups());
        assertEquals("push to the phone", "[2, 1]", saved.get(1).getParams().toString());

        // the demo's script renamed: info, Next through its screens, back to the script, done
        tap(scriptsTab("Morning"), "Lights off at night");
        AppSteps.click(screen(FrScriptEditCommon.class), R.id.inInfoContainer);
        AppSteps.type(screen(FrScriptCreateName.class), R.id.etScriptCreateName, "Lights off late");
        menu(R.id.action_mode_name_next);
        menu(R.id.action_mode_name_next);
        screen(FrScriptScheduleCondition.class);
        dashboard.onBackPressed();
        screen(FrScriptEditCommon.class);
        menu(R.id.action_create_done);
        assertEquals(1, await(() -> script("Lights off late")).getScrtId());

        // Morning deleted, after the app's question
        tap(scriptsTab("Lights off late"), "Morning");
        AppSteps.click(screen(FrScriptEditCommon.class), R.id.tvDeleteBtn);
        confirm();
        await(() -> script("Morning") == null);

        // a template: opened from the list and saved as a script of the lights
        tap(scriptsTab("Evening lights"), "Evening lights");
        screen(FrScriptEditCommon.class);
        menu(R.id.action_create_done);
        assertEquals("[1]", await(() -> withActions(script("Evening lights"), 1)).getActions().get(0).getGroups().toString());
        printErrors();

        // modes: the demo's mode opened, renamed and saved; run from its row; deleted
        screen(FrDashboard.class);
        ((BottomNavigationView) dashboard.findViewById(R.id.bnDashboardPanel)).setSelectedItemId(R.id.action_dashboard_modes);
        tap(await(() -> find(dashboard.findViewById(R.id.flContainter), TextView.class, "Away")), "Away");
        AppSteps.type(screen(FrModeNameNew.class), R.id.etScriptCreateName, "Away long");
        menu(R.id.action_mode_name_next);
        // its activation runs a script: chosen with its action from the row's menu, after the app's question
        screen(FragmentModeEdit.class).findViewById(R.id.inModeEditActivationLayout)
                .findViewById(R.id.inModeEditActionSubHeaderScript).performClick();
        View scriptRow = (View) await(() -> find(screen(FragmentModeAddScript.class), TextView.class, "Lights off late")).getParent();
        tap(scriptRow, "Modes script action skip");
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        layout(popup);
        AbsListView items = listIn(popup);
        items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0); // activate
        confirm();
        menu(R.id.action_mode_script_list_next);
        // ... the motion sensor (the state the app offers) and a push to the phone
        screen(FragmentModeEdit.class).findViewById(R.id.inModeEditActivationLayout)
                .findViewById(R.id.inModeEditActionSubHeaderSensor).performClick();
        tap(screen(FragmentModeAddSensor.class), "Motion sensor");
        menu(R.id.action_mode_script_list_done);
        confirm();
        screen(FragmentModeEdit.class).findViewById(R.id.inModeEditActivationLayout).findViewById(R.id.inModeEditNotifyPush).performClick();
        View phone = await(() -> find(screen(FragmentModeNotifyRecipientList.class), TextView.class, "Robolectric"));
        ((View) phone.getParent()).findViewById(R.id.chItemSelector).performClick();
        menu(R.id.action_mode_recipients_next);
        System.out.println("== mode edit: " + texts(screen(FragmentModeEdit.class)));
        menu(R.id.action_create_done);
        ModeTransfer away = await(() -> mode("Away long") != null && mode("Away long").getActionList().size() == 2 ? mode("Away long") : null);
        assertEquals(1, away.getActivateConditionSensorList().size());
        View row = await(() -> find(dashboard.findViewById(R.id.flContainter), TextView.class, "Away long"));
        ((View) row.getParent()).findViewById(R.id.vModeListItemIconTouch).performClick();
        await(() -> modes().getCurrentModeList().contains(1));
        tap(row, "Away long");
        menu(R.id.action_mode_name_next);
        AppSteps.click(screen(FragmentModeEdit.class), R.id.tvDeleteBtn);
        confirm();
        await(() -> modes().getModeList().isEmpty());
        printErrors();
    }

    private View screen(Class<? extends Fragment> type) throws Exception {
        View view = await(dashboard, type).requireView();
        layout(view);
        return view;
    }

    /** The scripts tab, once it lists this text. */
    private View scriptsTab(String shown) throws Exception {
        screen(FrDashboard.class);
        ((BottomNavigationView) dashboard.findViewById(R.id.bnDashboardPanel)).setSelectedItemId(R.id.action_dashboard_scripts);
        return await(() -> {
            View list = dashboard.findViewById(R.id.rwScriptList);
            if (list != null) {
                layout(list);
            }
            return list != null && texts(list).contains(shown) ? list : null;
        });
    }

    /** A tap on the text: the view that takes it is the first of it and its parents that handles clicks. */
    private static void tap(View root, String text) throws Exception {
        View view = await(() -> find(root, TextView.class, text));
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton)) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppSteps.idle();
    }

    private void menu(int id) {
        shadowOf(dashboard).clickMenuItem(id);
        AppSteps.idle();
    }

    private static void confirm() throws Exception {
        AlertDialog dialog = await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        System.out.println("== asked: " + texts(dialog.getWindow().getDecorView()));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppSteps.idle();
    }

    /** The controller's script of that name (with its actions), or null. */
    private static ScriptInfo script(String name) {
        for (ScriptInfo script : ConnectionService.getInstance().getScriptsItem().blockingFirst().getScriptsInfo()) {
            if (name.equals(script.getScrtName())) {
                return script;
            }
        }
        return null;
    }

    /** the script once its actions are stored too */
    private static ScriptInfo withActions(ScriptInfo script, int count) {
        return script == null || script.getActions().size() < count ? null : script;
    }

    private static AbsListView listIn(View view) {
        if (view instanceof AbsListView) {
            return (AbsListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AbsListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    private static ModeListTransfer modes() {
        return ConnectionService.getInstance().getModeList().blockingFirst();
    }

    private static ModeTransfer mode(String name) {
        for (ModeTransfer mode : modes().getModeList()) {
            if (name.equals(mode.getName())) {
                return mode;
            }
        }
        return null;
    }
}
