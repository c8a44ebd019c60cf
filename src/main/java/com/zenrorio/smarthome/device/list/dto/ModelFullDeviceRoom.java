/*
 * Single-device list entry that implements IGroupDev over public fields. getId returns devId while
 * getDbId returns the row id, and isGroup is always false.
 */
package com.zenrorio.smarthome.device.list.dto;

public class ModelFullDeviceRoom implements IGroupDev {

    public Long id;

    public Integer dvtpNum;

    public Integer dvsnNum;

    public Long devId;

    public String undev;

    public String description;

    public ModelCommonPeripheralRoom commonPeripheral;

    public ModelCategoryRoom modelCategoryRoom;


    @Override
    public void setCommonPeripheral(ModelCommonPeripheralRoom commonPeripheral) {
        this.commonPeripheral = commonPeripheral;
    }

    @Override
    public ModelCommonPeripheralRoom getCommonPeripheral() { return commonPeripheral; }

    @Override
    public ModelCategoryRoom getCategory() { return modelCategoryRoom; }

    @Override
    public Long getDbId() { return id; }

    @Override
    public Long getId() { return devId; }

    @Override
    public Integer getDvsn() { return dvsnNum; }

    /**
     * Reads the name through commonPeripheral, so this throws NullPointerException while that
     * field is still null.
     */
    @Override
    public String getName() { return commonPeripheral.name; }

    @Override
    public int getItemType() { return ITEM_TYPE_GROUP_DEV; }

    @Override
    public boolean isGroup() {
        return false;
    }
}
