/*
 * Converts smart-home script data between transfer objects, persistence entities, DTO interfaces
 * and templates, using only static stateless methods. Transfers become entities bundled into a
 * ScriptFull, with a caller-supplied receiverId stamped on the Script. Entities become DTOs, with
 * the parent script's id pushed into every child DTO. DTOs convert back to transfers and entities,
 * and templates become fresh DTOs without ids. The set*ScriptLocalId helpers write one local
 * script id into every child of a list, and the apply* methods overwrite an existing DTO from a
 * transfer.
 */
package com.zenrorio.smarthome.scripts.utils;

import com.zenrorio.smarthome.device.list.dto.ModelRoomWithDevicesAndGroups;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.scripts.dto.ActionDTO;
import com.zenrorio.smarthome.scripts.dto.ConditionSensorDTO;
import com.zenrorio.smarthome.scripts.dto.ConditionSensorTransfer;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IActionTempl;
import com.zenrorio.smarthome.scripts.dto.ICondSensorTempl;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.IScheduler;
import com.zenrorio.smarthome.scripts.dto.ISchedulerTempl;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.dto.IScriptTempl;
import com.zenrorio.smarthome.scripts.dto.SchedulerDTO;
import com.zenrorio.smarthome.scripts.dto.SchedulerTransfer;
import com.zenrorio.smarthome.scripts.dto.ScriptDTO;
import com.zenrorio.smarthome.scripts.dto.ScriptInfo;
import com.zenrorio.smarthome.scripts.dto.ScriptTransfer;
import com.zenrorio.smarthome.scripts.dto.transfer.ActionTransfer;
import com.zenrorio.smarthome.scripts.entity.Action;
import com.zenrorio.smarthome.scripts.entity.ConditionSensor;
import com.zenrorio.smarthome.scripts.entity.Scheduler;
import com.zenrorio.smarthome.scripts.entity.Script;
import com.zenrorio.smarthome.scripts.entity.ScriptFull;

import java.util.ArrayList;
import java.util.List;

/**
 * Every list converter keeps input order and returns an empty list for an empty input; only
 * scriptEntityToDTOList accepts a null list, while the others throw NullPointerException from the
 * for-each loop.
 */
public class ScriptDataWrapper {

    /**
     * Builds one ScriptFull per ScriptInfo and stamps the same receiverId on each of them.
     */
    public static List<ScriptFull> getScriptEntityList(List<ScriptInfo> scriptList, String receiverId) {
        List<ScriptFull> entityList = new ArrayList<>();
        for (ScriptInfo script : scriptList) {
            entityList.add(getScriptEntity(script, receiverId));
        }
        return entityList;
    }

    /**
     * Passing a ScriptInfo where a ScriptTransfer is expected compiles, so ScriptInfo is
     * assignable to ScriptTransfer. The actions, schedulers and condition sensors lists must be
     * non-null, because the list converters iterate them directly.
     */
    public static ScriptFull getScriptEntity(ScriptInfo _script, String receiverId) {
        Script script = scriptTransferToEntity(_script, receiverId);
        List<Action> actionList = actionTransferToEntityList(_script.getActions());
        List<Scheduler> schedulerList = schedulerTransferToEntityList(_script.getSchedulers());
        List<ConditionSensor> conditionSensorList = conditionSensorTransferToEntityList(_script.getConditionSensors());
        return new ScriptFull(script, actionList, schedulerList, conditionSensorList);
    }

    /**
     * The transfer carries no database id, so this constructor takes one argument fewer than the
     * one in scriptDTOToEntity. receiverId is not part of the transfer and must come from the
     * caller.
     */
    public static Script scriptTransferToEntity(ScriptTransfer scriptTransfer, String receiverId) {
        return new Script(scriptTransfer.getScrtId(),
                scriptTransfer.getTempTempId(),
                scriptTransfer.getScrtName(),
                scriptTransfer.getScrtDescription(),
                scriptTransfer.getScrtSign(),
                scriptTransfer.getScriptActivate(),
                scriptTransfer.getScriptFavorit(),
                receiverId
        );
    }

