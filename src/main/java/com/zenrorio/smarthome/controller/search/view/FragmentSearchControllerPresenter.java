/*
 * Drives controller discovery for the search screen as one RxJava chain. The chain starts network
 * discovery on an IO thread, waits 7 seconds, reads the discovered set and keeps only services
 * whose model fits the type code in the screen's arguments. It then reports the current controller
 * serial number and, on the main thread, either the filtered list or an empty result through
 * IControllerSearchListView. Discovery is stopped when the chain ends, errors or is disposed.
 * stopLoading disposes the chain early.
 */
package com.zenrorio.smarthome.controller.search.view;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.utils.Utils;
import com.jalbenia.smarthome.core.connectivity.ReceiverDiscovery;
import com.jalbenia.smarthome.core.connectivity.ServiceInfo;
import com.jalbenia.smarthome.core.connectivity.SmhConnectivityManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class FragmentSearchControllerPresenter {

    private ArrayList<ServiceInfo> arrayListData;
    /**
     * Held so stopLoading can dispose it. Disposing also triggers doFinally, which stops
     * discovery.
     */
    private Disposable getReceiverListSubscription;
    private IControllerSearchListView caller;
    /**
     * Fetched once from the connectivity singleton, so starting and stopping act on the same
     * discovery object.
     */
    private ReceiverDiscovery receiverDiscovery;
    private Bundle inputBundle;

    public interface IControllerSearchListView {
        void callbackSearchEndsSuccess(ArrayList<ServiceInfo> arrayListData);

        void callbackSearchEndsListEmpty();

        void callbackSearchFails();

        void callBackSerialNumberFinish(String serialNumber);
    }

    public FragmentSearchControllerPresenter(IControllerSearchListView caller, Bundle arguments) {
        this.caller = caller;
        this.receiverDiscovery = SmhConnectivityManager.getInstance().getReceiverDiscovery();
        inputBundle = arguments;
    }

    public void startReceiverDiscovery(Context context) {
        getReceiverListSubscription = Observable
                .fromCallable(() -> receiverDiscovery.startNetworkDiscovery(context))
                .subscribeOn(Schedulers.io())
                .flatMap(aBoolean -> Observable.timer(7, TimeUnit.SECONDS))
                .map(aLong -> {
                    return receiverDiscovery.getReceiverSet();
                })
                .flatMap(set -> {
                    // Rebuilt on each run. It is read later in doOnNext on the main thread, after
                    // this step has filled it.
                    arrayListData = new ArrayList<>();

                    for (ServiceInfo serviceInfo : set) {
                        if (isSpecificController(serviceInfo)) {
                            // Each match is inserted at the front, so the list ends up in the
                            // reverse of the set's iteration order.
                            arrayListData.add(0, serviceInfo);
                        }
                    }

                    if (!set.isEmpty()) {
                        return Observable.just(true);
                    } else {
                        return Observable.just(false);
                    }
                })
                .flatMap(aBool -> {
                    String currentController = IModelReceiverAction.getCurrentController();
                    return Observable.just(currentController);
                })
                .map(serialNumber -> {
                    // Runs before the switch to the main thread, so the view receives the serial
                    // number on a background thread and before the list or empty callback.
                    caller.callBackSerialNumberFinish(serialNumber);
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aBool -> {
                    // An empty list means discovery found nothing of the requested type, even if
                    // it found other devices.
                    if (!arrayListData.isEmpty()) {
                        caller.callbackSearchEndsSuccess(arrayListData);
                    } else {
                        caller.callbackSearchEndsListEmpty();
                    }
                })
                .doFinally(() -> stopReceiverDiscovery())
                .onErrorReturn(e -> {
                    Log.e("Test", "start Receiver Discovery error: " + e);
                    e.printStackTrace();
                    caller.callbackSearchFails();
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aBoolean -> {
                })
                .subscribe();
    }

    // controller type codes: 101 TV box, 110 controller, 111 router, 112 Heiman
    private boolean isSpecificController(ServiceInfo serviceInfo) {
        // Bundle.getInt returns 0 when the key is absent. No branch matches 0, so every service
        // would be dropped and the empty-list callback would fire.
        int typeController = inputBundle.getInt("KEY_TYPE_CONTROLLER");
        String model = serviceInfo.getModel();

        // Types 110, 111 and 112 each accept exactly one model string. Type 101 accepts any model
        // that is not one of those three, including a null model, because equals on a literal
        // returns false for null.
        return (110 == typeController && "smhc211".equals(model))
                || (112 == typeController && "HS6GW-EA".equals(model))
                || (111 == typeController && "SNR-CPE_ME1".equals(model))
                || (101 == typeController && !"smhc211".equals(model)
                && !"HS6GW-EA".equals(model) && !"SNR-CPE_ME1".equals(model));
    }

    public void stopReceiverDiscovery() {
        receiverDiscovery.stopNetworkDiscovery();
    }

    public void stopLoading() {
        // Disposes the discovery chain. Because of doFinally, this also stops discovery, and no
        // result callback follows.
        Utils.stopSubscription(getReceiverListSubscription);
    }
}
