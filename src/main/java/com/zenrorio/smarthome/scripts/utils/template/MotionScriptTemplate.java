/*
 * Builds the motion scenario. It takes the category-3 device with the lowest id as the trigger and
 * adds one alarm-type sensor condition bound to it. It then appends a single TV notification
 * action. Without a context or any category-3 device, only the name, template id and inactive flag
 * are set.
 */
package com.zenrorio.smarthome.scripts.utils.template;

import android.content.Context;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.scripts.dto.ConditionSensorDTO;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.model.IModelScenario;
import com.zenrorio.smarthome.scripts.utils.ConditionSensorHelper;

import java.util.List;

public class MotionScriptTemplate extends ScriptTemplateBuilder {
    @Override
    public IScript buildScriptTemplate(int templateId, List<String> oldScenarioList) {
        Context context = getContext();
        if (context != null) {
            setScenarioDefaults(context.getString(R.string.scenario_motion), templateId, oldScenarioList);
            int dvtpNum = 3;
            List<ModelFullDeviceRoom> sensorsList = IModelScenario.getDeviceListByCtgr(dvtpNum);
            if (!sensorsList.isEmpty()) {
                if (sensorsList.size() > 1) {
                    // Sorting by devId makes the pick deterministic: the lowest id wins, so ids 9,
                    // 4 and 7 yield 4.
                    sortModelDeviceListById(sensorsList);
                }
                ModelFullDeviceRoom sensor = sensorsList.get(0);

                IConditionSensor conditionSensor = new ConditionSensorDTO();

                int cnsnZclId = 0x0500; //1280
                // The condition type is the helper's alarm value for true, paired with attribute
                // key 2 and sensor value 3.
                int cnsnType = ConditionSensorHelper.getAlarmValue(true);
                int cnsnAttrKey = 2;
                conditionSensor.setSensorValue(3); //алярм сенсора
                conditionSensor.setCnsnType(cnsnType);
                conditionSensor.setCnsnZclId(cnsnZclId); //zclid
                conditionSensor.setCnsnAttrKey(cnsnAttrKey);

                conditionSensor.setDevDevId(sensor.devId.intValue()); //devid сенсора

                List<IConditionSensor> conditionList = script.getConditionSensorList();
                conditionList.add(conditionSensor);

                List<IAction> actionList;

                //notify Android TV
                IAction action1;
                actionList = script.getActionList();
                // The action number is the list size before adding, so on a fresh script this
                // first action is number 0, with mmtp id 2.
                action1 = addActionNotifyTV(2, actionList.size());
                actionList.add(action1);
            }
        }
        return script;
    }
}
