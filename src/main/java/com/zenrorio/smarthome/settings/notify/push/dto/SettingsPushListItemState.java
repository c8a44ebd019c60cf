/*
 * Adds a mutable on/off flag to the id and title kept by SettingsPushListItem; the constructor
 * sets it and setState changes it.
 */
package com.zenrorio.smarthome.settings.notify.push.dto;

import com.zenrorio.smarthome.settings.notify.sms.dto.SettingsPushListItem;

/** A switch row: push notifications on or off. */
public class SettingsPushListItemState extends SettingsPushListItem {
    private boolean state;

    public SettingsPushListItemState(int id, String title, boolean state) {
        super(id, title);
        this.state = state;
    }

    public boolean isState() { return state; }
    public void setState(boolean state) { this.state = state; }
}
