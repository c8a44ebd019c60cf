/*
 * Holds one icon entry, its numeric id and its name; GroupDevIconListModel sorts these entries and
 * turns each id into a ScriptIconItem.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.icons;

public class DeviceIconDTO {
    private Integer dvsn;
    private String name;

    public Integer getDvsn() {
        return dvsn;
    }

    public void setDvsn(Integer dvsn) {
        this.dvsn = dvsn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
