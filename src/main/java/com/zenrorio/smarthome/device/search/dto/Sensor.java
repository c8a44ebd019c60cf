/*
 * Device DTO adding battery state: whether a battery exists, its charge and a discharged flag,
 * defaulting to false, 0 and false. Unlike the leaf types, it takes the type id from the caller,
 * so each subclass passes its own.
 */
package com.zenrorio.smarthome.device.search.dto;

/**
 * Logical device dto
 */
public class Sensor extends LogicalDevice {
    private int  charge= 0;
    private boolean hasBattery = false;
    private boolean isDischarged = false;

    public Sensor(String nameParam, int iconParam, int typeDvtpId, long id) {
        super(nameParam, iconParam, typeDvtpId, id);

    }

    public void setHasBattery(boolean hasBattery) {
        this.hasBattery = hasBattery;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public void setDischarged(boolean discharged) {
        isDischarged = discharged;
    }

    public int getCharge() {
        return charge;
    }

    public boolean isHasBattery() {
        return hasBattery;
    }

    public boolean isDischarged() {
        return isDischarged;
    }


}
