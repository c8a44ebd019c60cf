/*
 * Declares a plain synchronous read of all group signs and an update returning the changed-row
 * count.
 */
package com.zenrorio.smarthome.device.list.dao;

import com.zenrorio.smarthome.device.list.entity.Directories.GroupSign;

import java.util.List;

public abstract class GroupSignDao {
    public abstract List<GroupSign> getGroupSignListJust();

    public abstract int updateGroupSign(GroupSign groupSign);
}
