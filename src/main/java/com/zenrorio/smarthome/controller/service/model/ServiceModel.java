/*
 * Fetches the services list of the current receiver through ConnectionService and stores it via
 * ServiceSMHDaoWrapper. It then answers availability questions from stored rows or from a fresh
 * remote fetch. When a service is unavailable, the checks react with a toast, a recovery dialog or
 * an error. Most methods wrap these steps in RxJava Observables, and several checks apply only to
 * a LocalConnectionInfoDTO, emitting true at once for any other connection info.
 */
package com.zenrorio.smarthome.controller.service.model;

import android.content.Context;
import android.util.Log;

import com.zenrorio.smarthome.common.rest.SMHMockException;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.controller.service.dao.ServiceSMHDaoWrapper;
import com.zenrorio.smarthome.controller.service.dto.CheckSrls;
import com.zenrorio.smarthome.controller.service.dto.ServiceSMH;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.ConnectionRecovery;
import com.jalbenia.smarthome.core.controller.dto.ConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.dto.LocalConnectionInfoDTO;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * DB layer for Services.
 */
public class ServiceModel {
    /**
     * Always returns true once the wrapper finishes; a database failure propagates as an exception
     * rather than as false.
     */
    public static boolean saveServices(List<CheckSrls> servicesList) {
        ServiceSMHDaoWrapper.saveServices(servicesList);
        return true;
    }

    public static ServiceSMH getService(int iSrlsId) {
        return ServiceSMHDaoWrapper.getService(iSrlsId);
    }

    /**
     * The save runs inside map, on the thread that delivers the checkSrls results. doOnError only
     * logs, so fetch and save errors still reach the subscriber.
     */
    public static Observable<Boolean> updateServicesList(ConnectionService connectionService, ConnectionInfoDTO connectionInfoDTO) {
        return connectionService
                .checkSrls(connectionInfoDTO)
                .map(ServiceModel::saveServices)
                .doOnError(throwable -> Log.e("Test", "get smh services list error: " + throwable));

    }

    /**
     * Unlike the overload above, the save is wrapped in fromCallable, and only save errors are
     * logged; errors from checkSrls pass through unlogged.
     */
    public static Observable<Boolean> updateServicesList(ConnectionService connectionService) {
        return connectionService
                .checkSrls()
                .flatMap(ServiceModel::saveServicesList);
    }

    static Observable<Boolean> saveServicesList(List<CheckSrls> servicesList) {
        return Observable.fromCallable(() -> saveServices(servicesList))
                .doOnError(throwable -> Log.e("Test", "get smh services list error: " + throwable));
    }

    //mocks the service status for localInfo
    public static Observable<Boolean> checkSrlsResultDialog(Context context, ConnectionInfoDTO connectionInfoDTO) {
        return (connectionInfoDTO instanceof LocalConnectionInfoDTO) ?
                Observable.fromCallable(() -> getService(1))
                        .flatMap(srls -> {
                            // Captured here and passed to the dialog; it is true when
                            // getCurrentController() is not empty.
                            boolean isControllerAdded = !IModelReceiverAction.getCurrentController().isEmpty();
                            if (srls.isServiceAvailable()) {
                                return Observable.just(true);
                            } else {
                                // The dialog is shown on the main thread, then results move to the
                                // computation scheduler. The emitted false is dropped by the
                                // filter below, so an unavailable service ends the stream with no
                                // item instead of an error.
                                return Observable.fromCallable(() -> {
                                    ConnectionRecovery
                                            .getInstance()
                                            .show(context, srls.getMessage(), isControllerAdded);

                                    return false;
                                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(Schedulers.computation());
                            }
                        })
                        .filter(flag -> flag)
                : Observable.just(true);
    }

    // fetches the services list from the receiver and emits the one with the given id
    public static Observable<ServiceSMH> checkSrlsByIdRemote(ConnectionService connectionService, ConnectionInfoDTO connectionInfoDTO, int iSrlsId) {
        // Emits one ServiceSMH per list entry whose id equals iSrlsId; if no entry matches, the
        // stream completes empty.
        return connectionService
                .checkSrls(connectionInfoDTO)
                .flatMap(Observable::fromIterable)
                .filter(srlsItem -> srlsItem.getSrlsId() == iSrlsId)
                .map(ServiceSMH::new);
    }

    //TODO check how use this method
    //mocks the service status for remoteInfo
    public static Observable<Boolean> checkSrlsOnReceiverConnectionRemote(ConnectionService connectionService, ConnectionInfoDTO connectionInfoDTO) {
        // Checks service id 1 against a fresh remote list, not the stored rows. If that id is
        // missing from the reply, nothing is emitted and the flatMap never runs.
        return (connectionInfoDTO instanceof LocalConnectionInfoDTO) ?
                checkSrlsByIdRemote(connectionService, connectionInfoDTO, 1)
                        .flatMap(srls -> {
                            if (srls.isServiceAvailable()) {
                                return Observable.just(true);
                            } else {
                                // Shows the resolved message and then fails the stream, so
                                // subscribers get an error rather than false.
                                Utils.showMessageToast(srls.getMessage());
                                //TODO replace exception
                                return Observable.error(new SMHMockException("connect receiver. error: access is denied"));
                            }
                        })
                : Observable.just(true);
    }

    public static Observable<Boolean> checkSrlsResultToast(int iSrlsId) {
        // Reads the stored row at subscription time. An unavailable service shows its message as a
        // toast and is then filtered out, so the caller sees either true or completion without
        // items.
        return Observable.fromCallable(() -> getService(iSrlsId))
                .map(srls -> {
                    if (!srls.isServiceAvailable())
                        Utils.showMessageToast(srls.getMessage());
                    return srls.isServiceAvailable();
                })
                .filter(flag -> flag);
    }

    //mocks the service status for localInfo
    public static Observable<Boolean> checkSrlsResultToast(ConnectionInfoDTO connectionInfoDTO) {
        // Runs the same stored check for id 1 as the dialog variant, but unavailability produces a
        // toast and an SMHMockException error instead of an empty completion.
        return (connectionInfoDTO instanceof LocalConnectionInfoDTO) ?
                Observable.fromCallable(() -> getService(1))
                        .flatMap(srls -> {
                            if (srls.isServiceAvailable()) {
                                return Observable.just(true);
                            } else {
                                Utils.showMessageToast(srls.getMessage());
                                return Observable.error(new SMHMockException("Connect to receiver exception"));
                            }
                        })
                : Observable.just(true);
    }

    //return the required object that store { srlsId - statusAvailable - message }
    public static Observable<ServiceSMH> getCheckSrlsResultMessageObservable(int iSrlsId) {
        // fromCallable defers the database read until subscription, so each subscriber triggers
        // its own lookup.
        return Observable.fromCallable(() -> checkSrlsResultMessage(iSrlsId));
    }

    public static Flowable<ServiceSMH> getCheckSrlsResultMessageFlowable(int iSrlsId) {
        return Flowable.fromCallable(() -> checkSrlsResultMessage(iSrlsId));
    }

    public static ServiceSMH checkSrlsResultMessage(int iSrlsId) {
        return getService(iSrlsId);
    }

    //return state service {false or true}
    public static boolean checkServiceSMH(int iSrlsId) {
        return getService(iSrlsId).isServiceAvailable();
    }
}
