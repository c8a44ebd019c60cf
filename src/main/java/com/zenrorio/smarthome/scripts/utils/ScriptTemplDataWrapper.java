/*
 * Converts script templates between three shapes: parsed server transfer objects, the
 * ScriptTemplFull entity bundle (a script plus action, scheduler and condition sensor lists) and
 * IScriptTempl DTOs. getScriptTemplEntity copies transfer fields into fresh entities without any
 * script link. Once the script is stored, the set…ScrtTemplLocalId methods stamp its local id onto
 * each child list. scriptTemplEntityToDTO reads those local ids back as dbId and scrtDbId and
 * replaces nullable flags and lists with 0 or empty lists, which the transfer-to-entity step does
 * not do.
 */
package com.zenrorio.smarthome.scripts.utils;

import com.zenrorio.smarthome.scripts.dto.ActionTempl;
import com.zenrorio.smarthome.scripts.dto.CondSensorTempl;
import com.zenrorio.smarthome.scripts.dto.ConditionSensorTransfer;
import com.zenrorio.smarthome.scripts.dto.IActionTempl;
import com.zenrorio.smarthome.scripts.dto.ICondSensorTempl;
import com.zenrorio.smarthome.scripts.dto.ISchedulerTempl;
import com.zenrorio.smarthome.scripts.dto.IScriptTempl;
import com.zenrorio.smarthome.scripts.dto.SchedulerTempl;
import com.zenrorio.smarthome.scripts.dto.SchedulerTransfer;
import com.zenrorio.smarthome.scripts.dto.ScriptTemplTransfer;
import com.zenrorio.smarthome.scripts.dto.ScriptTemplateDTO;
import com.zenrorio.smarthome.scripts.dto.transfer.ActionTransfer;
import com.zenrorio.smarthome.scripts.entity.Action;
import com.zenrorio.smarthome.scripts.entity.ActionTemplEntity;
import com.zenrorio.smarthome.scripts.entity.CondSensorTemplEntity;
import com.zenrorio.smarthome.scripts.entity.ConditionSensor;
import com.zenrorio.smarthome.scripts.entity.Scheduler;
import com.zenrorio.smarthome.scripts.entity.SchedulerTemplEntity;
import com.zenrorio.smarthome.scripts.entity.ScriptTemplEntity;
import com.zenrorio.smarthome.scripts.entity.ScriptTemplFull;

import java.util.ArrayList;
import java.util.List;

public class ScriptTemplDataWrapper {

    /**
     * Builds one entity bundle per template, in input order.
     */
    public static List<ScriptTemplFull> getScriptTemplEntity(List<ScriptTemplTransfer> templList, String receiverId) {
        List<ScriptTemplFull> entityList = new ArrayList<>();
        for (ScriptTemplTransfer templ : templList) {
            entityList.add(getScriptTemplEntity(templ));
        }
        return entityList;
    }

    public static ScriptTemplFull getScriptTemplEntity(ScriptTemplTransfer templ) {
        ScriptTemplFull templFull = new ScriptTemplFull();
        // The server script id and template id go into the entity as given; no local database id
        // is set here.
        templFull.setScript(new ScriptTemplEntity(templ.getScrtId(),
                templ.getTempTempId(),
                templ.getScrtName(),
                templ.getScrtDescription(),
                templ.getScrtSign(),
                templ.getScriptActivate(),
                templ.getScriptFavorit(),
                templ.getCategory()));

        List<ActionTemplEntity> actionList = new ArrayList<>();
        // The three child lists are iterated directly, so the transfer must carry non-null lists,
        // empty when a template has no actions, schedulers or sensors.
        for (ActionTransfer transfer : templ.getActions()) {
            ActionTemplEntity action = new ActionTemplEntity();
            // The server action id becomes the entity id. The script link stays unset until
            // setActionsScrtTemplLocalId runs.
            action.setId(transfer.getActId());
            action.setMmtpId(transfer.getMmtpMmtpId());
            action.setNumber(transfer.getActNum());
            action.setOppyKey(transfer.getOppyKey());
            action.setZclId(transfer.getZclZclId());
            // Devices, groups and params may be null at this point; null is replaced with an empty
            // list only during the DTO conversion.
            action.setDevices(transfer.getDevices());
            action.setGroups(transfer.getGroups());
            action.setParams(transfer.getParams());
            actionList.add(action);
        }
        templFull.setActionList(actionList);

        List<SchedulerTemplEntity> schedulerList = new ArrayList<>();
        for (SchedulerTransfer transfer : templ.getSchedulers()) {
            SchedulerTemplEntity scheduler = new SchedulerTemplEntity();
            // The scheduler's condition id becomes the entity id; repeat, start and end time and
            // weekdays are copied unchanged.
            scheduler.setId(transfer.getCondId());
            scheduler.setRepeat(transfer.getRepeat());
            scheduler.setStartTime(transfer.getStartTime());
            scheduler.setEndTime(transfer.getEndTime());
            scheduler.setWeekdays(transfer.getWeekdays());
            schedulerList.add(scheduler);
        }
        templFull.setSchedulerList(schedulerList);

        List<CondSensorTemplEntity> sensorList = new ArrayList<>();
        for (ConditionSensorTransfer transfer : templ.getConditionSensors()) {
            CondSensorTemplEntity sensor = new CondSensorTemplEntity();
            // Device id, value, type, zcl id and attribute key are copied as given. As with
            // actions and schedulers, no script link is set yet.
            sensor.setId(transfer.getCnsnId());
            sensor.setDevId(transfer.getDevDevId());
            sensor.setValue(transfer.getSensorValue());
            sensor.setType(transfer.getCnsnType());
            sensor.setZclId(transfer.getCnsnZclId());
            sensor.setAttrKey(transfer.getCnsnAttrKey());
            sensorList.add(sensor);
        }
        templFull.setConditionSensorList(sensorList);
        return templFull;
    }