    /**
     * The transfer's script id (getScrtScrtId) is not passed here, so the resulting entity has no
     * parent link until setActionsScriptLocalId is run on it. The devices, groups and params
     * values go to the constructor exactly as the getters return them.
     */
    public static Action actionTransferToEntity(ActionTransfer actionTransfer) {
        return new Action(actionTransfer.getActId(),
                actionTransfer.getMmtpMmtpId(),
                actionTransfer.getActNum(),
                actionTransfer.getOppyKey(),
                actionTransfer.getZclZclId(),
                actionTransfer.getDevices(),
                actionTransfer.getGroups(),
                actionTransfer.getParams()
        );
    }

    /**
     * Constructor order is id, repeat, start, end, weekdays, which differs from the
     * SchedulerTransfer order used in schedulerDTOToTransfer. The transfer's script id is dropped
     * here as well.
     */
    public static Scheduler schedulerTransferToEntity(SchedulerTransfer schedulerTransfer) {
        return new Scheduler(
                schedulerTransfer.getCondId(),
                schedulerTransfer.getRepeat(),
                schedulerTransfer.getStartTime(),
                schedulerTransfer.getEndTime(),
                schedulerTransfer.getWeekdays()
        );
    }

    /**
     * As with actions and schedulers, the transfer's script id (getScrtScrtId) is not used, so the
     * parent link has to be set afterwards.
     */
    public static ConditionSensor conditionSensorTransferToEntity(ConditionSensorTransfer cSensorTransfer) {
        return new ConditionSensor(
                cSensorTransfer.getCnsnId(),
                cSensorTransfer.getDevDevId(),
                cSensorTransfer.getSensorValue(),
                cSensorTransfer.getCnsnType(),
                cSensorTransfer.getCnsnZclId(),
                cSensorTransfer.getCnsnAttrKey()
        );
    }

    /**
     * One Scheduler entity per transfer, in the same order.
     */
    public static List<Scheduler> schedulerTransferToEntityList(List<SchedulerTransfer> sTransList) {
        List<Scheduler> schedulerList = new ArrayList<>();
        for (SchedulerTransfer scheduler : sTransList) {
            schedulerList.add(schedulerTransferToEntity(scheduler));
        }
        return schedulerList;
    }

    /**
     * One ConditionSensor entity per transfer, in the same order.
     */
    public static List<ConditionSensor> conditionSensorTransferToEntityList(List<ConditionSensorTransfer> cTransList) {
        List<ConditionSensor> conditionSensorList = new ArrayList<>();
        for (ConditionSensorTransfer sensor : cTransList) {
            conditionSensorList.add(conditionSensorTransferToEntity(sensor));
        }
        return conditionSensorList;
    }

    /**
     * One Action entity per transfer, in the same order.
     */
    public static List<Action> actionTransferToEntityList(List<ActionTransfer> aTransList) {
        List<Action> actionEntityList = new ArrayList<>();
        for (ActionTransfer action : aTransList) {
            actionEntityList.add(actionTransferToEntity(action));
        }
        return actionEntityList;
    }

    /**
     * Mutates the given entities in place, giving each one the same sLocalId. An empty list is a
     * no-op.
     */
    public static void setActionsScriptLocalId(List<Action> actionList, long sLocalId) {
        for (Action action : actionList) {
            action.setScrtLocalId(sLocalId);
        }
    }

    /**
     * Same in-place linking as setActionsScriptLocalId, applied to schedulers.
     */
    public static void setSchedulersScriptLocalId(List<Scheduler> scheList, long sLocalId) {
        for (Scheduler schedule : scheList) {
            schedule.setScrtLocalId(sLocalId);
        }
    }

    /**
     * Same in-place linking as setActionsScriptLocalId, applied to condition sensors.
     */
    public static void setConditionSensorsScriptLocalId(List<ConditionSensor> sensorList, long sLocalId) {
        for (ConditionSensor sensor : sensorList) {
            sensor.setScrtLocalId(sLocalId);
        }
    }

    /**
     * Overwrites every field that the transfer carries; the DTO's database id and child lists are
     * left untouched. This is the inverse of scriptDTOToTransfer.
     */
    public static void scriptApplyTransferData(IScript iScript, ScriptTransfer sTransfer) {
        iScript.setId(sTransfer.getScrtId());
        iScript.setName(sTransfer.getScrtName());
        iScript.setDescription(sTransfer.getScrtDescription());
        iScript.setIconId(sTransfer.getScrtSign());
        iScript.setActivate(sTransfer.getScriptActivate());
        iScript.setFavorite(sTransfer.getScriptFavorit());
        iScript.setTempId(sTransfer.getTempTempId());
    }

