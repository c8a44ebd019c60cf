package com.zenrorio.smarthome.settings.notify.push.dto;

import com.zenrorio.smarthome.settings.notify.sms.dto.SettingsPushListItem;

/** A title with a second line of text (the phone's name). */
public class SettingsPushListItemTwoLineText extends SettingsPushListItem {
    private String text;

    /**
     * text is stored as given and may be null.
     */
    public SettingsPushListItemTwoLineText(int id, String title, String text) {
        super(id, title);
        this.text = text;
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
