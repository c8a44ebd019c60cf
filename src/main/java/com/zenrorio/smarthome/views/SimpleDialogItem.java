/*
 * One row of the connection-type list: an icon resource ID, its label and the numeric type code
 * returned when the row is picked; fields stay writable within the package.
 */
package com.zenrorio.smarthome.views;

public class SimpleDialogItem {

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public SimpleDialogItem(int icon, String text, int connectionType) {
        this.icon = icon;
        this.text = text;
        this.connectionType = connectionType;
    }

    int icon;
    String text;
    int connectionType;
}
