/*
 * Declares the group queries: insert, delete by id, lookups by common id, room or group id, and
 * the same group lists delivered synchronously, as a Maybe or as a Flowable. Most lookups take a
 * receiver string; getAllGroups, getAllRoomType, checkGroup and getGroupsForRoom do not.
 */
package com.zenrorio.smarthome.device.list.dao;

import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.device.list.dto.transfer.Group;
import com.zenrorio.smarthome.device.list.entity.Groups;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public abstract class GroupDao {
    public abstract Long addGroup(Groups group);

    public abstract void deleteGroupById(int id);

    public abstract Maybe<List<Groups>> getAllGroups();

    public abstract Maybe<List<ModelFullGroupRoom>> getAllRoomType();

    public abstract Maybe<ModelFullGroupRoom> checkGroup(Integer commonId);

    public abstract Maybe<List<ModelFullGroupRoom>> getGroupsForRoom();

    public abstract Maybe<List<ModelFullGroupRoom>> getGroupDeviceForRoom(String receiver, Integer roomId);

    public abstract Maybe<ModelFullGroupRoom> getGroupDeviceForRoomWithDefault(String receiver, Integer roomId);

    public abstract Maybe<ModelFullGroupRoom> getGroupById(String receiver, Integer groupId);

    public abstract ModelFullGroupRoom getGroupByIdSync(String receiver, Integer groupId);

    public abstract List<ModelFullGroupRoom> getGroupListForRoomSync(String receiver);

    public abstract Flowable<List<ModelFullGroupRoom>> getGroupListForRoomFlowable(String receiver);

    public abstract Maybe<List<ModelFullGroupRoom>> getGroupListForRoomMaybe(String receiver);

    public abstract List<ModelFullGroupRoom> getGroupListByRoomSync(String receiver, Integer roomId);

    /**
     * Returns the transfer DTO Group, not the Groups entity.
     */
    public abstract Maybe<Group> getGroupForTransfer(String receiver, Integer groupId);
}
