/*
 * Mutable holder pairing a resource id, a display name and an item id for a discoverable device
 * type. The ints start at 0 and the name at null until their setters are called.
 */
package com.zenrorio.smarthome.device.search.dto;

public class DiscoverDeviceTypeEntity {


    private int idResource;
    private String name;
    private int idItem;

    public void setIdResource(int idResource) {
        this.idResource = idResource;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdItem(int idItem) {
        this.idItem = idItem;
    }

    public int getIdResource() {
        return idResource;
    }

    public String getName() {
        return name;
    }

    public int getIdItem() {
        return idItem;
    }
}
