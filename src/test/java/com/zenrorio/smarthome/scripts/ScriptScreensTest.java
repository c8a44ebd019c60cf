/*
 * Drives the real app under Robolectric. It starts SplashActivity, builds DashboardActivity from
 * the intent the splash launches, and then opens script and mode screens through the activity's
 * routers. Each step sends a toolbar item to the current fragment and uses await to poll
 * flContainter until the expected next fragment has a view. The test then checks that names, types
 * and sensor ids reach that fragment's arguments. One args Bundle is reused, so keys set for the
 * script steps are still present when the sensor step reuses it.
 */
package com.zenrorio.smarthome.scripts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.activities.SplashActivity;
import com.zenrorio.smarthome.dashboard.util.DashboardConstants;
import com.zenrorio.smarthome.dashboard.util.DashboardUtils;
import com.zenrorio.smarthome.modes.dto.IModeDTO;
import com.zenrorio.smarthome.modes.view.FrModeNameNew;
import com.zenrorio.smarthome.modes.view.FragmentModeAddScript;
import com.zenrorio.smarthome.modes.view.FragmentModeAddSensor;
import com.zenrorio.smarthome.modes.view.FragmentModeEdit;
import com.zenrorio.smarthome.modes.view.FragmentModeList;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.view.FrScriptActivation;
import com.zenrorio.smarthome.scripts.view.FrScriptCreateName;
import com.zenrorio.smarthome.scripts.view.FrScriptCreateType;
import com.zenrorio.smarthome.scripts.view.FrScriptListNew;
import com.zenrorio.smarthome.scripts.view.FrScriptSensorList;
import com.zenrorio.smarthome.scripts.view.FrScriptSensorValueActivation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;

