/*
 * Sends an on/off command for one device or one group and hands back both the pending send and a
 * ChangeObject describing the expected new state. sendOnOffState fills the instance returned by
 * Opportunity.getInstance(), converts it into a ChangeObject and then passes both to
 * prepareOpportunity. prepareOpportunity wraps the network post in an Observable, so nothing is
 * posted until the caller subscribes. Failures are retried under ConnectionService.checkRetry, and
 * any error that still gets through is turned into a false emission.
 */
package com.zenrorio.smarthome.device.search.backend;

import android.util.Log;
import android.util.Pair;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.device.list.dto.transfer.opportunity.Opportunity;
import com.zenrorio.smarthome.device.list.util.ChangeObjectConverter;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;
import com.jalbenia.smarthome.core.peripheral.dto.ChangeObject;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ChangeStateRequest {
    public static final String TAG = "TestChangeStateSearch";

    /**
     * Cluster id 6 with key 1 or 0 is the same cluster id that the bulb input parser matches for
     * on/off updates. The id goes into exactly one of the two target arrays and the other array is
     * cleared, so a group command never also addresses a device with that id. The string value is
     * "1" or "0", matching the key.
     */
    public static Pair<Observable<Boolean>, ChangeObject> sendOnOffState(ConnectionService mConnectionService, int deviceId, boolean isGroup, boolean isOn) {
        Opportunity opportunity = Opportunity.getInstance();
        opportunity.setZclId(6);
        opportunity.setOppyKey(isOn ? 1 : 0);
        opportunity.setParams();
        if (isGroup) {
            opportunity.setDevices();
            opportunity.setGroups(new int[]{deviceId});
        } else {
            opportunity.setDevices(new int[]{deviceId});
            opportunity.setGroups();
        }
        ChangeObject changeObject = ChangeObjectConverter.converterFromOpportunity(opportunity, deviceId, isGroup ? 1 : 0,0);
        changeObject.setStrAttrValue(String.valueOf(isOn ? 1 : 0));
        return new Pair<>(prepareOpportunity(mConnectionService,changeObject,opportunity), changeObject);
    }

    /**
     * Returns Observable.just(false) at once when either argument is null, so callers always get a
     * stream that emits a Boolean.
     */
    private static Observable<Boolean> prepareOpportunity(ConnectionService mConnectionService, ChangeObject changeObject, Opportunity opportunity) {
        if (changeObject == null || mConnectionService == null) {
            Log.e(TAG, "changeObject is null or connectionService is null. Returning false");
            return Observable.just(false);
        }
        // fromCallable(true) is only a lazy starting point so that the blocking
        // postOpportunitySameThread runs on the computation scheduler after subscription, not on
        // the caller's thread. retryWhen resubscribes the whole chain, which re-posts the
        // opportunity. onErrorReturn shows a toast and emits false, so subscribers never receive
        // onError.
        return Observable.fromCallable(() -> true)
                .subscribeOn(Schedulers.computation())
                .flatMap( b -> mConnectionService.postOpportunitySameThread(opportunity))
                .retryWhen(observable -> ConnectionService.checkRetry(observable, Application.getContext()))
                .onErrorReturn (e -> {
                    Utils.showErrorToast(e);
                    Log.e("Test", "light control. change Object. post Opportunity error: " + e);
                    return false;
                });
    }
}
