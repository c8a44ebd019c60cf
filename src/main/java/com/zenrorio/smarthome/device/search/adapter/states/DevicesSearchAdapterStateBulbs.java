/*
 * Draws bulb devices on device cards and keeps each card current. A connected bulb that is on
 * shows either its colour or its temperature, with brightness as the main value. It falls back to
 * a plain on label when neither applies. An off bulb shows the off label, and a disconnected one
 * shows an error. getSubscriptionUpdates merges the bulb's backend update stream and the shared
 * bulb action publisher into one subject, applies each batch to the item's Bulb on the main thread
 * and redraws the card.
 */
package com.zenrorio.smarthome.device.search.adapter.states;

import android.util.Log;

import com.zenrorio.smarthome.device.list.view.DeviceCard;
import com.zenrorio.smarthome.device.search.UpdatableLogicalDevice;
import com.zenrorio.smarthome.device.search.adapter.DiscoverDeviceSearchAdapter;
import com.zenrorio.smarthome.device.search.backend.UpdateListener;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.backend.actions.bulb.PublisherActionsBulb;
import com.zenrorio.smarthome.device.search.dto.Bulb;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class DevicesSearchAdapterStateBulbs extends DeviceSearchAdapterStateClickableElements {
    public DevicesSearchAdapterStateBulbs(DiscoverDeviceSearchAdapter discoverDeviceSearchAdapter) {
        super(discoverDeviceSearchAdapter);
        setReactToResult(false);
    }

    @Override
    public void bindType(DeviceCard deviceCard, int position, UpdatableLogicalDevice itemClickable) {
        Bulb item = (Bulb) itemClickable.getDevice();
        if (item.isConnected()) {
            boolean on = item.isOn();
            if (on) {
                // Tracks whether colour information went on the card, which decides between
                // brightness and the plain on label below.
                boolean colorIsSet = false;
                if (item.isInColorMode()) {
                    // In colour mode the card gets a three-value array of hue, saturation and a
                    // fixed 1.
                    deviceCard.setIvColor(new float[]{item.getHue(), item.getSaturation(), 1});
                    colorIsSet = true;
                } else {
                    // A temperature of 0 counts as unset. Example: a bulb that is on, not in
                    // colour mode, with temperature 0 leaves colorIsSet false, so the card just
                    // shows on; temperature 350 shows "350" as secondary text and brightness as
                    // primary.
                    if (item.getTemperature() != 0) {
                        deviceCard.setValueSecondary(String.valueOf(item.getTemperature()));
                        colorIsSet = true;
                    }
                }
                if (colorIsSet) {
                    deviceCard.setActive(true);
                    deviceCard.setValuePrimary(item.getBrightness());
                } else {
                    setDeviceOnOffCardState(deviceCard, true);
                }
            } else {
                setDeviceOnOffCardState(deviceCard, false);
            }
        } else {
            deviceCard.setError();
        }
    }

    @Override
    public void getSubscriptionUpdates(int position, UpdatableLogicalDevice itemClickable) {
        // Only one update setup per item; a repeat bind returns here.
        if (itemClickable.getUpdateSubscription() != null) {
            return;
        }
        Log.w("SubUnsubCheck", " Setting getSubscriptionUpdates");
        Observable subscriptionForUpdatesAll = new UpdateListener().getSubscriptionForUpdatesBulb(adapter.getParentFragment().getConnectionService(),
                itemClickable.getDevice().getId());
        PublishSubject actionPublisher = PublisherActionsBulb.getPublisher().getPublishSubject();
        PublishSubject subject = PublishSubject.create();
        // A backend error is only logged and does not reach the subject, so actions from the
        // shared publisher keep updating the card afterwards.
        Disposable newSubscription = subscriptionForUpdatesAll.subscribe(subject::onNext,
                e -> Log.e("SubUnsubCheck", "Erorr happened reading updates"));
        Disposable manualUpdateSubscription = actionPublisher.subscribe(subject::onNext);
        itemClickable.addUpdateSubscription(subject.observeOn(AndroidSchedulers.mainThread())
                .flatMap((Function<List<ActionUpdate>, ObservableSource<Boolean>>) actions -> {
                    for (ActionUpdate entry : actions) {
                        entry.performAction((Bulb) itemClickable.getDevice());
                        Log.w("Test", " Performing action in sub ");
                    }
                    return Observable.just(true);
                })
                .subscribe(b1 -> adapter.notifyItemChanged(position),
                        e -> Log.e("SubUnsubCheck", "Erorr happened reading updates")));
        itemClickable.addUpdateSubscription(newSubscription);
        itemClickable.addUpdateSubscription(manualUpdateSubscription);
    }
}
