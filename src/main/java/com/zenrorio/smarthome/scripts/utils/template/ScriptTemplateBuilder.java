/*
 * Base for scenario templates: each subclass fills the one script object held in the script field
 * and returns it from buildScriptTemplate. The shared helpers set the name, template id and
 * inactive flag, and pick a target light device or group by lowest id. They also create on, off
 * and TV notification actions and a scheduler for subclasses to append. One builder instance works
 * on the same script object across calls, so each scenario is meant to come from its own instance.
 */
package com.zenrorio.smarthome.scripts.utils.template;

import android.content.Context;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.common.util.SimpleNameGenerator;
import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.scripts.dto.ActionDTO;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IScheduler;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.dto.SchedulerDTO;
import com.zenrorio.smarthome.scripts.dto.ScriptDTO;
import com.zenrorio.smarthome.scripts.model.IModelScenario;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ScriptTemplateBuilder {
    /**
     * Created once per builder; every helper and subclass writes into this object, and getScript
     * returns it whether or not a build has run.
     */
    protected IScript script = new ScriptDTO();


    public IScript getScript() {
        return script;
    }

    public Context getContext() {
        return Application.getContext();
    }

    public void setScenarioDefaults(String defName, int templateId, List<String> oldScenarioList) {
        // The name is generated from the template's default name together with the names already
        // listed in oldScenarioList.
        script.setName(SimpleNameGenerator.generateNameByTemplate(defName, oldScenarioList));
        script.setTempId(templateId);
        // New scenarios start inactive, with the flag set to 0.
        script.setActivate(0);
    }

    public void sortModelDeviceListById(List<ModelFullDeviceRoom> deviceList) {
        // Long.compare orders by devId ascending and avoids the overflow that subtracting two ids
        // could cause.
        Collections.sort(deviceList, (obj1, obj2) -> Long.compare(obj1.devId, obj2.devId));
    }

    public void sortModelGroupListById(List<ModelFullGroupRoom> groupList) {
        Collections.sort(groupList, (obj1, obj2) -> Long.compare(obj1.groupId, obj2.groupId));
    }

    /**
     * Returns the devId of the category-2 device with the smallest id, narrowed from long to int,
     * or null when the category is empty.
     */
    public Integer getLightDevice() {
        Integer devId = null;
        int dvtpNum = 2;
        List<ModelFullDeviceRoom> lightsList = IModelScenario.getDeviceListByCtgr(dvtpNum);
        if (!lightsList.isEmpty()) {
            if (lightsList.size() > 1) {
                sortModelDeviceListById(lightsList);
            }
            ModelFullDeviceRoom light = lightsList.get(0);
            devId = light.devId.intValue();
        }
        return devId;
    }

    public Integer getGroups() {
        Integer groupId = null;
        Receiver currentReceiver = DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiverSync();
        // Both reads go synchronously through the database DAOs, so this method blocks the calling
        // thread.
        List<ModelFullGroupRoom> groupsList = DbManager.getInstance().getDatabase().groupDao().getGroupListForRoomSync(currentReceiver.id);
        if (!groupsList.isEmpty()) {
            List<ModelFullGroupRoom> groupsWithLights = new ArrayList<>();
            // Every group of the receiver is copied, so the lowest groupId among all of them is
            // chosen: groups 30 and 12 give 12. It returns null when the receiver has no groups.
            for (ModelFullGroupRoom groupRoom : groupsList) {
                groupsWithLights.add(groupRoom);
            }
            if (groupsWithLights.size() > 1) {
                sortModelGroupListById(groupsWithLights);
            }
            ModelFullGroupRoom group = groupsWithLights.get(0);
            groupId = group.groupId.intValue();
        }
        return groupId;
    }

    public IAction addActionOn(List<Integer> devices, List<Integer> groups, int mmtpId, int actNum) {
        IAction action = new ActionDTO();
        action.setActNum(actNum);
        action.setDevices(devices); //devid включаемой лампочки
        action.setGroups(groups); //или групп
        action.setZclZclId(6); //zclid включения
        action.setOppyKey(1); //при включении
        // Each call builds its own empty list, so no two actions share a params list.
        action.setParams(new ArrayList<>()); //params всегда пустой массив [] для включения
        action.setMmtpMmtpId(mmtpId);
        return action;
    }

    public IAction addActionOff(List<Integer> devices, List<Integer> groups, int mmtpId, int actNum) {
        IAction action = new ActionDTO();
        action.setActNum(actNum);
        action.setDevices(devices); //devid выключаемой лампочки
        action.setGroups(groups); //или групп
        action.setZclZclId(6); //zclid выключения
        action.setOppyKey(0); //при выключении
        action.setParams(new ArrayList<>()); //params всегда пустой массив [] для выключения
        action.setMmtpMmtpId(mmtpId);
        return action;
    }

    public IAction addActionNotifyTV(int mmtpId, int actNum) {
        List<Integer> params = new ArrayList<>();
        params.add(1);

        IAction action = new ActionDTO();
        action.setActNum(actNum);
        // The notification targets no devices or groups, and its only param is 1.
        action.setDevices(new ArrayList<>());
        action.setGroups(new ArrayList<>());
        action.setZclZclId(25500); //zclid уведомления на ТВ
        action.setOppyKey(0);
        action.setParams(params);
        action.setMmtpMmtpId(mmtpId);
        return action;
    }

    public IScheduler getScheduler(String timeStart, String timeEnd, List<Integer> weekdays) {
        IScheduler scheduler = new SchedulerDTO();
        scheduler.setWeekdays(weekdays);
        // Repeat is fixed at 1, and the start and end strings are stored as given.
        scheduler.setRepeat(1);
        scheduler.setStartTime(timeStart);
        scheduler.setEndTime(timeEnd);
        return scheduler;
    }

    public abstract IScript buildScriptTemplate(int templateId, List<String> oldScenarioList);

}
