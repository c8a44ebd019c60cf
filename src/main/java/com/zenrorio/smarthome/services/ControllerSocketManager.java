/*
 * Keeps one long-lived HTTP streaming connection to the current controller and turns each line it
 * delivers into a ChangeObject pushed through a shared PublishSubject. An attempt builds the
 * HttpURLConnection in startListener, connects, and then blocks an io thread in readSocketData
 * until the stream ends or fails. After that, handleSocketThrowable and socketReconnect decide
 * whether to try again. The socketConnected flag, the urlConnection field and the stored reconnect
 * subscription are shared by all these paths and by callers on other threads. socketReconnect
 * keeps retrying every two seconds while the flag stays false, until stopSocketReconnect disposes
 * its chain.
 */
package com.zenrorio.smarthome.services;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.common.util.CommonConstants;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.jalbenia.authorization.connection.AuthSocketConnect;
import com.jalbenia.smarthome.core.connectivity.DeviceConnectivityHelper;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;
import com.jalbenia.smarthome.core.peripheral.dto.ChangeObject;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public class ControllerSocketManager {

    public static final String TAG = "socket";

    /**
     * Created lazily by getInstance on first use and never reset, so every caller shares one
     * connection, one flag set and one subject for the life of the process.
     */
    private static ControllerSocketManager instance = null;
    /**
     * Built by startListener and cleared by disconnectSocketObservable; a null value is what makes
     * the next attempt build a fresh connection.
     */
    private HttpURLConnection urlConnection;
    private Disposable socketReconnectSubscription;
    /**
     * Set to true at the start of an attempt, before connecting, so overlapping calls see it and
     * back off; cleared on disconnect and on every handled failure.
     */
    private boolean socketConnected = false;
    /**
     * Connection type recorded when the connection was built; socketReconnectByNetworkChange
     * compares the current type against it. Zero, the start value, is treated as not connected.
     */
    private int socketConnectionType = 0;
    /**
     * One subject for the whole process that is never completed; subscribers receive only events
     * pushed after they subscribe, and onNext runs them on the reading io thread unless they
     * switch threads themselves.
     */
    private PublishSubject<ChangeObject> observableChangeObject = PublishSubject.create();

    public static ControllerSocketManager getInstance() {
        if (instance == null) {
            instance = new ControllerSocketManager();
        }
        return instance;
    }

    /**
     * Disposal takes effect at once, but the disconnect itself runs later on an io thread.
     */
    public void stopListeners() {
        stopSocketReconnect();
        disconnectSocket();
    }

    /**
     * Fire-and-forget variant: the close runs later on an io thread, so the flag and field are not
     * yet cleared when this returns; code that checks them next subscribes to
     * disconnectSocketObservable directly.
     */
    public void disconnectSocket() {
        disconnectSocketObservable()
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public Observable<Boolean> disconnectSocketObservable() {
        return Observable
                .fromCallable(() -> {
                    Log.d(TAG, "disconnect Socket");
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                        urlConnection = null;
                    } else {
                        Log.d(TAG, "socket is null");
                    }
                    socketConnected = false;
                    return true;
                })
                .onErrorReturn(throwable -> {
                    Log.e(TAG, "disconnect Socket error: " + throwable);
                    return false;
                });
    }


    /**
     * Starts a connection only when none is marked active, then returns the same shared subject
     * every time; a caller that subscribes after an event is pushed misses it.
     */
    public PublishSubject<ChangeObject> addListener() {
        if (!socketConnected) {
            catchUpdateAttribute();
        }
        return observableChangeObject;
    }

    public void catchUpdateAttribute() {
        catchUpdateAttributeObservable()
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> {
                    Log.e(TAG, "connection service socket connect error: " + throwable);
                    return false;
                })
                .subscribe();
    }

    /**
     * The checks run as soon as this method is called, not on subscription; only the attempt
     * returned in the last branch is deferred. Both early exits report true, so true here means
     * nothing to do rather than connected.
     */
    public Observable<Boolean> catchUpdateAttributeObservable() {
        Observable<Boolean> resultOperation = Observable.just(true);
        if (!IModelReceiverAction.hasCurrentController()) {
            Log.d(TAG, "socket. try connect. no current controller");
        } else if (socketConnected) {
            Log.d(TAG, "socket. try connect. already Connected");
        } else {
            Log.d(TAG, "socket. try connect");
            resultOperation = getSocketConnectionObs();
        }
        return resultOperation;
    }

    private Observable<Boolean> getSocketConnectionObs() {
        return Observable.fromCallable(() -> {
            // Re-checked inside the callable because another attempt may have set the flag between
            // assembly and this io thread running.
            if (!socketConnected) {
                socketConnected = true;
                Log.d(TAG, "connecting socket");

                try {
                    // startListener can leave the field null, for example when the connection type
                    // is 0 or the URL cannot be opened; the second check resets the flag so a
                    // later attempt is not blocked.
                    if (urlConnection == null) {
                        startListener();
                    }
                    if (urlConnection == null) {
                        socketConnected = false;
                        return false;
                    }
                    // readSocketData holds this io thread for as long as the server keeps the
                    // stream open.
                    urlConnection.connect();
                    readSocketData();
                } catch (Throwable throwable) {
                    handleSocketThrowable(throwable);
                }
                // False is returned even after a stream read to its end, since the connection is
                // gone by then; only an attempt that found the flag already set returns true.
                return false;
            }
            return true;
        })
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> {
                    Log.e(TAG, "socket error: " + throwable);
                    throwable.printStackTrace();
                    return false;
                });
    }

    private void readSocketData() throws IOException {
        // An IOException from getResponseCode or getInputStream is not caught here; it reaches the
        // catch in getSocketConnectionObs, which passes it to handleSocketThrowable.
        final int responseCode = urlConnection.getResponseCode();
        Log.i(TAG, "socket connection code: " + responseCode);

        // A 503 drops the connection without scheduling a reconnect; every other code, error codes
        // included, goes on to open the input stream.
        if (responseCode != 503) {
            BufferedInputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String socketResponseString;
            try {
                // Each line of the stream is one change event
                while ((socketResponseString = bufferedReader.readLine()) != null) {
                    Log.v(TAG, "socket data received: " + socketResponseString);
                    parseSocketData(socketResponseString);
                }
                // A stream that ends normally counts as a dropped connection: the reader is
                // closed, the disconnect runs synchronously so the flag is false, and a reconnect
                // is requested.
                bufferedReader.close();
                disconnectSocketObservable().subscribe();
                socketReconnect();
            } catch (Throwable throwable) {
                handleSocketThrowable(throwable);
            }
        } else {
            Log.w(TAG, "socket connection server 503 error");
            disconnectSocketObservable().subscribe();
        }
    }

    private void parseSocketData(String socketResponseString) {
        // Empty lines and lines containing "dummy" are skipped without parsing. A malformed line
        // is logged and dropped, so one bad event does not end the read loop.
        if (!socketResponseString.isEmpty() && !socketResponseString.contains("dummy")) {
            JsonParser parser = new JsonParser();
            try {
                JsonElement dataElement = parser.parse(socketResponseString);
                ChangeObject changeObject = new Gson().fromJson(dataElement, ChangeObject.class);
                observableChangeObject.onNext(changeObject);
            } catch (JsonSyntaxException e) {
                Log.e(TAG, "parse socket response error: " + e);
            }
        }
    }

    /**
     * Retry rules: a timeout retries; a SocketException retries unless its message contains
     * "Socket closed", and a null or empty message counts as a retry; a FileNotFoundException does
     * not retry; any other throwable retries. The connection is closed in every case.
     */
    private void handleSocketThrowable(Throwable throwable) {
        boolean needRetry = false;
        socketConnected = false;
        if (throwable instanceof SocketTimeoutException) {
            needRetry = true;
            Log.e(TAG, "socket SocketTimeoutException error: " + throwable);
        } else if (throwable instanceof SocketException) {
            if (throwable.getMessage() == null || throwable.getMessage().isEmpty() || !throwable.getMessage().contains("Socket closed")) {
                needRetry = true;
                Log.e(TAG, "socket SocketException error: " + throwable);
            }
        } else if (throwable instanceof FileNotFoundException) {
            Log.e(TAG, "socket FileNotFoundException error: " + throwable);
        } else {
            needRetry = true;
            Log.e(TAG, "socket Exception error: " + throwable);
        }
        disconnectSocket();
        if (needRetry) {
            socketReconnect();
        }
    }

    private void socketReconnect() {
        // Starts a new chain when no subscription is stored, or when the stored one is disposed
        // and the connection list is not open; otherwise the call only logs. The network state is
        // read once, on the caller's thread, when this line runs.
        if (socketReconnectSubscription == null || socketReconnectSubscription.isDisposed() && !CommonConstants.isIsConnectionListOpen()) {
            socketReconnectSubscription = Observable
                    .just(DeviceConnectivityHelper.getNetworkState(Application.getContext()))
                    .flatMap(networkStateDTO -> {
                        // With neither mobile nor Wi-Fi connected the chain emits false, which
                        // leads to another try after the timer while the flag stays false.
                        if (networkStateDTO.isMobileConnected() || networkStateDTO.isWifiConnected()) {
                            Log.d(TAG, "socketReconnect. connectivity check: true");
                            return getConnectionService()
                                    .getReceiverInfo(false)
                                    .flatMap(receiverInfos -> catchUpdateAttributeObservable());
                        } else {
                            Log.d(TAG, "socketReconnect. connectivity check: false");
                        }
                        return Observable.just(false);
                    })
                    .onErrorReturn(throwable -> {
                        Log.e(TAG, "socket reconnect error: " + throwable);
                        return false;
                    })
                    .filter(isConnected -> !socketConnected)
                    // Still not connected: retry after a delay
                    .flatMap(receiverInfos -> Observable
                            .timer(2000L, TimeUnit.MILLISECONDS)
                            .doOnNext(timer -> {
                                // Clearing the field first is what lets the guard in the recursive
                                // call pass, since the chain running this callback has not
                                // completed yet.
                                socketReconnectSubscription = null;
                                socketReconnect();
                            })
                    )
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        } else {
            Log.d(TAG, "socketReconnect. else case");
        }
    }

    /**
     * The disposed subscription stays in the field, so a later socketReconnect starts again only
     * while the connection list is not open.
     */
    public void stopSocketReconnect() {
        if (socketReconnectSubscription != null) {
            if (!socketReconnectSubscription.isDisposed()) {
                socketReconnectSubscription.dispose();
            }
        }
    }

    public void socketReconnectByNetworkChange() {
        if (CommonConstants.isIsConnectionListOpen()) {
            Log.i(TAG, "connectivity listener. socket status: reconnect blocked");
        } else {
            final ConnectionService connectionService = ConnectionService.getInstance();
            final ConnectionInfoDTO currentConnection = IModelReceiverAction.getCurrentConnection(connectionService);
            // Type 0 means no connection. A type that differs from the one the socket was built
            // with forces a drop and a fresh connect, and an equal type leaves the socket alone.
            if (currentConnection.getConnectionType() == 0) {
                Log.i(TAG, "connectivity listener. socket status: NO connection");
            } else if (currentConnection.getConnectionType() != socketConnectionType) {
                Log.d(TAG, "connectivity listener. socket status: NEED reconnect");
                // Subscribing without a scheduler runs the disconnect on this thread, so the flag
                // is false and the field null before catchUpdateAttribute checks them.
                disconnectSocketObservable().subscribe();
                catchUpdateAttribute();
            } else {
                Log.d(TAG, "connectivity listener. socket status: connection is OK");
            }
        }
    }

    private void startListener() {
        final ConnectionInfoDTO currentConnection = IModelReceiverAction.getCurrentConnection(getConnectionService());
        if (currentConnection.getConnectionType() != 0) {
            startListener(currentConnection);
        } else {
            Log.w(TAG, "startListener: NOT CONNECTED");
        }
    }

    private void startListener(ConnectionInfoDTO connectionInfoDTO) {

        if (urlConnection == null) {

            // Stored before the connection is opened, so the recorded type belongs to the new
            // connection even if the steps below fail.
            socketConnectionType = AuthSocketConnect.getInstance().getConnectionType(connectionInfoDTO);
            if (socketConnectionType == 0) {
                Log.w(TAG, "startListener: NOT CONNECTED");
                return;
            }

            String baseUrl = AuthSocketConnect.getInstance().getUrl(connectionInfoDTO);

            try {
                Log.i(TAG, String.format("startListener %s baseUrl: %s", connectionInfoDTO.getConnectionTypeName(), baseUrl));
                URL url = new URL(baseUrl);
                // openConnection only prepares the request; the network connect happens later in
                // getSocketConnectionObs, after the headers below are added. If the URL or
                // openConnection fails, the field stays null and the caller abandons the attempt.
                urlConnection = (HttpURLConnection) url.openConnection();
                AuthSocketConnect.getInstance().addHeaders(connectionInfoDTO, urlConnection);
            } catch (Exception e) {
                Log.w(TAG, "startListener error: " + e);
                e.printStackTrace();
            }
        } else {
            Log.d(TAG, "Listener already started");
        }
    }

    /**
     * Unlike addListener, returns the subject without starting a connection.
     */
    public PublishSubject<ChangeObject> getObservableChangeObject() {
        return observableChangeObject;
    }

    ConnectionService getConnectionService() {
        return ConnectionService.getInstance();
    }
}
