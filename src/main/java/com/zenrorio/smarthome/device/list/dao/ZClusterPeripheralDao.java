/*
 * Declares adding a ZClusterPeripheral, which returns a Long, and a one-shot Maybe lookup keyed by
 * two integer ids.
 */
package com.zenrorio.smarthome.device.list.dao;

import com.zenrorio.smarthome.device.list.entity.ZClusterPeripheral;

import io.reactivex.Maybe;

public abstract class ZClusterPeripheralDao {
    public abstract Long addZClusterPeripheral(ZClusterPeripheral zClusterPeripheral);

    public abstract Maybe<ZClusterPeripheral> getZClusterForPeripheral(Integer commonPeripheralId, Integer zClusterPeripheral);
}