    /**
     * Unlike schedulerTransferToEntity, this copies the transfer's script id into the DTO.
     */
    public static void schedulerApplyTransferData(IScheduler iScheduler, SchedulerTransfer sTransfer) {
        iScheduler.setCondId(sTransfer.getCondId());
        iScheduler.setEndTime(sTransfer.getEndTime());
        iScheduler.setStartTime(sTransfer.getStartTime());
        iScheduler.setRepeat(sTransfer.getRepeat());
        iScheduler.setScrtId(sTransfer.getScrtId());
        iScheduler.setWeekdays(sTransfer.getWeekdays());
    }

    /**
     * Copies all nine transfer fields, including the script id that actionTransferToEntity drops.
     */
    public static void actionApplyTransferData(IAction iAction, ActionTransfer aTransfer) {
        iAction.setActId(aTransfer.getActId());
        iAction.setMmtpMmtpId(aTransfer.getMmtpMmtpId());
        iAction.setActNum(aTransfer.getActNum());
        iAction.setOppyKey(aTransfer.getOppyKey());
        iAction.setZclZclId(aTransfer.getZclZclId());
        iAction.setScrtId(aTransfer.getScrtScrtId());
        iAction.setDevices(aTransfer.getDevices());
        iAction.setGroups(aTransfer.getGroups());
        iAction.setParams(aTransfer.getParams());
    }

    /**
     * Copies every transfer field, including the script id.
     */
    public static void conditionSensorApplyTransferData(IConditionSensor iSensor, ConditionSensorTransfer cSensorTransfer) {
        iSensor.setCnsnId(cSensorTransfer.getCnsnId());
        iSensor.setDevDevId(cSensorTransfer.getDevDevId());
        iSensor.setScrtScrtId(cSensorTransfer.getScrtScrtId());
        iSensor.setSensorValue(cSensorTransfer.getSensorValue());
        iSensor.setCnsnType(cSensorTransfer.getCnsnType());
        iSensor.setCnsnZclId(cSensorTransfer.getCnsnZclId());
        iSensor.setCnsnAttrKey(cSensorTransfer.getCnsnAttrKey());
    }

    /**
     * A null list yields an empty list instead of an exception.
     */
    public static List<IScript> scriptEntityToDTOList(List<ScriptFull> scriptList) {
        List<IScript> dtoList = new ArrayList<>();

        if (scriptList != null) {
            for (ScriptFull sFull : scriptList) {
                dtoList.add(scriptEntityToDTO(sFull));
            }
        }
        return dtoList;
    }

    /**
     * The script's own id, not its database id, is handed to each child converter, so every child
     * DTO carries it. For example, a script with id 7 gives scrtId 7 on all of its actions,
     * schedulers and sensors. All three child lists must be non-null.
     */
    public static IScript scriptEntityToDTO(ScriptFull scriptFull) {
        Script scr = scriptFull.getScript();
        int scriptId = scr.getId();
        List<IAction> actionList = actionEntityToDTOList(scriptFull.getActionList(), scriptId);
        List<IScheduler> schedulerList = schedulerEntityToDTOList(scriptFull.getSchedulerList(), scriptId);
        List<IConditionSensor> sensorList = conditionSensorEntityToDTOList(scriptFull.getConditionSensorList(), scriptId);
        return new ScriptDTO(scr.getDbId(),
                scr.getId(),
                scr.getTempId(),
                scr.getName(),
                scr.getDescription(),
                scr.getIconId(),
                scr.getActivate(),
                scr.getFavorite(),
                schedulerList,
                sensorList,
                actionList);
    }

    /**
     * Null device, group or param lists become new empty lists, so callers of the DTO can iterate
     * them without null checks. The entity's scrtLocalId fills the constructor slot that
     * cloneAction fills from getScrtDbId, and actionDTOToEntity later reads that value back
     * through getScrtDbId.
     */
    public static IAction actionEntityToDTO(Action action, int scrtId) {
        List devIds = action.getDevices() != null ? action.getDevices() : new ArrayList<>();
        List gpoIds = action.getGroups() != null ? action.getGroups() : new ArrayList<>();
        List params = action.getParams() != null ? action.getParams() : new ArrayList<>();
        return new ActionDTO(action.getDbId(),
                action.getId(),
                action.getScrtLocalId(),
                action.getMmtpId(),
                action.getNumber(),
                action.getOppyKey(),
                action.getZclId(),
                scrtId,
                devIds,
                gpoIds,
                params
        );
    }

