/*
 * Sends new or changed rooms to the server and mirrors the results into the local database. A new
 * room goes through pushNewRoom, is stored locally with a photo record, gets a default group that
 * is pushed and stored, and ends as an ItemSelectedRoom carrying the local and server-side ids. An
 * update reads the local row by its local id, sends the changed fields, then updates the photo
 * record and the room row. The database writes inside operators run on whichever thread emits.
 */
package com.zenrorio.smarthome.room.model;

import android.content.Context;
import android.util.Log;

import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.device.list.dto.transfer.Group;
import com.zenrorio.smarthome.device.list.model.ModelConfiguration;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.room.dto.Room;
import com.zenrorio.smarthome.room.entity.RoomPhoto;
import com.zenrorio.smarthome.services.ConnectionService;

import io.reactivex.Observable;

import java.util.Collections;

public class ModelRoomList implements IModelRoomList {
    String TAG_MODEL_ROOM_LIST = "TAG_MODEL_ROOM_LIST";

    /**
     * Result of creating a room. It holds the local room and group ids as strings and the
     * server-side room and group ids as Longs. IModelRoom.createRoom saves remoteRoomId as the
     * selection and emits remoteGroupId.
     */
    public static class ItemSelectedRoom {
        String sRoomId;
        String sGroupId;
        Long remoteRoomId;
        Long remoteGroupId;

        public ItemSelectedRoom(String sRoomId, String sGroupId, Long remoteRoomId, Long remoteGroupId) {
            this.sRoomId = sRoomId;
            this.sGroupId = sGroupId;
            this.remoteRoomId = remoteRoomId;
            this.remoteGroupId = remoteGroupId;
        }

        public String getsRoomId() {
            return sRoomId;
        }

        public void setsRoomId(String sRoomId) {
            this.sRoomId = sRoomId;
        }

        public String getsGroupId() {
            return sGroupId;
        }

        public void setsGroupId(String sGroupId) {
            this.sGroupId = sGroupId;
        }

        public Long getRemoteRoomId() {
            return remoteRoomId;
        }

        public Long getRemoteGroupId() {
            return remoteGroupId;
        }
    }

    @Override
    public Observable<ItemSelectedRoom> saveRoomInformation(final ModelRoom oModelRoom, final Context context, final ConnectionService connection) {
        Room data = new Room();

        data.setRoomName(oModelRoom.getName());
        data.setRmltRmltId(oModelRoom.getRoomType());
        data.setRoomFoto(0);
        // The picture path is sent in the hash field, and a null path is sent as "0".
        String sFotoMD5 = (oModelRoom.getPath() == null) ? "0" : oModelRoom.getPath();
        data.setFotoMd5(sFotoMD5);

        Log.d(TAG_MODEL_ROOM_LIST, "Before save room information");
        return connection.pushNewRoom(data)
                .doOnNext(room -> Log.d(TAG_MODEL_ROOM_LIST, "Before save room information into DB = " + room.getRoomId()))
                .map(room -> {
                    // The group's fields are set inside a subscribe callback in
                    // saveRoomIntoDataBase, so they are already filled here only when that
                    // receiver query emits on this thread.
                    Group groupData = saveRoomIntoDataBase(room, oModelRoom);

                    DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiver().subscribe(
                            receiver -> {
                                // The photo record needs the local row id, so the row just added
                                // by saveRoomIntoDataBase is read back by receiver and server-side
                                // room id.
                                com.zenrorio.smarthome.room.entity.Room localRoom = DbManager.getInstance().getDatabase().roomDao().getRoomByIdSync(receiver.id, room.getRoomId());

                                RoomPhoto roomPhoto = new RoomPhoto("", oModelRoom.getPath(), true, receiver.id, localRoom.id);
                                DbManager.getInstance().getDatabase().roomPhotoDao().addRoomPhoto(roomPhoto);
                            }
                    );

                    return groupData;
                })
                .flatMap(connection::pushNewGroup)
                .flatMap(group -> DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiver()
                        .flatMap(receiver ->
                        {
                            // The pushed group is stored locally and then read back to obtain its
                            // local ids, which ItemSelectedRoom needs.
                            ModelConfiguration.saveListGroups(Collections.singletonList(group), true);
                            return DbManager.getInstance().getDatabase().groupDao().getGroupById(receiver.id, group.getGroupId());
                        }).toObservable()
                        .doOnNext(createdGroup -> Log.d("Test", String.format("create room. group - name: %s, id: %s, roomRoomId: %s", createdGroup.commonPeripheral.name, createdGroup.roomId, group.getRoomRoomId())))
                        .map(createdGroup -> new ItemSelectedRoom(String.valueOf(createdGroup.roomId), String.valueOf(createdGroup.id), group.getRoomRoomId().longValue(), createdGroup.groupId)));
    }

