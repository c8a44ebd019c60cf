/*
 * Contract for list entries that are either one device or a device group, exposing ids, the linked
 * peripheral and the category.
 */
package com.zenrorio.smarthome.device.list.dto;

public interface IGroupDev extends IGroupDevListItem {
    Long getDbId();

    Long getId();

    Integer getDvsn();

    ModelCommonPeripheralRoom getCommonPeripheral();

    void setCommonPeripheral(ModelCommonPeripheralRoom commonPeripheral);

    boolean isGroup();

    ModelCategoryRoom getCategory();
}
