/*
 * Converts modes between transfer objects, stored entities grouped in ModeFull, and the DTOs the
 * screens use. Going in, getModeEntityList builds one ModeFull per transfer and marks it active
 * when its id is in the current-mode list. The activating and deactivating sensor lists are merged
 * into one list, each sensor carrying a 1 or 0 flag. Going out, modeEntityToDTO splits that merged
 * list again by filtering it twice on the flag. The three local-id setters stamp a parent script
 * id onto child entities once that id is known.
 */
package com.zenrorio.smarthome.modes.utils;

import com.zenrorio.smarthome.modes.dto.ActionMode;
import com.zenrorio.smarthome.modes.dto.IActionMode;
import com.zenrorio.smarthome.modes.dto.IModeDTO;
import com.zenrorio.smarthome.modes.dto.ISchedulerMode;
import com.zenrorio.smarthome.modes.dto.ModeDTO;
import com.zenrorio.smarthome.modes.dto.ModeListTransfer;
import com.zenrorio.smarthome.modes.dto.ModeTransfer;
import com.zenrorio.smarthome.modes.dto.SchedulerMode;
import com.zenrorio.smarthome.modes.entity.Mode;
import com.zenrorio.smarthome.modes.entity.ModeAction;
import com.zenrorio.smarthome.modes.entity.ModeConditionSensor;
import com.zenrorio.smarthome.modes.entity.ModeFull;
import com.zenrorio.smarthome.modes.entity.ModeScheduler;
import com.zenrorio.smarthome.scripts.dto.ConditionSensorDTO;
import com.zenrorio.smarthome.scripts.dto.ConditionSensorTransfer;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.SchedulerTransfer;
import com.zenrorio.smarthome.scripts.dto.transfer.ActionTransfer;
import com.zenrorio.smarthome.scripts.entity.Action;
import com.zenrorio.smarthome.scripts.entity.ConditionSensor;
import com.zenrorio.smarthome.scripts.entity.Scheduler;

import java.util.ArrayList;
import java.util.List;

public class ModeDataWrapper {

    /**
     * Every resulting mode gets the same receiver string. Its active state comes from a contains()
     * check on the current-mode id list, so a mode with id 5 is active only if 5 appears there.
     * Neither list is null-checked.
     */
    public static List<ModeFull> getModeEntityList(ModeListTransfer modeListTransfer, String receiver) {
        List<ModeTransfer> modeTransferList = modeListTransfer.getModeList();
        List<Integer> currentModeIdList = modeListTransfer.getCurrentModeList();
        List<ModeFull> modeList = new ArrayList<>();
        for (ModeTransfer modeTransfer : modeTransferList) {
            ModeFull modeFull = getModeEntity(modeTransfer, currentModeIdList.contains(modeTransfer.getId()), receiver);
            modeList.add(modeFull);
        }

        return modeList;
    }

    /**
     * Builds the mode row plus its action, scheduler and condition-sensor children, each converted
     * in the order given by the transfer.
     */
    public static ModeFull getModeEntity(ModeTransfer modeTransfer, boolean activate, String receiver) {
        //Mode
        Mode mode = modeTransferToEntity(modeTransfer, activate, receiver);
        //Action
        List<ModeAction> modeActionList = actionTransferToEntity(modeTransfer.getActionList());
        //Scheduler
        List<ModeScheduler> modeSchedulerList = schedulerTransferToEntity(modeTransfer.getSchedulerList());
        //ConditionSensors
        List<ModeConditionSensor> activateConditionSensorList = conditionSensorTransferToEntity(modeTransfer.getActivateConditionSensorList(), true);
        List<ModeConditionSensor> deactivateConditionSensorList = conditionSensorTransferToEntity(modeTransfer.getDeactivateConditionSensorList(), false);
        // The merged list holds the activating sensors first, then the deactivating ones.
        // Splitting it back relies only on each sensor's flag, not on its position.
        List<ModeConditionSensor> modeConditionSensorList = new ArrayList<>();
        modeConditionSensorList.addAll(activateConditionSensorList);
        modeConditionSensorList.addAll(deactivateConditionSensorList);

        ModeFull modeFull = new ModeFull(mode, modeActionList, modeSchedulerList, modeConditionSensorList);
        return modeFull;
    }

    /**
     * The boolean is stored as the int value 1 or 0, which modeEntityToDTO turns back into true
     * only for exactly 1.
     */
    public static Mode modeTransferToEntity(ModeTransfer modeTransfer, boolean activate, String receiver) {
        Mode mode = new Mode(modeTransfer.getId(), modeTransfer.getName(), modeTransfer.getType(), modeTransfer.getSign(), activate ? 1 : 0, receiver);
        return mode;
    }

    /**
     * Maps items one to one, keeping order. An empty list gives an empty result; a null list
     * throws NullPointerException in the for-each.
     */
    public static List<ModeAction> actionTransferToEntity(List<ActionTransfer> actionTransferList) {
        List<ModeAction> actionList = new ArrayList<>();
        for (ActionTransfer actionTransfer : actionTransferList) {
            ModeAction action = actionTransferToEntity(actionTransfer);
            actionList.add(action);
        }
        return actionList;
    }

