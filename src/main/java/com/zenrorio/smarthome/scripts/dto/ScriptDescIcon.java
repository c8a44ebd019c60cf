/*
 * Describes the icon to show for one part of a script description, with flags for an error state,
 * whether it belongs to a device, and whether it is a default icon. The three constructors fix the
 * flags differently, and there are no setters.
 */
package com.zenrorio.smarthome.scripts.dto;

public class ScriptDescIcon {

    private Integer icon;
    private boolean error;
    private boolean isDevice;
    private boolean isDefault;
    private int devId;

    /**
     * Shortcut for a device icon with no error and devId 1.
     */
    public ScriptDescIcon(Integer icon) {
        this(icon, false, 1);
    }

    /**
     * Leaves devId at 0, since the flags are given explicitly and no device id is passed.
     */
    public ScriptDescIcon(Integer icon, boolean error, boolean isDevice, boolean isDefault) {
        this.icon = icon;
        this.error = error;
        this.isDevice = isDevice;
        this.isDefault = isDefault;
    }

    /**
     * Always marks the icon as a device icon and not a default one.
     */
    public ScriptDescIcon(Integer icon, boolean error, int devId) {
        this.icon = icon;
        this.error = error;
        this.isDevice = true;
        this.isDefault = false;
        this.devId = devId;
    }

    public Integer getIcon() {
        return icon;
    }

    public boolean isError() {
        return error;
    }

    public boolean isDevice() {
        return isDevice;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Returns 0 for instances built with the four-argument constructor.
     */
    public int getDevid() {
        return devId;
    }
}
