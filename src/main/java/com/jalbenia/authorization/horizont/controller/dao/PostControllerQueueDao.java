/*
 * Room DAO for the PostControllerQueue table that adds three serial-keyed or flag-based queries to
 * BaseDao: listing rows still waiting to be posted, clearing the posted flag, and deleting.
 */
package com.jalbenia.authorization.horizont.controller.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.zenrorio.smarthome.common.database.BaseDao;
import com.jalbenia.authorization.horizont.controller.entity.PostControllerQueueEntity;

import java.util.List;

@Dao
public abstract class PostControllerQueueDao extends BaseDao<PostControllerQueueEntity> {
    @Query("SELECT * FROM PostControllerQueue WHERE posted = 0")
    public abstract List<PostControllerQueueEntity> getControllerListToPost();

    /**
     * Returns the number of rows changed, so 0 means no row had that serial.
     */
    @Query("UPDATE PostControllerQueue SET posted = 0 WHERE serial = :serial")
    public abstract int resetControllerPosted(String serial);

    @Query("DELETE FROM PostControllerQueue WHERE serial = :serial")
    public abstract int deleteControllerFromQueue(String serial);
}
