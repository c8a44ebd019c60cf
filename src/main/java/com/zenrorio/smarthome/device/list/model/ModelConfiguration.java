/*
 * Synchronizes the controller's room, group and device layout into the local database and reads it
 * back as room lists filled with their devices and groups. loadControllerCfgObs runs the
 * controller refresh steps in sequence. In its configuration step, getConfiguration passes rooms
 * to updateRoomConfiguration, which writes through getUpdatedListRooms, saveListGroups,
 * saveGroupConfigurationForRoom, cleanUpGroupsAndSavedDevices and saveListDevice, nested in that
 * order. Most reads and writes are scoped to the current receiver from receiverDao, and every
 * member is static and shares only the database held by DbManager. Writes follow one upsert
 * pattern: a lookup that emits rewrites the found row under its id, and a lookup that completes
 * empty inserts a row whose returned id links the child rows.
 */
package com.zenrorio.smarthome.device.list.model;

import android.util.Log;

import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.controller.service.model.ServiceModel;
import com.zenrorio.smarthome.databaseHelper.AppDatabase;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.databaseHelper.wrappers.CommonPeripheralParametersWrapper;
import com.zenrorio.smarthome.device.control.keyfob.model.ModelKeyfob;
import com.zenrorio.smarthome.device.list.dto.ModeItemRoomWithDevices;
import com.zenrorio.smarthome.device.list.dto.ModelAttributesZClusterRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom;
import com.zenrorio.smarthome.device.list.dto.transfer.Attribute;
import com.zenrorio.smarthome.device.list.dto.transfer.Device;
import com.zenrorio.smarthome.device.list.dto.transfer.Group;
import com.zenrorio.smarthome.device.list.dto.transfer.GroupAttribute;
import com.zenrorio.smarthome.device.list.dto.transfer.GroupZCluster;
import com.zenrorio.smarthome.device.list.dto.transfer.Zcluster;
import com.zenrorio.smarthome.device.list.entity.AttributesPeripheral;
import com.zenrorio.smarthome.device.list.entity.CommonPeripheral;
import com.zenrorio.smarthome.device.list.entity.Groups;
import com.zenrorio.smarthome.device.list.entity.ZClusterPeripheral;
import com.zenrorio.smarthome.device.list.util.ConstantGroup;
import com.zenrorio.smarthome.modes.model.IModelMode;
import com.zenrorio.smarthome.room.dto.Room;
import com.zenrorio.smarthome.room.dto.RoomsItem;
import com.zenrorio.smarthome.scripts.model.IModelScenario;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.settings.notify.push.model.IMobileRegistrationModel;
import com.zenrorio.smarthome.updates.device.model.IDeviceUpdateModel;
import com.jalbenia.authorization.horizont.common.model.IModelAuthorization;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ModelConfiguration {

    /**
     * Tag for the log calls here; cleanSystem logs under the same text written as a literal
     * instead of through this field.
     */
    private static String TAG = "Test";

    /**
     * Defaults to a full refresh that also re-reads the receiver's version info over the
     * connection.
     */
    public static Observable<Boolean> loadControllerCfgObs(ConnectionService connectionService) {
        return loadControllerCfgObs(connectionService, false);
    }

    /**
     * Builds one source per refresh step and reduces all their values to a single Boolean. When
     * useBuffered is true, the receiver info step becomes a constant true, so no version info
     * request is sent. Each step logs its own error before that error ends the whole chain.
     */
    public static Observable<Boolean> loadControllerCfgObs(ConnectionService connectionService, boolean useBuffered) {
        final Observable<Boolean> updateReceiverInfoObs = useBuffered
                ? Observable.just(true)
                : IModelReceiverAction
                .updateReceiverInfo(connectionService)
                .subscribeOn(Schedulers.io())
                .map(o -> true)
                .doOnError(err -> Log.e(TAG, "receiver configuration update. update receiver version info error: " + err.toString()));
        // Controller update checking is skipped, and counts as success, when the current
        // controller is a demo or update checking is turned off; otherwise the check runs and
        // whatever it emits is mapped to true.
        final Observable<Boolean> checkControllerUpdateObs = IModelReceiverAction.isCurrentControllerDemo() || !IModelReceiverAction.getControllerUpdateEnableState()
                ? Observable.just(true)
                : IModelReceiverAction
                .checkControllerUpdate(connectionService)
                .subscribeOn(Schedulers.io())
                .map(o -> true)
                .doOnError(err -> Log.e(TAG, "receiver configuration update. check controller updates error: " + err.toString()));
        // The configuration source emits the stored room lists; mapping to true makes each
        // emission count as success. If it emits nothing, because no current receiver is stored,
        // it adds no value to the reduction below.
        final Observable<Boolean> updaterConfigurationObs = getConfiguration(connectionService)
                .subscribeOn(Schedulers.io())
                .map(o -> true)
                .doOnError(err -> Log.e(TAG, "receiver configuration update. load configuration error: " + err.toString()));
        // Services, scripts and the later lists pass their own Boolean through instead of mapping
        // to true, so a false from any of them makes the overall result false.
        final Observable<Boolean> updateServiceObs = ServiceModel
                .updateServicesList(connectionService)
                .subscribeOn(Schedulers.io())
                .doOnError(err -> Log.e(TAG, "receiver configuration update. load services list error: " + err.toString()));
        // Scripts come as a single-value source and are converted to an Observable so they fit the
        // concatenation below.
        final Observable<Boolean> updateScriptsObs = IModelScenario
                .updateScripts(connectionService)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .doOnError(err -> Log.e(TAG, "receiver configuration update. load script list error: " + err.toString()));
        final Observable<Boolean> modeObs;
        final Observable<Boolean> keyfobObs;

        // Modes and keyfobs load only when the controller supports modes; otherwise both become
        // logged constant successes, so the concatenation keeps the same twelve sources either
        // way.
        if (IModelReceiverAction.getModesEnableState()) {
            modeObs = IModelMode.loadModeListObservable(connectionService)
                    .subscribeOn(Schedulers.io())
                    .doOnError(err -> Log.e(TAG, "receiver configuration update. load mode list error: " + err.toString()));
            keyfobObs = ModelKeyfob.loadKeyfobListObservable(connectionService)
                    .subscribeOn(Schedulers.io())
                    .doOnError(err -> Log.e(TAG, "receiver configuration update. load keyfob list error: " + err.toString()));
        } else {
            modeObs = Observable.just(true).doOnNext(buf -> Log.d(TAG, "receiver configuration update. load mode list: not supported"));
            keyfobObs = Observable.just(true).doOnNext(buf -> Log.d(TAG, "receiver configuration update. load keyfob list: not supported"));
        }
        // The mobile registration refresh is also a single-value source converted for the
        // concatenation.
        final Observable<Boolean> remoteRegIdsObs = IMobileRegistrationModel
                .updateLocalMRList(connectionService)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .doOnError(err -> Log.e(TAG, "receiver configuration update. load mobile registration list error: " + err.toString()));
        final Observable<Boolean> updateLocalContactListObs = IModelScenario
                .updateLocalContactList(connectionService)
                .subscribeOn(Schedulers.io())
                .doOnError(err -> Log.e(TAG, "receiver configuration update. load contact list error: " + err.toString()));
        final Observable<Boolean> updateDeviceUpdateListObs = IDeviceUpdateModel
                .updateDeviceUpdateList(connectionService)
                .subscribeOn(Schedulers.io())
                .doOnError(err -> Log.e(TAG, "receiver configuration update. load device update list error: " + err.toString()));
        // items that always succeed
        final Observable<Boolean> placeholder0Obs = Observable.just(true);
        final Observable<Boolean> placeholder1Obs = Observable.just(true);

        // concatArray subscribes to each source only after the previous one completes, so
        // configuration loads first even though it is declared after the receiver info step. all
        // emits false as soon as any value is false and disposes the remaining steps; if every
        // value is true it emits true once after the last source completes. An error in any step
        // ends the chain with that error and the later steps don't run.
        return Observable
                .concatArray(
                        updaterConfigurationObs, updateReceiverInfoObs, checkControllerUpdateObs, updateServiceObs, updateScriptsObs,
                        modeObs, keyfobObs, remoteRegIdsObs, updateLocalContactListObs, updateDeviceUpdateListObs, placeholder0Obs, placeholder1Obs)
                .all(val -> val)
                .toObservable()
                .doOnNext(buf -> Log.i(TAG, "receiver configuration update. done"))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Requests the room layout from the controller and persists each emitted RoomsItem through
     * updateRoomConfiguration; the emitted lists are read back from the local database, not built
     * from the response.
     */
    public static Observable<List<ModeItemRoomWithDevices>> getConfiguration(ConnectionService connectionService) {
        return connectionService
                .getConfigurationRooms()
                .flatMap(ModelConfiguration::updateRoomConfiguration);
    }

    /**
     * Reads the layout already stored locally without contacting the controller; emits nothing
     * when no current receiver is stored.
     */
    public static Observable<List<ModeItemRoomWithDevices>> readConfiguration() {
        return getJustConfiguration().toObservable();
    }

    /**
     * Writes the rooms via getUpdatedListRooms, then fills each stored room with the devices of
     * its group and the groups in the room. An empty Maybe, when no current receiver exists,
     * becomes an Observable that completes without a value.
     */
    public static Observable<List<ModeItemRoomWithDevices>> updateRoomConfiguration(RoomsItem roomsItem) {
        return getUpdatedListRooms(roomsItem)
                .toObservable()
                .map(list -> {

                    // Each room gets its device list from the room's own group id and its group
                    // list from the room id. The setters run only when a lookup emits, so a lookup
                    // that completes empty leaves that field as it was. These lookups are
                    // subscribed here and are not composed into the returned chain.
                    for (ModeItemRoomWithDevices roomsWithDevices : list) {
                        getJustDeviceInGroup(roomsWithDevices.getGroupId())
                                .doOnSuccess(devicesRoom -> roomsWithDevices.setModelDeviceListRoom(devicesRoom))
                                .subscribe();
                        getJustGroupDeviceInRoom(roomsWithDevices.getIdRoom())
                                .doOnSuccess(modelGroups -> roomsWithDevices.setModelGroupDevicesRoom(modelGroups))
                                .subscribe();
                    }

                    return list;
                });
    }

    /**
     * Synchronizes the stored rooms with roomsItem for the current receiver and then emits the
     * stored room list; when no current receiver is stored, no step runs and the Maybe completes
     * empty.
     */
    public static Maybe<List<ModeItemRoomWithDevices>> getUpdatedListRooms(RoomsItem roomsItem) {

        final AppDatabase database = DbManager.getInstance().getDatabase();

        return database.receiverDao().getCurrentReceiver()
                .map(receiver -> {
                    // The controller id comes from IModelReceiverAction rather than from
                    // receiver.id; this removal runs before any room or group is written below.
                    String controllerId = IModelReceiverAction.getCurrentController();
                    DbManager.getInstance().getDatabase().commonPeripheralDao().removeCommonPeripheral(controllerId);
                    return receiver;
                })
                .map(receiver -> {

                    // Collects the incoming room ids, which are passed with the receiver id to
                    // removeOldRooms before any room is added.
                    List<Integer> roomIds = new ArrayList<>();

                    for (Room itemRooms : roomsItem.getRooms()) {
                        roomIds.add(itemRooms.getRoomId());
                    }

                    database.roomDao().removeOldRooms(receiver.id, roomIds);

                    return receiver;
                })
                .flatMap(receiver -> {

                    // Each incoming room is upserted. When getRoomById finds a stored room, that
                    // row is written again under its existing key with the new name, layout id and
                    // photo hash. When it completes empty, a new row is added without a key. Both
                    // branches then save the room's groups with isRemoved set to true, so
                    // cleanUpGroupsAndSavedDevices runs for each stored group.
                    for (Room itemRoom : roomsItem.getRooms()) {

                        database.roomDao().getRoomById(receiver.id, itemRoom.getRoomId())
                                .doOnSuccess(room -> {
                                    database.roomDao().addRoom(
                                            new com.zenrorio.smarthome.room.entity.Room(
                                                    room.id,
                                                    itemRoom.getRoomId(),
                                                    receiver.id,
                                                    itemRoom.getRoomName(),
                                                    Integer.valueOf(itemRoom.getRmltRmltId()),
                                                    itemRoom.getFotoMd5()));

                                    saveListGroups(itemRoom.getGroups(), true);
                                })
                                .doOnComplete(() -> {
                                    database.roomDao().addRoom(
                                            new com.zenrorio.smarthome.room.entity.Room(
                                                    itemRoom.getRoomId(),
                                                    receiver.id,
                                                    itemRoom.getRoomName(),
                                                    Integer.valueOf(itemRoom.getRmltRmltId()),
                                                    itemRoom.getFotoMd5()));
                                    saveListGroups(itemRoom.getGroups(), true);
                                })
                                .subscribe(val -> Log.d(TAG, "Update rooms"), err -> {
                                    Log.e(TAG, "update room list error: " + err);
                                });

                    }

                    // The room list is read once the loop has subscribed to every room update;
                    // this read is not chained to the completion of those updates.
                    return getJustListRooms();
                });
    }

    /**
     * Same filling as updateRoomConfiguration, but over the stored rooms only, with nothing
     * written first.
     */
    public static Maybe<List<ModeItemRoomWithDevices>> getJustConfiguration() {
        return getJustListRooms()
                .map(list -> {

                    for (ModeItemRoomWithDevices roomsWithDevices : list) {
                        getJustDeviceInGroup(roomsWithDevices.getGroupId())
                                .doOnSuccess(devicesRoom -> roomsWithDevices.setModelDeviceListRoom(devicesRoom))
                                .subscribe();
                        getJustGroupDeviceInRoom(roomsWithDevices.getIdRoom())
                                .doOnSuccess(modelGroups -> roomsWithDevices.setModelGroupDevicesRoom(modelGroups))
                                .subscribe();
                    }

                    return list;
                });
    }

    /**
     * Like getJustConfiguration, but also appends to each room the devices of every group stored
     * in that room.
     */
    public static Maybe<List<ModeItemRoomWithDevices>> getDevicesNGroupsNDevicesInGroupsInEveryGroup() {
        return getJustListRooms()
                .map(list -> {

                    for (ModeItemRoomWithDevices roomsWithDevices : list) {
                        getJustDeviceInGroup(roomsWithDevices.getGroupId())
                                .doOnSuccess(devicesRoom -> roomsWithDevices.setModelDeviceListRoom(devicesRoom))
                                .subscribe();
                        getJustGroupDeviceInRoom(roomsWithDevices.getIdRoom())
                                .doOnSuccess(modelGroups -> roomsWithDevices.setModelGroupDevicesRoom(modelGroups))
                                .subscribe();

                        // Iterates the group list set by the step above, so these two steps must
                        // stay in this order. toIntExact throws ArithmeticException if a group id
                        // falls outside the int range.
                        for (ModelFullGroupRoom gR : roomsWithDevices.getModelGroupDevicesRoom()) {
                            getJustDeviceInGroup(Math.toIntExact(gR.groupId))
                                    .doOnSuccess(devicesRoom -> roomsWithDevices.addDevices(devicesRoom))
                                    .subscribe();
                        }
                    }

                    return list;
                });
    }

    /**
     * Replaces the stored groups of the current receiver with groupItems. It deletes the
     * peripherals returned by getListCommonPeripheralForDelete, then upserts one peripheral per
     * group and hands its id to saveGroupConfigurationForRoom. isRemoved is passed through and
     * decides whether each group's devices are cleaned up. Errors are only logged, and nothing
     * reports completion to the caller.
     */
    public static void saveListGroups(List<Group> groupItems, boolean isRemoved) {

        AppDatabase database = DbManager.getInstance().getDatabase();

        database.receiverDao().getCurrentReceiver()
                .map(receiver -> {
                    List<Integer> listGroupId = new ArrayList<>();
                    // Stays 0 when no incoming group has the default type; if several do, the last
                    // one in the list wins.
                    int defaultGroupId = 0;

                    for (Group group : groupItems) {
                        listGroupId.add(group.getGroupId());
                        if (ConstantGroup.GROUP_TYPE_DEFAULT.equals(group.getGrtpGrtpId()))
                            defaultGroupId = group.getGroupId();
                    }

                    int finalDefaultGroupId = defaultGroupId;
                    // The ids to delete are the commonId of each returned peripheral, removed in
                    // one call. This subscription isn't awaited by the outer chain, so the upserts
                    // below start independently of it.
                    database.commonPeripheralDao()
                            .getListCommonPeripheralForDelete(receiver.id, finalDefaultGroupId, listGroupId)
                            .map(peripherals -> {
                                List<Integer> idPeripherals = new ArrayList<>();
                                for (CommonPeripheral cP : peripherals) {
                                    idPeripherals.add(cP.commonId);
                                }

                                database.commonPeripheralDao().removeCommonPeripheralList(idPeripherals);
                                return peripherals;
                            })
                            .subscribe(peripherals -> {
                            }, err -> Log.e(TAG, "save List Groups. get groups to delete error: " + err));

                    return receiver;
                })
                .map(receiver -> {
                    // Each group is upserted by receiver and group id. An existing peripheral is
                    // rewritten under its commonId and a missing one is inserted. The id returned
                    // by addCommonPeripheral then links the group row and its clusters in
                    // saveGroupConfigurationForRoom.
                    for (Group group : groupItems) {
                        database.commonPeripheralDao().getCommonPeripheralSingleGroup(receiver.id, group.getGroupId())
                                .doOnSuccess(commonPeripheral -> {
                                    Long valueId = database.commonPeripheralDao().addCommonPeripheral(
                                            new CommonPeripheral(commonPeripheral.commonId,
                                                    receiver.id,
                                                    group.getGroupX(),
                                                    group.getGroupY(),
                                                    group.getGroupZ(),
                                                    group.getGroupName(),
                                                    group.getGroupId()));
                                    saveGroupConfigurationForRoom(receiver.id, group, valueId.intValue(), isRemoved);

                                })
                                .doOnComplete(() -> {

                                    Long valueId = database.commonPeripheralDao().addCommonPeripheral(
                                            new CommonPeripheral(
                                                    receiver.id,
                                                    group.getGroupX(),
                                                    group.getGroupY(),
                                                    group.getGroupZ(),
                                                    group.getGroupName(),
                                                    group.getGroupId()));

                                    saveGroupConfigurationForRoom(receiver.id, group, valueId.intValue(), isRemoved);

                                })
                                .subscribe(val -> Log.d(TAG, val.receiverId), err -> {
                                    Log.e(TAG, "save List Groups. add CommonPeripheral error: " + err);
                                });
                    }

                    // The empty string only gives this map a value so the chain can be subscribed;
                    // it is discarded.
                    return "";
                })
                .subscribe(val -> {
                }, err -> {
                    Log.e(TAG, "save List Groups error: " + err);
                });

    }

    /**
     * Looks up the current receiver, loads the groups of the given room for it and passes them
     * through checkClustersGroups; completes empty when no receiver is stored.
     */
    public static Maybe<ArrayList<ModelFullGroupRoom>> getJustGroupDeviceInRoom(Integer id) {
        return DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiver()
                .flatMap(receiver -> DbManager.getInstance().getDatabase()
                        .groupDao().getGroupDeviceForRoom(receiver.id, id))
                .map(modelGroups -> CommonPeripheralParametersWrapper.checkClustersGroups(modelGroups));
    }

    /**
     * Same pattern for devices; here the id is a group id, which is how the callers above pass
     * getGroupId or a group's groupId.
     */
    public static Maybe<ArrayList<ModelFullDeviceRoom>> getJustDeviceInGroup(Integer id) {
        return DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiver()
                .flatMap(receiver -> DbManager.getInstance().getDatabase()
                        .deviceDao().getDevicesListForGroup(receiver.id, id))
                .map(modelGroups -> CommonPeripheralParametersWrapper.checkClustersDevices(modelGroups));
    }

    /**
     * Writes the group row and its clusters for the peripheral commonId. checkGroup picks the
     * branch: a found group is updated and its clusters merged, while a missing group is inserted,
     * with clusters written only for user groups. In both branches nothing is written when the
     * group's room isn't stored for this receiver, and device cleanup runs last only when
     * isRemoved is true.
     */
    private static void saveGroupConfigurationForRoom(String receiverId, Group group, Integer commonId, boolean isRemoved) {

        DbManager.getInstance().getDatabase().groupDao().checkGroup(commonId)
                .doOnSuccess(modelFullGroupRoom -> {

                    com.zenrorio.smarthome.room.entity.Room room = DbManager.getInstance()
                            .getDatabase().roomDao().getRoomByIdSync(receiverId, group.getRoomRoomId());

                    // Without a stored room the group can't be linked, so the group update,
                    // cluster merge and device cleanup are all skipped.
                    if (room == null)
                        return;

                    // Re-adding under the found group's id keeps its key while refreshing its
                    // type, sign and room link.
                    DbManager.getInstance().getDatabase().groupDao()
                            .addGroup(new Groups(
                                    Integer.valueOf(modelFullGroupRoom.id.intValue()),
                                    group.getGroupId(),
                                    commonId,
                                    group.getGrtpGrtpId(),
                                    group.getGrsnGrsnId(),
                                    room.id,
                                    ""));

                    modelFullGroupRoom.groupType = group.getGrtpGrtpId();
                    modelFullGroupRoom.groupSign = group.getGrsnGrsnId();
                    modelFullGroupRoom.commonPeripheral.name = group.getGroupName();
                    modelFullGroupRoom.commonPeripheral.xCoordinate = group.getGroupX();
                    modelFullGroupRoom.commonPeripheral.yCoordinate = group.getGroupY();
                    modelFullGroupRoom.commonPeripheral.zCoordinate = group.getGroupZ();

                    // Merges incoming clusters by cluster id. For a matched cluster, each
                    // attribute is matched by key and rewritten under its attribute id, or added
                    // under the matched cluster when the key is new. An unmatched cluster is
                    // inserted with all its attributes under the id returned for it. For example,
                    // stored cluster 6 holding key a, against incoming cluster 6 with keys a and
                    // b, rewrites a and adds b.
                    for (GroupZCluster zCluster : group.getGroupZClusters()) {
                        boolean flag = false;
                        for (ModelZClusterRoom zClusterRoom : modelFullGroupRoom.commonPeripheral.zClusterPeripherals) {
                            if (zCluster.getZclId().equals(zClusterRoom.zClusterId)) {
                                flag = true;

                                for (GroupAttribute groupAttribute : zCluster.getGroupAttributes()) {
                                    boolean flagAttr = false;
                                    for (ModelAttributesZClusterRoom attrZClusterRoom : zClusterRoom.attributesZClusterRooms) {
                                        if (groupAttribute.getAttrKey().equals(attrZClusterRoom.attrKey)) {
                                            flagAttr = true;

                                            attrZClusterRoom.numAttrValue = groupAttribute.getNumAttrValue();
                                            attrZClusterRoom.strAttrValue = groupAttribute.getStrAttrValue();

                                            DbManager.getInstance().getDatabase().attributesZclusterDao().addAttributesZcluster(
                                                    new AttributesPeripheral(
                                                            attrZClusterRoom.attrId,
                                                            attrZClusterRoom.zClusterId,
                                                            groupAttribute.getAttrKey(),
                                                            attrZClusterRoom.strAttrValue,
                                                            attrZClusterRoom.numAttrValue));
                                        }
                                    }

                                    if (!flagAttr) {

                                        DbManager.getInstance().getDatabase().attributesZclusterDao().addAttributesZcluster(
                                                new AttributesPeripheral(
                                                        zClusterRoom.clusterId,
                                                        groupAttribute.getAttrKey(),
                                                        groupAttribute.getStrAttrValue(),
                                                        groupAttribute.getNumAttrValue()));
                                    }
                                }
                            }
                        }

                        // flag stays false only when no stored cluster matched, so a cluster
                        // reaches this insert only if the merge above skipped it.
                        if (!flag) {
                            Long zIdValue = DbManager.getInstance().getDatabase().zClusterPeripheralDao().addZClusterPeripheral(
                                    new ZClusterPeripheral(
                                            modelFullGroupRoom.commonPeripheral.commonId,
                                            zCluster.getZclId()));

                            for (GroupAttribute groupAttribute : zCluster.getGroupAttributes()) {

                                DbManager.getInstance().getDatabase().attributesZclusterDao().addAttributesZcluster(
                                        new AttributesPeripheral(
                                                zIdValue.intValue(),
                                                groupAttribute.getAttrKey(),
                                                groupAttribute.getStrAttrValue(),
                                                groupAttribute.getNumAttrValue()));

                            }
                        }
                    }

                    // Device cleanup follows the group and cluster writes, so the group's devices
                    // are saved after its group row exists.
                    if (isRemoved) {
                        cleanUpGroupsAndSavedDevices(receiverId, group.getDevices(), group.getGroupId());
                    }

                })
                .doOnComplete(() -> {
                    // New group: the same room lookup gates the insert, and a missing room skips
                    // everything, including device cleanup.
                    com.zenrorio.smarthome.room.entity.Room room =
                            DbManager.getInstance()
                                    .getDatabase()
                                    .roomDao()
                                    .getRoomByIdSync(receiverId, group.getRoomRoomId());

                    if (room == null)
                        return;

                    DbManager.getInstance().getDatabase().groupDao().addGroup(
                            new Groups(
                                    group.getGroupId(),
                                    commonId,
                                    group.getGrtpGrtpId(),
                                    group.getGrsnGrsnId(),
                                    room.id,
                                    ""
                            ));

                    // Only user groups get clusters and attributes written on insert; any other
                    // type stores the group row alone.
                    if (ConstantGroup.GROUP_TYPE_USER.equals(group.getGrtpGrtpId())) {

                        for (GroupZCluster gZCluster : group.getGroupZClusters()) {
                            Long zIdValue = DbManager.getInstance().getDatabase().zClusterPeripheralDao().addZClusterPeripheral(
                                    new ZClusterPeripheral(
                                            commonId,
                                            gZCluster.getZclId()));

                            for (GroupAttribute groupAttribute : gZCluster.getGroupAttributes()) {
                                DbManager.getInstance().getDatabase().attributesZclusterDao().addAttributesZcluster(
                                        new AttributesPeripheral(
                                                zIdValue.intValue(),
                                                groupAttribute.getAttrKey(),
                                                groupAttribute.getStrAttrValue(),
                                                groupAttribute.getNumAttrValue()));
                            }

                        }
                    }

                    if (isRemoved) {
                        cleanUpGroupsAndSavedDevices(receiverId, group.getDevices(), group.getGroupId());
                    }
                })
                .subscribe();
    }

    /**
     * Deletes the stored devices of groupId that getDevicesListToDelete selects from the incoming
     * device ids, removing them through their common peripherals, then upserts the incoming
     * devices into that group.
     */
    private static void cleanUpGroupsAndSavedDevices(String receiverId, List<Device> devices, Integer groupId) {

        List<Integer> devId = new ArrayList<>();

        for (Device dev : devices) {
            devId.add(dev.getDevId());
        }
        
        List<ModelFullDeviceRoom> listDeviceAll = DbManager.getInstance().getDatabase().deviceDao()
                .getDevicesListToDelete(receiverId, groupId, devId);
        List<Integer> listCommonIdForDelete = new ArrayList<>();
        for (ModelFullDeviceRoom modelFullDeviceRoom : listDeviceAll) {
            listCommonIdForDelete.add(modelFullDeviceRoom.commonPeripheral.commonId);
        }
        // Deletion runs first, so saveListDevice writes into a group from which the selected
        // devices are already gone.
        DbManager.getInstance().getDatabase().commonPeripheralDao().removeCommonPeripheralList(listCommonIdForDelete);

        saveListDevice(receiverId, devices, groupId);

    }

    /**
     * Overload that uses the current receiver; getCurrentReceiverSync must return a receiver here,
     * since reading id from a null result throws NullPointerException.
     */
    public static void saveListDevice(List<Device> devices, Integer groupIdForUpdate) {
        String receiverId = DbManager.getInstance()
                .getDatabase()
                .receiverDao()
                .getCurrentReceiverSync()
                .id;

        saveListDevice(receiverId, devices, groupIdForUpdate);
    }

    /**
     * Upserts each device for the receiver and links its peripheral to groupIdForUpdate. A found
     * device has its peripheral rewritten and its clusters merged; a missing one gets a new
     * peripheral, clusters, attributes and finally the device row. Each device runs in its own
     * subscription, so a failure is logged and the remaining devices are still processed.
     */
    public static void saveListDevice(String receiverId, List<Device> devices, Integer groupIdForUpdate) {

        for (Device device : devices) {
            DbManager.getInstance().getDatabase().deviceDao().getDeviceById(receiverId, device.getDevId())
                    .doOnSuccess(devicePeripheralTwo -> {
                        // The incoming type and sign are copied onto the loaded model, and the
                        // peripheral row is rewritten under its existing commonId with the new
                        // name, coordinates and group link.
                        devicePeripheralTwo.dvtpNum = device.getDvtpNum();
                        devicePeripheralTwo.dvsnNum = device.getDvsnDvsnId();
                        devicePeripheralTwo.commonPeripheral.name = device.getDevName();
                        devicePeripheralTwo.commonPeripheral.xCoordinate = device.getDevX();
                        devicePeripheralTwo.commonPeripheral.yCoordinate = device.getDevY();
                        devicePeripheralTwo.commonPeripheral.zCoordinate = device.getDevZ();

                        DbManager.getInstance().getDatabase().commonPeripheralDao().updateCommonPeripheral(
                                new CommonPeripheral(devicePeripheralTwo.commonPeripheral.commonId,
                                        receiverId,
                                        device.getDevX(),
                                        device.getDevY(),
                                        device.getDevZ(),
                                        device.getDevName(),
                                        groupIdForUpdate));

                        // Same merge as for groups: clusters are matched by id and attributes by
                        // key; matched attributes keep their ids, while new keys and unmatched
                        // clusters are inserted.
                        for (Zcluster zCluster : device.getZcluster()) {
                            boolean flag = false;

                            for (ModelZClusterRoom zClusterRoom : devicePeripheralTwo.commonPeripheral.zClusterPeripherals) {
                                if (zCluster.getZclId().equals(zClusterRoom.zClusterId)) {
                                    flag = true;

                                    for (Attribute attr : zCluster.getAttributes()) {
                                        boolean flagAttr = false;

                                        for (ModelAttributesZClusterRoom attrZClusterRoom : zClusterRoom.attributesZClusterRooms) {
                                            if (attr.getAttrKey().equals(attrZClusterRoom.attrKey)) {
                                                flagAttr = true;

                                                attrZClusterRoom.numAttrValue = attr.getNumAttrValue();
                                                attrZClusterRoom.strAttrValue = attr.getStrAttrValue();

                                                DbManager.getInstance().getDatabase().attributesZclusterDao().addAttributesZcluster(
                                                        new AttributesPeripheral(
                                                                attrZClusterRoom.attrId,
                                                                attrZClusterRoom.zClusterId,
                                                                attr.getAttrKey(),
                                                                attrZClusterRoom.strAttrValue,
                                                                attrZClusterRoom.numAttrValue));
                                            }
                                        }

                                        if (!flagAttr) {

                                            DbManager.getInstance().getDatabase().attributesZclusterDao().addAttributesZcluster(
                                                    new AttributesPeripheral(
                                                            zClusterRoom.clusterId,
                                                            attr.getAttrKey(),
                                                            attr.getStrAttrValue(),
                                                            attr.getNumAttrValue()));
                                        }
                                    }
                                }
                            }

                            if (!flag) {
                                Long zIdValue = DbManager.getInstance().getDatabase().zClusterPeripheralDao().addZClusterPeripheral(
                                        new ZClusterPeripheral(
                                                devicePeripheralTwo.commonPeripheral.commonId,
                                                zCluster.getZclId()));

                                for (Attribute attr : zCluster.getAttributes()) {

                                    DbManager.getInstance().getDatabase().attributesZclusterDao().addAttributesZcluster(
                                            new AttributesPeripheral(
                                                    zIdValue.intValue(),
                                                    attr.getAttrKey(),
                                                    attr.getStrAttrValue(),
                                                    attr.getNumAttrValue()));

                                }
                            }
                        }

                    })
                    .doOnComplete(() -> {
                        // The new peripheral id links the clusters below and the device row, so
                        // the peripheral must be inserted first.
                        Long valueId = DbManager.getInstance().getDatabase().commonPeripheralDao().addCommonPeripheral(
                                new CommonPeripheral(
                                        receiverId,
                                        device.getDevX(),
                                        device.getDevY(),
                                        device.getDevZ(),
                                        device.getDevName(),
                                        groupIdForUpdate));

                        for (Zcluster zCluster : device.getZcluster()) {

                            Long zIdValue = DbManager.getInstance().getDatabase().zClusterPeripheralDao().addZClusterPeripheral(
                                    new ZClusterPeripheral(
                                            valueId.intValue(),
                                            zCluster.getZclId()));

                            for (Attribute attr : zCluster.getAttributes()) {
                                DbManager.getInstance().getDatabase().attributesZclusterDao().addAttributesZcluster(
                                        new AttributesPeripheral(
                                                zIdValue.intValue(),
                                                attr.getAttrKey(),
                                                attr.getStrAttrValue(),
                                                attr.getNumAttrValue()));
                            }
                        }

                        // The device row is written last, pointing at the peripheral id from above
                        // together with the device's own identifiers and category.
                        DbManager.getInstance().getDatabase().deviceDao().addDevice(
                                new com.zenrorio.smarthome.device.list.entity.Device(
                                        device.getDevId(),
                                        valueId,
                                        device.getUndev(),
                                        device.getDvtpNum(),
                                        device.getCtgrCtgrId(),
                                        device.getDvsnDvsnId()));

                    })
                    .subscribe(val -> {
                    }, err -> {
                        Log.e(TAG, "save device list error: " + err);
                    });
        }
    }

    /**
     * Emits all stored rooms of the current receiver, or completes empty when no receiver is
     * stored.
     */
    public static Maybe<List<ModeItemRoomWithDevices>> getJustListRooms() {

        return DbManager.getInstance()
                .getDatabase()
                .receiverDao()
                .getCurrentReceiver()
                .flatMap(receiver -> {
                    return DbManager
                            .getInstance()
                            .getDatabase()
                            .roomDao()
                            .getAllRooms(receiver.id);
                });

    }

    /**
     * Re-inserts the current receiver row when one exists; the log reports whether a receiver was
     * found, and nothing is written otherwise.
     */
    public static void cleanSystem() {
        final AppDatabase database = DbManager.getInstance().getDatabase();
        final Receiver receiver = database.receiverDao().getCurrentReceiverSync();
        Log.w("Test", "clean receiver data: " + (receiver != null));
        if (receiver != null) {
            database.receiverDao().insert(receiver);
        }
    }

    /**
     * Removes the rooms and peripherals of the current receiver while keeping the receiver row
     * itself; without a receiver it only logs.
     */
    public static void cleanSystemByReceiver() {

        final AppDatabase database = DbManager.getInstance().getDatabase();
        Receiver receiver = database
                .receiverDao()
                .getCurrentReceiverSync();

        if (receiver != null) {
            String receiverId = receiver.id;
            database.roomDao().removeRoom(receiverId);
            database.commonPeripheralDao().removeCommonPeripheral(receiverId);
        } else {
            Log.e(TAG, "clean system by receiver error: receiver not found");
        }

    }

    /**
     * Removes every receiver, room and peripheral regardless of receiver, then clears the
     * authorization domains; unlike the other clean methods it needs no current receiver.
     */
    public static void cleanSystemFull() {

        final AppDatabase database = DbManager.getInstance().getDatabase();
        database.receiverDao().removeFull();
        database.roomDao().removeFull();
        database.commonPeripheralDao().removeCommonPeripheralFull();
        IModelAuthorization.cleanDomains();

    }

}//END CLASS
