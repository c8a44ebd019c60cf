/*
 * Static shortcuts that look up the queue DAO through the AuthDbManager singleton on every call
 * and pass the call straight through, so callers never hold a DAO reference. Results come back
 * boxed as Long or Integer.
 */
package com.jalbenia.authorization.horizont.controller.dao;

import com.jalbenia.authorization.horizont.controller.entity.PostControllerQueueEntity;
import com.jalbenia.authorization.horizont.database.AuthDbManager;

import java.util.List;

public class PostControllerQueueDaoWrapper {
    public static Long addControllerToQueue(PostControllerQueueEntity entity) {
        return AuthDbManager.getInstance().getDatabase().postControllerQueueDao().insert(entity);
    }

    public static List<PostControllerQueueEntity> getControllerListToPost() {
        return AuthDbManager.getInstance().getDatabase().postControllerQueueDao().getControllerListToPost();
    }

    /**
     * Runs the same insert-or-replace as addControllerToQueue, so the stored row takes whatever
     * posted value the entity already carries; the entity must be marked before this call.
     */
    public static Long setControllerPosted(PostControllerQueueEntity entity) {
        return AuthDbManager.getInstance().getDatabase().postControllerQueueDao().insert(entity);
    }

    public static Integer resetControllerPosted(String serial) {
        return AuthDbManager.getInstance().getDatabase().postControllerQueueDao().resetControllerPosted(serial);
    }

    public static Integer deleteControllerFromQueue(String serial) {
        return AuthDbManager.getInstance().getDatabase().postControllerQueueDao().deleteControllerFromQueue(serial);
    }
}
