/*
 * Process-wide relay for bulb action lists, reached through the lazily created instance that the
 * synchronized getPublisher returns. Subscribers of the PublishSubject receive only lists emitted
 * after they subscribe. Replacing the subject with setPublishSubject leaves existing subscribers
 * attached to the old one.
 */
package com.zenrorio.smarthome.device.search.backend.actions.bulb;

import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Bulb;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

/**
 * Singleton class
 */
public class PublisherActionsBulb {
    private PublishSubject<List<ActionUpdate<Bulb>>> publishSubject = PublishSubject.create();
    private static PublisherActionsBulb instance;

    private PublisherActionsBulb() {
    }

    public static synchronized PublisherActionsBulb getPublisher() {
        if (instance == null) {
            instance = new PublisherActionsBulb();
        }
        return instance;
    }

    public PublishSubject<List<ActionUpdate<Bulb>>> getPublishSubject() {
        return publishSubject;
    }

    public void setPublishSubject(PublishSubject<List<ActionUpdate<Bulb>>> publishSubject) {
        this.publishSubject = publishSubject;
    }


}
