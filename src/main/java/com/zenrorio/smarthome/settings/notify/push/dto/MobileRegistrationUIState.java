/*
 * Holds two Boolean flags, a notify duration and a device name for push settings. Every field is a
 * boxed type that starts as null, so a reader must tell an unset value from false or zero.
 */
package com.zenrorio.smarthome.settings.notify.push.dto;

public class MobileRegistrationUIState {
    private Boolean pushState;
    private Boolean notifyState;
    private Integer notifyDuration;
    private String deviceName;

    public Boolean getPushState() {
        return pushState;
    }

    public void setPushState(Boolean pushState) {
        this.pushState = pushState;
    }

    public Boolean getNotifyState() {
        return notifyState;
    }

    public void setNotifyState(Boolean notifyState) {
        this.notifyState = notifyState;
    }

    public Integer getNotifyDuration() {
        return notifyDuration;
    }

    public void setNotifyDuration(Integer notifyDuration) {
        this.notifyDuration = notifyDuration;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
