package com.zenrorio.smarthome.device.list.dto;

/**
 * One attribute of a cluster. Either the numeric or the string value may be null.
 */
public class ModelAttributesZClusterRoom {


    /**
     * индекс таблицы{*}
     */
    public Integer attrId;
    /**
     * номер аттрибута устройства
     */

    public Integer attrKey;
    /**
     * ключ кластера{*}
     */
    public Integer zClusterId;
    /**
     * числовое значение атрибута
     */
    public Integer numAttrValue;

    /**
     * строковое значение атрибута
     */
    public String strAttrValue;


}
