/*
 * Builds the security scenario. A scheduler runs from the current time until 23:59 on days 1 to 5.
 * When a light device or group is found, an on action with mmtp id 1 and an off action with mmtp
 * id 3 target it. Action numbers follow the list size, so they are 0 then 1 on a fresh script.
 */
package com.zenrorio.smarthome.scripts.utils.template;

import android.content.Context;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.TimeStringHelper;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IScheduler;
import com.zenrorio.smarthome.scripts.dto.IScript;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SecurityScriptTemplate extends ScriptTemplateBuilder {
    @Override
    public IScript buildScriptTemplate(int templateId, List<String> oldScenarioList) {
        Context context = getContext();
        if (context != null) {
            setScenarioDefaults(context.getString(R.string.scenario_security), templateId, oldScenarioList);

            List<Integer> weekdays = new ArrayList<>();
            // Fills weekdays with the five values 1, 2, 3, 4, 5.
            for (int i = 1; i < 6; i++) weekdays.add(i);
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int min = Calendar.getInstance().get(Calendar.MINUTE);
            // At 23:59 the start would equal the fixed end, so the minute drops to 58, giving
            // 23:58 to 23:59. At any other time the current minute is kept.
            int minute = (hour == 23 && min == 59) ? min - 1 : min;
            IScheduler scheduler = getScheduler(TimeStringHelper.getTimeSimpleString(hour, minute), "23:59", weekdays);
            List<IScheduler> schedulerList = script.getSchedulerList();
            schedulerList.add(scheduler);

            Integer devId = getLightDevice();
            // A group is looked up only when no light device exists, so one target list gets the
            // id and the other stays empty.
            Integer groupId = devId == null ? getGroups() : null;

            if (devId != null || groupId != null) {
                List<Integer> devices = new ArrayList<>();
                if (devId != null) devices.add(devId);

                List<Integer> groups = new ArrayList<>();
                if (groupId != null) groups.add(groupId);

                IAction action;

                List<IAction> actionList = script.getActionList();
                action = addActionOn(devices, groups, 1, actionList.size());
                actionList.add(action);

                action = addActionOff(devices, groups, 3, actionList.size());
                actionList.add(action);

            }
        }
        return script;
    }
}