    /**
     * The ids are passed in the order database id, script local id, script id, own id. Unlike
     * actionEntityToDTO, there is no defaulting of null values here.
     */
    public static IScheduler schedulerEntityToDTO(Scheduler scheduler, int scrtId) {
        return new SchedulerDTO(scheduler.getDbId(),
                scheduler.getScrtLocalId(),
                scrtId,
                scheduler.getId(),
                scheduler.getStartTime(),
                scheduler.getEndTime(),
                scheduler.getRepeat(),
                scheduler.getWeekdays()
        );
    }

    /**
     * The script id comes from the caller rather than from the entity, so every sensor of a script
     * gets the parent's id.
     */
    public static IConditionSensor conditionSensorEntityToDTO(ConditionSensor cSensor, int scrtId) {
        return new ConditionSensorDTO(cSensor.getDbId(),
                cSensor.getId(),
                cSensor.getScrtLocalId(),
                cSensor.getDevId(),
                scrtId,
                cSensor.getValue(),
                cSensor.getType(),
                cSensor.getZclId(),
                cSensor.getAttrKey()
        );
    }

    /**
     * One DTO per entity, all sharing scrtId.
     */
    public static List<IScheduler> schedulerEntityToDTOList(List<Scheduler> scheList, int scrtId) {
        List<IScheduler> schedulerList = new ArrayList<>();
        for (Scheduler scheduler : scheList) {
            schedulerList.add(schedulerEntityToDTO(scheduler, scrtId));
        }
        return schedulerList;
    }

    /**
     * One DTO per entity, all sharing scrtId.
     */
    public static List<IConditionSensor> conditionSensorEntityToDTOList(List<ConditionSensor> cSensorList, int scrtId) {
        List<IConditionSensor> sensorList = new ArrayList<>();
        for (ConditionSensor sensor : cSensorList) {
            sensorList.add(conditionSensorEntityToDTO(sensor, scrtId));
        }
        return sensorList;
    }

    /**
     * Each action passes through actionEntityToDTO, so null lists inside an action become empty
     * lists.
     */
    public static List<IAction> actionEntityToDTOList(List<Action> aList, int scrtId) {
        List<IAction> actionList = new ArrayList<>();
        for (Action action : aList) {
            actionList.add(actionEntityToDTO(action, scrtId));
        }
        return actionList;
    }

    /**
     * The database id and child lists are not part of the transfer, so they are lost in this
     * direction.
     */
    public static ScriptTransfer scriptDTOToTransfer(IScript iScript) {
        return new ScriptTransfer(iScript.getId(),
                iScript.getName(),
                iScript.getDescription(),
                iScript.getIconId(),
                iScript.getActivate(),
                iScript.getFavorite(),
                iScript.getTempId()
        );
    }

    /**
     * Keeps the script id, so a round trip through actionApplyTransferData restores it.
     */
    public static ActionTransfer actionDTOToTransfer(IAction iAction) {
        return new ActionTransfer(iAction.getActId(),
                iAction.getMmtpMmtpId(),
                iAction.getActNum(),
                iAction.getOppyKey(),
                iAction.getZclZclId(),
                iAction.getScrtId(),
                iAction.getDevices(),
                iAction.getGroups(),
                iAction.getParams()
        );
    }

    /**
     * The script id comes first here, while the condition id comes first in the entity
     * constructors.
     */
    public static SchedulerTransfer schedulerDTOToTransfer(IScheduler scheduler) {
        return new SchedulerTransfer(scheduler.getScrtId(),
                scheduler.getCondId(),
                scheduler.getStartTime(),
                scheduler.getEndTime(),
                scheduler.getRepeat(),
                scheduler.getWeekdays()
        );
    }

    /**
     * Database ids are not carried over, only the transfer fields.
     */
    public static ConditionSensorTransfer conditionSensorDTOToTransfer(IConditionSensor cSensor) {
        return new ConditionSensorTransfer(cSensor.getCnsnId(),
                cSensor.getDevDevId(),
                cSensor.getScrtScrtId(),
                cSensor.getSensorValue(),
                cSensor.getCnsnType(),
                cSensor.getCnsnZclId(),
                cSensor.getCnsnAttrKey()
        );
    }

