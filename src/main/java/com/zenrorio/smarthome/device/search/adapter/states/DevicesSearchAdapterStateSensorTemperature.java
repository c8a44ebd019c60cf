/*
 * Draws temperature sensors on device cards and keeps each card current. A connected sensor that
 * is on shows temperature and humidity and may flag low battery. An off one is only marked
 * inactive, and a disconnected one shows an error. Taps do nothing, as the click hook is empty.
 * getSubscriptionUpdates merges the backend update stream for this device id with the shared
 * temperature-sensor action publisher into one subject, applies each batch to the item's
 * SensorTemperature on the main thread and redraws the card.
 */
package com.zenrorio.smarthome.device.search.adapter.states;

import android.util.Log;

import com.zenrorio.smarthome.device.list.view.DeviceCard;
import com.zenrorio.smarthome.device.search.UpdatableLogicalDevice;
import com.zenrorio.smarthome.device.search.adapter.DiscoverDeviceSearchAdapter;
import com.zenrorio.smarthome.device.search.backend.UpdateListener;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.backend.actions.senstemperature.PublisherActionsSensorTemperature;
import com.zenrorio.smarthome.device.search.dto.SensorTemperature;
import com.zenrorio.smarthome.device.search.view.FragmentDiscoverDeviceSearchView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class DevicesSearchAdapterStateSensorTemperature extends DevicesSearchAdapterState {

    public DevicesSearchAdapterStateSensorTemperature(DiscoverDeviceSearchAdapter discoverDeviceSearchAdapter) {
        super(discoverDeviceSearchAdapter);
    }

    @Override
    public void bindType(DeviceCard deviceCard, int position, UpdatableLogicalDevice itemClickable) {
        SensorTemperature item = (SensorTemperature) itemClickable.getDevice();
        if (item.isConnected()) {

            boolean isOn = item.isOn();
            if (isOn) {
                // Unlike the plain sensor state, low battery is checked only while the sensor is
                // on and without a battery-presence test; the flag is set to true here but never
                // cleared.
                if (item.isDischarged()) {
                    deviceCard.setLowBattery(true);
                }
                deviceCard.setActive(true);

                deviceCard.setTemperature(item.getTemperature());
                // Humidity, not an on label, is the primary value.
                deviceCard.setValuePrimary(item.getHumidity());
            } else {
                deviceCard.setActive(false);
            }
        } else {
            deviceCard.setError();
        }
    }

    /**
     * Empty, so tapping these cards does nothing.
     */
    @Override
    public void setOnClickListener(FragmentDiscoverDeviceSearchView parentFragment,
                                   UpdatableLogicalDevice itemClickable) {
    }

    @Override
    public void getSubscriptionUpdates(int position, UpdatableLogicalDevice itemClickable) {
        // Only one update setup per item; a repeat call returns here.
        if (itemClickable.getUpdateSubscription() != null) {
            return;
        }
        Log.w("SubUnsubCheck", " Setting getSubscriptionUpdates");
        Observable subscriptionForUpdatesAll = new UpdateListener().getSubscriptionForUpdatesSensorTemperature(adapter.getParentFragment().getConnectionService(),
                itemClickable.getDevice().getId());
        PublishSubject actionPublisher = PublisherActionsSensorTemperature.getPublisher().getPublishSubject();
        PublishSubject subject = PublishSubject.create();
        // Backend errors are only logged, leaving the subject open for published actions.
        Disposable newSubscription = subscriptionForUpdatesAll.subscribe(subject::onNext,
                e -> Log.e("SubUnsubCheck", "Erorr happened reading updates"));
        Disposable manualUpdateSubscription = actionPublisher.subscribe(subject::onNext);
        // A ClassCastException from the cast below would end this pipeline, and the card would
        // stop redrawing.
        itemClickable.addUpdateSubscription(subject.observeOn(AndroidSchedulers.mainThread())
                .flatMap((Function<List<ActionUpdate>, ObservableSource<Boolean>>) actions -> {
                    for (ActionUpdate entry : actions) {
                        entry.performAction((SensorTemperature) itemClickable.getDevice());
                    }
                    return Observable.just(true);
                })
                .subscribe(b1 -> adapter.notifyItemChanged(position),
                        e -> Log.e("SubUnsubCheck", "Erorr happened reading updates")));
        itemClickable.addUpdateSubscription(newSubscription);
        itemClickable.addUpdateSubscription(manualUpdateSubscription);
    }


}
