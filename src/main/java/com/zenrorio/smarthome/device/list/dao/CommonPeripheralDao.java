/*
 * Declares the data operations on CommonPeripheral rows: adding, updating and removing them by
 * receiver, by id or by id list, and reading them on the caller's thread, as a Flowable of
 * ModelCommonPeripheralRoom lists, or as Maybe results.
 */
package com.zenrorio.smarthome.device.list.dao;

import com.zenrorio.smarthome.device.list.dto.ModelCommonPeripheralRoom;
import com.zenrorio.smarthome.device.list.entity.CommonPeripheral;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public abstract class CommonPeripheralDao {
    abstract public Long addCommonPeripheral(CommonPeripheral commonPeripheral);


    abstract public void updateCommonPeripheral(CommonPeripheral commonPeripheral);

    abstract public int removeCommonPeripheralFull();

    abstract public int removeCommonPeripheral(String receiverId);

    /**
     * Overloads the String version; a bare null argument is ambiguous between the two and needs a
     * cast.
     */
    public abstract int removeCommonPeripheral(Integer commonId);

    abstract public int removeCommonPeripheralList(List<Integer> commonPeriIds);

    public abstract CommonPeripheral getCommonPeripheral(Integer commonId);

    abstract public Flowable<List<ModelCommonPeripheralRoom>> getCommonPeripheralFlowable(String receiverId);

    public abstract ModelCommonPeripheralRoom getCommonPeripheralRoom(Integer commonID);

    public abstract Maybe<CommonPeripheral> getCommonPeripheralSingleGroup(String receiverId, Integer netDev);

    public abstract Maybe<List<CommonPeripheral>> getListCommonPeripheralForDelete(String receiverId, Integer genId, List<Integer> commonIdList);
}