    /**
     * Unlike scriptTransferToEntity, this keeps the DTO's database id, so the entity can refer to
     * an already stored row.
     */
    public static Script scriptDTOToEntity(IScript iScript, String receiverId) {
        return new Script(iScript.getDbId(),
                iScript.getId(),
                iScript.getTempId(),
                iScript.getName(),
                iScript.getDescription(),
                iScript.getIconId(),
                iScript.getActivate(),
                iScript.getFavorite(),
                receiverId
        );
    }

    /**
     * getScrtDbId becomes the entity's script link; this is the value that actionEntityToDTO
     * filled from scrtLocalId.
     */
    public static Action actionDTOToEntity(IAction iAction) {
        return new Action(iAction.getDbId(),
                iAction.getActId(),
                iAction.getMmtpMmtpId(),
                iAction.getActNum(),
                iAction.getOppyKey(),
                iAction.getZclZclId(),
                iAction.getScrtDbId(),
                iAction.getDevices(),
                iAction.getGroups(),
                iAction.getParams()
        );
    }

    /**
     * The parent link comes from getScrtDbId, and the DTO's plain script id is not used.
     */
    public static Scheduler schedulerDTOToEntity(IScheduler iScheduler) {
        return new Scheduler(iScheduler.getDbId(),
                iScheduler.getCondId(),
                iScheduler.getScrtDbId(),
                iScheduler.getRepeat(),
                iScheduler.getStartTime(),
                iScheduler.getEndTime(),
                iScheduler.getWeekdays()
        );
    }

    /**
     * The database id, own id and script database id come first, followed by the sensor data.
     */
    public static ConditionSensor conditionSensorDTOToEntity(IConditionSensor iSensor) {
        return new ConditionSensor(iSensor.getDbId(),
                iSensor.getCnsnId(),
                iSensor.getScrtDbId(),
                iSensor.getDevDevId(),
                iSensor.getSensorValue(),
                iSensor.getCnsnType(),
                iSensor.getCnsnZclId(),
                iSensor.getCnsnAttrKey()
        );
    }

    /**
     * Builds a ModelRoom from the room's id, group id, type, path and name, leaving out its device
     * and group contents.
     */
    public static ModelRoom modelRoomLeftDevice(ModelRoomWithDevicesAndGroups room) {
        return new ModelRoom(room.getIdRoom(),
                room.getGroupId(),
                room.getRoomType(),
                room.getPath(),
                room.getName()
        );
    }

    /**
     * Builds a new ActionDTO from each getter's result; the collection values are passed on
     * exactly as the getters return them.
     */
    public static IAction cloneAction(IAction action) {
        return new ActionDTO(action.getDbId(),
                action.getActId(),
                action.getScrtDbId(),
                action.getMmtpMmtpId(),
                action.getActNum(),
                action.getOppyKey(),
                action.getZclZclId(),
                action.getScrtId(),
                action.getDevices(),
                action.getGroups(),
                action.getParams()
        );
    }

    /**
     * Either argument being null makes this a no-op.
     */
    public static void applyActionChanges(IAction originAction, IAction changedAction) {
        if (originAction == null || changedAction == null) {
            return;
        }
        // Params are compared with containsAll in both directions, so order and repeat counts are
        // ignored: [a, b] and [b, a, a] count as equal. A null oppyKey, zclId or params on
        // originAction throws NullPointerException.
        if (!originAction.getOppyKey().equals(changedAction.getOppyKey()) ||
                !originAction.getZclZclId().equals(changedAction.getZclZclId()) ||
                !originAction.getParams().containsAll(changedAction.getParams()) ||
                !changedAction.getParams().containsAll(originAction.getParams())) {
            // The reset runs before the three setters, so whatever it clears is then replaced by
            // the changed values instead of wiping them.
            ActionHelper.resetAction(originAction);
            originAction.setOppyKey(changedAction.getOppyKey());
            originAction.setZclZclId(changedAction.getZclZclId());
            originAction.setParams(changedAction.getParams());
        }
        // Devices and groups are always taken from changedAction, whether or not the action itself
        // changed.
        originAction.setDevices(changedAction.getDevices());
        originAction.setGroups(changedAction.getGroups());
    }

