package com.zenrorio.smarthome.statistic.events.dto;

/** What a ZigBee attribute change means for the event text: the changed property, its new value, a colour. */
public class ChangeAttribute {
    /**
     * Every field starts null or false and stays that way until its setter is called.
     */
    private String changeType;
    private String changeValue;
    /**
     * Colour as an HSV float array. It is null unless setHsv was called.
     */
    private float[] hsv;
    private boolean skippedEvent;

    public String getChangeType() { return changeType; }
    public void setChangeType(String changeType) { this.changeType = changeType; }
    public String getChangeValue() { return changeValue; }
    public void setChangeValue(String changeValue) { this.changeValue = changeValue; }
    public float[] getHsv() { return hsv; }
    public void setHsv(float[] hsv) { this.hsv = hsv; }
    public boolean isSkippedEvent() { return skippedEvent; }
    public void setSkippedEvent(boolean skippedEvent) { this.skippedEvent = skippedEvent; }
}
