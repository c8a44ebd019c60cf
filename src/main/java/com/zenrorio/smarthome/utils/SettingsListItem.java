/*
 * Immutable two-line list entry identified through IId; the id and both texts are set once in the
 * constructor and may be null.
 */
package com.zenrorio.smarthome.utils;

import com.zenrorio.smarthome.common.data.IId;

/** A row of two lines: title and text. */
public class SettingsListItem implements IId {

    private final Integer id;
    private final String primaryText;
    private final String secondaryText;

    public SettingsListItem(Integer id, String primaryText, String secondaryText) {
        this.id = id;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public Integer getId() {
        return id;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getSecondaryText() {
        return secondaryText;
    }
}
