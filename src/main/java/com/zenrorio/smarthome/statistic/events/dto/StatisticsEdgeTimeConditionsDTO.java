/*
 * Four boxed time edges, with getters, setters and a toString for logs.
 */
package com.zenrorio.smarthome.statistic.events.dto;

/** Time edges (UTC ms) of the locally stored statistics; 0 when unknown. */
public class StatisticsEdgeTimeConditionsDTO {
    /**
     * Each field starts at 0L, so an unset edge reads 0, below any real time. The setters still
     * accept null, which then prints as null and throws if unboxed.
     */
    private Long lastEventTime = 0L;
    private Long firstEventTime = 0L;
    private Long lastResetTime = 0L;
    private Long lastClearTime = 0L;

    public Long getLastEventTime() { return lastEventTime; }
    public void setLastEventTime(Long lastEventTime) { this.lastEventTime = lastEventTime; }
    public Long getFirstEventTime() { return firstEventTime; }
    public void setFirstEventTime(Long firstEventTime) { this.firstEventTime = firstEventTime; }
    public Long getLastResetTime() { return lastResetTime; }
    public void setLastResetTime(Long lastResetTime) { this.lastResetTime = lastResetTime; }
    public Long getLastClearTime() { return lastClearTime; }
    public void setLastClearTime(Long lastClearTime) { this.lastClearTime = lastClearTime; }

    @Override
    public String toString() {
        // Names each field; a null field prints as null.
        return "StatisticsEdgeTimeConditions{lastEventTime=" + lastEventTime + ", firstEventTime=" + firstEventTime
                + ", lastResetTime=" + lastResetTime + ", lastClearTime=" + lastClearTime + '}';
    }
}
