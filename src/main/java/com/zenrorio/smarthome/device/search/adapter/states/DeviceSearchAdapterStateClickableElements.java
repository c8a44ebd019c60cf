/*
 * Adds tap-to-toggle handling for device card states whose devices can be switched on and off.
 * setOnClickListener subscribes to the item's click stream. For each click that passes its checks,
 * it sends an on/off request through the parent fragment's connection service on a background
 * thread. The reply only writes a log line, and nothing here changes the card itself.
 */
package com.zenrorio.smarthome.device.search.adapter.states;

import android.util.Log;

import com.zenrorio.smarthome.device.list.view.DeviceCard;
import com.zenrorio.smarthome.device.search.UpdatableLogicalDevice;
import com.zenrorio.smarthome.device.search.adapter.DiscoverDeviceSearchAdapter;
import com.zenrorio.smarthome.device.search.backend.ChangeStateRequest;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.view.FragmentDiscoverDeviceSearchView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class DeviceSearchAdapterStateClickableElements extends DevicesSearchAdapterState {

    /**
     * Set through setReactToResult; every subclass shown sets it to false in its constructor.
     */
    private boolean reactToResult = false;

    public DeviceSearchAdapterStateClickableElements(DiscoverDeviceSearchAdapter discoverDeviceSearchAdapter) {
        super(discoverDeviceSearchAdapter);
    }

    @Override
    public void setOnClickListener(FragmentDiscoverDeviceSearchView parentFragment,
                                   UpdatableLogicalDevice itemClickable) {
        // Returns early once the item has an update subscription, so for a given item this must
        // run before getSubscriptionUpdates or no click handler is attached.
        if (itemClickable.getUpdateSubscription() != null) {
            return;
        }
        Log.w("SubUnsubCheck", " Setting on click listener");
        itemClickable.setOnClickSubscription(itemClickable.getOnClickObservable()
                .subscribe(b -> {
                    // Every condition is re-checked on each click, so clicks are ignored while the
                    // item disallows them or the device, fragment or connection service is
                    // missing.
                    if (itemClickable != null &&
                            itemClickable.getClickAllowed() &&
                            itemClickable.getDevice() != null &&
                            parentFragment != null &&
                            parentFragment.getConnectionService() != null) {
                        // Example: a connected device that is on gives !true || !true = false, so
                        // an off request is sent; a disconnected device always gets an on request.
                        LogicalDevice device = itemClickable.getDevice();
                        // Toggle: switch on when the device is disconnected or off
                        Observable response = (Observable) ChangeStateRequest.sendOnOffState(parentFragment.getConnectionService(),
                                (int) device.getId(),
                                false,
                                !device.isConnected() || !device.isOn()).first;
                        // The request runs on the IO scheduler and its result arrives on the main
                        // thread; the error consumer keeps a failed request from surfacing as an
                        // unhandled RxJava error.
                        response.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(b1 -> {
                                            Log.d("ActionCheck", "resultCame");
                                        }
                                        ,
                                        e -> Log.e("CheckError", "Cant update after opportunity result received"));
                    }
                }));
    }


    @Override
    public abstract void bindType(DeviceCard deviceCard, int position, UpdatableLogicalDevice itemClickable);


    public void setReactToResult(boolean reactToResult) {
        this.reactToResult = reactToResult;
    }
}
