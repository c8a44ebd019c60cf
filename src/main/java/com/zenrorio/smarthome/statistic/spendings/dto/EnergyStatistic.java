/*
 * Gson data holder for one day's energy readings of one device, read from snake_case JSON keys.
 * Every field is @Expose, so it is kept by a Gson that only handles exposed fields. ModelSpending
 * turns each instance into the Room entity of the same simple name in the entity package and
 * converts statDate to epoch seconds on the way.
 */
package com.zenrorio.smarthome.statistic.spendings.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EnergyStatistic {
    /**
     * Copied to the entity's devId.
     */
    @Expose
    @SerializedName("dev_dev_id")
    private Integer devDevId;
    @Expose
    @SerializedName("power_value_day_max")
    private Double powerValueDayMax;
    @Expose
    @SerializedName("power_value_day_min")
    private Double powerValueDayMin;
    /**
     * Date string handed to UtilsDate.Companion.getEpochSeconds when saved. The three power values
     * are boxed Doubles and stay null when their keys are missing.
     */
    @Expose
    @SerializedName("stat_date")
    private String statDate;
    @Expose
    @SerializedName("power_value_night")
    private Double powerValueNight;


    public Integer getDevDevId() {
        return devDevId;
    }

    public void setDevDevId(Integer devDevId) {
        this.devDevId = devDevId;
    }

    public String getStatDate() {
        return statDate;
    }

    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }

    public Double getPowerValueDayMin() {
        return powerValueDayMin;
    }

    public void setPowerValueDayMin(Double powerValueDayMin) {
        this.powerValueDayMin = powerValueDayMin;
    }

    public Double getPowerValueDayMax() {
        return powerValueDayMax;
    }

    public void setPowerValueDayMax(Double powerValueDayMax) {
        this.powerValueDayMax = powerValueDayMax;
    }

    public Double getPowerValueNight() {
        return powerValueNight;
    }

    public void setPowerValueNight(Double powerValueNight) {
        this.powerValueNight = powerValueNight;
    }

}
