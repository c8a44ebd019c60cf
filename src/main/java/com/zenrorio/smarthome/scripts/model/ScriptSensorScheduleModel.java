/*
 * Adds sensor-specific behaviour to the schedule condition screen. It reads the start and
 * start/end list flags from the arguments and records whether the script already has actions with
 * id 1 or 3. It can turn the script's schedule on or off and can strip those start and end
 * actions. readArguments calls the parent first and only then scans the script's actions, which
 * depends on the parent having set the script. enableSchedule replaces the script's scheduler list
 * with either nothing or the current scheduler.
 */
package com.zenrorio.smarthome.scripts.model;

import android.os.Bundle;

import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IScheduler;
import com.zenrorio.smarthome.scripts.view.IScriptSensorScheduleView;

import java.util.ArrayList;
import java.util.List;

public class ScriptSensorScheduleModel extends ScriptScheduleConditionModel {

    private IScriptSensorScheduleView view;

    /**
     * Flag for the start action list, from the arguments and later changed through its setter.
     */
    private boolean enableStartActList = false;
    private boolean enableScheduleActList = false;
    private boolean hasStartActions = false;
    private boolean hasEndActions = false;

    public ScriptSensorScheduleModel(IScriptSensorScheduleView view) {
        super(view);

        this.view = view;
    }

    @Override
    public void readArguments() {

        super.readArguments();

        Bundle arguments = view.getArguments();
        if (arguments != null) {
            enableStartActList = arguments.getBoolean("PREFERENCE_KEY_SCRIPTS_SENSOR_HAS_START", false);
            enableScheduleActList = arguments.getBoolean("PREFERENCE_KEY_SCRIPTS_SENSOR_HAS_START_END", false);
            // Only runs when arguments exist, so both action flags stay false otherwise.
            checkStartEndActions();
        }
    }

    @Override
    public void initialiseSchedulerUI() {
        super.initialiseSchedulerUI();

        // The schedule type and the settings section both follow whether a scheduler is present.
        boolean hasSchedule = getScheduler() != null;
        view.setScheduleType(hasSchedule);
        view.viewScheduleSettings(hasSchedule);

        view.setStartActListCheckbox(enableStartActList);
        view.setScheduleActListCheckbox(enableScheduleActList);
    }

    @Override
    public void showRepeatScreen() {

        Bundle arguments = view.getArguments();

        // The current scheduler and a sensor marker are added to the shared arguments before the
        // repeat screen opens.
        arguments.putParcelable("PREFERENCE_KEY_SCRIPTS_SCHEDULE", scheduler);
        arguments.putBoolean("PREFERENCE_KEY_SCRIPTS_SCHEDULE_REPEAT_SENSOR", true);

        view.getiSmhRouterActivity().getiScriptRouter().viewScriptScheduleRepeat(arguments);
    }

    public void enableSchedule(boolean enable) {

        List<IScheduler> schedulerList = script.getSchedulerList();

        // Clearing first keeps at most one scheduler. Example: enable true leaves a list with just
        // the current scheduler; false leaves it empty.
        schedulerList.clear();
        if (enable) {
            schedulerList.add(scheduler);
        }
    }

    /**
     * Only ever sets the flags to true; they go back to false only through deleteStartEndActions.
     */
    public void checkStartEndActions() {

        for (IAction action : script.getActionList()) {
            if (action.getMmtpMmtpId() == 1) {
                hasStartActions = true;
            } else if (action.getMmtpMmtpId() == 3) {
                hasEndActions = true;
            }
        }
    }

    public void deleteStartEndActions() {


        List<IAction> actionList = script.getActionList();
        // Iterates over a copy, so removing from the script's list during the loop does not break
        // the iteration.
        List<IAction> tempList = new ArrayList<>(actionList);

        for (IAction action : tempList) {
            if (action.getMmtpMmtpId() == 1 || action.getMmtpMmtpId() == 3) {
                actionList.remove(action);
            }
        }

        hasStartActions = false;
        hasEndActions = false;
    }

    public boolean isEnableStartActList() {
        return enableStartActList;
    }

    public void setEnableStartActList(boolean enableStartActList) {
        this.enableStartActList = enableStartActList;
    }

    public boolean isEnableScheduleActList() {
        return enableScheduleActList;
    }

    public void setEnableScheduleActList(boolean enableScheduleActList) {
        this.enableScheduleActList = enableScheduleActList;
    }

    public boolean isHasStartActions() {
        return hasStartActions;
    }

    public boolean isHasEndActions() {
        return hasEndActions;
    }
}
