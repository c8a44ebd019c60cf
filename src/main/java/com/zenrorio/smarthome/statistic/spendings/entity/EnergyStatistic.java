/*
 * Room entity storing one device's day-max, day-min and night power values for one receiver. Room
 * generates energyId on insert while it is null. ModelSpending fills it from the Gson record and
 * writes statDate as epoch seconds in text form.
 */
package com.zenrorio.smarthome.statistic.spendings.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class EnergyStatistic {
    @PrimaryKey(autoGenerate = true)
    public Integer energyId;
    public String receiverId;
    public Integer devId;
    public String statDate;
    public Integer argType;
    public Double powerDayMin;
    public Double powerDayMax;
    public Double powerNight;

    public EnergyStatistic() {

    }

    public EnergyStatistic(Integer energyId, String receiverId, Integer devId, String statDate, Integer argType, Double powerDayMin, Double powerDayMax, Double powerNight) {
        this.energyId = energyId;
        this.receiverId = receiverId;
        this.devId = devId;
        this.statDate = statDate;
        this.argType = argType;
        this.powerDayMin = powerDayMin;
        this.powerDayMax = powerDayMax;
        this.powerNight = powerNight;
    }
}
