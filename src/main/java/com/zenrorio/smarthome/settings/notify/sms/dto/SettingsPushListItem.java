package com.zenrorio.smarthome.settings.notify.sms.dto;

/** A row of the push settings list; the id (R.id.settings_phone_push_*) picks the row's view type. */
public class SettingsPushListItem {
    private final int id;
    private final String title;

    /**
     * Both fields are final; the subclasses add the mutable parts.
     */
    public SettingsPushListItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
