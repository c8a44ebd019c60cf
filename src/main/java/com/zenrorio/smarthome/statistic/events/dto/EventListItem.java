package com.zenrorio.smarthome.statistic.events.dto;

/** One event of the sensor event list: icon, text, time; active when the sensor state is "on". */
public class EventListItem implements IEventListItem {
    /**
     * icon is a nullable Integer. time is the only field that can change and is null until
     * setTime.
     */
    private final Integer icon;
    private final String value;
    private final boolean active;
    private String time;

    public EventListItem(Integer icon, String value, boolean active) {
        this.icon = icon;
        this.value = value;
        this.active = active;
    }

    /**
     * With the two-argument form, the item is always active.
     */
    public EventListItem(Integer icon, String value) {
        this(icon, value, true);
    }

    @Override
    public int getType() {
        return TYPE_ITEM;
    }

    @Override
    public String getValue() {
        return value;
    }

    public Integer getIcon() { return icon; }
    public boolean isActive() { return active; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}
