/*
 * Sends a brightness level as a percentage to a device or group. On success it saves the resulting
 * ChangeObject locally, then reports the boolean outcome to resultListener on the main thread and
 * runs finallyAction at the end. An error in the request is only logged, so the listener is not
 * called in that case.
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

public class RequestSenderBrightness
{

    public void postBrightness(ConnectionService connectionService,
                               long peripheralId,
                               boolean isGroup,
                               int percent,
                               ResultListener<Boolean> resultListener,
                               Action finallyAction)
    {

        // The pair holds the request stream and the ChangeObject describing the change, which is
        // saved only if the request reports success.
        Pair<Observable<Boolean>, ChangeObject> pair = DeviceControlUtils.postLevelSameThread(
            connectionService, (int) peripheralId, isGroup, percent);
        // subscribeOn applies to the whole upstream chain, so the map below also runs on the io
        // scheduler even though it comes after this line.
        pair.first
            .subscribeOn(Schedulers.io())
            .map(success -> {
                if (success)
                {
                    SaverChangeObjectToLocalBd.getInstance()
                        .saveToLocalBd(pair.second)
                        .subscribe(
                            resultId ->
                            {
                            },
                            error -> Log.e("Error", "Error saving ")
                        );
                }
                return success;
            })
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(finallyAction::run)
            .subscribe(
                success -> {
                    // Receives false when the device rejects the change; it is skipped entirely
                    // when the stream errors.
                    resultListener.accept(success);
                },
                error -> Log.w("Error", "Error brightness")
            );
    }

}
