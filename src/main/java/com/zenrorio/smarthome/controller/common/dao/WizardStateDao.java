/*
 * Room DAO that reads the WizardState row for a receiver id; it takes the first match, and Room
 * returns null when there is none.
 */
package com.zenrorio.smarthome.controller.common.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.controller.common.entity.WizardStateEntity;

@Dao
public abstract class WizardStateDao extends BaseDao<WizardStateEntity> {
    @Query("SELECT w.* FROM WizardState AS w WHERE w.receiverId = :receiverId LIMIT 1")
    public abstract WizardStateEntity getWizardStateByReceiverSerial(String receiverId);
}
