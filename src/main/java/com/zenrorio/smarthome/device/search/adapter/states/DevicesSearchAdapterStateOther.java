/*
 * Draws devices of the Other type on device cards and keeps each card current. bindType shows an
 * error when the device is disconnected and an on or off label otherwise, while clicks toggle the
 * device through the parent class. Live updates reuse the socket channels. The socket update
 * stream for this device id and the shared socket action publisher are merged into one subject.
 * Each batch is applied to the device on the main thread, and the card is then redrawn.
 */
package com.zenrorio.smarthome.device.search.adapter.states;

import android.util.Log;

import com.zenrorio.smarthome.device.list.view.DeviceCard;
import com.zenrorio.smarthome.device.search.UpdatableLogicalDevice;
import com.zenrorio.smarthome.device.search.adapter.DiscoverDeviceSearchAdapter;
import com.zenrorio.smarthome.device.search.backend.UpdateListener;
import com.zenrorio.smarthome.device.search.backend.actions.ActionUpdate;
import com.zenrorio.smarthome.device.search.backend.actions.socket.PublisherActionsSocket;
import com.zenrorio.smarthome.device.search.dto.Other;
import com.zenrorio.smarthome.device.search.dto.Socket;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class DevicesSearchAdapterStateOther extends DeviceSearchAdapterStateClickableElements {

    public DevicesSearchAdapterStateOther(DiscoverDeviceSearchAdapter discoverDeviceSearchAdapter) {
        super(discoverDeviceSearchAdapter);
        setReactToResult(false);
    }

    @Override
    public void bindType(DeviceCard deviceCard, int position, UpdatableLogicalDevice itemClickable) {
        // The device must be an Other for this cast to succeed.
        Other item = (Other) itemClickable.getDevice();
        if (!item.isConnected()) {
            deviceCard.setError();
        } else {
            boolean on = item.isOn();
            setDeviceOnOffCardState(deviceCard, on);
        }
    }

    @Override
    public void getSubscriptionUpdates(int position, UpdatableLogicalDevice itemClickable) {
        // Returns at once if this item already has its update subscriptions.
        if (itemClickable.getUpdateSubscription() != null) {
            return;
        }
        Log.w("SubUnsubCheck", " Setting getSubscriptionUpdates");
        Observable subscriptionForUpdatesAll = new UpdateListener().getSubscriptionForUpdatesSocket(adapter.getParentFragment().getConnectionService(),
                itemClickable.getDevice().getId());
        PublishSubject actionPublisher = PublisherActionsSocket.getPublisher().getPublishSubject();
        PublishSubject subject = PublishSubject.create();
        // Backend errors are logged only, leaving the subject open for published actions.
        Disposable newSubscription = subscriptionForUpdatesAll.subscribe(subject::onNext,
                e -> Log.e("SubUnsubCheck", "Erorr happened reading updates"));
        Disposable manualUpdateSubscription = actionPublisher.subscribe(subject::onNext);
        itemClickable.addUpdateSubscription(subject.observeOn(AndroidSchedulers.mainThread())
                .flatMap((Function<List<ActionUpdate>, ObservableSource<Boolean>>) actions -> {
                    for (ActionUpdate entry : actions) {
                        // The same device is cast to Socket here, so it must be both an Other and
                        // a Socket or each batch fails with ClassCastException and the pipeline's
                        // error logger ends updates.
                        entry.performAction((Socket) itemClickable.getDevice());
                    }
                    return Observable.just(true);
                })
                .subscribe(b1 -> adapter.notifyItemChanged(position),
                        e -> Log.e("SubUnsubCheck", "Erorr happened reading updates")));
        // Both feeds and the pipeline are stored on the item, so disposing them stops updates for
        // this card.
        itemClickable.addUpdateSubscription(newSubscription);
        itemClickable.addUpdateSubscription(manualUpdateSubscription);
    }
}
