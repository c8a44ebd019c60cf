/*
 * Turns system connectivity broadcasts into ConnectivityUpdate events on a PublishSubject;
 * SmhConnectivityManager registers it for CONNECTIVITY_ACTION and subscribes to that subject.
 * onReceive gets the current NetworkInfo, from ConnectivityManager on M and later or from the
 * intent extras before that. It then classifies the network as Wi-Fi, mobile or other and emits
 * the result. A PublishSubject replays nothing, so a subscriber attached after a broadcast does
 * not see that event.
 */
package com.jalbenia.smarthome.core.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.zenrorio.smarthome.common.util.AndroidVersionHelper;
import com.zenrorio.smarthome.core.R;

import io.reactivex.subjects.PublishSubject;

public class DeviceConnectivityManager extends BroadcastReceiver {

    private final static String TAG = "Test";


    // object responsible for resend info about changes of the Device Connectivity
    private PublishSubject<ConnectivityUpdate> devConnectivityUpdate = PublishSubject.create();


    /**
     * onNext runs on the thread that delivers the broadcast, so a subscriber's work runs there
     * unless it moves it with observeOn.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo mNetworkInfo = getExtraInfo(context, intent);
        ConnectivityUpdate connectivityUpdate = parseNetworkInfo(mNetworkInfo);

        // resend the info about changes of the Connectivity
        devConnectivityUpdate.onNext(connectivityUpdate);
    }

    // get NetworkInfo depending on the Android API version
    private NetworkInfo getExtraInfo(Context context, Intent intent) {
        NetworkInfo mNetworkInfo = null;

        // On M and later the intent extras are ignored and the active network is queried, so the
        // update reflects the default network at receive time, which may differ from the network
        // the broadcast was about.
        if (AndroidVersionHelper.hasM()) {
            ConnectivityManager cm = DeviceConnectivityHelper.getConnectivityManager(context);
            mNetworkInfo = cm.getActiveNetworkInfo();
            Log.d(TAG, String.format("mNetworkInfo = %s", mNetworkInfo));
        } else if (intent != null) {
            NetworkInfo mOtherNetworkInfo;
            boolean noConn = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            // Before M, only EXTRA_NETWORK_INFO shapes the result; the other-network and
            // no-connectivity extras are just logged.
            mNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            mOtherNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_OTHER_NETWORK_INFO);
            Log.d(TAG, String.format("mNetworkInfo = %s, mOtherNetworkInfo = %s, noConn = %s",
                    mNetworkInfo,
                    mOtherNetworkInfo == null ? "[none]" : mOtherNetworkInfo,
                    noConn));
        }

        // Null when there is no active network on M and later, or when the intent is null before
        // M.
        return mNetworkInfo;
    }

    private ConnectivityUpdate parseNetworkInfo(NetworkInfo mNetworkInfo) {
        // check NULL
        if (mNetworkInfo == null) {
            Log.v(TAG, "onReceive NetworkInfo is NULL");
            // A null NetworkInfo still yields an object built with the no-argument constructor, so
            // subscribers never receive null.
            return new ConnectivityUpdate();
        }

        // read Wifi connectivity info
        if (mNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            boolean wifiConnected = mNetworkInfo.isConnected();
            Log.v(TAG, "onReceive Wifi connected: " + wifiConnected);
            return new ConnectivityUpdate(R.id.connectivity_type_wifi, wifiConnected);
        }

        // read Cell connectivity info
        if (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            boolean mobileConnected = mNetworkInfo.isConnected();
            Log.v(TAG, "onReceive Mobile connected: " + mobileConnected);
            return new ConnectivityUpdate(R.id.connectivity_type_mobile, mobileConnected);
        }

        // read other info
        boolean connected = mNetworkInfo.isConnected();
        Log.v(TAG, String.format("onReceive Unknown connection - %s, connected - %s",
                mNetworkInfo.getType(),
                connected));
        // Any other network type, such as ethernet, is reported as unknown with its own connected
        // flag; SmhConnectivityManager's handler only acts on the Wi-Fi and mobile types.
        return new ConnectivityUpdate(R.id.connectivity_type_unknown, connected);
    }

    public PublishSubject<ConnectivityUpdate> getDevConnectivityUpdate() {
        return devConnectivityUpdate;
    }
}
