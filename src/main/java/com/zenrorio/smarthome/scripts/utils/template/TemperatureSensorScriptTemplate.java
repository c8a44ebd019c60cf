/*
 * Builds the temperature scenario. From the category-3 devices it keeps those whose type number is
 * 0x0302 and takes the one with the lowest id. It then adds a threshold condition on that device
 * and one TV notification action. With no context or no matching device, only the name, template
 * id and inactive flag are set.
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

import java.util.ArrayList;
import java.util.List;

public class TemperatureSensorScriptTemplate extends ScriptTemplateBuilder {
    @Override
    public IScript buildScriptTemplate(int templateId, List<String> oldScenarioList) {
        Context context = getContext();
        if (context != null) {
            setScenarioDefaults(context.getString(R.string.scenario_by_temperature_sensor), templateId, oldScenarioList);
            int dvtpNum = 3;
            List<ModelFullDeviceRoom> listAllSensors = IModelScenario.getDeviceListByCtgr(dvtpNum);
            List<ModelFullDeviceRoom> tempSendorList = new ArrayList<>();
            for (ModelFullDeviceRoom device : listAllSensors) {
                // Other category-3 devices are skipped; if none match, the script gets no
                // condition and no action.
                if (device.dvtpNum == 0x0302) {
                    tempSendorList.add(device);
                }
            }

            if (!tempSendorList.isEmpty()) {
                if (tempSendorList.size() > 1) {
                    sortModelDeviceListById(tempSendorList);
                }
                ModelFullDeviceRoom sensor = tempSendorList.get(0);

                IConditionSensor conditionSensor = new ConditionSensorDTO();
                int sensValue = 500; //500 - 5C
                int cnsnZclId = 0x0402; //zclid
                // This uses type -1 and attribute key 0, unlike the motion template, which uses
                // the helper's alarm value and key 2.
                int cnsnType = -1;
                int cnsnAttrKey = 0;
                conditionSensor.setSensorValue(sensValue);
                conditionSensor.setCnsnType(cnsnType);
                conditionSensor.setCnsnZclId(cnsnZclId);
                conditionSensor.setCnsnAttrKey(cnsnAttrKey);

                conditionSensor.setDevDevId(sensor.devId.intValue());

                List<IConditionSensor> conditionList = script.getConditionSensorList();
                conditionList.add(conditionSensor);

                List<IAction> actionList;

                //notify Android TV
                IAction action1;
                actionList = script.getActionList();
                // The notification uses mmtp id 2 and, on a fresh script, action number 0, the
                // list size before the add.
                action1 = addActionNotifyTV(2, actionList.size());
                actionList.add(action1);
            }
        }
        return script;
    }

}
