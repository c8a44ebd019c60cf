/*
 * Pairs a script icon id with a selected flag so that an icon picker can mark the chosen entry.
 */
package com.zenrorio.smarthome.scripts.dto;

public class ScriptIconItem {

    private int scrtSignId;
    private boolean selected;

    public ScriptIconItem(int scrtSignId, boolean selected) {
        this.scrtSignId = scrtSignId;
        this.selected = selected;
    }

    /**
     * New entries start unselected.
     */
    public ScriptIconItem(int scrtSignId) {
        this(scrtSignId, false);
    }

    public int getScrtSignId() {
        return scrtSignId;
    }

    public void setScrtSignId(int scrtSignId) {
        this.scrtSignId = scrtSignId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
