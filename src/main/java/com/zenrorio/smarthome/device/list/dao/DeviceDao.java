/*
 * Declares the device queries. Apart from insert and delete by id, every lookup is scoped by a
 * receiver id. The same device lists are offered in several delivery forms: synchronous return
 * values that block the caller, a Maybe for one-shot asynchronous reads, and a Flowable stream.
 * The list of devices to delete also takes the current group and a list of common ids.
 */
package com.zenrorio.smarthome.device.list.dao;

import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.entity.Device;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public abstract class DeviceDao {
    public abstract Long addDevice(Device device);

    public abstract void deleteDeviceById(int id);

    public abstract Maybe<List<ModelFullDeviceRoom>> getUnknownDevicesList(String receiverId);

    public abstract Maybe<ModelFullDeviceRoom> checkUnknownDevice(String receiverId, Integer deviceId);

    public abstract Maybe<List<ModelFullDeviceRoom>> getUnknownDevices(String receiverId);

    public abstract List<ModelFullDeviceRoom> getDevicesListToDelete(String receiverId, Integer currentGroupId, List<Integer> listOfCommonID);

    public abstract Maybe<List<ModelFullDeviceRoom>> getDevicesListForGroup(String receiverId, Integer currentGroupId);

    public abstract List<ModelFullDeviceRoom> getDevicesListForRoomSync(String receiverId);

    public abstract List<ModelFullDeviceRoom> getDevicesListByCategorySync(String receiverId, Integer categoryId);

    public abstract List<ModelFullDeviceRoom> getDevicesListByRoomSync(String receiverId, Integer roomId);

    public abstract Flowable<List<ModelFullDeviceRoom>> getDevicesListForRoomFlowable(String receiverId);

    public abstract Maybe<List<ModelFullDeviceRoom>> getDevicesListForRoomMaybe(String receiverId);

    public abstract Maybe<ModelFullDeviceRoom> getDeviceById(String receiverId, Integer devId);

    public abstract ModelFullDeviceRoom getDeviceByIdSync(String receiverId, Integer devId);

    /**
     * Returns the transfer DTO named Device, not the entity of the same name.
     */
    public abstract Maybe<com.zenrorio.smarthome.device.list.dto.transfer.Device> getDeviceForTransfer(String receiverId, Integer devId);
}
