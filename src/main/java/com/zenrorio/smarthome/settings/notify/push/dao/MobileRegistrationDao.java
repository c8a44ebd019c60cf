package com.zenrorio.smarthome.settings.notify.push.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.settings.notify.push.entity.MobileRegistrationEntity;

import java.util.List;

@Dao
public abstract class MobileRegistrationDao extends BaseDao<MobileRegistrationEntity> {
    @Query("SELECT * FROM MobileRegistrationEntity")
    public abstract List<MobileRegistrationEntity> getMRListForReceiver();

    @Query("DELETE FROM MobileRegistrationEntity WHERE receiverId = :receiverId")
    public abstract void deleteAllMRForReceiver(String receiverId);

    @Query("SELECT * FROM MobileRegistrationEntity WHERE tempHwUid = :hwID")
    public abstract MobileRegistrationEntity getMRListWithHwId(String hwID);

    @Query("SELECT * FROM MobileRegistrationEntity WHERE dbId in (:mobileRegistrationIdList)")
    public abstract List<MobileRegistrationEntity> getMRListForReceiverAndIds(List<Integer> mobileRegistrationIdList);
}
