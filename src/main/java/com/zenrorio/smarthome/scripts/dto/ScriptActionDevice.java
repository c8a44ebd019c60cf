/*
 * Pairs a peripheral model item, fixed at construction, with a selection flag that setSelected can
 * change later.
 */
package com.zenrorio.smarthome.scripts.dto;

public class ScriptActionDevice {

    private ScriptPeripheralModelListItem item;
    private boolean selected;

    public ScriptActionDevice(ScriptPeripheralModelListItem item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }

    public ScriptPeripheralModelListItem getItem() {
        return item;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
