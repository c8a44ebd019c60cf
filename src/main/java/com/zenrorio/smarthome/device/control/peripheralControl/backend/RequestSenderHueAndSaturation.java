/*
 * Sends a hue, given in degrees, together with a saturation to a device or group. On success it
 * saves the ChangeObject built for the change to the local database before passing the result on.
 * The result reaches resultListener on the main thread, and finallyAction runs afterwards whatever
 * the outcome. Request errors are logged and not forwarded.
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

public class RequestSenderHueAndSaturation
{

    public void setHueAndSaturation(ConnectionService connectionService,
                                    int idPeripheral,
                                    boolean isGroup,
                                    int degrees,
                                    float saturation,
                                    ResultListener<Boolean> resultListener,
                                    Action finallyAction)
    {

        // Degrees and saturation are passed through unchanged; any conversion or range checking is
        // left to DeviceControlUtils.
        Pair<Observable<Boolean>, ChangeObject> pairHueAndSat =
            DeviceControlUtils.getChangeObjectHueAndSaturation(connectionService, idPeripheral, isGroup, degrees, saturation);
        pairHueAndSat.first
            .map(success -> {
                if (success)
                {
                    // The save is fire-and-forget, so a failed save is only logged and the
                    // listener still gets true.
                    SaverChangeObjectToLocalBd
                        .getInstance()
                        .saveToLocalBd(pairHueAndSat.second)
                        .subscribe(
                            inner -> {
                            },
                            error -> Log.w("CheckRx", "Error saving to Db")
                        );
                }
                return success;
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(finallyAction::run)
            .subscribe(
                resultListener::accept,
                error -> Log.w("Error", "Error color")
            );
    }
}
