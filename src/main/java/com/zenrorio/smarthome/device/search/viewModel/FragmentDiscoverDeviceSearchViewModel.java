/*
 * Runs device discovery as a polling loop: startDeviceSearching asks ConnectionService for found
 * devices, repeats the request three seconds after each completed pass, and feeds new devices into
 * lists published through LiveData. A swappable DiscoverDeviceViewModelState decides which devices
 * pass, when enough have been collected, and how each is named, given an icon and parsed into a
 * LogicalDevice. A CountDownTimer bounds the search, and its finish callback, also invoked from
 * stopDeviceDiscovery, disposes the polling subscription. clearDevicesLists forgets seen device
 * ids, so the next search reports them as new.
 */
package com.zenrorio.smarthome.device.search.viewModel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.controller.common.util.CountDownTimer;
import com.zenrorio.smarthome.device.list.dto.transfer.Device;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.viewModel.state.DiscoverDeviceViewModelState;
import com.zenrorio.smarthome.device.search.viewModel.state.ViewModelStateBulb;
import com.zenrorio.smarthome.services.ConnectionService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class FragmentDiscoverDeviceSearchViewModel extends ViewModel implements CountDownTimer.IUseCountDownTimer {

    private static final String TAG = "FragmentDiscTag";
    /**
     * Strategy for the device kind being searched. It is read on every emission, so replacing it
     * with setCurState changes the filtering of a running poll.
     */
    private DiscoverDeviceViewModelState curState = new ViewModelStateBulb();
    private MutableLiveData<String> currentTime = null;
    private MutableLiveData<List<LogicalDevice>> mutableLiveDataLogicalDevices = new MutableLiveData<>();
    private MutableLiveData<List<Device>> mutableLiveDataDevices = new MutableLiveData<>();
    /**
     * Starts at -1 so the first getRequestCode call raises it to 0 and yields request code 1.
     */
    private AtomicInteger callCounter = new AtomicInteger(-1);
    private Disposable disposable;
    /**
     * Ids already added: onNext inserts only unseen ids, and updateDevice refreshes only seen
     * ones.
     */
    private Set<Integer> idsOfDevices = new HashSet<>();
    private CountDownTimer timer = null;
    private List<Device> arrayListDevices = new ArrayList<>();
    private List<LogicalDevice> arrayListLogicalDevices = new ArrayList<>();
    private static final int SECONDS_INITIAL_VALUE = 30;
    private static final int SECONDS_INCREMENT = 30;
    private static final int SECONDS_INTERVAL = 3;
    /**
     * Bumped whenever a newly added device makes the state's filterAmount check fail.
     */
    private MutableLiveData<Long> onClickEvenFireCounter;

    public FragmentDiscoverDeviceSearchViewModel() {
    }

    public List<Device> getArrayListDevices() {
        return arrayListDevices;
    }

    public List<LogicalDevice> getArrayListLogicalDevices() {
        return arrayListLogicalDevices;
    }

    public MutableLiveData<String> getCurrentTime() {
        // Created lazily with a default of 0:30. Because it uses postValue, getValue stays null
        // until the main thread runs the posted update.
        if (currentTime == null) {
            currentTime = new MutableLiveData<>();
            if (currentTime.getValue() == null) {
                currentTime.postValue("0:30");
            }
        }
        return currentTime;
    }

    public MutableLiveData<List<Device>> getListDevicesRaw() {
        if (mutableLiveDataDevices == null) {
            mutableLiveDataDevices = new MutableLiveData<>();
            if (mutableLiveDataDevices.getValue() == null)
                mutableLiveDataDevices.postValue(new ArrayList<>());
        }
        return mutableLiveDataDevices;
    }

    public MutableLiveData<List<LogicalDevice>> getListDevices() {
        if (mutableLiveDataLogicalDevices == null) {
            mutableLiveDataLogicalDevices = new MutableLiveData<>();
            if (mutableLiveDataLogicalDevices.getValue() == null)
                mutableLiveDataLogicalDevices.postValue(new ArrayList<>());
        }
        return mutableLiveDataLogicalDevices;
    }

    public DiscoverDeviceViewModelState getCurState() {
        return curState;
    }

    public void setCurState(DiscoverDeviceViewModelState curState) {
        this.curState = curState;
    }

    public void startDeviceSearching(ConnectionService cs) {
        if (timer == null) {
            // The timer is reused across calls and is only recreated after stopDeviceDiscovery
            // nulls it, so a timer that is already started keeps counting.
            timer = new CountDownTimer(this, SECONDS_INITIAL_VALUE, 1);
        }
        if (!timer.isStarted()) {
            timer.startTimer();
        }
        // getRequestCode runs inside the first flatMap, so it is evaluated once per pass, repeats
        // included. Results are observed on the main thread, where LiveData.setValue is allowed.
        // The second filter ignores the device and tests the collected logical list, so once
        // filterAmount returns false every further device is dropped. updateDevice has already
        // refreshed known devices by that point. repeatWhen resubscribes three seconds after each
        // completed pass, but an error ends the loop.
        disposable = Observable.just(true)
                .flatMap(b -> cs.getCallsDataResponseCode(getRequestCode()))
                .retryWhen(observable -> ConnectionService.checkRetry(observable, Application.getContext()))
                .flatMap(response -> {
                    Log.d(TAG, " Thread in flatMap : " + Thread.currentThread().getName());
                    // Only 200 or 208 with a body yield devices. Any other code, or a null body,
                    // ends the pass empty, and repeatWhen still schedules the next pass.
                    if (response.code() != 208 && response.code() != 200 || response.body() == null) {
                        return Observable.empty();
                    }
                    return Observable.fromIterable(response.body());

                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(device -> curState.filter(device))
                .map(this::updateDevice)
                .filter(device -> curState.filterAmount(arrayListLogicalDevices))
                .subscribeOn(Schedulers.io())
                .doFinally(() -> Log.d(TAG, " on finally is called"))
                .repeatWhen(observable -> observable.delay(SECONDS_INTERVAL, TimeUnit.SECONDS))
                .subscribeWith(new DisposableObserver<Device>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        Log.w(TAG, "onStart in observer : ");
                    }

                    @Override
                    public void onNext(Device device) {
                        Log.w(TAG, "Entering on next");
                        if (getListDevices() != null) {
                            if (!idsOfDevices.contains(device.getDevId())) {
                                device.setCtgrCtgrId(curState.getCategory(device));
                                device.setDvsnDvsnId(curState.getIcon(device));
                                device.setDevName(curState.getName(device));
                                arrayListDevices.add(device);
                                // The same list instance is set each time, so observers receive
                                // one growing list rather than snapshots.
                                getListDevicesRaw().setValue(arrayListDevices);
                                LogicalDevice logicalDevice = (curState.parseDevice(device));
                                arrayListLogicalDevices.add(logicalDevice);
                                getListDevices().setValue(arrayListLogicalDevices);
                                idsOfDevices.add(device.getDevId());
                                // Time is extended only while fewer than SECONDS_INITIAL_VALUE
                                // seconds remain: with 40 seconds left, a new device adds nothing.
                                if (timer.getTimeInt() < SECONDS_INITIAL_VALUE) {
                                    timer.increaseTime(SECONDS_INCREMENT);
                                }
                                Log.w(TAG, "Added : " + device.getDevId() + " . timer.getTimeInt() : " + timer.getTimeInt());
                                if (!curState.filterAmount(arrayListLogicalDevices)) {
                                    // A null value counts as 1, so the counter becomes 2. From the
                                    // getter's initial 0, it becomes 1.
                                    long incVal = getOnClickEvenFireCounter().getValue() != null ? getOnClickEvenFireCounter().getValue() : 1;
                                    getOnClickEvenFireCounter().setValue(incVal + 1);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError is terminal, so polling does not resume on its own after an
                        // error.
                        Log.e(TAG, "Error");
                    }

                    @Override
                    public void onComplete() {
                        Log.w(TAG, " Completed ");
                    }
                });
    }

    /**
     * Get type of request.
     * The first call returns 1, all other calls return 0.
     */
    private int getRequestCode() {
        callCounter.incrementAndGet();
        Log.w(TAG, " callCounter :  " + callCounter.get());
        // stopDeviceDiscovery resets callCounter to -1, so the first pass of each new search again
        // gets 1.
        return callCounter.get() == 0 ? 1 : 0;
    }


    public void stopDeviceDiscovery(ConnectionService connectionService) {
        Log.i(TAG, " On Stop device discover ");
        if (connectionService != null) {
            // The stop request is not kept, and its outcome is only logged.
            connectionService.stopSearchUnknownDevices()
                    .observeOn(Schedulers.io())
                    .subscribe(aBoolean -> Log.w(TAG, "Log stop searching")
                            , throwable -> Log.e(TAG, "Error log stop searching")
                            , () -> Log.w(TAG, "onComplete log stop searching"));
        }
        Log.w("StopSearchRequest", " stop search request fired");
        if (timer != null) {
            timer.stopTimer();
        }
        // An empty list is posted to observers, but arrayListLogicalDevices and idsOfDevices keep
        // their contents until clearDevicesLists runs.
        getListDevices().postValue(new ArrayList<>());
        getCurrentTime().postValue("0:30");
        // Resetting the counter and nulling the timer make the next startDeviceSearching send
        // request code 1 and begin a fresh 30-second countdown.
        callCounter.set(-1);
        timer = null;
        callbackFinishCountDown();
    }


    @Override
    public void tick(int curTime) {
        // postValue lets the timer call this from any thread.
        getCurrentTime().postValue(timer.getTimeString());
    }


    @Override
    public void callbackFinishCountDown() {
        // Disposing ends the repeat loop, which is how both timer expiry and stopDeviceDiscovery
        // stop polling.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void clearDevicesLists() {
        idsOfDevices.clear();
        arrayListLogicalDevices.clear();
        arrayListDevices.clear();
        arrayListLogicalDevices.addAll(new ArrayList<>());
        arrayListDevices.addAll(new ArrayList<>());
        // Dropping the LiveData makes the next getter call build a new one at 0, and observers of
        // the old instance see no further changes.
        onClickEvenFireCounter=null;
    }

    // Refresh an already known device with icon/category/name and send an update request for it
    private Device updateDevice(Device device) {
        // New ids pass through unchanged and are handled in onNext. Known ids are refreshed, and
        // an update request is sent for them on every pass.
        if (idsOfDevices.contains(device.getDevId())) {
            device.setCtgrCtgrId(curState.getCategory(device));
            device.setDvsnDvsnId(curState.getIcon(device));
            device.setDevName(curState.getName(device));
            LogicalDevice actualLogicalDevice = curState.parseDevice(device);
            curState.sendUpdateRequest(actualLogicalDevice);
            Log.w("UpdDevCheck", " Updated devices with id : " + actualLogicalDevice.getId());
        }
        return device;
    }

    public MutableLiveData<Long> getOnClickEvenFireCounter() {
        if (onClickEvenFireCounter==null){
            onClickEvenFireCounter = new MutableLiveData<>();
            if (onClickEvenFireCounter.getValue()==null){
                // setValue on first creation means the first call to this getter must happen on
                // the main thread.
                onClickEvenFireCounter.setValue(0L);
            }
        }
        return onClickEvenFireCounter;
    }

    public void setOnClickEvenFireCounter(MutableLiveData<Long> onClickEvenFireCounter) {
        this.onClickEvenFireCounter = onClickEvenFireCounter;
    }
}
