/*
 * Gson data holder for one electricity tariff record. Each field is tied to a snake_case JSON key
 * through @SerializedName and marked @Expose, so a Gson instance that requires @Expose still reads
 * and writes it. ModelSpending copies each instance into a Tariff row: it turns dateBegin into
 * epoch seconds and keeps dateEnd as the raw string.
 */
package com.zenrorio.smarthome.statistic.spendings.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElectricityTariff {

    /**
     * Copied to Tariff.tariffId. As a boxed Integer, a key absent from the JSON leaves it null
     * rather than zero.
     */
    @Expose
    @SerializedName("et_id")
    private Integer etId;
    /**
     * Raw date string as received. It must be in a format that UtilsDate.Companion.getEpochSeconds
     * accepts, because ModelSpending passes it there when saving.
     */
    @Expose
    @SerializedName("date_begin")
    private String dateBegin;
    /**
     * Stored into Tariff unconverted, unlike dateBegin.
     */
    @Expose
    @SerializedName("date_end")
    private String dateEnd;
    @Expose
    @SerializedName("et_type")
    private Integer etType;
    @Expose
    @SerializedName("day_max_tariff")
    private Integer dayMaxTariff;
    @Expose
    @SerializedName("day_min_tariff")
    private Integer dayMinTariff;
    @Expose
    @SerializedName("night_tariff")
    private Integer nightTariff;

    public Integer getEtId() {
        return etId;
    }

    public void setEtId(Integer etId) {
        this.etId = etId;
    }

    public String getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(String dateBegin) {
        this.dateBegin = dateBegin;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public Integer getEtType() {
        return etType;
    }

    public void setEtType(Integer etType) {
        this.etType = etType;
    }

    public Integer getDayMaxTariff() {
        return dayMaxTariff;
    }

    public void setDayMaxTariff(Integer dayMaxTariff) {
        this.dayMaxTariff = dayMaxTariff;
    }

    public Integer getDayMinTariff() {
        return dayMinTariff;
    }

    public void setDayMinTariff(Integer dayMinTariff) {
        this.dayMinTariff = dayMinTariff;
    }

    public Integer getNightTariff() {
        return nightTariff;
    }

    public void setNightTariff(Integer nightTariff) {
        this.nightTariff = nightTariff;
    }

}
