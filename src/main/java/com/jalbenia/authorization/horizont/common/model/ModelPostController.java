/*
 * Wraps PostControllerQueueDaoWrapper to manage the queue of controllers, keyed by serial, that
 * are waiting to be posted to the server, and logs each change under the "Test" tag.
 * IModelAuthorization reads the queue through getControllerListToPost and calls
 * setControllerPosted once the server accepts a controller. Entries can also be reset or removed
 * by serial.
 */
package com.jalbenia.authorization.horizont.common.model;

import android.util.Log;

import com.jalbenia.authorization.horizont.controller.dao.PostControllerQueueDaoWrapper;
import com.jalbenia.authorization.horizont.controller.dto.PostControllerDataWrapper;
import com.jalbenia.authorization.horizont.controller.dto.PostControllerQueueItem;
import com.jalbenia.authorization.horizont.controller.entity.PostControllerQueueEntity;

import java.util.List;

public class ModelPostController {
    public static final String TAG = "Test";

    public static void addControllerToQueue(String serial, Long accountId, Long domainId, boolean isPosted) {
        Log.d(TAG, "added to post queue controller - " + serial);
        PostControllerQueueEntity entity = new PostControllerQueueEntity(serial, accountId, domainId, isPosted);
        PostControllerQueueDaoWrapper.addControllerToQueue(entity);
    }

    /**
     * The DAO entities are converted into PostControllerQueueItem objects for matching against
     * network controllers.
     */
    public static List<PostControllerQueueItem> getControllerListToPost() {
        return PostControllerDataWrapper.getPostControllerQueue(PostControllerQueueDaoWrapper.getControllerListToPost());
    }

    /**
     * Uses the three-argument entity constructor and returns the Long reported by the DAO.
     */
    public static Long setControllerPosted(String serial, Long accountId, Long domainId) {
        Log.d(TAG, "posted done for controller - " + serial);
        PostControllerQueueEntity entity = new PostControllerQueueEntity(serial, accountId, domainId);
        return PostControllerQueueDaoWrapper.setControllerPosted(entity);
    }

    public static Integer resetControllerPosted(String serial) {
        Log.d(TAG, "reset post state for controller - " + serial);
        return PostControllerQueueDaoWrapper.resetControllerPosted(serial);
    }

    public static Integer deleteControllerFromQueue(String serial) {
        Log.d(TAG, "deleted from post queue controller - " + serial);
        return PostControllerQueueDaoWrapper.deleteControllerFromQueue(serial);
    }

}
