/*
 * Plain data holder for a tariff, with no logic: two identifiers, the owning receiver, validity
 * dates kept as strings, a type and three integer prices.
 */
package com.zenrorio.smarthome.statistic.spendings.dto;

/** A stored tariff as the spending screens read it; prices are in kopecks per kWh. */
public class ModelTariff {
    /**
     * id and tariffId are separate values; nothing in this class ties one to the other.
     */
    private long id;
    private long tariffId;
    private String receiverId;
    /**
     * The dates stay as text; any parsing or comparing is left to whoever reads them.
     */
    private String dateBegin;
    private String dateEnd;
    private int tariffType;
    /**
     * Prices are whole kopecks in an int, so 5.47 roubles per kWh is stored as 547.
     */
    private int dayMax;
    private int dayMin;
    private int night;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getTariffId() { return tariffId; }
    public void setTariffId(long tariffId) { this.tariffId = tariffId; }
    public String getReceiverId() { return receiverId; }
    public void setReceiverId(String receiverId) { this.receiverId = receiverId; }
    public String getDateBegin() { return dateBegin; }
    public void setDateBegin(String dateBegin) { this.dateBegin = dateBegin; }
    public String getDateEnd() { return dateEnd; }
    public void setDateEnd(String dateEnd) { this.dateEnd = dateEnd; }
    public int getTariffType() { return tariffType; }
    public void setTariffType(int tariffType) { this.tariffType = tariffType; }
    public int getDayMax() { return dayMax; }
    public void setDayMax(int dayMax) { this.dayMax = dayMax; }
    public int getDayMin() { return dayMin; }
    public void setDayMin(int dayMin) { this.dayMin = dayMin; }
    public int getNight() { return night; }
    public void setNight(int night) { this.night = night; }
}
