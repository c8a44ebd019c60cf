/*
 * Builds the all-off scenario. It names the scenario, then picks one target: the light device with
 * the lowest id, or otherwise the group with the lowest id. It then appends two actions aimed at
 * that target, a step with a brightness parameter followed by an off action. With no context or no
 * target, only the name, template id and inactive flag are set.
 */
package com.zenrorio.smarthome.scripts.utils.template;

import android.content.Context;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.scripts.dto.ActionDTO;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.dto.transfer.Params;

import java.util.ArrayList;
import java.util.List;

public class AllOffScriptTemplate extends ScriptTemplateBuilder {
    @Override
    public IScript buildScriptTemplate(int templateId, List<String> oldScenarioList) {
        Context context = getContext();
        if (context != null) {
            setScenarioDefaults(context.getString(R.string.scenario_all_off), templateId, oldScenarioList);

            Integer devId = getLightDevice();
            // Groups are queried only when no light was found, so inside the branch below exactly
            // one of the two lists gets an element and the other stays empty.
            Integer groupId = devId == null ? getGroups() : null;

            if (devId != null || groupId != null) {
                int actNum;
                List<Integer> devices = new ArrayList<>();
                if (devId != null) devices.add(devId);

                List<Integer> groups = new ArrayList<>();
                if (groupId != null) groups.add(groupId);

                IAction action;


                List<Integer> paramsStep1 = new ArrayList<>();
                // The first action's params are the converted value for 10 percent brightness,
                // followed by 1.
                paramsStep1.add(Params.percentageToLampBrightnessValue(10));
                paramsStep1.add(1);

                action = new ActionDTO();
                action.setActNum(0);
                action.setDevices(devices);
                action.setGroups(groups);
                action.setZclZclId(8);
                action.setOppyKey(0);
                action.setParams(paramsStep1);
                action.setMmtpMmtpId(1);

                List<IAction> actionList = script.getActionList();
                actionList.add(action);
                // On a fresh script the action list holds one entry after the add, so the off
                // action gets number 1 after this action's 0.
                actNum = actionList.size();


                action = addActionOff(devices, groups, 1, actNum);
                actionList.add(action);

            }
        }
        return script;
    }


}
