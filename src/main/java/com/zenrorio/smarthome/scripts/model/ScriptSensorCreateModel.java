/*
 * Drives the sensor script creation screen. It shows the script's condition sensors alongside the
 * action lists from the base class, plus a schedule summary. It routes to screens for adding or
 * editing a sensor and for setting the schedule, and it saves. Clicking with no sensor opens the
 * add screen; clicking a sensor opens the value picker for its device type, with the edit flag set
 * to true. checkNext allows moving on only when there is at least one condition sensor and at
 * least one condition action.
 */
package com.zenrorio.smarthome.scripts.model;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.IScheduler;
import com.zenrorio.smarthome.scripts.utils.ConditionSensorHelper;
import com.zenrorio.smarthome.scripts.utils.SchedulerUtils;
import com.zenrorio.smarthome.scripts.view.FrScriptSensorValue;
import com.zenrorio.smarthome.scripts.view.IScriptSensorCreateView;

public class ScriptSensorCreateModel extends ScriptSensorCommonModel implements ISensorListModel {

    private IScriptSensorCreateView view;

    public ScriptSensorCreateModel(IScriptSensorCreateView view) {
        super(view);
        this.view = view;
    }

    /**
     * Shows a fixed "no schedule" subtitle when the script has no scheduler, otherwise a summary
     * built by SchedulerUtils.
     */
    public void initialiseSchedulerUI() {

        String schedule;

        IScheduler scheduler = getScheduler();
        if (scheduler == null) {
            schedule = Application.getContext().getString(R.string.script_type_sensor_cond_no_schedule_subtitle);
        } else {
            schedule = SchedulerUtils.getSchedule(Application.getContext(), scheduler);
        }

        view.setScheduleValue(schedule);
    }

    @Override
    public void loadFinally(boolean result) {

        // The sensor list is set before the base class fills the action adapters; the menu is
        // invalidated last, so items that depend on checkNext see the loaded lists.
        view.setSensorAdapterData(script.getConditionSensorList());

        super.loadFinally(result);

        view.invalidateOptionsMenu();
    }

    @Override
    public void showEmptyActionsDialog() {
    }

    /**
     * Accepts every action type without checking for empty lists, unlike the edit model.
     */
    @Override
    public boolean verifyActions(int mmtpId) {
        return true;
    }

    public void save() {
        super.save(true);
    }

    public void setSchedule() {
        view.getiSmhRouterActivity().getiScriptRouter().viewScriptSensorSchedule(view.getArguments());
    }

    @Override
    public void onClick(IConditionSensor item) {

        ISmhRouterActivity iRouter = view.getiSmhRouterActivity();
        Bundle arguments = view.getArguments();
        // The edit flag is set to true here, while the sensor list screen sets it to false for the
        // same routes.
        arguments.putBoolean("PREFERENCE_KEY_SCRIPTS_EDIT", true);
        if (item == null) {

            iRouter.getiScriptRouter().viewScriptSensorAddNew(arguments);
        } else {
            // The device must be present in the inherited sensors map under the sensor's device
            // id.
            ModelFullDeviceRoom sensorDev = getSensorDev(item.getDevDevId());
            arguments.putLong("PREFERENCE_KEY_SCRIPTS_SENSOR_DEV_ID", sensorDev.devId);
            arguments.putParcelable("PREFERENCE_KEY_SCRIPTS_SENSOR", item);
            FrScriptSensorValue router =
                    ConditionSensorHelper.getSensorValuePicker(sensorDev.dvtpNum);
            iRouter.getiScriptRouter().viewScriptSensorValue(router, arguments);
        }
    }

    @Override
    public void delete(IConditionSensor item) {
        // Removal uses the list's equals-based remove; the log records whether anything was
        // removed.
        boolean delete = script.getConditionSensorList().remove(item);
        Log.v(TAG, "create script. type sensor. sensor delete: " + delete);
    }

    @Override
    public ModelFullDeviceRoom getSensorDev(int iDevId) {
        return sensors.get(iDevId);
    }

    public boolean checkNext() {
        return (!script.getConditionSensorList().isEmpty()
                && !getConditionActionList().isEmpty());
    }
}
