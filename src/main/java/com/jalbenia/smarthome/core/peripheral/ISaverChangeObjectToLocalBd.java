/*
 * Persists a ChangeObject locally. One general save and separate device and group updates return a
 * Maybe of Integer, while mode and script updates emit Booleans as an Observable and a Flowable.
 */
package com.jalbenia.smarthome.core.peripheral;

import com.jalbenia.smarthome.core.peripheral.dto.ChangeObject;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

public interface ISaverChangeObjectToLocalBd {

    Maybe<Integer> saveToLocalBd(ChangeObject changeObject);

    Maybe<Integer> updateDeviceMaybe(ChangeObject changeObject);

    Maybe<Integer> updateGroupMaybe(ChangeObject changeObject);

    Observable<Boolean> updateMode(ChangeObject changeObject);

    Flowable<Boolean> updateScript(ChangeObject changeObject);
}