    /**
     * Starts from ScriptHelper.getNewScript, so ids and tempId are whatever that script already
     * holds; only the content fields and the three child lists come from the template. The
     * template's child lists must be non-null.
     */
    public static IScript scriptTemplToDTO(IScriptTempl scriptTempl) {
        List<IAction> actionsList = actionTemplToDTO(scriptTempl.getActionList());
        List<IScheduler> schedulerList = schedulerTemplToDTO(scriptTempl.getSchedulerList());
        List<IConditionSensor> conditionSensorsList = cSensorTemplToDTO(scriptTempl.getConditionSensorList());

        IScript script = ScriptHelper.getNewScript();
        script.setName(scriptTempl.getName());
        script.setDescription(scriptTempl.getDescription());
        script.setIconId(scriptTempl.getIconId());
        script.setActivate(scriptTempl.getActivate());
        script.setFavorite(scriptTempl.getFavorite());
        script.setSchedulerList(schedulerList);
        script.setConditionSensorList(conditionSensorsList);
        script.setActionList(actionsList);
        return script;
    }

    /**
     * Null device, group and param lists are replaced with empty lists, as in actionEntityToDTO.
     * Ids and the script link stay at the defaults of the no-arg ActionDTO.
     */
    public static IAction actionTemplToDTO(IActionTempl actionTempl) {
        List devIds = actionTempl.getDevices() != null ? actionTempl.getDevices() : new ArrayList<>();
        List gpoIds = actionTempl.getGroups() != null ? actionTempl.getGroups() : new ArrayList<>();
        List params = actionTempl.getParams() != null ? actionTempl.getParams() : new ArrayList<>();

        IAction action = new ActionDTO();
        action.setMmtpMmtpId(actionTempl.getMmtpMmtpId());
        action.setActNum(actionTempl.getActNum());
        action.setOppyKey(actionTempl.getOppyKey());
        action.setZclZclId(actionTempl.getZclZclId());
        action.setDevices(devIds);
        action.setGroups(gpoIds);
        action.setParams(params);
        return action;
    }

    /**
     * One DTO per template, in the same order.
     */
    public static List<IAction> actionTemplToDTO(List<IActionTempl> actionTemplList) {
        List<IAction> actionDtoList = new ArrayList<>();
        for (IActionTempl iTempl : actionTemplList) {
            actionDtoList.add(actionTemplToDTO(iTempl));
        }
        return actionDtoList;
    }

    /**
     * Copies only the timing fields; the condition id and script ids stay at the SchedulerDTO
     * defaults.
     */
    public static IScheduler schedulerTemplToDTO(ISchedulerTempl schedulerTempl) {
        IScheduler scheduler = new SchedulerDTO();
        scheduler.setStartTime(schedulerTempl.getStartTime());
        scheduler.setEndTime(schedulerTempl.getEndTime());
        scheduler.setRepeat(schedulerTempl.getRepeat());
        scheduler.setWeekdays(schedulerTempl.getWeekdays());
        return scheduler;
    }

    /**
     * One DTO per template, in the same order.
     */
    public static List<IScheduler> schedulerTemplToDTO(List<ISchedulerTempl> iSchedulerTemplList) {
        List<IScheduler> schedulerDtoList = new ArrayList<>();
        for (ISchedulerTempl iTempl : iSchedulerTemplList) {
            schedulerDtoList.add(schedulerTemplToDTO(iTempl));
        }
        return schedulerDtoList;
    }

    /**
     * The sensor id and script id are not set, so they keep the no-arg ConditionSensorDTO
     * defaults.
     */
    public static IConditionSensor cSensorTemplToDTO(ICondSensorTempl cSensorTempl) {
        IConditionSensor sensor = new ConditionSensorDTO();
        sensor.setDevDevId(cSensorTempl.getDevDevId());
        sensor.setSensorValue(cSensorTempl.getSensorValue());
        sensor.setCnsnType(cSensorTempl.getCnsnType());
        sensor.setCnsnZclId(cSensorTempl.getCnsnZclId());
        sensor.setCnsnAttrKey(cSensorTempl.getCnsnAttrKey());
        return sensor;
    }

    /**
     * One condition-sensor DTO per template, in the same order, despite the scheduler-style name
     * of the local list.
     */
    public static List<IConditionSensor> cSensorTemplToDTO(List<ICondSensorTempl> cSensorTemplList) {
        List<IConditionSensor> schedulerDtoList = new ArrayList<>();
        for (ICondSensorTempl iTempl : cSensorTemplList) {
            schedulerDtoList.add(cSensorTemplToDTO(iTempl));
        }
        return schedulerDtoList;
    }
}