    /**
     * Copies the transfer's fields straight into the constructor. The owning script's local id is
     * not set here; setActionsModeLocalId supplies it afterwards.
     */
    public static ModeAction actionTransferToEntity(ActionTransfer actionTransfer) {
        ModeAction action = new ModeAction(actionTransfer.getActId(), actionTransfer.getMmtpMmtpId(), actionTransfer.getActNum(),
                actionTransfer.getOppyKey(), actionTransfer.getZclZclId(), actionTransfer.getDevices(), actionTransfer.getGroups(),
                actionTransfer.getParams());
        return action;
    }

    /**
     * The single activate flag is applied to every sensor in the list, which is how getModeEntity
     * tags the two groups before merging them. A null list throws in the for-each.
     */
    public static List<ModeConditionSensor> conditionSensorTransferToEntity(List<ConditionSensorTransfer> conditionSensorTransferList, boolean activate) {
        List<ModeConditionSensor> conditionSensorList = new ArrayList<>();
        for (ConditionSensorTransfer conditionSensorTransfer : conditionSensorTransferList) {
            ModeConditionSensor conditionSensor = conditionSensorTransferToEntity(conditionSensorTransfer, activate);
            conditionSensorList.add(conditionSensor);
        }
        return conditionSensorList;
    }

    /**
     * The boolean is stored as 1 or 0 on the sensor, and conditionSensorEntityToDTOList filters on
     * that value later.
     */
    public static ModeConditionSensor conditionSensorTransferToEntity(ConditionSensorTransfer conditionSensorTransfer, boolean activate) {
        ModeConditionSensor conditionSensor = new ModeConditionSensor(conditionSensorTransfer.getCnsnId(), conditionSensorTransfer.getDevDevId(),
                conditionSensorTransfer.getSensorValue(), conditionSensorTransfer.getCnsnType(), conditionSensorTransfer.getCnsnZclId(),
                conditionSensorTransfer.getCnsnAttrKey(), activate ? 1 : 0);
        return conditionSensor;
    }

    /**
     * Keeps the transfer order. A null list throws in the for-each, and an empty one gives an
     * empty list.
     */
    public static List<ModeScheduler> schedulerTransferToEntity(List<SchedulerTransfer> schedulerTransferList) {
        List<ModeScheduler> schedulerList = new ArrayList<>();
        for (SchedulerTransfer schedulerTransfer : schedulerTransferList) {
            ModeScheduler scheduler = schedulerTransferToEntity(schedulerTransfer);
            schedulerList.add(scheduler);
        }
        return schedulerList;
    }

    public static ModeScheduler schedulerTransferToEntity(SchedulerTransfer schedulerTransfer) {
        ModeScheduler scheduler = new ModeScheduler(schedulerTransfer.getCondId(), schedulerTransfer.getRepeat(), schedulerTransfer.getStartTime(),
                schedulerTransfer.getEndTime(), schedulerTransfer.getWeekdays());
        return scheduler;
    }

    /**
     * Gives every action the same local script id. The loop variable is typed as Action, so
     * ModeAction has to be assignable to Action for this to compile.
     */
    public static void setActionsModeLocalId(List<ModeAction> modeActionList, long localScrtId){
        for (Action action: modeActionList) {
            action.setScrtLocalId(localScrtId);
        }
    }

    /**
     * Same stamping as for actions, applied to each scheduler through the Scheduler supertype.
     */
    public static void setSchedulersModeLocalId(List<ModeScheduler> modeSchedulerList, long localScrtId){
        for (Scheduler scheduler: modeSchedulerList) {
            scheduler.setScrtLocalId(localScrtId);
        }
    }

    /**
     * Same stamping for condition sensors, covering both the activating and the deactivating ones,
     * since they share one list.
     */
    public static void setConditionSensorsModeLocalId(List<ModeConditionSensor> modeConditionSensorList, long localScrtId){
        for (ConditionSensor conditionSensor: modeConditionSensorList) {
            conditionSensor.setScrtLocalId(localScrtId);
        }
    }

    /**
     * A null list is treated as empty here, unlike the other list converters, which need a
     * non-null list.
     */
    public static List<IModeDTO> modeEntityToDTOList(List<ModeFull> modeFullList) {
        List<IModeDTO> modeList = new ArrayList<>();
        if(modeFullList != null) {
            for (ModeFull modeFull : modeFullList) {
                IModeDTO mode = modeEntityToDTO(modeFull);
                modeList.add(mode);
            }
        }
        return modeList;
    }

