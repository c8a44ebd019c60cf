/*
 * Holds one process-wide RxJava PublishSubject that carries lists of switch update actions.
 * getPublisher creates the single instance lazily while holding the class lock, so concurrent
 * first calls share one object.
 */
package com.zenrorio.smarthome.device.search.backend.actions.switches;

import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Switch;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class PublisherActionsSwitch {
    private PublishSubject<List<ActionUpdate<Switch>>> publishSubject;
    private static PublisherActionsSwitch instance;

    private PublisherActionsSwitch() {
        publishSubject = PublishSubject.create();
    }

    public synchronized static PublisherActionsSwitch getPublisher() {
        if (instance == null) {
            instance = new PublisherActionsSwitch();
        }
        return instance;
    }

    public PublishSubject<List<ActionUpdate<Switch>>> getPublishSubject() {
        return publishSubject;
    }

    /**
     * Subscribers of the previous subject stay attached to it; only later getPublishSubject
     * callers see the replacement.
     */
    public void setPublishSubject(PublishSubject<List<ActionUpdate<Switch>>> publishSubject) {
        this.publishSubject = publishSubject;
    }
}
