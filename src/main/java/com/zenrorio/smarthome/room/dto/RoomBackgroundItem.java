package com.zenrorio.smarthome.room.dto;

/** A picture offered as a room background; type picks the row (1 imported photo or its place, 2 gradient, 3 default picture). */
public class RoomBackgroundItem {
    /**
     * Row kind as given in the class comment (1, 2 or 3); nothing here checks the range.
     */
    private int type;
    private String path;
    private boolean selected;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
