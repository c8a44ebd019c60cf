package com.zenrorio.smarthome.settings.notify.push.dto;

/** The "controller is off" notification row: on or off and after how long (seconds). */
public class SettingsPushListItemNotify extends SettingsPushListItemState {
    /**
     * Seconds; stored as given, with no range check.
     */
    private int duration;

    /**
     * id, title and state go to the switch row; only duration is added here.
     */
    public SettingsPushListItemNotify(int id, String title, boolean state, int duration) {
        super(id, title, state);
        this.duration = duration;
    }

    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
}