/**
 * Script and mode creation as the app opens it: from the running dashboard, through the script and mode routers
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScriptScreensTest {

    @Test
    public void scriptAndModeCreationStepsFollowEachOther() throws InterruptedException {
        // The splash moves on by itself, so the loop below idles the main looper for up to 300
        // rounds of 20 ms until it starts the next activity.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull(next);
        // Building from the captured intent gives the dashboard whatever extras the splash put on
        // it.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();

        // script: name, type (activation), its actions screen
        Bundle args = new Bundle();
        args.putBoolean("PREFERENCE_KEY_SCRIPTS_CREATE_MODE", true);
        args.putStringArrayList("KEY_ID_CREATED_SCRIPT_NAME_LIST", new ArrayList<>());
        dashboard.getiScriptRouter().viewScriptCreateName(args);
        // Each screen change goes through a fragment transaction, so the test polls rather than
        // reading the container at once.
        Fragment name = await(dashboard, FrScriptCreateName.class);
        ((EditText) name.getView().findViewById(R.id.etScriptCreateName)).setText("Evening");
        // A RoboMenuItem with the toolbar's id stands in for tapping Next in the menu.
        name.onOptionsItemSelected(new RoboMenuItem(R.id.action_mode_name_next));

        Fragment type = await(dashboard, FrScriptCreateType.class);
        // The name typed on the previous screen is expected inside the script parcelled into this
        // screen's arguments.
        IScript script = type.getArguments().getParcelable("KEY_ID_SCRIPT");
        assertEquals("Evening", script.getName());
        ((RadioGroup) type.getView().findViewById(R.id.rgScriptType)).check(R.id.rbScriptTypeActivation);
        type.onOptionsItemSelected(new RoboMenuItem(R.id.action_mode_name_next));

        Fragment activation = await(dashboard, FrScriptActivation.class);
        // Checking the activation radio button becomes create type 1 in the next screen's
        // arguments.
        assertEquals(1, activation.getArguments().getInt("PREFERENCE_KEY_SCRIPTS_CREATE_TYPE"));

        // a sensor condition (of a template sensor): its value goes to the script, then the sensor script screen
        args.putInt("PREFERENCE_KEY_SCRIPTS_CREATE_TYPE", 3);
        // Stored as a long here but read back on the script as the Integer -65525 at the end of
        // this step.
        args.putLong("PREFERENCE_KEY_SCRIPTS_SENSOR_DEV_ID", -65525);
        // Unlike the other router calls, this one takes the fragment instance to show.
        dashboard.getiScriptRouter().viewScriptSensorValue(new FrScriptSensorValueActivation(), args);
        Fragment sensorValue = await(dashboard, FrScriptSensorValueActivation.class);
        // Done on the value screen is expected to open the sensor list with the condition already
        // added.
        sensorValue.onOptionsItemSelected(new RoboMenuItem(R.id.action_create_done));
        Fragment sensorList = await(dashboard, FrScriptSensorList.class);
        IScript sensorScript = sensorList.getArguments().getParcelable("KEY_ID_SCRIPT");
        assertEquals(Integer.valueOf(-65525), sensorScript.getConditionSensorList().get(0).getDevDevId());

        // mode: name, then the mode's edit screen
        dashboard.getiModeRouter().viewModeName();
        Fragment modeName = await(dashboard, FrModeNameNew.class);
        ((EditText) modeName.getView().findViewById(R.id.etScriptCreateName)).setText("Away");
        // Same name field id and Next item as the script name screen.
        modeName.onOptionsItemSelected(new RoboMenuItem(R.id.action_mode_name_next));

        Fragment modeEdit = await(dashboard, FragmentModeEdit.class);
        // The new mode arrives as a parcelable under KEY_ID_MODE_OBJECT, carrying the typed name.
        IModeDTO mode = modeEdit.getArguments().getParcelable("KEY_ID_MODE_OBJECT");
        assertEquals("Away", mode.getName());

        // the mode's scripts and sensor screens, and the mode list
        dashboard.getiModeRouter().viewModeAddScript(modeEdit.getArguments());
        // Both the add-script and add-sensor screens are opened with the edit screen's own
        // arguments.
        await(dashboard, FragmentModeAddScript.class);
        dashboard.getiModeRouter().viewModeAddSensor(modeEdit.getArguments());
        await(dashboard, FragmentModeAddSensor.class);
        dashboard.getiModeRouter().viewModes();
        await(dashboard, FragmentModeList.class);

        // the dashboard's scripts tab: the script list with its categories
        DashboardUtils.saveDashboardLastTab(DashboardConstants.DASHBOARD_TAB_SCRIPT_LIST);
        // viewDashBoard is expected to open the tab saved just before, so the save must come
        // first.
        dashboard.getiSmhCoreRouter().viewDashBoard(new Bundle());
        Fragment tab = null;
        // The scripts list sits in flDashboardContainer inside the dashboard fragment. Each round
        // checks that the outer fragment in flContainter is added before looking inside it, for up
        // to 200 rounds.
        for (int i = 0; i < 200 && !(tab instanceof FrScriptListNew && tab.getView() != null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment frDashboard = dashboard.getSupportFragmentManager().findFragmentById(R.id.flContainter);
            tab = frDashboard == null || !frDashboard.isAdded() ? null
                    : dashboard.getSupportFragmentManager().findFragmentById(R.id.flDashboardContainer);
            Thread.sleep(20);
        }
        // The message names whatever fragment was found, or null, if the tab never appeared.
        assertTrue("scripts tab: " + tab, tab instanceof FrScriptListNew);
    }

    /**
     * Idles the main looper so pending transactions commit, then reads flContainter, for up to 200
     * rounds of 20 ms. It stops once the fragment is of the wanted class and has a view; otherwise
     * it fails with the fragment last seen.
     */
    private static Fragment await(DashboardActivity activity, Class<? extends Fragment> screenClass) throws InterruptedException {
        Fragment screen = null;
        for (int i = 0; i < 200 && !(screenClass.isInstance(screen) && screen.getView() != null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            screen = activity.getSupportFragmentManager().findFragmentById(R.id.flContainter);
            Thread.sleep(20);
        }
        assertTrue("expected " + screenClass.getSimpleName() + ", got " + screen, screenClass.isInstance(screen));
        return screen;
    }
}
