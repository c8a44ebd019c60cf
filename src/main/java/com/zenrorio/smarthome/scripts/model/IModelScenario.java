/*
 * Keeps smart-home scripts in step between a remote service, reached through ConnectionService,
 * and the local database, reached through ScriptDaoWrapper. It also supplies room and device data
 * for script editing. Writes follow a fixed pattern: send a transfer object to the service, copy
 * the reply onto the DTO, then store it locally. Deletes touch the local row only when the service
 * answers true. saveScript first saves the script header and then calls saveScriptBody.
 * saveScriptBody diffs schedulers, actions and condition sensors against the stored copy and runs
 * deletes, then creates, then updates. Each result folds into one Boolean that is true only if
 * every step returned true.
 */
package com.zenrorio.smarthome.scripts.model;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.data.IId;
import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.controller.service.dto.ServiceSMH;
import com.zenrorio.smarthome.controller.service.model.ServiceModel;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelRoomWithDevicesAndGroups;
import com.zenrorio.smarthome.device.list.model.ModelConfiguration;
import com.zenrorio.smarthome.device.list.model.ModelDevice;
import com.zenrorio.smarthome.device.list.model.ModelGroup;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.room.model.IModelRoom;
import com.zenrorio.smarthome.scripts.dao.ScriptDaoWrapper;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.IScheduler;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.dto.ScriptInfo;
import com.zenrorio.smarthome.scripts.dto.ScriptSensorDeviceItem;
import com.zenrorio.smarthome.scripts.entity.Script;
import com.zenrorio.smarthome.scripts.utils.ConditionSensorHelper;
import com.zenrorio.smarthome.scripts.utils.ScriptDataWrapper;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.settings.notify.sms.model.ContactModel;
import com.zenrorio.smarthome.utils.Utils;
import com.jalbenia.smarthome.core.peripheral.dto.ChangeObject;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IModelScenario {

    /**
     * Log tag shared by every Log call in this interface.
     */
    String TAG = "Test";

    /**
     * Emits true for each item that getScriptsItem emits, after saving the list size and passing
     * the list to ScriptDaoWrapper.updateScripts.
     */
    static Flowable<Boolean> updateScripts(@NonNull ConnectionService oConnectionService) {
        return oConnectionService.getScriptsItem()
                .map(scriptsItemTransfer -> {
                    List<ScriptInfo> scriptInfoList;
                    // A null transfer or a null list is handled as an empty list, so 0 is stored
                    // as the size and an empty list is still passed to the DAO.
                    if (scriptsItemTransfer == null || scriptsItemTransfer.getScriptsInfo() == null) {
                        scriptInfoList = new ArrayList<>();
                    } else {
                        scriptInfoList = scriptsItemTransfer.getScriptsInfo();
                    }
                    IModelReceiverAction.saveDataSize("KEY_ID_SCRIPT_DATA_SIZE", scriptInfoList.size());
                    ScriptDaoWrapper.updateScripts(scriptInfoList);
                    return true;
                });
    }

    /**
     * Reads script entities synchronously and converts them to DTOs in one pass.
     */
    static List<IScript> readScripts() {
        return ScriptDataWrapper.scriptEntityToDTOList(ScriptDaoWrapper.getScripts());
    }

    /**
     * Defers the read until subscription; no scheduler is set, so it runs on the subscribing
     * thread.
     */
    static Observable<List<IScript>> readScriptsObservable() {
        return Observable.fromCallable(IModelScenario::readScripts);
    }

    /**
     * Returns the current receiver's devices whose category id equals iCategoryId. For example,
     * devices with categories 1, 3 and 3 and an iCategoryId of 3 give two devices. A current
     * receiver must exist, because its id is read directly.
     */
    static List<ModelFullDeviceRoom> getDeviceListByCtgr(int iCategoryId) {
        Receiver currentReceiver = DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiverSync();
        List<ModelFullDeviceRoom> mObjectMFD = DbManager.getInstance().getDatabase().deviceDao()
                .getDevicesListForRoomSync(currentReceiver.id);
        List<ModelFullDeviceRoom> mMFDForIt = new ArrayList<>();
        for(ModelFullDeviceRoom md: mObjectMFD) {
            if(md.modelCategoryRoom.categoryId == iCategoryId) {
                mMFDForIt.add(md);
            }
        }

        return mMFDForIt;
    }

    /**
     * Same as the two-argument form with groups left out.
     */
    static ModelRoomWithDevicesAndGroups getRoomFullData(@NonNull ModelRoom roomModel) {
        return getRoomFullData(roomModel, false);
    }

    /**
     * Reads rooms on the computation scheduler and builds each room's device data. toList gathers
     * them into one list, so exactly one list of sensor items is emitted; no rooms gives an empty
     * list.
     */
    static Flowable<List<ScriptSensorDeviceItem>> getAllSensorsWithRoomData() {
        return Flowable
                .fromCallable(IModelRoom::readRoomList)
                .subscribeOn(Schedulers.computation())
                .flatMap(Flowable::fromIterable)
                .map(roomModel -> IModelScenario.getRoomFullData(roomModel))
                .toList()
                .toFlowable()
                .map(IModelScenario::parseSensorItems);
    }

    /**
     * Keeps only devices whose category id is 3, in room order and then device order. Each one is
     * paired with a summary of its room and a default sensor value.
     */
    static List<ScriptSensorDeviceItem> parseSensorItems(List<ModelRoomWithDevicesAndGroups> modeItemRoomWithDevices) {
        List<ScriptSensorDeviceItem> result = new ArrayList<>();

        for (ModelRoomWithDevicesAndGroups modelRoomWithDevices : modeItemRoomWithDevices) {
            for (ModelFullDeviceRoom fullDeviceModel : modelRoomWithDevices.getModelFullDeviceRoomList()) {
                int categoryId = fullDeviceModel.modelCategoryRoom.categoryId;
                if (categoryId == 3) {
                    result.add(
                            new ScriptSensorDeviceItem(
                                    fullDeviceModel,
                                    ScriptDataWrapper.modelRoomLeftDevice(modelRoomWithDevices),
                                    ConditionSensorHelper.getSensorDefaultValue(fullDeviceModel)
                            )
                    );
                }
            }
        }

        return result;
    }

    /**
     * Copies the room's id, group id, type, path and name into a new DTO, then loads its devices
     * synchronously by room id.
     */
    static ModelRoomWithDevicesAndGroups getRoomFullData(@NonNull ModelRoom roomModel, boolean showGroups) {

        ModelRoomWithDevicesAndGroups fullElements = new ModelRoomWithDevicesAndGroups(roomModel.getIdRoom(),
                roomModel.getGroupId(),
                roomModel.getRoomType(),
                roomModel.getPath(),
                roomModel.getName());

        fullElements.setModelFullDeviceRoomList(
                ModelDevice.getJustDeviceInRoomByRoomIdSync(fullElements.getIdRoom())
        );

        // When showGroups is false the group list is set to an empty list rather than null, so
        // callers can always iterate it.
        fullElements.setModelFullGroupRoomList(
                showGroups ? ModelGroup.readGroupModelListByRoom(fullElements.getIdRoom()) : new ArrayList<>()
        );

        return fullElements;
    }

    static Observable<Boolean> updateConfigurationObservable(@NonNull ConnectionService oConnectionService) {
        // Turns any configuration result into true; errors from getConfiguration pass through
        // unchanged.
        return ModelConfiguration.getConfiguration(oConnectionService).map(modelConfiguration -> true);
    }

    // from DB

    static IScript getScriptById(int iIdScript) {
        // Reads the full stored script, with its child lists, and converts it to a DTO.
        return ScriptDataWrapper.scriptEntityToDTO(ScriptDaoWrapper.getScriptFullById(iIdScript));
    }

    static String getScriptNameById(int iIdScript) {
        String scriptName = ScriptDaoWrapper.getScriptNameById(iIdScript);
        // A missing name becomes an empty string, so callers never get null.
        return scriptName == null ? "" : scriptName;
    }

    // update

    static Flowable<Boolean> saveScript(IScript scriptToUpdate, @NonNull ConnectionService oConnectionService) {
        // A null id means the script is new, so it is created; otherwise it is updated. The
        // header's own Boolean is discarded and the body's result is emitted instead. doOnError
        // only logs, so errors still reach the subscriber.
        return
            (scriptToUpdate.getId() == null ? createScript(scriptToUpdate, oConnectionService) : updateScript(scriptToUpdate, oConnectionService))
            .flatMap(aBoolean -> saveScriptBody(scriptToUpdate, oConnectionService))
            .doOnError(e -> {
                Log.e(TAG, "script save error: " + e.toString());
                e.printStackTrace();
            });
    }

    // this method suppose script is created without script id
    static Flowable<Boolean> saveScriptBody(IScript scriptToUpdate, @NonNull ConnectionService oConnectionService) {
        // Must run first so that every child carries the script id and db id set by the header
        // save. The stored copy read next is the baseline for the diffs, which is why the script
        // must already have an id here.
        applyScriptId(scriptToUpdate);
        IScript scriptInDb = getScriptById(scriptToUpdate.getId());
        
        Flowable<Boolean> observableScheduler = saveSchedulerList(scriptToUpdate.getSchedulerList(), scriptInDb.getSchedulerList(), oConnectionService);
        Flowable<Boolean> observerAction = saveActionList(scriptToUpdate.getActionList(), scriptInDb.getActionList(), oConnectionService);
        Flowable<Boolean> observerConditionSensor = saveConditionSensorList(scriptToUpdate.getConditionSensorList(), scriptInDb.getConditionSensorList(), oConnectionService);

        // concat subscribes to the three saves one after another, and all reduces them to a single
        // Boolean. A false anywhere gives false, and an error stops the saves that have not yet
        // run.
        return Flowable.concat(observableScheduler, observerAction, observerConditionSensor)
                        .all(Boolean::booleanValue)
                        .toFlowable();
    }

    // Script

    static Flowable<Boolean> createScript(IScript scriptToUpdate, @NonNull ConnectionService oConnectionService) {
        // Activation is forced to 0 before sending, so new scripts reach the service inactive. The
        // service's reply is applied to the DTO before the local insert, so the stored row matches
        // what the service returned.
        return Flowable.fromCallable(() -> ScriptDataWrapper.scriptDTOToTransfer(scriptToUpdate))
                .doOnNext(scriptTransfer -> scriptTransfer.setScriptActivate(0))
                .flatMap(oConnectionService::addScripts)
                .map(scriptTransfer -> {
                    ScriptDataWrapper.scriptApplyTransferData(scriptToUpdate, scriptTransfer);
                    ScriptDaoWrapper.insertScript(scriptToUpdate);
                    return true;
                })
                .doOnError(e -> Log.e(TAG, "script update error: " + e.toString()));
    }

    static Flowable<Boolean> updateScript(IScript scriptToUpdate, @NonNull ConnectionService oConnectionService) {
        // Mirrors createScript through changeScripts and a local update, but leaves the activation
        // flag as the DTO holds it.
        return Flowable.fromCallable(() -> ScriptDataWrapper.scriptDTOToTransfer(scriptToUpdate))
                .flatMap(oConnectionService::changeScripts)
                .map(scriptTransfer -> {
                    ScriptDataWrapper.scriptApplyTransferData(scriptToUpdate, scriptTransfer);
                    ScriptDaoWrapper.updateScript(scriptToUpdate);
                    return true;
                })
                .doOnError(e -> Log.e(TAG, "script update error: " + e.toString()));
    }

    static Flowable<Boolean> deleteScript(IScript scriptToDelete, @NonNull ConnectionService oConnectionService) {
        // A false answer is passed on as the result and the local script is kept.
        return oConnectionService.removeScripts(scriptToDelete.getId())
                .map(isScriptsRemoved -> {
                    if (isScriptsRemoved) {
                        ScriptDaoWrapper.deleteScript(scriptToDelete.getId());
                    }
                    return isScriptsRemoved;
                })
                .doOnError(e -> Log.e(TAG, "script delete error: " + e.toString()));
    }

    // Scheduler

    static Flowable<Boolean> saveSchedulerList(List<IScheduler> actionList, List<IScheduler> localActionList, @NonNull ConnectionService oConnectionService) {
        // Splits items into create, update and delete sets. Items with a null id are created.
        // Stored items whose id is not among the new items are deleted. Items present in both are
        // updated only if start time, end time, repeat or weekdays differ. For example, new [null,
        // 5 with a changed start time, 7] against stored [5, 7, 9] creates one item, updates 5,
        // deletes 9 and leaves 7 alone. If two new items share an id, the later one wins in the
        // map.
        Map<Integer, IScheduler> actionMap = new HashMap<>();
        Map<Integer, IScheduler> localActionMap = new HashMap<>();

        List<IScheduler> actionToCreate = new ArrayList<>();
        List<IScheduler> actionToUpdate = new ArrayList<>();
        List<IScheduler> actionToDelete = new ArrayList<>();

        // separate data by scheduler id's
        for (IScheduler scriptAction : actionList) {
            if (scriptAction.getId() == null) {
                actionToCreate.add(scriptAction);
            } else {
                actionMap.put(scriptAction.getId(), scriptAction);
            }
        }

        // A stored item with a null id looks up null in the HashMap, gets null back, and is
        // deleted.
        for (IScheduler scriptAction : localActionList) {
            if (actionMap.get(scriptAction.getId()) == null) {
                actionToDelete.add(scriptAction);
            } else {
                localActionMap.put(scriptAction.getId(), scriptAction);
            }
        }

        // compare data to separate what changed (not to make redundant query)
        for (IScheduler actionItem : actionMap.values()) {
            IScheduler localActionItem = localActionMap.get(actionItem.getId());
            // A new item whose id is not stored locally lands here: it is logged and skipped, so
            // it is neither created nor updated.
            if (localActionItem == null) {
                Log.e(TAG, String.format("get scheduler (%s) to update error. can not find such item", actionItem.getId()));
            } else if (!actionItem.getStartTime().equals(localActionItem.getStartTime()) ||
                    !actionItem.getEndTime().equals(localActionItem.getEndTime()) ||
                    !actionItem.getRepeat().equals(localActionItem.getRepeat()) ||
                    !actionItem.getWeekdays().equals(localActionItem.getWeekdays())) {
                actionToUpdate.add(actionItem);
            }
        }

        // do required data change
        Flowable<Boolean> observableCreate =
                Flowable.fromIterable(actionToCreate)
                .concatMap((IScheduler item) -> createScheduler(item, oConnectionService))
                .all(Boolean::booleanValue)
                .toFlowable();

        Flowable<Boolean> observableUpdate =
                Flowable.fromIterable(actionToUpdate)
                .concatMap((IScheduler item) -> updateScheduler(item, oConnectionService))
                .all(Boolean::booleanValue)
                .toFlowable();

        Flowable<Boolean> observableDelete =
                Flowable.fromIterable(actionToDelete)
                .concatMap((IScheduler item) -> deleteScheduler(item, oConnectionService))
                .all(Boolean::booleanValue)
                .toFlowable();

        // Deletes run first, then creates, then updates. concatMap sends one request at a time in
        // list order. An empty set yields true from all, so a group with nothing to do never fails
        // the result. The three sets are built when this method is called, but no request is sent
        // until subscription.
        return Flowable.concat(observableDelete, observableCreate, observableUpdate)
                .all(Boolean::booleanValue)
                .toFlowable();
    }

    // TRIGGERS

    static Flowable<Boolean> createScheduler(IScheduler itemToUpdate, @NonNull ConnectionService oConnectionService) {
        // Converts the scheduler, sends it with addSchedule, applies the reply to the DTO, then
        // inserts it locally.
        return Flowable.fromCallable(() -> ScriptDataWrapper.schedulerDTOToTransfer(itemToUpdate))
                .flatMap(oConnectionService::addSchedule)
                .map(schedulerTransfer -> {
                    ScriptDataWrapper.schedulerApplyTransferData(itemToUpdate, schedulerTransfer);
                    ScriptDaoWrapper.insertScheduler(itemToUpdate);
                    return true;
                })
                .doOnError(e -> Log.e(TAG, "scheduler create error: " + e.toString()));
    }

    static Flowable<Boolean> updateScheduler(IScheduler itemToUpdate, @NonNull ConnectionService oConnectionService) {
        // Same flow as createScheduler, through updateSchedule and a local update.
        return Flowable.fromCallable(() -> ScriptDataWrapper.schedulerDTOToTransfer(itemToUpdate))
                .flatMap(oConnectionService::updateSchedule)
                .map(schedulerTransfer -> {
                    ScriptDataWrapper.schedulerApplyTransferData(itemToUpdate, schedulerTransfer);
                    ScriptDaoWrapper.updateScheduler(itemToUpdate);
                    return true;
                })
                .doOnError(e -> Log.e(TAG, "scheduler update error: " + e.toString()));
    }

    static Flowable<Boolean> deleteScheduler(IScheduler itemToDelete, @NonNull ConnectionService oConnectionService) {
        // The remote removal is keyed by getCondId, not getId; the local row is removed only when
        // the service answers true.
        return oConnectionService.removeSchedule(itemToDelete.getCondId())
                .map(isInfoRemoved -> {
                    if (isInfoRemoved) {
                        ScriptDaoWrapper.deleteScheduler(itemToDelete);
                    }
                    return isInfoRemoved;
                })
                .doOnError(e -> Log.e(TAG, "scheduler delete error: " + e.toString()));
    }

    // ACTION

    static Flowable<Boolean> saveActionList(List<IAction> actionList, List<IAction> localActionList, @NonNull ConnectionService oConnectionService) {
        // Same create, update and delete split as saveSchedulerList. An action counts as changed
        // only when its device list or group list differs from the stored one.
        Map<Integer, IAction> actionMap = new HashMap<>();
        Map<Integer, IAction> localActionMap = new HashMap<>();

        List<IAction> actionToCreate = new ArrayList<>();
        List<IAction> actionToUpdate = new ArrayList<>();
        List<IAction> actionToDelete = new ArrayList<>();

        // separate data by action id's
        for (IAction scriptAction : actionList) {
            if (scriptAction.getId() == null) {
                actionToCreate.add(scriptAction);
            } else {
                actionMap.put(scriptAction.getId(), scriptAction);
            }
        }

        for (IAction scriptAction : localActionList) {
            if (actionMap.get(scriptAction.getId()) == null) {
                actionToDelete.add(scriptAction);
            } else {
                localActionMap.put(scriptAction.getId(), scriptAction);
            }
        }

        // compare data to separate what changed (not to make redundant query)
        for (IAction actionItem : actionMap.values()) {
            IAction localActionItem = localActionMap.get(actionItem.getId());
            if (localActionItem == null) {
                // An action with an id that has no stored counterpart is logged and skipped.
                Log.e(TAG, String.format("get action (%s) to update error. can not find such item", actionItem.getId()));
            } else if (!actionItem.getDevices().equals(localActionItem.getDevices()) ||
                    !actionItem.getGroups().equals(localActionItem.getGroups())) {
                actionToUpdate.add(actionItem);
            }
        }

        // do required data change
        Flowable<Boolean> observableCreate =
                Flowable.fromIterable(actionToCreate)
                        .concatMap((IAction item) -> createAction(item, oConnectionService))
                        .all(Boolean::booleanValue)
                        .toFlowable();

        Flowable<Boolean> observableUpdate =
                Flowable.fromIterable(actionToUpdate)
                        .concatMap((IAction item) -> updateAction(item, oConnectionService))
                        .all(Boolean::booleanValue)
                        .toFlowable();

        Flowable<Boolean> observableDelete =
                Flowable.fromIterable(actionToDelete)
                        .concatMap((IAction item) -> deleteAction(item, oConnectionService))
                        .all(Boolean::booleanValue)
                        .toFlowable();

        // Same delete, create, update order and all-true folding as the scheduler save.
        return Flowable.concat(observableDelete, observableCreate, observableUpdate)
                        .all(Boolean::booleanValue)
                        .toFlowable();
    }

    static Flowable<Boolean> createAction(IAction actionToCreate, @NonNull ConnectionService oConnectionService) {
        // Converts the action, sends it with setActionForScripts, applies the reply, then inserts
        // locally.
        return Flowable.fromCallable(() -> ScriptDataWrapper.actionDTOToTransfer(actionToCreate))
                .flatMap(oConnectionService::setActionForScripts)
                .map(actionTransfer -> {
                    ScriptDataWrapper.actionApplyTransferData(actionToCreate, actionTransfer);
                    ScriptDaoWrapper.insertAction(actionToCreate);
                    return true;
                })
                .doOnError(e -> Log.e(TAG, "action create error: " + e.toString()));
    }

    static Flowable<Boolean> updateAction(IAction itemToUpdate, @NonNull ConnectionService oConnectionService) {
        // Same flow as createAction, through updateActionForScripts and a local update.
        return Flowable.fromCallable(() -> ScriptDataWrapper.actionDTOToTransfer(itemToUpdate))
                .flatMap(oConnectionService::updateActionForScripts)
                .map(actionTransfer -> {
                    ScriptDataWrapper.actionApplyTransferData(itemToUpdate, actionTransfer);
                    ScriptDaoWrapper.updateAction(itemToUpdate);
                    return true;
                })
                .doOnError(e -> Log.e(TAG, "action update error: " + e.toString()));
    }

    static Flowable<Boolean> deleteAction(IAction itemToDelete, @NonNull ConnectionService oConnectionService) {
        // Removed locally only when the service reports success; false is returned as is.
        return oConnectionService.removeActionForScripts(itemToDelete.getId())
                .map(isActionsRemoved -> {
                    if (isActionsRemoved) {
                        ScriptDaoWrapper.deleteAction(itemToDelete);
                    }
                    return isActionsRemoved;
                })
                .doOnError(e -> Log.e(TAG, "action delete error: " + e.toString()));
    }

    // CONDITION

    static Flowable<Boolean> saveConditionSensorList(List<IConditionSensor> actionList, List<IConditionSensor> localActionList, @NonNull ConnectionService oConnectionService) {
        // Same create, update and delete split as the other saves. A condition sensor counts as
        // changed only when its type or its sensor value differs.
        Map<Integer, IConditionSensor> actionMap = new HashMap<>();
        Map<Integer, IConditionSensor> localActionMap = new HashMap<>();

        List<IConditionSensor> actionToCreate = new ArrayList<>();
        List<IConditionSensor> actionToUpdate = new ArrayList<>();
        List<IConditionSensor> actionToDelete = new ArrayList<>();

        // separate data by condition sensor id's
        for (IConditionSensor scriptAction : actionList) {
            if (scriptAction.getId() == null) {
                actionToCreate.add(scriptAction);
            } else {
                actionMap.put(scriptAction.getId(), scriptAction);
            }
        }

        for (IConditionSensor scriptAction : localActionList) {
            if (actionMap.get(scriptAction.getId()) == null) {
                actionToDelete.add(scriptAction);
            } else {
                localActionMap.put(scriptAction.getId(), scriptAction);
            }
        }

        // compare data to separate what changed (not to make redundant query)
        for (IConditionSensor actionItem : actionMap.values()) {
            IConditionSensor localActionItem = localActionMap.get(actionItem.getId());
            if (localActionItem == null) {
                // A condition sensor with an id that has no stored counterpart is logged and
                // skipped.
                Log.e(TAG, String.format("get condition sensor (%s) to update error. can not find such item", actionItem.getId()));
            } else if (!actionItem.getCnsnType().equals(localActionItem.getCnsnType()) ||
                    !actionItem.getSensorValue().equals(localActionItem.getSensorValue())) {
                actionToUpdate.add(actionItem);
            }
        }

        // do required data change
        Flowable<Boolean> observableCreate =
                Flowable.fromIterable(actionToCreate)
                        .concatMap((IConditionSensor item) -> createConditionSensor(item, oConnectionService))
                        .all(Boolean::booleanValue)
                        .toFlowable();

        Flowable<Boolean> observableUpdate =
                Flowable.fromIterable(actionToUpdate)
                        .concatMap((IConditionSensor item) -> updateConditionSensor(item, oConnectionService))
                        .all(Boolean::booleanValue)
                        .toFlowable();

        Flowable<Boolean> observableDelete =
                Flowable.fromIterable(actionToDelete)
                        .concatMap((IConditionSensor item) -> deleteConditionSensor(item, oConnectionService))
                        .all(Boolean::booleanValue)
                        .toFlowable();

        // Deletes, then creates, then updates, folded into one Boolean.
        return Flowable.concat(observableDelete, observableCreate, observableUpdate)
                        .all(Boolean::booleanValue)
                        .toFlowable();
    }

    static Flowable<Boolean> createConditionSensor(IConditionSensor conditionSensor, @NonNull ConnectionService oConnectionService) {
        // Converts the condition, sends it with setConditionSensors, applies the reply, then
        // inserts locally.
        return Flowable.fromCallable(() -> ScriptDataWrapper.conditionSensorDTOToTransfer(conditionSensor))
                .flatMap(oConnectionService::setConditionSensors)
                .map(conditionSensorTransfer -> {
                    ScriptDataWrapper.conditionSensorApplyTransferData(conditionSensor, conditionSensorTransfer);
                    ScriptDaoWrapper.insertConditionSensor(conditionSensor);
                    return true;
                })
                .doOnError(e -> Log.e(TAG, "condition sensor create error: " + e.toString()));
    }

    static Flowable<Boolean> updateConditionSensor(IConditionSensor itemToUpdate, @NonNull ConnectionService oConnectionService) {
        // Same flow as createConditionSensor, through updateConditionSensors and a local update.
        return Flowable.fromCallable(() -> ScriptDataWrapper.conditionSensorDTOToTransfer(itemToUpdate))
                .flatMap(oConnectionService::updateConditionSensors)
                .map(conditionSensorTransfer -> {
                    ScriptDataWrapper.conditionSensorApplyTransferData(itemToUpdate, conditionSensorTransfer);
                    ScriptDaoWrapper.updateConditionSensor(itemToUpdate);
                    return true;
                })
                .doOnError(e -> Log.e(TAG, "condition sensor update error: " + e.toString()));
    }

    static Flowable<Boolean> deleteConditionSensor(IConditionSensor itemToDelete, @NonNull ConnectionService oConnectionService) {
        // The remote removal is keyed by getCnsnId; the local row is removed only when the service
        // answers true.
        return oConnectionService.removeConditionSensors(itemToDelete.getCnsnId())
                .map(isActionsRemoved -> {
                    if (isActionsRemoved) {
                        ScriptDaoWrapper.deleteConditionSensor(itemToDelete);
                    }
                    return isActionsRemoved;
                })
                .doOnError(e -> Log.e(TAG, "condition sensor delete error: " + e.toString()));
    }

    // UTILS

    static void applyScriptId(IScript scriptToUpdate) {
        // Copies the script's remote id and local db id onto every scheduler, action and condition
        // sensor. Condition sensors take the id through setScrtScrtId. Children created in the
        // same save get their parent link only through this step.
        Integer scriptId = scriptToUpdate.getId();
        Long scriptDbId = scriptToUpdate.getDbId();

        for (IAction scriptAction : scriptToUpdate.getActionList()) {
            scriptAction.setScrtId(scriptId);
            scriptAction.setScrtDbId(scriptDbId);
        }

        for (IScheduler scriptSchedule : scriptToUpdate.getSchedulerList()) {
            scriptSchedule.setScrtId(scriptId);
            scriptSchedule.setScrtDbId(scriptDbId);
        }

        for (IConditionSensor scriptCondition : scriptToUpdate.getConditionSensorList()) {
            scriptCondition.setScrtScrtId(scriptId);
            scriptCondition.setScrtDbId(scriptDbId);
        }
    }

    /**
     * Collects the ids of old items that the new list does not contain. contains uses each item's
     * equals, so the match depends on how IId items compare. For example, old [1, 2, 3] against
     * new [2] gives {1, 3} if equality is by id.
     */
    static Set<Integer> getIdSetToDelete(List<? extends IId> oldListWithId, List<? extends IId> newListWithId) {
        Set<Integer> result = new HashSet<>();

        for (IId oldItem : oldListWithId) {
            if (!newListWithId.contains(oldItem)) {
                result.add(oldItem.getId());
            }
        }

        return result;
    }

    static ServiceSMH getScriptService() {
        // Both service checks pass the same constant 4 to ServiceModel.
        return ServiceModel.checkSrlsResultMessage(4);
    }
    static boolean checkScriptService() {
        return ServiceModel.checkServiceSMH(4);
    }

    static Flowable<Boolean> activateScript(IScript script, @NonNull ConnectionService oConnectionService) {
        // Sends the script's current state with changeScripts and reports the activation state
        // from the reply. Unlike updateScript, nothing is written to the database here.
        return Flowable.fromCallable(() -> ScriptDataWrapper.scriptDTOToTransfer(script))
                .flatMap(oConnectionService::changeScripts)
                .map(transfer -> Utils.checkScriptState(transfer.getScriptActivate()));
    }

    static Flowable<Boolean> updateScriptOnSocketEvent(@NonNull ChangeObject changeObject) {
        // Finds the script named by the event's object id and stores 1 or 0 as its activation
        // state. It returns false when the script is not stored locally.
        return Flowable.fromCallable(() -> {
                    Script oScript = ScriptDaoWrapper.getScriptById(changeObject.getObjectId());
                    if (oScript != null) {
                        oScript.setActivate(Utils.checkScriptState(changeObject) ? 1 : 0);
                        ScriptDaoWrapper.updateScript(oScript);
                        return true;
                    } else {
                        return false;
                    }
                });
    }

    static Observable<Boolean> removeScenario (@NonNull ConnectionService oConnectionService, final int iIdScript) {
        // Runs on the io scheduler. The local script is deleted only after a true answer; a false
        // answer is logged and still emitted, and errors are logged and passed on.
        return oConnectionService.removeScripts(iIdScript).toObservable()
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> Log.e(TAG, "delete Script request error: " + throwable.toString()))
                .doOnNext(result -> {
                    if (result) {
                        ScriptDaoWrapper.deleteScript(iIdScript);
                    } else {
                        Log.e(TAG, "Unsuccessful remote Scenario delete");
                    }
                });
    }

    static Observable<Boolean> updateLocalContactList (@NonNull ConnectionService oConnectionService) {
        // Fetches contacts on the io scheduler and hands them to ContactModel before the result is
        // chosen; the result is false only when the contact data is null.
        return oConnectionService.getContactList().toObservable()
                .subscribeOn(Schedulers.io())
                .map(contact -> {
                    ContactModel.updateContactData(contact);
                    boolean result = true;
                    if (contact == null) {
                        result = false;
                        Log.d(TAG, "mobileRegistration: null");
                    }
                    return result;
                });
    }

    static boolean checkDeviceInScript(@Nullable Context oContext, List<IScript> aIScriptsList, ModelFullDeviceRoom oModelFullDeviceRoom) {
        // The device id is converted to an Integer so that contains compares it by int value. Only
        // action device lists are searched. The first script that uses the device triggers the
        // dialog and returns true, and later scripts are not checked.
        Integer iIdDevice = oModelFullDeviceRoom.devId.intValue();
        for (IScript oScript : aIScriptsList) {
            for (IAction oAction : oScript.getActionList()) {
                if ( oAction.getDevices().contains(iIdDevice)) {
                    showDeviceInScriptDialog(
                            oContext,
                            oModelFullDeviceRoom.commonPeripheral.name,
                            oScript.getName()
                    );
                    return true;
                }
            }
        }
        return false;
    }

    static void showDeviceInScriptDialog(@Nullable Context oContext, String sDeviceName, String sScriptName) {
        // Without a context no dialog is shown, but checkDeviceInScript still returns true.
        if (oContext == null) return;
        // The title comes from the Application instance and the message from the given context.
        // Because the dialog is not cancelable and ignores outside touches, only the OK button,
        // which does nothing else, closes it.
        final AlertDialog oDialog = new AlertDialog.Builder(oContext, R.style.BrandedProgressDialog)
                .setTitle(Application.getInstance().getString(R.string.dialog_device_in_scenario_title))
                .setMessage(String.format(oContext.getString(R.string.dialog_group_device_in_scenario_message_device), sDeviceName, sScriptName))
                .setPositiveButton(oContext.getString(R.string.dialog_action_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .setCancelable(false)
                .create();
        oDialog.setCanceledOnTouchOutside(false);
        oDialog.show();
    }
}
