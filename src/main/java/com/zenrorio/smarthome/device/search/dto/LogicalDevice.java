/*
 * Base state shared by every device DTO here: name, icon, device type id, numeric id, and the on
 * and connected flags. Each subclass fixes or forwards the type id through this constructor. isOn
 * and isConnected are protected, so subclasses may read them directly.
 */
package com.zenrorio.smarthome.device.search.dto;

/**
 * Logical device dto - main part of the device, does not depend on DVTP
 */
public abstract class LogicalDevice {

    private String name;

    protected boolean isOn;

    protected boolean isConnected;
    private int icon;
    protected int typeDevice;
    private long id;


    public LogicalDevice(String nameParam, int iconParam, int typeDeviceParam, long devId) {
        // These initial values are overwritten or already the field defaults; name ends up as
        // nameParam even when that is null.
        name = "";
        isOn = false;
        isConnected = false;
        name = nameParam;
        icon = iconParam;
        typeDevice = typeDeviceParam;
        id = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public void setOn(boolean on) {
        isOn = on;
    }

    public boolean isOn() {
        return isOn;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public int getTypeDevice() {
        return typeDevice;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
