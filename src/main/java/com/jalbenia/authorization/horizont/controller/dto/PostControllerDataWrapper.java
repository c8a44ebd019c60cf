/*
 * Converts PostControllerQueue rows read from the database into PostControllerQueueItem objects,
 * copying serial, accountId, domainId and posted one to one.
 */
package com.jalbenia.authorization.horizont.controller.dto;

import com.jalbenia.authorization.horizont.controller.entity.PostControllerQueueEntity;

import java.util.ArrayList;
import java.util.List;

public class PostControllerDataWrapper {
    /**
     * Returns a new list in input order; an empty input gives an empty list, and a null input
     * throws NullPointerException in the loop.
     */
    public static List<PostControllerQueueItem> getPostControllerQueue(List<PostControllerQueueEntity> entityList) {
        List<PostControllerQueueItem> list = new ArrayList<>();
        for (PostControllerQueueEntity entity : entityList) {
            list.add(getPostControllerQueue(entity));
        }
        return list;
    }

    public static PostControllerQueueItem getPostControllerQueue(PostControllerQueueEntity entity) {
        return new PostControllerQueueItem(
                entity.getSerial(),
                entity.getAccountId(),
                entity.getDomainId(),
                entity.isPosted()
        );
    }
}
