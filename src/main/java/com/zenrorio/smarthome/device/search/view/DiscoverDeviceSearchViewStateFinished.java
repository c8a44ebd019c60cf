/*
 * Drives the discovery screen after searching ends: it restyles the parent fragment's widgets for
 * the add step, shows the found devices and registers them when the button is pressed. Every
 * widget, model and router access goes through the parent fragment passed to the constructor.
 * initialiseUI wires the button to operateOnDevices, which adds devices one at a time through
 * ModelDevice. On success it clears the view model lists, detaches the adapter listeners and
 * routes to the dashboard. On failure it shows an error toast and only hides the progress
 * indicator.
 */
package com.zenrorio.smarthome.device.search.view;

import static com.zenrorio.smarthome.device.search.util.DiscoverDeviceConstants.KEY_TYPE_DEVICE;
import static com.zenrorio.smarthome.device.search.util.DiscoverDeviceConstants.TYPE_DEVICE_ALERT_BUTTON;
import static com.zenrorio.smarthome.device.search.util.DiscoverDeviceConstants.TYPE_DEVICE_BULB;
import static com.zenrorio.smarthome.device.search.util.DiscoverDeviceConstants.TYPE_DEVICE_KEYFOB;
import static com.zenrorio.smarthome.device.search.util.DiscoverDeviceConstants.TYPE_DEVICE_SENSOR_GAS;
import static com.zenrorio.smarthome.device.search.util.DiscoverDeviceConstants.TYPE_DEVICE_SENSOR_LEAK;
import static com.zenrorio.smarthome.device.search.util.DiscoverDeviceConstants.TYPE_DEVICE_SENSOR_MOVE;
import static com.zenrorio.smarthome.device.search.util.DiscoverDeviceConstants.TYPE_DEVICE_SENSOR_OPEN;
import static com.zenrorio.smarthome.device.search.util.DiscoverDeviceConstants.TYPE_DEVICE_SENSOR_SMOKE;
import static com.zenrorio.smarthome.device.search.util.DiscoverDeviceConstants.TYPE_DEVICE_SENSOR_TEMPERATURE;
import static com.zenrorio.smarthome.device.search.util.DiscoverDeviceConstants.TYPE_DEVICE_SIREN;
import static com.zenrorio.smarthome.device.search.util.DiscoverDeviceConstants.TYPE_DEVICE_SOCKET;
import static com.zenrorio.smarthome.device.search.util.DiscoverDeviceConstants.TYPE_DEVICE_SWITCH_RESET;
import static com.zenrorio.smarthome.device.search.util.DiscoverDeviceConstants.TYPE_DEVICE_SWITCH_SEARCH;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.dto.transfer.Device;
import com.zenrorio.smarthome.device.list.model.ModelDevice;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * Although this class extends the fragment class, every call in it goes through parent rather than
 * this instance's own fragment state.
 */
public class DiscoverDeviceSearchViewStateFinished extends FragmentDiscoverDeviceSearchView implements DiscoverDeviceSearchViewState{

    /**
     * The live fragment whose widgets this state edits; it is set once in the constructor.
     */
    private FragmentDiscoverDeviceSearchView parent;

    public DiscoverDeviceSearchViewStateFinished(FragmentDiscoverDeviceSearchView currentFragment){
        parent = currentFragment;
    }


    @Override
    public void initialiseUI(){
        // The repeat icon is shown only when it exists and the view model's current state allows
        // another search; otherwise its visibility is left as it was.
        if((parent.getIconRepeat() != null) && (parent.getViewModel().getCurState().canRepeatSearch())) {
            parent.getIconRepeat().setVisible(true);
        }
        Context context = Application.getContext();
        parent.getPg().setVisibility(View.GONE);
        parent.getBtnAction().setText(context.getString(R.string.fragment_discover_device_button_add));
        setSubtitleText();
        parent.getTvPageTitle().setText(
                context.getString(R.string.fragment_discover_device_search_title_finish));
        parent.getCoverView().setVisibility(View.GONE);
        // The listener reads the view model's device list at click time, so devices that arrive
        // after initialiseUI are still included.
        parent.getBtnAction().setOnClickListener(v -> {
            operateOnDevices(parent.getViewModel().getArrayListDevices());
        });
        parent.getDiscoverDeviceSearchAdapter().setItemClickable(true);

    }


    private void setSubtitleText() {
        Bundle input = parent.getInputBundle();
        if (input != null) {
            // A missing key falls back to the bulb code, which gives the bulb subtitle. A null
            // bundle leaves the subtitle unchanged.
            int inputTypeDevice = input.getInt(KEY_TYPE_DEVICE, TYPE_DEVICE_BULB);
            parent.getTvPageSubtitle().setText(getSubTitleText(inputTypeDevice));
        }
    }

