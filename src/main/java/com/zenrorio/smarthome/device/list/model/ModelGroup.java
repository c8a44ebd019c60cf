/*
 * Keeps group records in the local database and on the controller reached through
 * ConnectionService in step, mostly as RxJava chains. New groups go remote-first: saveNewGroup
 * pushes a transfer Group, then stores the controller's reply locally. Edits go local-first:
 * saveOldGroup writes the model with saveGroup, rebuilds the transfer Group from the database,
 * sends it with updateGroup and stores the reply. Database reads are scoped to the current
 * receiver, so one must be selected; the synchronous list readers fall back to an empty list when
 * none is. Deleting a group first moves its devices into the room's default group, then removes it
 * on the controller and finally locally.
 */
package com.zenrorio.smarthome.device.list.model;

import android.util.Log;

import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.databaseHelper.AppDatabase;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.databaseHelper.wrappers.CommonPeripheralParametersWrapper;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.ModelCommonPeripheralRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.device.list.dto.transfer.Group;
import com.zenrorio.smarthome.device.list.entity.CommonPeripheral;
import com.zenrorio.smarthome.device.list.entity.Groups;
import com.zenrorio.smarthome.device.list.util.ConstantGroup;
import com.zenrorio.smarthome.services.ConnectionService;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ModelGroup {

    static String TAG = "Test";

    public static Observable<List<Group>> getGroupList(ConnectionService connection) {
        return connection.getGroupList();
    }

    /**
     * The fetched groups are written locally with saveListGroups(…, false) inside map, so
     * subscribers get the list only after the database holds it; the list itself passes through
     * unchanged.
     */
    public static Observable<List<Group>> getModelGroupDevice(ConnectionService connection, int... groupId) {
        return connection.getInformationAboutGroup(groupId).map(groups -> {
            ModelConfiguration.saveListGroups(groups, false);
            return groups;
        });
    }

    /**
     * Builds an unsaved template: all three coordinates are 10, groupSign is 0 and the type is
     * user; the name and groupId are not set here, and saveNewGroup later copies
     * commonPeripheral.name into the transfer object.
     */
    public static ModelFullGroupRoom createNewUserGroup(Long roomId) {
        ModelFullGroupRoom userGroup = new ModelFullGroupRoom();
        userGroup.commonPeripheral = new ModelCommonPeripheralRoom();
        userGroup.commonPeripheral.xCoordinate = userGroup.commonPeripheral.yCoordinate = userGroup.commonPeripheral.zCoordinate = 10;
        userGroup.roomId = roomId;
        userGroup.groupSign = 0;
        userGroup.groupType = ConstantGroup.GROUP_TYPE_USER;

        return userGroup;
    }

    /**
     * Emits the controller-assigned group id from saveNewGroup; the device-move and re-fetch
     * results are only awaited and then discarded by the final map.
     */
    public static Observable<Long> createGroup(ModelFullGroupRoom userGroup, List<Long> devices, ConnectionService connection) {
        // After moving the devices, wait before re-reading the group from the controller
        return saveNewGroup(userGroup, connection).flatMap(grp ->
                ModelDevice.saveNewGroupToDeviceByDevId(devices, grp, connection)
                .delay(2, TimeUnit.SECONDS)
                .flatMap(res -> getModelGroupDevice(connection, grp.intValue()))
                .map(groups -> grp));

    }

    /**
     * The room lookup unboxes roomId, so it must be non-null; if no local room matches, the Maybe
     * is empty and the whole chain completes without emitting or pushing anything. The
     * controller's reply is stored with flag true, re-read by its groupId, and only the local
     * model's groupId is emitted.
     */
    public static Observable<Long> saveNewGroup(ModelFullGroupRoom userGroup, ConnectionService connection) {
        return DbManager.getInstance().getDatabase().roomDao().getModelRoomByIdLocal(userGroup.roomId.intValue()).
                toObservable().
                map(room -> {
                    Group grp = new Group();
                    grp.setGroupName(userGroup.commonPeripheral.name);
                    grp.setGroupX(userGroup.commonPeripheral.xCoordinate);
                    grp.setGroupY(userGroup.commonPeripheral.yCoordinate);
                    grp.setGroupZ(userGroup.commonPeripheral.zCoordinate);
                    grp.setRoomRoomId(room.roomId);
                    grp.setGrsnGrsnId(userGroup.groupSign);
                    grp.setGrtpGrtpId(userGroup.groupType);

                    return grp;
                }).flatMap(connection::pushNewGroup).
                flatMap(res -> {
            ModelConfiguration.saveListGroups(Collections.singletonList(res), true);
            return getGroupById(res.getGroupId()).map(CommonPeripheralParametersWrapper::checkClustersGroupSingle).toObservable();
        }).map(g -> g.groupId);
    }

    /**
     * Accepts the interface but casts to ModelFullGroupRoom, so any other IGroupDev implementation
     * throws ClassCastException; map(gr -> gr) only widens the emitted type.
     */
    public static Observable<IGroupDev> saveOldGroup(IGroupDev groupModel, ConnectionService connection) {
        return saveOldGroup((ModelFullGroupRoom) groupModel, connection).map(gr -> gr);
    }

    /**
     * Saving locally must come first because getGroupTransfer builds the outgoing Group from the
     * stored row, not from groupModel. The final model is read with the synchronous getGroupModel
     * on whatever thread delivers the controller reply.
     */
    public static Observable<ModelFullGroupRoom> saveOldGroup(ModelFullGroupRoom groupModel, ConnectionService connection) {

        return saveGroup(groupModel).
                flatMap(ModelGroup::getGroupTransfer).
                toObservable().
                flatMap(connection::updateGroup).
                doOnNext(res -> {
                    ModelConfiguration.saveListGroups(Collections.singletonList(res), false);
                }).
                map(res -> getGroupModel(res.getGroupId())).
                map(CommonPeripheralParametersWrapper::checkClustersGroupSingle);

    }

    /**
     * With no current receiver this logs and returns an empty mutable list instead of failing; in
     * both cases checkClustersGroups is applied to the list before it is returned.
     */
    public static List<ModelFullGroupRoom> readGroupModelList() {
        AppDatabase db = DbManager.getInstance().getDatabase();
        Receiver r = db.receiverDao().getCurrentReceiverSync();

        List<ModelFullGroupRoom> res;
        if (r == null) {
            Log.e(TAG, "read groups error: current receiver is NULL");
            res = new ArrayList<>();
        } else
            res = db.groupDao().getGroupListForRoomSync(r.id);

        CommonPeripheralParametersWrapper.checkClustersGroups(res);
        return res;
    }


    /**
     * Same as readGroupModelList but filtered to one room of the current receiver.
     */
    public static List<ModelFullGroupRoom> readGroupModelListByRoom(Integer roomId) {
        AppDatabase db = DbManager.getInstance().getDatabase();
        Receiver r = db.receiverDao().getCurrentReceiverSync();

        List<ModelFullGroupRoom> res;

        if (r == null) {
            Log.e(TAG, "read groups by room error: current receiver is NULL");
            res = new ArrayList<>();
        } else
            res = db.groupDao().getGroupListByRoomSync(r.id, roomId);

        CommonPeripheralParametersWrapper.checkClustersGroups(res);
        return res;
    }

    /**
     * Device ids are gathered into one list first, so the move is a single call even for many
     * devices. If the room has no default group, that Maybe is empty, nothing downstream runs, and
     * the group is not deleted. The stream then completes without a value. deleteGroup runs once
     * per emission of the device move.
     */
    public static Observable<Boolean> deleteGroupWithDevices(Integer groupIdLocal, Integer roomId, ConnectionService connectionService) {

        // Devices of the group are moved to the room's default group before the group is removed
        return ModelConfiguration.getJustDeviceInGroup(groupIdLocal).toObservable()
                .flatMap(Observable::fromIterable)
                .map(r -> r.devId)
                .toList()
                .toObservable()
                .flatMap(devId -> {
                            return getGroupDeviceForRoomWithDefault(roomId).toObservable()
                                    .flatMap(modelFullGroupRoom -> {
                                                return ModelDevice.saveNewGroupToDeviceByDevId(devId, modelFullGroupRoom.groupId, connectionService);
                                            }
                                    );
                        }
                )
                .flatMap(res -> {
                    return deleteGroup(groupIdLocal, connectionService);
                });

    }

    /**
     * Local deletion happens only after the controller answers true; false is passed on and the
     * local row stays. If the group is not found locally, the Maybe is empty and nothing is
     * emitted.
     */
    public static Observable<Boolean> deleteGroup(Integer groupId, ConnectionService connectionService) {
        return connectionService.removeGroup(groupId).flatMap(res -> {
            if (res) return deleteGroup(groupId).toObservable();
            return Observable.just(false);
        });
    }

    public static Maybe<ModelFullGroupRoom> getGroupDeviceForRoomWithDefault(Integer roomId) {

        return DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiver()
                .flatMap(receiver -> DbManager.getInstance().getDatabase().groupDao().getGroupDeviceForRoomWithDefault(receiver.id, roomId));
    }

    /**
     * Looks the group up by controller groupId within the current receiver, then deletes by the
     * local row id and also removes its common peripheral row, so both tables stay consistent.
     */
    public static Maybe<Boolean> deleteGroup(Integer groupId) {
        AppDatabase db = DbManager.getInstance().getDatabase();

        return db.receiverDao().getCurrentReceiver()
                .flatMap(receiver -> db.groupDao().getGroupById(receiver.id, groupId))
                .map(item -> {
                    db.groupDao().deleteGroupById(item.id.intValue());
                    db.commonPeripheralDao().removeCommonPeripheral(item.commonPeripheral.commonId);
                    return true;
                });
    }

    /**
     * Overwrites roomId on every model in the caller's list before saving. all(item -> true) emits
     * a single true once every save completes, true straight away for an empty list, or an error
     * if any save fails.
     */
    public static Observable<Boolean> saveListOfGroupsLocalAndRemote(List<ModelFullGroupRoom> list, ConnectionService connection, int roomId) {

        return Observable.fromIterable(list)
                .flatMap(item -> {
                    item.roomId = (long) roomId;
                    return saveOldGroup(item, connection);
                })
                .all(item -> true).toObservable();
    }

    /**
     * Only groupModel.groupId is used; every other field comes from the database, so the model
     * must already be saved.
     */
    public static Maybe<Group> getGroupTransfer(ModelFullGroupRoom groupModel) {

        return DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiver()
                .flatMap(receiver -> DbManager.getInstance().getDatabase().groupDao().getGroupForTransfer(receiver.id, groupModel.groupId.intValue()));
    }

    /**
     * Synchronous and without a receiver check; it expects a current receiver to exist.
     */
    public static ModelFullGroupRoom getGroupModel(Integer groupId) {
        AppDatabase db = DbManager.getInstance().getDatabase();
        Receiver receiver = db.receiverDao().getCurrentReceiverSync();
        return db.groupDao().getGroupByIdSync(receiver.id, groupId);
    }

    public static Maybe<ModelFullGroupRoom> getGroupById(Integer groupId) {

        return DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiver()
                .flatMap(receiver -> DbManager.getInstance().getDatabase().groupDao().getGroupById(receiver.id, groupId))
                .map(CommonPeripheralParametersWrapper::checkClustersGroupSingle);

    }

    /**
     * The common peripheral is written first because its returned id (cpId) is the foreign key
     * stored in the Groups row. id, groupId and roomId are unboxed and must be non-null. The
     * stored row is then re-read by groupId and emitted.
     */
    public static Maybe<ModelFullGroupRoom> saveGroup(ModelFullGroupRoom groupModel) {

        return DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiver()
                .map(receiver -> {
                    CommonPeripheral commonPeripheral =
                            new CommonPeripheral(groupModel.commonPeripheral.commonId, receiver.id,
                                    groupModel.commonPeripheral.xCoordinate, groupModel.commonPeripheral.yCoordinate, groupModel.commonPeripheral.zCoordinate,
                                    groupModel.commonPeripheral.name, groupModel.commonPeripheral.parentGroupId);
                    Long cpId = DbManager.getInstance().getDatabase().commonPeripheralDao().addCommonPeripheral(commonPeripheral);
                    Groups group = new Groups(groupModel.id.intValue(), groupModel.groupId.intValue(), cpId.intValue(),
                            groupModel.groupType, groupModel.groupSign, groupModel.roomId.intValue(), groupModel.groupNum);
                    DbManager.getInstance().getDatabase().groupDao().addGroup(group);
                    return receiver;
                })
                .flatMap(receiver -> {
                    return DbManager.getInstance().getDatabase().groupDao().getGroupById(receiver.id, groupModel.groupId.intValue());
                });
    }
}
