/*
 * Builds the time-sensor scenario: a scheduler from the current time to 23:59 on days 1 to 5, one
 * sensor condition, and one on action for a light device or group. The sensor comes from the
 * category-3 devices with type number 1026, falling back to type 0x0302 when there are none. The
 * chosen type decides which condition settings are used. The condition and action are added only
 * when both a sensor and a target exist; otherwise the script keeps only its defaults and the
 * scheduler.
 */
package com.zenrorio.smarthome.scripts.utils.template;

import android.content.Context;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.TimeStringHelper;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.scripts.dto.ConditionSensorDTO;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.IScheduler;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.model.IModelScenario;
import com.zenrorio.smarthome.scripts.utils.ConditionSensorHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeSensorScriptTemplate extends ScriptTemplateBuilder {
    @Override
    public IScript buildScriptTemplate(int templateId, List<String> oldScenarioList) {
        Context context = getContext();
        if (context != null) {
            setScenarioDefaults(context.getString(R.string.scenario_by_time_sensor), templateId, oldScenarioList);

            List<Integer> weekdays = new ArrayList<>();
            for (int i = 1; i < 6; i++) weekdays.add(i);
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int min = Calendar.getInstance().get(Calendar.MINUTE);
            // This is the same clamp as in the security template: at 23:59 the start becomes
            // 23:58, so it stays before the fixed end.
            int minute = (hour == 23 && min == 59) ? min - 1 : min;
            IScheduler scheduler = getScheduler(TimeStringHelper.getTimeSimpleString(hour, minute), "23:59", weekdays);

            List<IScheduler> schedulerList = script.getSchedulerList();
            schedulerList.add(scheduler);


            int dvtpNum = 3;
            List<ModelFullDeviceRoom> deviceList = IModelScenario.getDeviceListByCtgr(dvtpNum);
            List<ModelFullDeviceRoom> sensorList = new ArrayList<>();
            for (ModelFullDeviceRoom device : deviceList) {
                // The first pass keeps only type 1026; the fallback below runs only when this pass
                // finds nothing, so the list never mixes both types.
                if (device.dvtpNum == 1026) {
                    sensorList.add(device);
                }
            }
            // fall back to temperature sensors
            if (sensorList.isEmpty()) {
                sensorList = new ArrayList<>();
                for (ModelFullDeviceRoom device : deviceList) {
                    if (device.dvtpNum == 0x0302) {
                        sensorList.add(device);
                    }
                }
            }

            // The target is resolved before the check below, and a group is queried only when no
            // light device exists.
            Integer devId = getLightDevice();
            Integer groupId = devId == null ? getGroups() : null;

            // Both a sensor and a target are required. For example, with a matching sensor but no
            // lights or groups, nothing is added after the scheduler.
            if (!sensorList.isEmpty() && (devId != null || groupId != null)) {
                if (sensorList.size() > 1) {
                    sortModelDeviceListById(sensorList);
                }
                ModelFullDeviceRoom sensor = sensorList.get(0);

                IConditionSensor conditionSensor = new ConditionSensorDTO();
                // Type 1026 gets the alarm settings used by the motion template, while the 0x0302
                // fallback gets the threshold settings used by the temperature template.
                if (sensor.dvtpNum == 1026) {
                    int cnsnZclId = 0x0500; //1280
                    int cnsnType = ConditionSensorHelper.getAlarmValue(true);
                    int cnsnAttrKey = 2;
                    conditionSensor.setSensorValue(3); //алярм сенсора
                    conditionSensor.setCnsnType(cnsnType);
                    conditionSensor.setCnsnZclId(cnsnZclId); //zclid
                    conditionSensor.setCnsnAttrKey(cnsnAttrKey);
                } else {
                    int sensValue = 500; //500 - 5C
                    int cnsnZclId = 0x0402; //1026
                    int cnsnType = -1;
                    int cnsnAttrKey = 0;
                    conditionSensor.setSensorValue(sensValue);
                    conditionSensor.setCnsnType(cnsnType);
                    conditionSensor.setCnsnZclId(cnsnZclId);
                    conditionSensor.setCnsnAttrKey(cnsnAttrKey);
                }

                conditionSensor.setDevDevId(sensor.devId.intValue());

                List<IConditionSensor> conditionList = script.getConditionSensorList();
                conditionList.add(conditionSensor);

                List<IAction> actionList;

                IAction action2;
                List<Integer> devices = new ArrayList<>();
                if (devId != null) devices.add(devId);

                List<Integer> groups = new ArrayList<>();
                if (groupId != null) groups.add(groupId);

                actionList = script.getActionList();
                // The on action uses mmtp id 2; on a fresh script its number is 0, the list size
                // before the add.
                action2 = addActionOn(devices, groups, 2, actionList.size());
                actionList.add(action2);
            }
        }
        return script;
    }

}
