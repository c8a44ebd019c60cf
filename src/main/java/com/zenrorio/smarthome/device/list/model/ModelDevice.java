/*
 * Coordinates device records between the local Room database and the remote connection service,
 * mostly as RxJava chains. Adding a device posts an opportunity, updates the device remotely, then
 * stores the reply. Editing an existing device saves it locally, rebuilds a transfer object from
 * the database, sends it, stores the reply and reloads the stored model. Most lookups are scoped
 * to the current receiver from the receiver DAO.
 */
package com.zenrorio.smarthome.device.list.model;

import android.content.Context;
import android.util.Log;

import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.databaseHelper.AppDatabase;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.databaseHelper.wrappers.CommonPeripheralParametersWrapper;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.ModelCommonPeripheralRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.transfer.Device;
import com.zenrorio.smarthome.device.list.dto.transfer.opportunity.Opportunity;
import com.zenrorio.smarthome.device.list.entity.CommonPeripheral;
import com.zenrorio.smarthome.room.model.IModelRoom;
import com.zenrorio.smarthome.services.ConnectionService;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModelDevice {
    /**
     * Log tag shared by every Log call in this class.
     */
    static String TAG = "Test";

    /**
     * Waits for the room id from IModelRoom.checkRoom, then configures a copy of the incoming
     * device rather than the input object.
     */
    public static Observable<ModelFullDeviceRoom> addNewDevice(Device device, ConnectionService connectionService, Context context) {
        return IModelRoom.checkRoom(connectionService, context)
                .flatMap(roomId -> {
                    Device newDev = getNewDevice(device);
                    // Overrides the copied values: coordinates become 15, 35 and 0, undev becomes
                    // 0, the checked room becomes the group id, and the cluster list starts empty.
                    newDev.setDevX(15);
                    newDev.setDevY(35);
                    newDev.setDevZ(0);
                    newDev.setUndev(0);
                    newDev.setGroupGroupId(roomId.intValue());
                    newDev.setZcluster(new ArrayList<>());
                    return configureUnknownDevice(newDev, connectionService);
                });
    }

    /**
     * Runs three steps in order: post the opportunity, send the device update, then store and
     * reload the reply. The opportunity result is ignored. Because that step turns its errors into
     * false, a failed post still lets the update go ahead.
     */
    public static Observable<ModelFullDeviceRoom> configureUnknownDevice(Device device, ConnectionService connectionService) {
        return postOpportunityOnConfiguredDevice(device.getDevId(), connectionService)
                .flatMap(opportunityResult -> connectionService.updateDevice(device))
                .flatMap(ModelDevice::saveConfiguredDevice);

    }

    /**
     * Stores the service's reply under the current receiver, then queries it back by devId. Emits
     * nothing if there is no current receiver or the row is not found, since both lookups are
     * Maybe.
     */
    public static Observable<ModelFullDeviceRoom> saveConfiguredDevice(Device deviceTransfer) {
        return DbManager.getInstance().getDatabase()
                .receiverDao()
                .getCurrentReceiver()
                .map(smartHomeReceiver -> {
                    // The save must come before the lookup that follows, because that lookup reads
                    // the same row back.
                    ModelConfiguration.saveListDevice(smartHomeReceiver.id, Collections.singletonList(deviceTransfer), deviceTransfer.getGroupGroupId());
                    return smartHomeReceiver;
                })
                .flatMap(smartHomeReceiver -> DbManager.getInstance()
                        .getDatabase()
                        .deviceDao()
                        .getDeviceById(smartHomeReceiver.id, deviceTransfer.getDevId()))
                .map(CommonPeripheralParametersWrapper::checkClustersDevicesSingle)
                .toObservable();
    }


    /**
     * Fills the shared Opportunity with cluster id 3, key 0, a single parameter 10, this device id
     * and an empty groups list, then posts it on the io scheduler. Errors are logged and mapped to
     * false, so the returned stream never signals a post failure.
     */
    public static Observable<Boolean> postOpportunityOnConfiguredDevice(Integer devId, ConnectionService connectionService) {
        // Every serialized field is set below, so nothing from an earlier request stays in the
        // shared instance.
        Opportunity opportunity = Opportunity.getInstance();
        opportunity.setZclId(3);
        opportunity.setOppyKey(0);
        opportunity.setParams(10);
        opportunity.setDevices(devId.intValue());
        opportunity.setGroups();

        return connectionService
                .postOpportunity(opportunity)
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> {
                    Log.e(TAG, String.format("post opportunity while configuring new device - %s error: %s", devId, throwable));
                    return false;
                });
    }

    /**
     * Builds a fresh transfer object from oldDev field by field, so the overrides in addNewDevice
     * apply to the copy.
     */
    private static Device getNewDevice(Device oldDev) {
        Device dev = new Device();
        dev.setDevId(oldDev.getDevId());
        dev.setUndev(oldDev.getUndev());
        dev.setDevName(oldDev.getDevName());
        dev.setGroupGroupId(oldDev.getGroupGroupId());
        dev.setDevX(oldDev.getDevX());
        dev.setDevY(oldDev.getDevY());
        dev.setDevZ(oldDev.getDevZ());
        dev.setDvtpNum(oldDev.getDvtpNum());
        dev.setCompozitSerial(oldDev.getCompozitSerial());
        dev.setUndevAddress(oldDev.getUndevAddress());
        dev.setDvsnDvsnId(oldDev.getDvsnDvsnId());
        dev.setCtgrCtgrId(oldDev.getCtgrCtgrId());
        dev.setZcluster(oldDev.getZcluster());
        return dev;
    }

    /**
     * concatMap saves the items one at a time in list order, and toList emits once all have
     * finished. An empty input gives an empty list, and any failed item fails the whole call.
     */
    public static Observable<List<IGroupDev>> saveGroupDev(List<IGroupDev> groupDevList, ConnectionService connectionService) {
        return Observable.fromIterable(groupDevList)
                .concatMap(groupDev -> saveGroupDev(groupDev, connectionService))
                .toList().toObservable();
    }

    public static Observable<IGroupDev> saveGroupDev(IGroupDev groupDev, ConnectionService connectionService) {
        return groupDev.isGroup() ? ModelGroup.saveOldGroup(groupDev, connectionService) : saveOldDevice(groupDev, connectionService);
    }

    /**
     * The argument must be a ModelFullDeviceRoom, or the cast throws ClassCastException. The
     * identity map only widens the element type to IGroupDev.
     */
    public static Observable<IGroupDev> saveOldDevice(IGroupDev device, ConnectionService connectionService) {
        return saveOldDevice((ModelFullDeviceRoom) device, connectionService)
                .map(savedDevice -> savedDevice);
    }

    /**
     * Saves locally first, so the transfer object built from the database reflects the edit. It
     * then sends that object, stores the service's reply and reloads the model synchronously by
     * devId. Emits nothing if the current receiver or the stored row is missing.
     */
    public static Observable<ModelFullDeviceRoom> saveOldDevice(ModelFullDeviceRoom modelFullDeviceRoom, ConnectionService connectionService) {
        return saveDevice(modelFullDeviceRoom)
                .flatMap(ModelDevice::getDeviceTransfer)
                .toObservable()
                .flatMap(connectionService::updateDevice)
                .doOnNext(result -> ModelConfiguration.saveListDevice(Collections.singletonList(result), result.getGroupGroupId()))
                .map(device -> getDeviceModel(device.getDevId().longValue()))
                .map(CommonPeripheralParametersWrapper::checkClustersDevicesSingle);
    }

    public static Observable<List<ModelFullDeviceRoom>> saveNewGroupToDeviceByDevId(List<Long> devicesList, Long groupId, ConnectionService connectionService) {
        return Observable.fromIterable(devicesList)
                .concatMap(devId -> saveNewGroupToDevice(devId, groupId, connectionService))
                .toList().toObservable();
    }

    public static Observable<ModelFullDeviceRoom> saveNewGroupToDevice(Long devId, Long groupId, ConnectionService connectionService) {
        // fromCallable defers the database read until subscription. In RxJava 2, a null result
        // from getDeviceModel becomes a NullPointerException error.
        return Observable.fromCallable(() -> getDeviceModel(devId))
                .flatMap(modelFullDeviceRoom -> saveNewGroupToDevice(modelFullDeviceRoom, groupId, connectionService));
    }

    public static Observable<List<ModelFullDeviceRoom>> saveNewGroupToDevice(List<ModelFullDeviceRoom> devicesList, Long groupId, ConnectionService connectionService) {
        return Observable.fromIterable(devicesList)
                .concatMap(modelFullDeviceRoom -> saveNewGroupToDevice(modelFullDeviceRoom, groupId, connectionService))
                .toList().toObservable();
    }

    /**
     * Changes parentGroupId on the caller's own model before saving, so the caller sees the new
     * group even if the save later fails.
     */
    public static Observable<ModelFullDeviceRoom> saveNewGroupToDevice(ModelFullDeviceRoom modelFullDeviceRoom, Long groupId, ConnectionService connectionService) {
        modelFullDeviceRoom.commonPeripheral.parentGroupId = groupId.intValue();
        return saveOldDevice(modelFullDeviceRoom, connectionService);

    }

    public static List<ModelFullDeviceRoom> readDeviceModelList() {
        return getDeviceModelList();
    }

    /**
     * Removes the device on the service first and deletes the local rows only after the service
     * emits. A service error leaves the local rows in place, and the emitted value itself is
     * ignored.
     */
    public static Observable<Boolean> deleteDevice(Integer devId, ConnectionService connectionService) {
        return connectionService.removeDevice(devId)
                .flatMap(value -> deleteDevice(devId).toObservable());
    }

    /**
     * Finds the device under the current receiver, then deletes the device row and its common
     * peripheral. Completes empty, deleting nothing, if either lookup finds no row.
     */
    public static Maybe<Boolean> deleteDevice(Integer devId) {
        AppDatabase db = DbManager.getInstance().getDatabase();
        return db.receiverDao()
                .getCurrentReceiver()
                .flatMap(receiver -> db.deviceDao()
                        .getDeviceById(receiver.id, devId))
                .map(modelFullDeviceRoom -> {
                    db.deviceDao().deleteDeviceById(modelFullDeviceRoom.id.intValue());
                    // Removing the common peripheral also cascades to the group, attribute and
                    // cluster link rows that reference it.
                    db.commonPeripheralDao().removeCommonPeripheral(modelFullDeviceRoom.commonPeripheral.commonId);
                    return true;
                });
    }

    public static Maybe<Device> getDeviceTransfer(ModelFullDeviceRoom modelFullDeviceRoom) {
        return DbManager.getInstance()
                .getDatabase()
                .receiverDao().getCurrentReceiver()
                .flatMap(smartHomeReceiver -> DbManager.getInstance()
                        .getDatabase()
                        .deviceDao()
                        .getDeviceForTransfer(smartHomeReceiver.id, modelFullDeviceRoom.devId.intValue()));
    }

    /**
     * Callers pass a devId here. It is narrowed with intValue for the synchronous lookup under the
     * current receiver.
     */
    public static ModelFullDeviceRoom getDeviceModel(Long id) {
        Receiver smartHomeReceiver = DbManager.getInstance()
                .getDatabase()
                .receiverDao()
                .getCurrentReceiverSync();

        return DbManager.getInstance()
                .getDatabase()
                .deviceDao()
                .getDeviceByIdSync(smartHomeReceiver.id, id.intValue());
    }

    /**
     * Returns an empty list, logged as an error, when no receiver is current, and otherwise every
     * device stored for that receiver. Either way the list passes through checkClustersDevices
     * before it is returned.
     */
    public static List<ModelFullDeviceRoom> getDeviceModelList() {
        List<ModelFullDeviceRoom> deviceList;
        AppDatabase db = DbManager.getInstance().getDatabase();

        Receiver receiver = db.receiverDao().getCurrentReceiverSync();

        if (receiver == null) {
            Log.e(TAG, "read devices error: current receiver is NULL");
            deviceList = new ArrayList<>();
        } else {
            deviceList = db.deviceDao().getDevicesListForRoomSync(receiver.id);
        }
        CommonPeripheralParametersWrapper.checkClustersDevices(deviceList);
        return deviceList;
    }

    /**
     * Writes the common peripheral row, then the device row that points at it, and finally reads
     * the device back by devId under the current receiver.
     */
    public static Maybe<ModelFullDeviceRoom> saveDevice(ModelFullDeviceRoom modelFullDeviceRoom) {
        return DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiver()
                .map(smartHomeReceiver -> {
                    // Keeps the existing commonId so the same peripheral row is targeted. The
                    // receiver always comes from the current receiver, not from the model.
                    CommonPeripheral commonPeripheral = new CommonPeripheral(modelFullDeviceRoom.commonPeripheral.commonId,
                            smartHomeReceiver.id,
                            modelFullDeviceRoom.commonPeripheral.xCoordinate,
                            modelFullDeviceRoom.commonPeripheral.yCoordinate,
                            modelFullDeviceRoom.commonPeripheral.zCoordinate,
                            modelFullDeviceRoom.commonPeripheral.name,
                            modelFullDeviceRoom.commonPeripheral.parentGroupId);
                    Log.d(TAG, "Save device parentGroupId - " + modelFullDeviceRoom.commonPeripheral.parentGroupId);

                    // The row id returned by the insert becomes the device's commonPeripheralId.
                    // This keeps the two rows linked even when a new key is assigned.
                    Long commonId = DbManager.getInstance().getDatabase().commonPeripheralDao().addCommonPeripheral(commonPeripheral);
                    com.zenrorio.smarthome.device.list.entity.Device device = new com.zenrorio.smarthome.device.list.entity.Device(modelFullDeviceRoom.id,
                            Integer.valueOf(modelFullDeviceRoom.devId.intValue()),
                            commonId,
                            Integer.valueOf(modelFullDeviceRoom.undev),
                            modelFullDeviceRoom.dvtpNum,
                            modelFullDeviceRoom.modelCategoryRoom.categoryId,
                            modelFullDeviceRoom.dvsnNum);

                    DbManager.getInstance().getDatabase().deviceDao().addDevice(device);
                    return smartHomeReceiver;
                })
                .flatMap(smartHomeReceiver -> DbManager.getInstance()
                        .getDatabase()
                        .deviceDao()
                        .getDeviceById(smartHomeReceiver.id,
                                modelFullDeviceRoom.devId.intValue()));
    }

    public static List<ModelFullDeviceRoom> getJustDeviceInRoomByRoomIdSync(int roomId) {
        Receiver smartHomeReceiver = DbManager.getInstance()
                .getDatabase()
                .receiverDao()
                .getCurrentReceiverSync();
        List<ModelFullDeviceRoom> deviceList =
                DbManager.getInstance()
                        .getDatabase()
                        .deviceDao()
                        .getDevicesListByRoomSync(smartHomeReceiver.id, roomId);
        deviceList = CommonPeripheralParametersWrapper.checkClustersDevices(CommonPeripheralParametersWrapper.checkClustersDevices(deviceList));
        return deviceList;
    }

    /**
     * Loads a peripheral with its room data by commonId, without scoping to a receiver. It is
     * passed through checkClustersForCommonPeripheralRoom before being returned.
     */
    public static ModelCommonPeripheralRoom getCommonPeripheralRoom(Integer commonId) {
        ModelCommonPeripheralRoom modelCommonPeripheralRoom =
                DbManager.getInstance().getDatabase().commonPeripheralDao().getCommonPeripheralRoom(commonId);
        CommonPeripheralParametersWrapper.checkClustersForCommonPeripheralRoom(modelCommonPeripheralRoom);
        return modelCommonPeripheralRoom;
    }
}
