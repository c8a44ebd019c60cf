package com.jalbenia.smarthome.core.connectivity;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import com.zenrorio.smarthome.common.util.CommonUtils;
import com.zenrorio.smarthome.core.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Single instance tying connectivity broadcasts to local receiver discovery and to RPC reconnect
 * requests.
 */
public class SmhConnectivityManager {

    // LOG - tag for the logs
    private static final String TAG = "Test";

    // class instance
    private static SmhConnectivityManager instance;

    // flag indicates if the connectivity listener is started
    private boolean isConnectivityListenerStarted = false;

    // connectivity manager
    private DeviceConnectivityManager devConManager;
    // receiver discovery manager
    private ReceiverDiscovery receiverDiscovery;

    // object responsible for resending request for RPC connection reconnecting
    private PublishSubject<Boolean> socketReconnectRequest = PublishSubject.create();

    // create subscription for connectivity events
    private Disposable connectivitySubscription;


    // constructor
    public SmhConnectivityManager() {
        // create connectivity manager
        devConManager = new DeviceConnectivityManager();
        // create discovery manager
        receiverDiscovery = new ReceiverDiscovery();
    }

    // singleton
    public static SmhConnectivityManager getInstance() {
        // Created on the first call, with no locking around the check.
        if (instance == null) {
            instance = new SmhConnectivityManager();
        }

        return instance;
    }

    // state interface methods - START
    // start discovery
    // 1. register and activate Device Connectivity Status receiver (Wifi on/off, Mobile on/off)
    // 2. activate subscription creator for the processing of ConnectivityUpdates
    public void startConnectivityDiscovery(Activity activity) {
        // check if listener already started
        if (isConnectivityListenerStarted) {
            return;
        }

        // Subscribing right after registering is enough when this runs on the main thread. The
        // sticky CONNECTIVITY_ACTION broadcast sent on registration reaches onReceive only after
        // this method returns, and the PublishSubject would drop it if nobody were subscribed yet.
        // The Activity is kept as the Context for discovery until the subscription is disposed.
        Log.d(TAG, "Connectivity Discovery start");
        isConnectivityListenerStarted = true;

        // register and activate Device Connectivity Status receiver
        activity.registerReceiver(
                devConManager,
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // create subscription for the processing of ConnectivityUpdates
        startConnectivityListening(activity);
    }
    // stop discovery
    // 1. deactivate Device Connectivity Status receiver (Wifi on/off, Mobile on/off)
    // 2. deactivate subscription creator for the processing of ConnectivityUpdates
    public void stopConnectivityDiscovery(Activity activity) {
        // check if listener already stopped
        if (!isConnectivityListenerStarted) {
            return;
        }

        // Must get the same Activity that was passed to start. Android throws
        // IllegalArgumentException when unregistering a receiver from a Context that did not
        // register it.
        Log.d(TAG, "Connectivity Discovery stop");
        isConnectivityListenerStarted = false;

        // unregister Device Connectivity Status receiver
        activity.unregisterReceiver(devConManager);

        // deactivate subscription creator
        stopConnectivityListening();
    }

    // state interface methods - END


    // create *_connectivitySubscription_*
    // for the processing of the ConnectivityUpdate class events
    public void startConnectivityListening(Context context) {
        // Keeps a second start from adding a second subscriber, which would handle every event
        // twice.
        if (connectivitySubscription != null && !connectivitySubscription.isDisposed()) {
            return;
        }

        connectivitySubscription = devConManager.getDevConnectivityUpdate()
                // this parameter sets appropriate receiver thread otherwise - run in NET thread
                .subscribeOn(Schedulers.computation())
                // subscription process for new data
                .subscribe(
                        it -> parseConnectivityEvent(it, context),
                        e -> Log.e(TAG, "connectivity listener. new event error: " + e));
    }

    // process a ConnectivityUpdate class event
    public void parseConnectivityEvent(ConnectivityUpdate event, Context context) {
        // check what type of connectivity the event refers to
        if (event.getType() == R.id.connectivity_type_wifi) {
            // check if connected - if so - try to start NSD
            // otherwise request RPC reconnection
            if (event.isConnected()) {
                // Events arrive on the thread that calls onNext in onReceive. A Wi-Fi connect
                // starts a discovery run, or does nothing if one is already running. A Wi-Fi loss
                // clears the list, because local addresses may no longer be reachable, and asks
                // the RPC side to reconnect.
                receiverDiscovery.discoverReceiver(context);
            } else {
                // clear discovery list
                receiverDiscovery.clearReceiverAvailableLocalList();

                // request RPC interface for reconnection
                socketReconnectRequest.onNext(true);
            }
        } else if (event.getType() == R.id.connectivity_type_mobile) {
            // From M on, the update reflects the active network, so losing Wi-Fi can show up as
            // mobile connected. That path clears the list but sends no reconnect request. Mobile
            // disconnects and unknown types change nothing.
            if (event.isConnected()) {
                // clear discovery list
                receiverDiscovery.clearReceiverAvailableLocalList();
            }
        }
    }

    // process disposing of *_connectivitySubscription_*
    // for the processing of the ConnectivityUpdate class events
    public void stopConnectivityListening() {
        // connectivity subscription stop
        CommonUtils.stopSubscription(connectivitySubscription);
    }

    // get Receiver Discovery service
    public ReceiverDiscovery getReceiverDiscovery() {
        return receiverDiscovery;
    }

    public PublishSubject<Boolean> getSocketReconnectRequest() {
        // Requests emitted while nobody is subscribed are lost.
        return socketReconnectRequest;
    }
}