    /**
     * Compares the code against each constant in turn. Both switch codes share one string, and any
     * unmatched code, TYPE_DEVICE_OTHER included, gets the "other" text; for example, 10002 lands
     * in the switch branch.
     */
    private String getSubTitleText(int inputTypeDevice) {
        if (inputTypeDevice == TYPE_DEVICE_BULB) {
            return parent.getString(R.string.fragment_device_search_finish_title_bulb);
        } else if (inputTypeDevice == TYPE_DEVICE_SOCKET) {
            return parent.getString(R.string.fragment_device_search_finish_title_socket);
        } else if (inputTypeDevice == TYPE_DEVICE_SIREN) {
            return parent.getString(R.string.fragment_device_search_finish_title_siren);
        } else if (inputTypeDevice == TYPE_DEVICE_ALERT_BUTTON) {
            return parent.getString(R.string.fragment_device_search_finish_title_alert_button);
        } else if (inputTypeDevice == TYPE_DEVICE_KEYFOB) {
            return parent.getString(R.string.fragment_device_search_finish_title_keyfob);
        } else if (inputTypeDevice == TYPE_DEVICE_SENSOR_MOVE) {
            return parent.getString(R.string.fragment_device_search_finish_title_sensor_moving);
        } else if (inputTypeDevice == TYPE_DEVICE_SENSOR_OPEN) {
            return parent.getString(R.string.fragment_device_search_finish_title_sensors_open);
        } else if (inputTypeDevice == TYPE_DEVICE_SENSOR_TEMPERATURE) {
            return parent.getString(R.string.fragment_device_search_finish_title_sensors_temperature);
        } else if (inputTypeDevice == TYPE_DEVICE_SENSOR_LEAK) {
            return parent.getString(R.string.fragment_device_search_finish_title_sensors_leak);
        } else if (inputTypeDevice == TYPE_DEVICE_SENSOR_SMOKE) {
            return parent.getString(R.string.fragment_device_search_finish_title_sensors_smoke);
        } else if (inputTypeDevice == TYPE_DEVICE_SENSOR_GAS) {
            return parent.getString(R.string.fragment_device_search_finish_title_sensors_gas);
        }  else if (inputTypeDevice == TYPE_DEVICE_SWITCH_RESET ||inputTypeDevice == TYPE_DEVICE_SWITCH_SEARCH) {
            return parent.getString(R.string.fragment_device_search_finish_title_switch);
        }else {
            return parent.getString(R.string.fragment_device_search_finish_title_other);
        }
    }

    @Override
    public void onViewCreated(){


    }



    @Override
    public void subscribeListeners(){
        // Observes the device list for the fragment's view lifetime. An empty list is ignored, so
        // the adapter keeps its last non-empty data instead of being cleared.
        parent.getViewModel().getListDevices().observe(parent.getViewLifecycleOwner(), listDev -> {
            Log.w("FDDSV_log", "Size of input array : " + listDev.size());
            if (listDev.size() != 0) {
                parent.getDiscoverDeviceSearchAdapter().setListData(listDev);
            }
        });



    }

    @Override
    public int getType(){
        return TYPE_STATE_FINISHED;
    }


    /**
     * Adds the devices in order and navigates away on success. An empty list only logs; no
     * progress is shown and nothing is routed.
     */
    private void operateOnDevices(List<Device> devices) {
        if (!devices.isEmpty()) {
            Log.i("FDDSV_log", "search device. result device list size: " + devices.size());
            parent.getIWizardRouter().showProgress(true);

            // concatMap subscribes to each addNewDevice call only after the previous one
            // completes, so devices are added one after another. toList waits for all of them, so
            // one failure stops the remaining adds, and the collected ids are reduced to a single
            // Boolean.
            Observable.fromIterable(devices)
                    .concatMap(device -> {
                        return ModelDevice.addNewDevice(device, parent.getConnectionService(), Application.getContext()).map(devRoom -> {
                            Log.i("FDDSV_log", "search device. add device done: " + devRoom.commonPeripheral.name);
                            return devRoom.devId;
                        });
                    })
                    .toList()
                    .toObservable()
                    .map(list -> {
                        return true;
                    })
                    .onErrorReturn(throwable -> {
                        Log.e("FDDSV_log", "search device. add devices error: " + throwable);
                        Utils.showErrorToast(throwable);
                        throwable.printStackTrace();
                        return false;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(isSuccess -> {
                        // On failure only the progress is hidden. The lists and adapter listeners
                        // stay, so pressing the button again retries with the same devices.
                        if (!isSuccess) {
                            parent.getIWizardRouter().showProgress(false);
                            return;
                        }
                        // Lists are cleared and adapter listeners removed before routing to the
                        // dashboard with an empty bundle; progress is hidden last.
                        if (parent.getViewModel() != null) {
                            parent.getViewModel().clearDevicesLists();
                        }
                        if (parent != null && parent.getDiscoverDeviceSearchAdapter() != null) {
                            parent.getDiscoverDeviceSearchAdapter().unsubscribeAllUpdateAndOnClickListeners();
                        }
                        parent.getiSmhRouterActivity().getiSmhCoreRouter().viewDashBoard(new Bundle());
                        parent.getIWizardRouter().showProgress(false);
                    })
                    .subscribe();

        } else {
            Log.e("FDDSV_log", "search device. result device list size: EMPTY");
        }
    }

}
