package com.zenrorio.smarthome.device.list.dto;

import java.util.List;

/**
 * Cluster of a peripheral, linked by commonPeripheralId, with its attributes.
 */
public class ModelZClusterRoom {
/**
 * таблица перечень кластеров
 */
    /**
     * индекс таблицы{*}
     */
    public Integer zClusterId;
    /**
     * Тип в системе кластера
     */

    public Integer clusterId;
    /**
     * ключ основных устройств{*}
     */
    public Integer commonPeripheralId;

    public List<ModelAttributesZClusterRoom> attributesZClusterRooms;
}
