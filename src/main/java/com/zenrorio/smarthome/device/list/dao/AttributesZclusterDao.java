/*
 * Declares the data operations on AttributesPeripheral rows beyond BaseDao: an insert that returns
 * the written row's id, and a Maybe lookup by zClusterId and attrKey.
 */
package com.zenrorio.smarthome.device.list.dao;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.device.list.entity.AttributesPeripheral;

import io.reactivex.Maybe;

public abstract class AttributesZclusterDao extends BaseDao<AttributesPeripheral> {
    public abstract Long addAttributesZcluster(AttributesPeripheral att);

    public abstract Maybe<AttributesPeripheral> getAttributeForZСluster(Integer zClusterId, Integer attrKey);
}
