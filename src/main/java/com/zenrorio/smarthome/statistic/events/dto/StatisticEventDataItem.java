/*
 * Plain mutable holder behind both statistics row types. StatisticsEventListItemByDate fills it
 * through renamed setters, and StatisticsEventItemWithCounter fills it through its constructors.
 * Nothing is validated or copied; arrays and strings are kept as given.
 */
package com.zenrorio.smarthome.statistic.events.dto;

/** A row of the statistics lists (by date, by device, by scenario). */
public abstract class StatisticEventDataItem {
    private String eventTime;
    private String eventItemName;
    private String eventItemRoom;
    private String eventAction;
    /**
     * Boxed, so a row that was never counted reads null rather than 0.
     */
    private Integer eventCounter;
    /**
     * A resource id; 0 when never set.
     */
    private int icon;
    private Integer objectId;
    /**
     * Scenario rows get objectId copied here by StatisticsEventItemWithCounter.
     */
    private Integer scrtId;
    /**
     * The hue, saturation and value array that setHsv stores for by-date rows.
     */
    private float[] eventColorHue;
    /**
     * False for scenario rows built by StatisticsEventItemWithCounter.
     */
    private boolean device;
    private boolean skipEvent;

    /**
     * Returns skipEvent under a different name.
     */
    public boolean skipItem() { return skipEvent; }
    public void setSkipEvent(boolean skipEvent) { this.skipEvent = skipEvent; }
    public String getEventTime() { return eventTime; }
    public void setEventTime(String eventTime) { this.eventTime = eventTime; }
    public String getEventItemName() { return eventItemName; }
    public void setEventItemName(String eventItemName) { this.eventItemName = eventItemName; }
    public String getEventItemRoom() { return eventItemRoom; }
    public void setEventItemRoom(String eventItemRoom) { this.eventItemRoom = eventItemRoom; }
    public String getEventAction() { return eventAction; }
    public void setEventAction(String eventAction) { this.eventAction = eventAction; }
    public Integer getEventCounter() { return eventCounter; }
    public void setEventCounter(Integer eventCounter) { this.eventCounter = eventCounter; }
    public int getIcon() { return icon; }
    public void setIcon(int icon) { this.icon = icon; }
    public Integer getObjectId() { return objectId; }
    public void setObjectId(Integer objectId) { this.objectId = objectId; }
    public Integer getScrtId() { return scrtId; }
    public void setScrtId(Integer scrtId) { this.scrtId = scrtId; }
    public float[] getEventColorHue() { return eventColorHue; }
    public void setEventColorHue(float[] eventColorHue) { this.eventColorHue = eventColorHue; }
    public boolean isDevice() { return device; }
    public void setDevice(boolean device) { this.device = device; }
}
