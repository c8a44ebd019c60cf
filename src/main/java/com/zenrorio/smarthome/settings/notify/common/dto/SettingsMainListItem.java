/*
 * Holds a row's fixed id, title and text together with a checked flag. Only the flag can change
 * after construction, and the three-argument constructor starts the row unchecked.
 */
package com.zenrorio.smarthome.settings.notify.common.dto;

/** A row of the notification settings list; the id (R.id.settings_main_list_item_*) picks the row's view type. */
public class SettingsMainListItem {
    private final int id;
    private final String title;
    private final String text;
    /**
     * The only mutable field, so toggling a row updates this object in place.
     */
    private boolean checked;

    public SettingsMainListItem(int id, String title, String text, boolean checked) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.checked = checked;
    }

    public SettingsMainListItem(int id, String title, String text) {
        this(id, title, text, false);
    }

    public int getId() { return id; }
    public String getTitle() { return title; }
    public String getText() { return text; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
