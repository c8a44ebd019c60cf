/*
 * Backs the summary screen used when editing a script: it reads the script, its type and the
 * existing names from arguments, shows controls suited to the type, routes to each step's editor
 * and decides whether Done is enabled. Type codes follow the create-type step, with 1 activation,
 * 2 schedule and 3 sensor. Validation also records whether every action device and recipient, and
 * every condition sensor device, is present, and reports those gaps to the view.
 */
package com.zenrorio.smarthome.scripts.model;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.common.util.router.IScriptRouter;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.utils.ActionHelper;
import com.zenrorio.smarthome.scripts.utils.ScriptHelper;
import com.zenrorio.smarthome.scripts.view.IScriptEditCommonView;

import java.util.List;

public class ScriptEditCommonModel extends ScriptCommonModel {

    private final String TAG = "Test";

    private IScriptEditCommonView view;
    private int scriptType = 0;
    private String scriptNameOrigin = "";
    private List<String> createdScriptNameList;

    private boolean hasConditionActions = false;
    /**
     * These three flags start true and are recomputed on each validateScriptCommon call.
     */
    private boolean hasAllCSensors = true;
    private boolean hasAllActDevices = true;
    private boolean hasAllActRecipients = true;

    private boolean fromDeviceControl = false;

    public ScriptEditCommonModel(IScriptEditCommonView view) {
        super(view);
        this.view = view;
    }

    public void loadData() {

    }

    public void readArguments() {

        Bundle arguments = view.getArguments();

        if (arguments != null) {
            script = arguments.getParcelable("KEY_ID_SCRIPT");
            scriptType = arguments.getInt("PREFERENCE_KEY_SCRIPTS_CREATE_TYPE", 0);
            scriptNameOrigin = arguments.getString("PREFERENCE_KEY_SCRIPTS_ORIGIN_NAME", "");
            createdScriptNameList = arguments.getStringArrayList("KEY_ID_CREATED_SCRIPT_NAME_LIST");

            // Evaluated only here, from the script as passed in the arguments.
            hasConditionActions = checkConditionActions(script);

            // Only the presence of the key matters, not its value.
            fromDeviceControl = arguments.containsKey("PREFERENCE_KEY_SCRIPTS_FROM_DEV_ID");
        }
    }

    public void initState() {
        // Types 2 and 3 both show the condition control, while only type 3 shows the schedule
        // control.
        view.showConditionSensorControl(scriptType == 2 ||
                scriptType == 3);

        view.showScheduleControl(scriptType == 3);

        view.showDeleteControl(showDelete());
    }

    public void save() {
        super.save(false);
    }

    public void viewInfoEdit() {
        // Writes into the shared arguments bundle so the name screen opens with its error shown
        // when the current name is invalid; arguments and router must be non-null.
        view.getArguments()
                .putBoolean("PREFERENCE_KEY_SCRIPTS_NAME_ERROR", !validateName());
        view.getiSmhRouterActivity().getiScriptRouter()
                .viewScriptCreateName(view.getArguments());
    }

    public void viewConditionEdit() {
        IScriptRouter scriptRouter = view.getiSmhRouterActivity().getiScriptRouter();
        Bundle arguments = view.getArguments();

        // Type 1 has no condition editor, so nothing happens for it.
        if (scriptType == 3)
            scriptRouter.viewScriptSensorList(arguments);
        else if (scriptType == 2)
            scriptRouter.viewScriptScheduleCondition(arguments);
    }

    public void viewActionEdit() {
        IScriptRouter scriptRouter = view.getiSmhRouterActivity().getiScriptRouter();
        Bundle arguments = view.getArguments();

        if (scriptType == 3)
            scriptRouter.viewScriptSensorEdit(arguments);
        else if (scriptType == 2)
            scriptRouter.viewScriptSchedule(arguments);
        else if (scriptType == 1)
            scriptRouter.viewScriptActivation(arguments);
    }

    public void viewScheduleEdit() {
        IScriptRouter scriptRouter = view.getiSmhRouterActivity().getiScriptRouter();
        Bundle arguments = view.getArguments();

        if (scriptType == 3)
            scriptRouter.viewScriptSensorSchedule(arguments);
    }

    public boolean enableDone() {
        boolean validName = validateName();
        boolean validScript = validateScriptCommon();

        Log.v(TAG, String.format("validName - %s, validScript - %s", validName, validScript));
        return validName && validScript;
    }

    public boolean validateName() {
        return ScriptHelper.checkScriptName(script.getName(), createdScriptNameList);
    }

    public boolean validateScriptCommon() {

        // Reset before the loop, then any single failing action turns a flag false; an empty
        // action list leaves both true.
        hasAllActDevices = true;
        hasAllActRecipients = true;
        for (IAction splAction : script.getActionList()) {
            int type = ActionHelper.getActionType(splAction);
            hasAllActDevices = hasAllActDevices && ActionHelper.verifyActionDevices(splAction, type);
            hasAllActRecipients =
                    hasAllActRecipients && ActionHelper.verifyActionRecipients(splAction, type);
        }

        boolean valid;

        // Example: type 3 needs at least one condition sensor, a condition action found in
        // readArguments, and devices for all sensors and actions; type 2 needs a schedule and an
        // action; any other type needs only an action.
        if (scriptType == 3) {

            hasAllCSensors = checkCSensorDevices();

            valid =
                    !script.getConditionSensorList().isEmpty() && hasConditionActions &&
                            hasAllCSensors &&
                            hasAllActDevices;

            view.showCSensorError(!hasAllCSensors);

        } else if (scriptType == 2) {
            valid = !script.getSchedulerList().isEmpty() &&
                    !script.getActionList().isEmpty() &&
                    hasAllActDevices;
        } else {
            valid = !script.getActionList().isEmpty();
        }

        view.showActionError(!hasAllActDevices, !hasAllActRecipients);

        // The recipient check applies to every type, even though only devices appear in the
        // per-type conditions above.
        return valid && hasAllActDevices && hasAllActRecipients;
    }

    // called from readArguments
    public boolean checkConditionActions(IScript script) {
        for (IAction splAction : script.getActionList()) {
            // An action with mmtp id 2 counts as a condition action, and one match is enough.
            if (splAction.getMmtpMmtpId() == 2) {
                return true;
            }
        }

        return false;
    }

    public boolean checkCSensorDevices() {
        for (IConditionSensor sensor : script.getConditionSensorList()) {
            // A negative device id on any sensor fails the check; an empty sensor list passes.
            if (sensor.getDevDevId() < 0)
                return false;
        }

        return true;
    }

    public boolean showDelete() {
        // Delete is offered only for scripts that already have an id.
        return script.getId() != null;
    }

    public String getScriptName() {
        return script != null ? script.getName() : "";
    }

    public String getScriptNameOrigin() {
        return scriptNameOrigin;
    }

    public boolean isFromDeviceControl() {
        return fromDeviceControl;
    }
}
