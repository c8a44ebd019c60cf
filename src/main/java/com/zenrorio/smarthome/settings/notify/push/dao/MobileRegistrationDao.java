/*
 * Room DAO for MobileRegistration rows, each tied to a receiver through receiverId. The list and
 * hwId reads are limited to the receiver whose currentConnection is 1, found by a subquery. The
 * delete takes an explicit receiverId, and the dbId read filters on dbId alone. Inserts come from
 * BaseDao.
 */
package com.zenrorio.smarthome.settings.notify.push.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.zenrorio.smarthome.settings.notify.push.entity.MobileRegistrationEntity;

import java.util.List;

@Dao
public abstract class MobileRegistrationDao extends BaseDao<MobileRegistrationEntity> {
    /**
     * If no Receiver row has currentConnection = 1, the subquery yields NULL, which matches
     * nothing, so the list is empty.
     */
    @Query("SELECT * FROM MobileRegistration WHERE receiverId = (SELECT id FROM Receiver WHERE currentConnection = 1)")
    public abstract List<MobileRegistrationEntity> getMRListForReceiver();

    @Query("DELETE FROM MobileRegistration WHERE receiverId = :receiverId")
    public abstract void deleteAllMRForReceiver(String receiverId);

    /**
     * Returns a single entity; Room gives null when no row matches.
     */
    @Query("SELECT * FROM MobileRegistration WHERE hwId = :hwID AND receiverId = (SELECT id FROM Receiver WHERE currentConnection = 1)")
    public abstract MobileRegistrationEntity getMRListWithHwId(String hwID);

    /**
     * Matches on dbId alone, so rows from any receiver can be returned.
     */
    @Query("SELECT * FROM MobileRegistration WHERE dbId in (:mobileRegistrationIdList)")
    public abstract List<MobileRegistrationEntity> getMRListForReceiverAndIds(List<Integer> mobileRegistrationIdList);
}
