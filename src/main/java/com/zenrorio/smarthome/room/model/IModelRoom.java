/*
 * Static helpers for rooms. They pick the group the dashboard should open, create the default room
 * when none exists, update and delete rooms, read rooms for the current receiver from the local
 * database, and build the background picker list. The selection flow starts in checkRoom. It
 * fetches rooms and then groups from the ConnectionService, tries the saved selected room, falls
 * back to the default room, and creates a default room through ModelRoomList when neither yields a
 * group. ConstantGroup.UNDEFINED_GROUP_ID in a result means no group was found.
 */
package com.zenrorio.smarthome.room.model;

import android.content.Context;
import android.util.Log;

import com.zenrorio.smarthome.common.util.SimpleNameGenerator;
import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.dashboard.util.DashboardUtils;
import com.zenrorio.smarthome.databaseHelper.AppDatabase;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.device.list.dto.transfer.Group;
import com.zenrorio.smarthome.device.list.model.ModelGroup;
import com.zenrorio.smarthome.device.list.util.ConstantGroup;
import com.zenrorio.smarthome.room.dao.RoomDaoWrapper;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.room.dto.Room;
import com.zenrorio.smarthome.room.dto.RoomBackgroundItem;
import com.zenrorio.smarthome.services.ConnectionService;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public interface IModelRoom {

    static final String TAG = "Test";

    @Deprecated
    static final Long DEFAULT_ROOM_ID = -1L;

    static final Long UNDEFINED_ROOM_ID = -2L;

    /**
     * Must stay equal to the literal 1 that checkDefaultRoom(Integer, String) compares against,
     * otherwise a room made by createDefaultRoom would not be recognised as the default.
     */
    static final Integer DEFAULT_ROOM_TYPE = 1;
    static final String DEFAULT_ROOM_NAME = "Все";
    // Путь к файлу обоев комнаты по умолчанию
    static final String DEFAULT_ROOM_PATH = "default-living_room_4";

    static Observable<List<Room>> getRoomList(ConnectionService connectionService) {
        return connectionService.getRoomList();
    }

    /**
     * Every room list this emits triggers its own group fetch and its own check.
     */
    static Observable<Long> checkRoom(ConnectionService connection, Context ctx) {
        return IModelRoom.getRoomList(connection)
                .flatMap(roomList -> checkRoom(roomList, connection, ctx));
    }

    static Observable<Long> checkRoom(final List<Room> roomList, ConnectionService connection, Context ctx) {
        return ModelGroup.getGroupList(connection)
                .map(groupList -> {
                    // The dashboard's saved selection is read once for each group list received.
                    Long retVal = DashboardUtils.getSelectedRoom();
                    Long roomId = ConstantGroup.UNDEFINED_GROUP_ID;

                    Log.v(TAG, String.format("check room. selected - id: %s", retVal));

                    // A negative saved id skips the direct lookup, so the search goes straight to
                    // the default room.
                    if (retVal >= 0) {
                        roomId = checkRoomById(roomList, groupList, retVal);
                    }

                    // Example: saved id 5 is absent from roomList, so the result is
                    // UNDEFINED_GROUP_ID, and the default room named "Все" with type 1 is searched
                    // for instead.
                    return ConstantGroup.UNDEFINED_GROUP_ID.equals(roomId) ? checkDefaultRoom(roomList, groupList) : roomId;
                })
                .flatMap(groupId -> {
                    // A room is created only when both lookups found nothing, and
                    // createDefaultRoom also stores the new room as the dashboard selection.
                    if (ConstantGroup.UNDEFINED_GROUP_ID.equals(groupId)) {
                        return createDefaultRoom(connection, ctx);
                    } else {
                        return Observable.just(groupId);
                    }
                });
    }

    /**
     * Only the first room whose roomId equals id counts. Each room in the list must have a
     * non-null roomId, because it is unboxed for the comparison.
     */
    static Long checkRoomById(List<Room> roomList, List<Group> groupList, Long id) {
        for (Room room : roomList) {
            if (id.equals(room.getRoomId().longValue())) {
                Log.v(TAG, String.format("check room - name: %s, id: %s", room.getRoomName(), room.getRoomId()));

                return getRoomGroupId(groupList, room);
            }
        }

        return ConstantGroup.UNDEFINED_GROUP_ID;
    }

    /**
     * The first room that passes checkDefaultRoom(Room) wins, and any later match is ignored.
     */
    static Long checkDefaultRoom(List<Room> roomList, List<Group> groupList) {
        for (Room room : roomList) {
            if (checkDefaultRoom(room)) {
                Log.v(TAG, String.format("check room. default - name: %s, id: %s", room.getRoomName(), room.getRoomId()));

                return getRoomGroupId(groupList, room);
            }
        }

        return ConstantGroup.UNDEFINED_GROUP_ID;
    }

    /**
     * Unlike the list form, this fetches the rooms itself on the io scheduler and then makes a
     * separate group request for the matched room.
     */
    static Observable<Long> checkDefaultRoom(ConnectionService connection, Context ctx) {
        return IModelRoom.getRoomList(connection)
                .subscribeOn(Schedulers.io())
                .flatMap(roomList -> {
                    for (Room room : roomList) {
                        if (checkDefaultRoom(room)) {
                            return getRoomGroupId(connection, room);
                        }
                    }

                    return createDefaultRoom(connection, ctx);
                });
    }

    /**
     * The room's type is read through getRmltRmltId and converted with Integer.valueOf before the
     * shared check.
     */
    static boolean checkDefaultRoom(Room room) {
        return checkDefaultRoom(Integer.valueOf(room.getRmltRmltId()), room.getRoomName());
    }

    static boolean checkDefaultRoom(ModelRoom room) {
        return checkDefaultRoom(room.getRoomType(), room.getName());
    }

    /**
     * A null type or a null name yields false, because both comparisons call equals on a non-null
     * constant.
     */
    static boolean checkDefaultRoom(Integer type, String name) {
        return Integer.valueOf(1).equals(type) && checkDefaultRoomName(name);
    }

    static boolean checkDefaultRoomName(String name) {
        return DEFAULT_ROOM_NAME.equals(name);
    }

    /**
     * The result has no ids or group, and createRoom is what sends it to the server.
     */
    static ModelRoom createDefaultRoom() {
        ModelRoom oModelRoom = new ModelRoom();
        oModelRoom.setName(DEFAULT_ROOM_NAME);
        oModelRoom.setRoomType(DEFAULT_ROOM_TYPE);
        oModelRoom.setPath(DEFAULT_ROOM_PATH);

        return oModelRoom;
    }

    static Observable<Long> createDefaultRoom(ConnectionService connection, Context ctx) {
        return createRoom(createDefaultRoom(), connection, ctx);
    }

    /**
     * The selection saved in doOnNext is the new room's server-side id, while the value emitted
     * downstream is its server-side group id.
     */
    static Observable<Long> createRoom(ModelRoom oModelRoom, ConnectionService connection, Context ctx) {
        return new ModelRoomList()
                .saveRoomInformation(oModelRoom, ctx, connection)
                .doOnNext(room -> saveCreatedRoomAsSelected(room.getRemoteRoomId()))
                .map(ModelRoomList.ItemSelectedRoom::getRemoteGroupId);
    }

    static void saveCreatedRoomAsSelected(Long id) {
        DashboardUtils.saveSelectedRoom(id);
    }

    static Observable<Long> updateRoom(ModelRoom room, ConnectionService connection) {
        return new ModelRoomList().updateRoomInformation(room, connection);
    }

    static Observable<Long> getRoomGroupId(ConnectionService connection, Room room) {
        return connection.getGroupList()
                .map(groupList -> getRoomGroupId(groupList, room));
    }

    /**
     * Only groups of type GROUP_TYPE_DEFAULT are considered, and a group whose room id matches is
     * returned at once. Otherwise the last default-type group seen is returned, so
     * UNDEFINED_GROUP_ID comes back only when there is no default-type group at all. Example:
     * groups for rooms 3 and 7 and a room with id 5 give the group for room 7.
     */
    static Long getRoomGroupId(List<Group> groupList, Room room) {
        Long retVal = ConstantGroup.UNDEFINED_GROUP_ID;

        for (Group group : groupList) {
            if (ConstantGroup.GROUP_TYPE_DEFAULT.equals(group.getGrtpGrtpId())) {
                if (room.getRoomId().equals(group.getRoomRoomId())) {
                    Log.v(TAG, String.format("check room. check group - name: %s, id: %s", group.getGroupName(), group.getGroupId()));
                    return group.getGroupId().longValue();
                }

                retVal = group.getGroupId().longValue();
            }
        }

        return retVal;
    }

    static Integer getRoomLocalId(Integer roomRemoteId) {
        return RoomDaoWrapper.getRoomLocalId(roomRemoteId);
    }

    /**
     * This runs the database queries on the calling thread. It returns an empty list when there is
     * no current receiver.
     */
    static List<ModelRoom> readRoomList() {
        AppDatabase db = DbManager.getInstance().getDatabase();

        Receiver receiver = db.receiverDao().getCurrentReceiverSync();

        if (receiver == null) {
            return new ArrayList<>();
        } else {
            return db.roomDao().getAllRoomsForReceiver(receiver.id);
        }
    }

    /**
     * The emitted group id is discarded, and the room itself is then looked up in the local
     * database.
     */
    static Observable<ModelRoom> getDefaultRoom(ConnectionService connection, Context ctx) {
        return checkDefaultRoom(connection, ctx)
                .map(roomId -> IModelRoom.getDefaultRoom());
    }

    /**
     * Returns the first local room that matches the default type and name, or null if none does.
     */
    static ModelRoom getDefaultRoom() {
        for (ModelRoom room : readRoomList()) {
            if (checkDefaultRoom(room)) {
                return room;
            }
        }

        return null;
    }

    /**
     * The server deletion runs first, and the local row is removed only after it emits. If there
     * is no current receiver, the Maybe is empty and no true is emitted.
     */
    static Observable<Boolean> deleteRoom(int roomId, ConnectionService connection) {
        return connection.deleteRoom(roomId)
                .flatMap(val -> removeRoomByRemoteId(roomId).toObservable())
                .map(durationL -> true);
    }

    /**
     * Completes empty when there is no current receiver. Otherwise it emits the DAO's result for
     * the removal by local id.
     */
    static Maybe<Integer> removeRoomByLocalId(Integer roomId) {
        AppDatabase db = DbManager.getInstance().getDatabase();
        return db.receiverDao().getCurrentReceiver()
                .map(receiver -> db.roomDao().removeRoomByLocalId(receiver.id, roomId));
    }

    /**
     * Same as removeRoomByLocalId, except that the row is matched by its server-side room id.
     */
    static Maybe<Integer> removeRoomByRemoteId(Integer roomId) {
        AppDatabase db = DbManager.getInstance().getDatabase();

        return db.receiverDao().getCurrentReceiver()
                .map(receiver -> db.roomDao().removeRoomByRemoteId(receiver.id, roomId));
    }

    /**
     * The list has a fixed order: a type 1 item with no path, a second type 1 item, then one type
     * 2 item for each gradient path, then one type 3 item for each default path.
     */
    static List<RoomBackgroundItem> getDefaultBackgroundList(String currentRoomPath) {
        List<RoomBackgroundItem> returnData = new ArrayList<>();
        RoomBackgroundItem roomBackgroundItem;
        int pathType;

        roomBackgroundItem = new RoomBackgroundItem();
        roomBackgroundItem.setType(1);
        roomBackgroundItem.setPath(null);
        returnData.add(roomBackgroundItem);

        pathType = RoomImageHelper.getBackgroundType(currentRoomPath);

        // The second slot holds the current path, marked selected, only when RoomImageHelper
        // classifies that path as type 1. Otherwise its path is null.
        roomBackgroundItem = new RoomBackgroundItem();
        roomBackgroundItem.setType(1);
        if (pathType == 1) {
            roomBackgroundItem.setPath(currentRoomPath);
            roomBackgroundItem.setSelected(true);
        } else {
            roomBackgroundItem.setPath(null);
        }
        returnData.add(roomBackgroundItem);

        // An item is marked selected when its path equals currentRoomPath, for example the
        // gradient whose path was saved for the room.
        for (String path : RoomImageHelper.getBackgroundGradientPathList()) {
            roomBackgroundItem = new RoomBackgroundItem();
            roomBackgroundItem.setType(2);
            roomBackgroundItem.setPath(path);
            setBackgroundElementSelect(roomBackgroundItem, currentRoomPath);
            returnData.add(roomBackgroundItem);
        }

        for (String path : RoomImageHelper.getBackgroundDefaultPathList()) {
            roomBackgroundItem = new RoomBackgroundItem();
            roomBackgroundItem.setType(3);
            roomBackgroundItem.setPath(path);
            setBackgroundElementSelect(roomBackgroundItem, currentRoomPath);
            returnData.add(roomBackgroundItem);
        }

        return returnData;
    }

    /**
     * This only ever sets selected to true and never clears it. A null element or null path leaves
     * the element unchanged.
     */
    static void setBackgroundElementSelect(RoomBackgroundItem element, String currentPath) {
        if (element != null && currentPath != null && currentPath.equals(element.getPath())) {
            element.setSelected(true);
        }
    }

    /**
     * Returns false only when another room already uses newName and the name is actually changing.
     * Example: with rooms "Kitchen" and "Hall", renaming "Hall" to "Kitchen" gives false, while
     * keeping "Kitchen" as "Kitchen" gives true. oldName and every room name must be non-null.
     */
    static boolean checkRoomName(List<ModelRoom> roomsList, String newName, String oldName) {
        for (ModelRoom room : roomsList) {
            if (room.getName().equals(newName) && !oldName.equals(newName)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Gathers the existing names so the generator can produce a name from the template that
     * respects them.
     */
    static String generateRoomName(List<ModelRoom> roomsList, String template) {
        List<String> roomsNamesList = new ArrayList<>();
        for (ModelRoom room : roomsList) {
            roomsNamesList.add(room.getName());
        }

        return SimpleNameGenerator.generateNameByTemplate(template, roomsNamesList);
    }

    /**
     * A group gets the room's local id, while a device gets the room's group id as its parent. The
     * casts depend on isGroup telling the two kinds apart.
     */
    static void setNewGroupDevRoom(IGroupDev groupDev, ModelRoom selectedRoom) {
        if (groupDev.isGroup()) {
            ((ModelFullGroupRoom) groupDev).roomId = selectedRoom.getIdRoom().longValue();
        } else {
            ((ModelFullDeviceRoom) groupDev).commonPeripheral.parentGroupId = selectedRoom.getGroupId();
        }
    }

}
