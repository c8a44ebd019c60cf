/*
 * Lazily created singleton holding the RxJava PublishSubject that carries lists of
 * SensorTemperature update actions from producers to subscribers. As a PublishSubject, it delivers
 * only items emitted after a subscriber attaches and replays nothing earlier.
 */
package com.zenrorio.smarthome.device.search.backend.actions.senstemperature;

import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.dto.SensorTemperature;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class PublisherActionsSensorTemperature {
    private static PublisherActionsSensorTemperature instance;

    private PublishSubject<List<ActionUpdate<SensorTemperature>>> publishSubject;

    private PublisherActionsSensorTemperature() {
        publishSubject = PublishSubject.create();
    }

    /**
     * Synchronized so that two threads making the first call cannot each create their own
     * instance.
     */
    public static synchronized PublisherActionsSensorTemperature getPublisher() {
        if (instance == null) {
            instance = new PublisherActionsSensorTemperature();
        }
        return instance;
    }

    public PublishSubject<List<ActionUpdate<SensorTemperature>>> getPublishSubject() {
        return publishSubject;
    }

    public void setPublishSubject(PublishSubject<List<ActionUpdate<SensorTemperature>>> publishSubject) {
        this.publishSubject = publishSubject;
    }
}
