/*
 * Single shared channel, created on the first getPublisher call, that emits lists of Socket update
 * actions to subscribers through an RxJava PublishSubject.
 */
package com.zenrorio.smarthome.device.search.backend.actions.socket;

import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Socket;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class PublisherActionsSocket {
    private static PublisherActionsSocket instance;

    private PublishSubject<List<ActionUpdate<Socket>>> publishSubject;

    private PublisherActionsSocket() {
        publishSubject = PublishSubject.create();
    }

    public static synchronized PublisherActionsSocket getPublisher() {
        if (instance == null) {
            instance = new PublisherActionsSocket();
        }
        return instance;
    }

    public PublishSubject<List<ActionUpdate<Socket>>> getPublishSubject() {
        return publishSubject;
    }

    /**
     * Swapping in a new subject does not move existing subscribers, which stay on the previous
     * subject.
     */
    public void setPublishSubject(PublishSubject<List<ActionUpdate<Socket>>> publishSubject) {
        this.publishSubject = publishSubject;
    }
}