    /**
     * The mode entity's getId() becomes the local id passed to every child DTO. The merged sensor
     * list is scanned twice, once for flag 1 and once for everything else, to rebuild the
     * activating and deactivating lists.
     */
    public static IModeDTO modeEntityToDTO(ModeFull modeFull) {
        Mode modeEntity = modeFull.getMode();
        int modeLocalId = modeEntity.getId();
        List<IActionMode> actionModeList = actionEntityToDTOList(modeFull.getActionList(), modeLocalId);
        List<ISchedulerMode> schedulerModeList = schedulerEntityToDTOList(modeFull.getSchedulerList(), modeLocalId);
        List<IConditionSensor> activateConditionSensorList = conditionSensorEntityToDTOList(modeFull.getConditionSensorList(), true, modeLocalId);
        List<IConditionSensor> deactivateConditionSensorList = conditionSensorEntityToDTOList(modeFull.getConditionSensorList(), false, modeLocalId);

        IModeDTO mode = new ModeDTO(modeEntity.getDbId(), modeEntity.getId(), modeEntity.getName(), modeEntity.getType(),
                modeEntity.getSign(), modeEntity.getActivate() == 1, schedulerModeList, activateConditionSensorList,
                deactivateConditionSensorList, actionModeList);
        return mode;
    }

    /**
     * Null device, group or param lists are replaced with new empty lists, so the DTO never holds
     * null there. Both the entity's own script local id and the caller's scrtLocalId are passed
     * on.
     */
    public static IActionMode actionEntityToDTO(Action action, int scrtLocalId) {
        List<Integer> devList = action.getDevices() != null ? action.getDevices() : new ArrayList<>();
        List<Integer> grList = action.getGroups() != null ? action.getGroups() : new ArrayList<>();
        List<Integer> parList = action.getParams() != null ? action.getParams() : new ArrayList<>();
        IActionMode actionMode = new ActionMode(action.getDbId(), action.getId(), action.getScrtLocalId(), action.getMmtpId(), action.getNumber(),
                action.getOppyKey(), action.getZclId(), scrtLocalId, devList, grList, parList);
        return actionMode;
    }

    /**
     * The caller's scrtLocalId sits third, after the entity's database id and stored script local
     * id, matching the SchedulerMode constructor order.
     */
    public static ISchedulerMode schedulerEntityToDTO(Scheduler scheduler, int scrtLocalId) {
        ISchedulerMode schedulerMode = new SchedulerMode(scheduler.getDbId(), scheduler.getScrtLocalId(), scrtLocalId,
                scheduler.getId(), scheduler.getStartTime(), scheduler.getEndTime(), scheduler.getRepeat(), scheduler.getWeekdays());
        return schedulerMode;
    }

    /**
     * The caller's scrtLocalId is placed after the device id, between the entity's stored ids and
     * its value fields.
     */
    public static IConditionSensor conditionSensorEntityToDTO(ConditionSensor conditionSensor, int scrtLocalId) {
        IConditionSensor conditionSensorDTO = new ConditionSensorDTO(conditionSensor.getDbId(), conditionSensor.getId(), conditionSensor.getScrtLocalId(),
                conditionSensor.getDevId(), scrtLocalId, conditionSensor.getValue(), conditionSensor.getType(), conditionSensor.getZclId(), conditionSensor.getAttrKey());
        return conditionSensorDTO;
    }

    public static List<ISchedulerMode> schedulerEntityToDTOList(List<ModeScheduler> schedulerList, int modeLocalId) {
        List<ISchedulerMode> schedulerModeList = new ArrayList<>();
        for (Scheduler scheduler : schedulerList) {
            ISchedulerMode schedulerMode = schedulerEntityToDTO(scheduler, modeLocalId);
            schedulerModeList.add(schedulerMode);
        }
        return schedulerModeList;
    }

    /**
     * Keeps a sensor whose flag matches the wanted group. With activate true only flag 1 passes;
     * with false every other value passes, so a flag of 0 gives (false == false), which is true
     * and kept. The result list is named for activation but holds either group.
     */
    public static List<IConditionSensor> conditionSensorEntityToDTOList(List<ModeConditionSensor> conditionSensorList, boolean activate, int modeLocalId) {
        List<IConditionSensor> activateConditionSensorList = new ArrayList<>();
        for (ModeConditionSensor conditionSensor : conditionSensorList) {
            if ((conditionSensor.getActivate() == 1) == activate) {
                IConditionSensor conditionSensorMode = conditionSensorEntityToDTO(conditionSensor, modeLocalId);
                activateConditionSensorList.add(conditionSensorMode);
            }

        }

        return activateConditionSensorList;
    }

    /**
     * The localScriptId received here is the mode's local id supplied by modeEntityToDTO.
     */
    public static List<IActionMode> actionEntityToDTOList(List<ModeAction> modeActionList, int localScriptId) {
        List<IActionMode> modeActionModeList = new ArrayList<>();
        for (Action modeAction : modeActionList) {
            IActionMode actionMode = actionEntityToDTO(modeAction, localScriptId);
            modeActionModeList.add(actionMode);
        }
        return modeActionModeList;
    }

    /**
     * Builds a Mode entity from a DTO. Unlike modeTransferToEntity, it keeps the DTO's database id
     * and maps isActive() to 1 or 0.
     */
    public static Mode modeDTOToTransfer(IModeDTO modeDTO, String receiver) {
        Mode mode = new Mode(modeDTO.getDbId(), modeDTO.getId(), modeDTO.getName(), modeDTO.getType(), modeDTO.getSign(), modeDTO.isActive() ? 1 : 0, receiver);
        return mode;
    }

}
