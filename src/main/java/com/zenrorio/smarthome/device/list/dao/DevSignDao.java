/*
 * Declares updating a DevSign row, reading DevSign rows on the caller's thread, and looking up a
 * DeviceTypeSign by id as a Maybe.
 */
package com.zenrorio.smarthome.device.list.dao;

import com.zenrorio.smarthome.device.list.entity.Directories.DevSign;
import com.zenrorio.smarthome.device.list.entity.Directories.DeviceTypeSign;

import io.reactivex.Maybe;

import java.util.List;

public abstract class DevSignDao {
    public abstract int updateDevSign(DevSign type);

    public abstract List<DevSign> getDevSignList();

    public abstract Maybe<DeviceTypeSign> getCategory(Integer id);
}