    /**
     * Call this after the script entity is stored and its local id is known. Every action in the
     * list gets that same id, which scriptTemplEntityToDTO later exposes as scrtDbId.
     * ActionTemplEntity is handled through its Action supertype.
     */
    public static void setActionsScrtTemplLocalId(List<ActionTemplEntity> actionList, long sLocalId) {
        for (Action action : actionList) {
            action.setScrtLocalId(sLocalId);
        }
    }

    /**
     * Same linking for schedulers, through the Scheduler supertype.
     */
    public static void setSchedulersScrtTemplLocalId(List<SchedulerTemplEntity> schedulerList, long sLocalId) {
        for (Scheduler scheduler : schedulerList) {
            scheduler.setScrtLocalId(sLocalId);
        }
    }

    /**
     * Same linking for condition sensors, through the ConditionSensor supertype.
     */
    public static void setCondSensorsScrtTemplLocalId(List<CondSensorTemplEntity> sensorList, long sLocalId) {
        for (ConditionSensor sensor : sensorList) {
            sensor.setScrtLocalId(sLocalId);
        }
    }

    /**
     * A null input gives an empty list rather than null, so callers can iterate the result
     * directly.
     */
    public static List<IScriptTempl> scriptTemplEntityToDTO(List<ScriptTemplFull> templFullList) {
        List<IScriptTempl> dtoList = new ArrayList<>();
        if (templFullList != null) {
            for (ScriptTemplFull templFull : templFullList) {
                dtoList.add(scriptTemplEntityToDTO(templFull));
            }
        }
        return dtoList;
    }

    public static IScriptTempl scriptTemplEntityToDTO(ScriptTemplFull templFull) {
        ScriptTemplEntity entity = templFull.getScript();
        IScriptTempl templ = new ScriptTemplateDTO();
        // Both the local database id and the server id are carried over. A null template id,
        // activation flag or favorite flag becomes 0, so the DTO never holds null for them.
        templ.setDbId(entity.getDbId());
        templ.setId(entity.getId());
        templ.setTempId(entity.getTempId() != null ? entity.getTempId() : 0);
        templ.setName(entity.getName());
        templ.setDescription(entity.getDescription());
        templ.setIconId(entity.getIconId());
        templ.setActivate(entity.getActivate() != null ? entity.getActivate() : 0);
        templ.setFavorite(entity.getFavorite() != null ? entity.getFavorite() : 0);
        // The category is copied as is and may be null; checkCategory and getCategoryName accept
        // null.
        templ.setCategory(entity.getCategoryId());

        List<IActionTempl> actionList = new ArrayList<>();
        for (ActionTemplEntity action : templFull.getActionList()) {
            IActionTempl actionTempl = new ActionTempl();
            actionTempl.setDbId(action.getDbId());
            actionTempl.setActId(action.getId());
            // The action's script local id, stamped by setActionsScrtTemplLocalId, becomes
            // scrtDbId.
            actionTempl.setScrtDbId(action.getScrtLocalId());
            actionTempl.setMmtpMmtpId(action.getMmtpId());
            actionTempl.setActNum(action.getNumber());
            actionTempl.setOppyKey(action.getOppyKey());
            actionTempl.setZclZclId(action.getZclId());
            // Null device, group and param lists become new empty lists, so DTO consumers need no
            // null checks.
            actionTempl.setDevices(action.getDevices() != null ? action.getDevices() : new ArrayList<>());
            actionTempl.setGroups(action.getGroups() != null ? action.getGroups() : new ArrayList<>());
            actionTempl.setParams(action.getParams() != null ? action.getParams() : new ArrayList<>());
            actionList.add(actionTempl);
        }
        templ.setActionList(actionList);

        List<ISchedulerTempl> schedulerList = new ArrayList<>();
        for (SchedulerTemplEntity scheduler : templFull.getSchedulerList()) {
            ISchedulerTempl schedulerTempl = new SchedulerTempl();
            schedulerTempl.setDbId(scheduler.getDbId());
            schedulerTempl.setCondId(scheduler.getId());
            // scrtDbId comes from the scheduler's script local id. Times and weekdays are copied
            // without defaults.
            schedulerTempl.setScrtDbId(scheduler.getScrtLocalId());
            schedulerTempl.setRepeat(scheduler.getRepeat());
            schedulerTempl.setStartTime(scheduler.getStartTime());
            schedulerTempl.setEndTime(scheduler.getEndTime());
            schedulerTempl.setWeekdays(scheduler.getWeekdays());
            schedulerList.add(schedulerTempl);
        }
        templ.setSchedulerList(schedulerList);

        List<ICondSensorTempl> sensorList = new ArrayList<>();
        for (CondSensorTemplEntity sensor : templFull.getConditionSensorList()) {
            ICondSensorTempl sensorTempl = new CondSensorTempl();
            sensorTempl.setDbId(sensor.getDbId());
            sensorTempl.setCnsnId(sensor.getId());
            // The sensor's scrtDbId is the script local id, as for actions and schedulers; value,
            // type and keys are copied without defaults.
            sensorTempl.setScrtDbId(sensor.getScrtLocalId());
            sensorTempl.setDevDevId(sensor.getDevId());
            sensorTempl.setSensorValue(sensor.getValue());
            sensorTempl.setCnsnType(sensor.getType());
            sensorTempl.setCnsnZclId(sensor.getZclId());
            sensorTempl.setCnsnAttrKey(sensor.getAttrKey());
            sensorList.add(sensorTempl);
        }
        templ.setConditionSensorList(sensorList);
        return templ;
    }
}
