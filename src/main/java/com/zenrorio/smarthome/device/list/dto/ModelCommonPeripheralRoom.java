package com.zenrorio.smarthome.device.list.dto;

import java.util.HashMap;
import java.util.List;

/**
 * Data shared by a device or group. getName on both list row types reads name from here.
 */
public class ModelCommonPeripheralRoom {

    /**
     *основные устройства
     */
    public Integer commonId;
    /**
     * имя устройства (задается пользователем)
     */
    public String name;
    /**
     * наличие таблицы по ключу с картами и их параметрами
     */

    public HashMap<Integer, ModelParamPeripheral> commonPeripheralParameters;


    /**
     * связанные таблицы
     * Идентификатор передатчика в сети ZigBee
     */
    public String receiverId;
    /**
     * свзанные таблицы
     * координаты
     */
    public Integer xCoordinate;
    /**
     * свзанные таблицы
     * координаты
     */
    public Integer yCoordinate;
    /**
     * свзанные таблицы
     * координаты
     */
    public Integer zCoordinate;

    public Integer parentGroupId;
    /**
     * Clusters linked to this peripheral through commonPeripheralId.
     */
    public List<ModelZClusterRoom> zClusterPeripherals;

}
