package com.zenrorio.smarthome.statistic.spendings.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room table. ModelSpending replaces all rows of one receiverId as a set.
 */
@Entity
public class Tariff {
    @PrimaryKey(autoGenerate = true)
    public Integer id;//table id code
    public Integer tariffId;
    /**
     * Holds epoch seconds as text.
     */
    public String dateBegin;
    public String dateEnd;
    public Integer tariffType;
    public Integer dayMax;
    public Integer dayMin;
    public Integer night;
    public String receiverId;//backend device id
}
