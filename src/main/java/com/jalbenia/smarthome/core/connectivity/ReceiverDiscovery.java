package com.jalbenia.smarthome.core.connectivity;

import android.content.Context;
import android.util.Log;

import com.jalbenia.smarthome.core.connectivity.ReceiverDiscoveryStates.ReceiverDiscoveryState;
import com.jalbenia.smarthome.core.connectivity.ReceiverDiscoveryStates.ReceiverDiscoveryZeroConfImplementation;
import com.jalbenia.smarthome.core.controller.dto.LocalConnectionInfoDTO;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Finds controllers on the local network with service discovery. Results are kept in a map keyed
 * by receiver GUID, and the discovery state implementation gets this object so it can reach them.
 */
public class ReceiverDiscovery {

    // LOG - tag for the logs
    private final String TAG = "NSDService";
    /**
     * DNS-SD service type in the "_name._protocol." form, including the trailing dot.
     */
    public static final String NSD_SERVICE_TYPE = "_smarthome-remote._tcp.";
    public static final String NSD_SERVICE_NAME = "smh_android_nsd_discovery";
    /**
     * Seconds a discovery run stays open before it is stopped.
     */
    private final int DISCOVERY_DURATION = 2;

    private ReceiverDiscoveryState receiverDiscoveryState;
    private Disposable receiverDiscoverySubscription;
    // object responsible for resending info about new discovered controllers
    private PublishSubject<ServiceInfo> controllerDiscoveryUpdate = PublishSubject.create();
    // create list of the controllers
    private Map<String, ServiceInfo> mReceiverList = new HashMap<>();

    // holds previous connection BSSID
    private String bssidForDiscovery = null;


    public ReceiverDiscovery() {
        // create the discovery state implementation
        receiverDiscoveryState = new ReceiverDiscoveryZeroConfImplementation(this);
    }

    public Boolean startNetworkDiscovery(Context context) {
        return receiverDiscoveryState.startNetworkDiscovery(context);
    }

    public Boolean stopNetworkDiscovery() {
        return receiverDiscoveryState.stopNetworkDiscovery();
    }

    /**
     * Returns null when the GUID was not seen since the list was last cleared. The port is passed
     * on as a string.
     */
    public LocalConnectionInfoDTO getReceiverAvailableLocalConnection(String receiverGuid) {
        // get ServiceInfo for the discovered controller
        ServiceInfo receiverServiceInfo = mReceiverList.get(receiverGuid);

        // check if this controller discovered by network discovery
        boolean receiverAvailableLocal = receiverServiceInfo != null;

        // form result DTO
        LocalConnectionInfoDTO result = receiverAvailableLocal ?
                new LocalConnectionInfoDTO(receiverServiceInfo.getIpAddress(),
                        String.valueOf(receiverServiceInfo.getPort()))
                : null;

        // log the result
        Log.v(TAG, String.format("receiver check. receiver - %s available - %s", receiverGuid, receiverAvailableLocal));

        return result;
    }

    // start discovery of the Receivers on the Local network
    public void discoverReceiver(Context context) {
        // if the previous discovery still running - exit
        if (receiverDiscoverySubscription == null || receiverDiscoverySubscription.isDisposed()) {
            // Calls made while a run is still in progress are ignored.
            Log.d(TAG, "receiver discovery start");
        } else {
            return;
        }

        // Observable.just takes a computed value, so startNetworkDiscovery runs right here on the
        // calling thread. Its result is ignored: the full wait and the stop in doFinally happen
        // even when starting fails. Disposing the run early also stops discovery.
        receiverDiscoverySubscription = Observable.just(startNetworkDiscovery(context))
                // wait DISCOVERY_DURATION seconds for discovery finish
                .flatMap(it -> Observable.timer(DISCOVERY_DURATION, TimeUnit.SECONDS).map(_it -> true))
                .subscribeOn(Schedulers.io())
                // in case of error - log it and finish the discovery
                .onErrorReturn(throwable -> {
                    Log.e(TAG, "receiver discovery error: " + throwable);
                    return false;
                })
                .doFinally(() -> {
                    Log.d(TAG, "receiver discovery finished");
                    stopNetworkDiscovery();
                })
                .subscribe();
    }

    // clear the list with discovered receivers
    public void clearReceiverAvailableLocalList() {
        if (mReceiverList != null) {
            mReceiverList.clear();
        }
    }

    // get info if current used remote is available on the local network
    public boolean isReceiverAvailableLocal(String receiverGuid) {
        return getReceiverAvailableLocalConnection(receiverGuid) != null;
    }
    // get the discovered receivers as a set
    public Set<ServiceInfo> getReceiverSet() {
        // A copy. Later discoveries do not change the returned set.
        return new HashSet<>(mReceiverList.values());
    }

    // get the map of the discovered receivers
    public Map<String, ServiceInfo> getReceiverList() {
        // The live map, not a copy. Changes made through it change the results of the lookups
        // above.
        return mReceiverList;
    }

    // save the currently connected Wifi BSSID
    public void holdBssidForDiscovery(Context context) {
        // Stores null when no BSSID can be read, with the same conditions as getWifiInfo.
        bssidForDiscovery = DeviceConnectivityHelper.getWifiBssid(context);
    }

    // get current held Wifi BSSID
    public String getBssidForDiscovery() {
        return bssidForDiscovery;
    }

    public PublishSubject<ServiceInfo> getControllerDiscoveryUpdate() {
        // Only services emitted after subscribing are delivered.
        return controllerDiscoveryUpdate;
    }
}
