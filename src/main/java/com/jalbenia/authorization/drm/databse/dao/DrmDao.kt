/*
 * Room access to the controller_instances table, which holds one row per controllerId along with
 * its domain, dreId, token and model. Reads return nullable results, deletes return the count of
 * removed rows, and inserts go through the inherited BaseDao.
 */
package com.jalbenia.authorization.drm.databse.dao

import androidx.room.Dao
import androidx.room.Query
import com.zenrorio.smarthome.common.database.BaseDao
import com.jalbenia.authorization.drm.databse.entity.DrmControllerEntity

@Dao
abstract class DrmDao : BaseDao<DrmControllerEntity>() {

    /**
     * DISTINCT lists each domain once even when several controllers share it; for example, rows
     * with domains 5, 5 and 7 yield [5, 7].
     */
    @Query("SELECT DISTINCT domainId FROM controller_instances")
    abstract fun getDomainIdList(): List<Long>?

    @Query("SELECT token FROM controller_instances WHERE controllerId = :controllerId")
    abstract fun getToken(controllerId: String): String?

    @Query("SELECT * FROM controller_instances WHERE controllerId = :controllerId")
    abstract fun readController(controllerId: String): DrmControllerEntity?

    @Query("SELECT * FROM controller_instances WHERE dreId = :dreId")
    abstract fun readControllerList(dreId: String): List<DrmControllerEntity>?

    @Query("DELETE FROM controller_instances WHERE dreId != :dreId")
    abstract fun deleteDevices(dreId: String): Int

    /**
     * This overload is chosen by argument type: a String deletes one controller by its
     * controllerId, while the Int overload below deletes every controller in that domain.
     */
    @Query("DELETE FROM controller_instances WHERE controllerId = :controllerId")
    abstract fun deleteController(controllerId: String): Int

    @Query("DELETE FROM controller_instances WHERE domainId = :domainId")
    abstract fun deleteController(domainId: Int): Int
}