    @Override
    public Observable<Long> updateRoomInformation(ModelRoom room, ConnectionService connection) {
        // The room is found by its local id, and the server-side id sent in the update comes from
        // that stored row.
        return DbManager.getInstance().getDatabase().roomDao().getModelRoomByIdLocal(room.getIdRoom())
                .toObservable()
                .flatMap(localRoom -> {
                    Room remoteRoom = new Room();

                    remoteRoom.setRoomId(localRoom.roomId);
                    remoteRoom.setRoomName(room.getName());
                    remoteRoom.setRmltRmltId(room.getRoomType());
                    remoteRoom.setRoomFoto(0);
                    // Unlike saveRoomInformation, a null path is sent here as "" rather than "0".
                    String sFotoMD5 = (room.getPath() == null) ? "" : room.getPath();
                    remoteRoom.setFotoMd5(sFotoMD5);

                    return connection.updateRoom(remoteRoom);
                })
                .flatMap(remoteRoom -> updateRoomIntoDataBase(remoteRoom, room));
    }

    @Override
    public Observable<Long> updateRoomIntoDataBase(Room room, ModelRoom oModelRoom) {
        // The photo record is upserted by a separate subscription that does not hold up the
        // returned chain. It is looked up by the room's local id.
        return DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiver()
                .map(receiver -> {
                    DbManager.getInstance().getDatabase().roomPhotoDao().getRoomPhotoById(receiver.id, oModelRoom.getIdRoom())
                            .doOnComplete(
                                    () -> {
                                        // An empty Maybe means no photo record exists yet, so a
                                        // new one is inserted.
                                        RoomPhoto roomPhoto = new RoomPhoto(
                                                "",
                                                oModelRoom.getPath(),
                                                true,
                                                receiver.id,
                                                oModelRoom.getIdRoom());
                                        DbManager.getInstance().getDatabase().roomPhotoDao().addRoomPhoto(roomPhoto);
                                    })
                            .doOnSuccess(
                                    (roomPhoto) -> {
                                        // An existing record keeps its ids and only takes the new
                                        // path.
                                        roomPhoto.photoPath = oModelRoom.getPath();
                                        DbManager.getInstance().getDatabase().roomPhotoDao().updateRoomPhoto(roomPhoto);
                                    })
                            .subscribe();


                    // The room row, by contrast, is found by the server-side id from the update
                    // response.
                    return receiver;
                }).flatMap(
                        (receiver) ->
                                DbManager.getInstance().getDatabase().roomDao().getRoomById(receiver.id, room.getRoomId())
                ).map(
                        (localRoom) -> {
                            // The rebuilt row keeps its local id and receiver and takes the
                            // server-side id, name, type and hash from the server's response.
                            com.zenrorio.smarthome.room.entity.Room localRoomUpdated = new com.zenrorio.smarthome.room.entity.Room(
                                    localRoom.id,
                                    room.getRoomId(),
                                    localRoom.receiverId,
                                    room.getRoomName(),
                                    Integer.valueOf(room.getRmltRmltId()),
                                    room.getFotoMd5()
                            );
                            DbManager.getInstance().getDatabase().roomDao().updateRoom(localRoomUpdated);
                            // The emitted value is the server-side room id.
                            return (long) room.getRoomId();
                        }
                )
                .toObservable();
    }

    @Override
    public Group saveRoomIntoDataBase(Room oRoomIn, ModelRoom oModelRoom) {
        // The group is returned at once, while its fields are filled in the subscribe callback
        // after the local room row has been added.
        Group group = new Group();

        // The new row is stored under the current receiver, and nothing is added when there is
        // none.
        DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiver()
                .map(
                        (receiver) ->
                                DbManager.getInstance().getDatabase().roomDao().addRoom(
                                        new com.zenrorio.smarthome.room.entity.Room(
                                                oRoomIn.getRoomId(),
                                                receiver.id,
                                                oRoomIn.getRoomName(),
                                                Integer.valueOf(oRoomIn.getRmltRmltId()),
                                                oRoomIn.getFotoMd5())
                                )
                ).subscribe(
                (aLong) -> {
                    group.setRoomRoomId(oRoomIn.getRoomId());
                    group.setGroupName(oRoomIn.getRoomName());
                    // The status and type ids and the coordinates are always the fixed values 1, 0
                    // and 0, 0, 0.
                    int grsnGrsnId = 1;
                    group.setGrsnGrsnId(grsnGrsnId);
                    int grtpGrtpId = 0;
                    group.setGrtpGrtpId(grtpGrtpId);
                    int groupX = 0;
                    group.setGroupX(groupX);
                    int groupY = 0;
                    group.setGroupY(groupY);
                    int groupZ = 0;
                    group.setGroupZ(groupZ);
                }
        );

        return group;
    }
}
