/*
 * Toggles a single device or a group on or off. It sends the opposite of previousState, shows the
 * caller's progress while the request runs, and on success saves the returned ChangeObject to the
 * local database and flips the device's on flag. The request and the save run on the io scheduler,
 * and the result is handled on the main thread.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.backend;

import android.util.Log;
import android.util.Pair;

import com.zenrorio.smarthome.common.ui.ISmhProgress;
import com.zenrorio.smarthome.device.search.backend.ChangeStateRequest;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.services.ConnectionService;
import com.jalbenia.smarthome.core.peripheral.dto.ChangeObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OnOffRequestSender
{

    public static void sendOnOffRequest(LogicalDevice peripheralDevice,
                                        boolean isGroup,
                                        boolean previousState,
                                        ISmhProgress caller,
                                        ConnectionService connectionService)
    {

        // Returns before the progress indicator is shown, so a null device leaves no spinner
        // behind.
        if (peripheralDevice == null)
            return;

        caller.showProgress(true);

        // The requested state is the inverse of the current one; for example, previousState true
        // sends an off request.
        Pair<Observable<Boolean>, ChangeObject> pair = ChangeStateRequest.sendOnOffState(
            connectionService, (int) peripheralDevice.getId(), isGroup, !previousState);
        pair
            .first
            .map(result -> {
                if (result)
                {
                    // The save is subscribed separately inside map and its outcome never changes
                    // the value passed downstream; save errors are only logged.
                    SaverChangeObjectToLocalBd
                        .getInstance()
                        .saveToLocalBd(pair.second)
                        .subscribe
                            (
                                id -> {
                                },
                                error -> {
                                    Log.e("Error", "on/off. post opportunity. save result error: " + error);
                                }
                            );
                }
                return result;
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> caller.showProgress(false))
            .subscribe
                (
                    result -> {
                        if (result)
                        {
                            // The local flag changes only on a true result; a false result or an
                            // error leaves the device object as it was.
                            peripheralDevice.setOn(!previousState);
                        }
                    },
                    error -> {
                        Log.e("Error", "on/off. post opportunity. error: " + error);
                    }
                );
    }

}
