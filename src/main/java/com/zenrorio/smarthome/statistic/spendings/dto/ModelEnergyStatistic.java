/*
 * Plain mutable holder for one energy statistic row built on primitive fields, so an unset number
 * reads as 0 or 0.0f instead of null. The boxed Room entity with the same column names behaves
 * differently. It has the entity's columns except receiverId, and it keeps the three power values
 * as float rather than Double, so they hold less precision.
 */
package com.zenrorio.smarthome.statistic.spendings.dto;

public class ModelEnergyStatistic {

    private int energyId;
    /**
     * No range check here. ModelSpending tags each saved statistic with whatever argType its
     * caller passes.
     */
    private int argType;
    private int devId;
    private String statDate;
    private float powerDayMin;
    private float powerDayMax;
    private float powerNight;

    public int getEnergyId() {
        return energyId;
    }

    public void setEnergyId(int energyId) {
        this.energyId = energyId;
    }

    public int getArgType() {
        return argType;
    }

    public void setArgType(int argType) {
        this.argType = argType;
    }

    public int getDevId() {
        return devId;
    }

    public void setDevId(int devId) {
        this.devId = devId;
    }

    public String getStatDate() {
        return statDate;
    }

    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }

    public float getPowerDayMin() {
        return powerDayMin;
    }

    public void setPowerDayMin(float powerDayMin) {
        this.powerDayMin = powerDayMin;
    }

    public float getPowerDayMax() {
        return powerDayMax;
    }

    public void setPowerDayMax(float powerDayMax) {
        this.powerDayMax = powerDayMax;
    }

    public float getPowerNight() {
        return powerNight;
    }

    public void setPowerNight(float powerNight) {
        this.powerNight = powerNight;
    }
}
