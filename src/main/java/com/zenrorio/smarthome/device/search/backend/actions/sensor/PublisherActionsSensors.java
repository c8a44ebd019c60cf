/*
 * Process-wide, lazily created holder of one RxJava PublishSubject through which lists of Sensor
 * update actions are emitted and observed. getPublisher is synchronized, so concurrent first calls
 * still create a single instance.
 */
package com.zenrorio.smarthome.device.search.backend.actions.sensor;

import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.Sensor;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class PublisherActionsSensors {
    private static PublisherActionsSensors instance;

    private PublishSubject<List<ActionUpdate<Sensor>>> publishSubject;

    private PublisherActionsSensors() {
        publishSubject = PublishSubject.create();
    }

    public static synchronized PublisherActionsSensors getPublisher() {
        if (instance == null) {
            instance = new PublisherActionsSensors();
        }
        return instance;
    }

    public PublishSubject<List<ActionUpdate<Sensor>>> getPublishSubject() {
        return publishSubject;
    }

    /**
     * Replacing the subject leaves earlier subscribers attached to the old one, so they see
     * nothing emitted on the new subject.
     */
    public void setPublishSubject(PublishSubject<List<ActionUpdate<Sensor>>> publishSubject) {
        this.publishSubject = publishSubject;
    }
}
