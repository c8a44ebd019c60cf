/*
 * Tracks which script type the user picks and routes to the screen for that type. The choice is
 * restored from and written back into the arguments bundle, with -1 meaning nothing is chosen.
 */
package com.zenrorio.smarthome.scripts.model;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.common.util.router.IScriptRouter;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.view.IScriptCreateTypeView;

public class ScriptCreateTypeModel {

    private final String TAG = "Test";

    protected IScript script;

    private IScriptCreateTypeView view;

    private final int UNDEFINED_SELECTED_VALUE = -1;
    /**
     * Stays -1 until a choice is set or restored, so hasSelectedValue can gate the next step.
     */
    private int selectedId = UNDEFINED_SELECTED_VALUE;

    public ScriptCreateTypeModel(IScriptCreateTypeView view) {
        this.view = view;
    }

    public void loadData() {

    }

    public void readArguments() {
        Bundle arguments = view.getArguments();

        if (arguments != null) {
            selectedId = arguments.getInt("PREFERENCE_KEY_SCRIPTS_CREATE_TYPE", UNDEFINED_SELECTED_VALUE);
            // Left null when no arguments exist, which cleanUpScript would not survive.
            script = arguments.getParcelable("KEY_ID_SCRIPT");
        }
    }

    public void next() {
        Bundle bundle = view.getArguments();

        if (bundle == null)
            bundle = new Bundle();

        // Storing the type lets later screens, and a return to this one, see the choice; the two
        // removed keys are dropped so their earlier values do not reach the next screen.
        bundle.putInt("PREFERENCE_KEY_SCRIPTS_CREATE_TYPE", selectedId);
        bundle.remove("KEY_ID_SCRIPT_ACTION_ADD_MMTP_ID");
        bundle.remove("PREFERENCE_KEY_SCRIPTS_SCHEDULE");

        ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();

        // With no router, the bundle is still updated but no navigation happens.
        if (iSmhRouterActivity == null)
            return;

        IScriptRouter scriptRouter = iSmhRouterActivity.getiScriptRouter();

        // Type 1 opens activation actions, 2 the schedule condition and 3 the sensor list; any
        // other value, including -1, is only logged.
        if (selectedId == 1)
            scriptRouter.viewScriptActivation(bundle);
        else if (selectedId == 2)
            scriptRouter.viewScriptScheduleCondition(bundle);
        else if (selectedId == 3)
            scriptRouter.viewScriptSensorList(bundle);
        else
            Log.e(TAG, "script create. choose script type. next error: unsupported type");
    }

    public void cleanUpScript() {
        // Empties schedules, condition sensors and actions of the script in place.
        script.getSchedulerList().clear();
        script.getConditionSensorList().clear();
        script.getActionList().clear();
    }

    public boolean isValidId() {
        return hasSelectedValue();
    }

    public boolean hasSelectedValue() {
        return selectedId != UNDEFINED_SELECTED_VALUE;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public int getSelectedId() {
        return selectedId;
    }
}
