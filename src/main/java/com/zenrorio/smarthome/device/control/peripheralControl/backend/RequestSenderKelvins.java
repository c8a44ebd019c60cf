/*
 * Sends a normalized color temperature to a device or group. A successful request saves its
 * ChangeObject locally before the boolean result is delivered to resultListener on the main
 * thread, and finallyAction runs on completion, error or disposal. Errors in the request stream
 * are logged only and are not passed to the listener.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.backend;

import android.util.Log;
import android.util.Pair;

import com.zenrorio.smarthome.device.control.DeviceControlUtils;
import com.zenrorio.smarthome.device.control.picker.circle.interfaces.ResultListener;
import com.zenrorio.smarthome.services.ConnectionService;
import com.jalbenia.smarthome.core.peripheral.dto.ChangeObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class RequestSenderKelvins
{

    public void postNormalizedKelvins(ConnectionService connectionService,
                                      int idPeripheral,
                                      boolean isGroup,
                                      int tempKelvinNormalized,
                                      ResultListener<Boolean> resultListener,
                                      Action finallyAction)
    {

        Pair<Observable<Boolean>, ChangeObject> pair =
            DeviceControlUtils.postNormalizedKelvis(connectionService, idPeripheral, isGroup, tempKelvinNormalized);

        pair.first
            .map(success -> {
                if (success)
                {
                    // Subscribed independently of the outer chain, so a save failure does not turn
                    // the reported success into an error.
                    SaverChangeObjectToLocalBd.getInstance()
                        .saveToLocalBd(pair.second)
                        .subscribe(
                            inner -> {
                            },
                            error -> Log.e("Error", "Error saving ")
                        );
                }
                return success;
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(finallyAction::run)
            .subscribe(
                resultListener::accept,
                error -> Log.w("Error", "Error kelvins")
            );
    }

}
