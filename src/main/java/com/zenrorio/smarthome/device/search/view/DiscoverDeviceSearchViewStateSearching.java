/*
 * Drives the discovery screen while a search runs: it shows progress, sets the title for the
 * requested device type, starts the search and reacts to three view model streams: the countdown
 * text, the found-device list and a click counter. Like the finished state, it acts only through
 * the parent fragment given to its constructor. onViewCreated starts the search. When the
 * countdown reads 0:00, it calls finishDiscovery if logical devices were found; otherwise it stops
 * discovery, clears the lists and swaps in the empty-result fragment. The action button ends the
 * search early the same way, but goes back when nothing was found.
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

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.FragmentReplacer;
import com.zenrorio.smarthome.device.search.viewModel.FragmentDiscoverDeviceSearchViewModel;

public class DiscoverDeviceSearchViewStateSearching extends FragmentDiscoverDeviceSearchView implements DiscoverDeviceSearchViewState{

    /**
     * Fragment whose widgets, view model and connection service this state drives.
     */
    private FragmentDiscoverDeviceSearchView parent;

    public DiscoverDeviceSearchViewStateSearching(FragmentDiscoverDeviceSearchView currentFragment){
        parent = currentFragment;
    }


    @Override
    public void initialiseUI(){
        int inputTypeDevice;
        String title;
        // Hides the repeat icon when it exists; the finished state may show it again.
        if (parent.getIconRepeat() != null) {
            parent.getIconRepeat().setVisible(false);
        }
        parent.getPg().setVisibility(View.VISIBLE);
        parent.getCoverView().setVisibility(View.VISIBLE);
        Bundle input = parent.getInputBundle();
        // With no bundle the bulb title is used directly. With a bundle that lacks the key,
        // getTitle receives the bulb code and returns the same text.
        if(input!=null){
            inputTypeDevice = input.getInt(KEY_TYPE_DEVICE, TYPE_DEVICE_BULB);
            title = getTitle(inputTypeDevice);
        } else{
            title = parent.getString(R.string.fragment_discover_device_search_title_bulb);
        }

        parent.getTvPageTitle().setText(title);

        String vt_subtitle;
        Context context = Application.getContext();
        // Until the first time update arrives, the subtitle shows the initial-time string placed
        // into the same template the countdown uses.
        final String initTime = context.getString(R.string.fragment_discover_device_init_time);
        vt_subtitle = context.getString(R.string.fragment_discover_device_search_subtitle_bulb,initTime);
        parent.getTvPageSubtitle().setText(vt_subtitle);
        parent.getBtnAction().setText(
                context.getString(R.string.fragment_discover_device_button_stop));
        // Finishes discovery when the logical-device list is non-empty and goes back otherwise.
        // The null check is on getListDevices, but the size test is on getArrayListLogicalDevices.
        parent.getBtnAction().setOnClickListener(view -> {
            if ((parent.getViewModel()!=null) &&
                    (parent.getViewModel().getListDevices()!=null) &&
                    (parent.getViewModel()
                            .getArrayListLogicalDevices().size()!=0)) {
                parent.finishDiscovery();
            }else{
                parent.onBackPressed();
            }
        });
    }

    /**
     * Dereferences the view model without a check, so the view model must exist before this is
     * called.
     */
    public void onViewCreated(){
        parent.getViewModel().startDeviceSearching(parent.getConnectionService());
    }

    public void subscribeListeners(){
        // observe current time returned from the model
        FragmentDiscoverDeviceSearchViewModel viewModel = parent.getViewModel();
        // Each update rewrites the subtitle only while the parent's current state is searching and
        // an activity is attached. A null value or the literal text "null" is skipped.
        viewModel.getCurrentTime().observe(parent.getViewLifecycleOwner(), timeS -> {
            Log.w("FDDSV_log", "Cur time : " + timeS);

            Activity activity = parent.getActivity();
            if (timeS != null && !timeS.equals("null") && activity!=null && parent.getCurrentState().getType() == TYPE_STATE_SEARCHING) {
                parent.getTvPageSubtitle().setText(activity.getString(
                        R.string.fragment_discover_device_search_subtitle_bulb,timeS));

                // After trimming, "0:00" marks the timeout. For example, with two logical devices
                // found, finishDiscovery runs; with none, discovery stops, the lists are cleared
                // and the empty-result fragment replaces this one under its tag.
                if(timeS.trim().equals("0:00")){
                    if ((viewModel.getListDevices()!=null) &&
                            (viewModel.getArrayListLogicalDevices().size()!=0)) {
                        parent.finishDiscovery();

                    }else {
                        viewModel.stopDeviceDiscovery(parent.getConnectionService());
                        viewModel.clearDevicesLists();
                        FragmentReplacer.replaceFragment(parent.getActivity(), new FragmentDiscoverDeviceEmptyResult(),"TAG_DISCOVER_DEVICE_SEARCH_EMPTY_RESULT");
                    }

                }


            }
        });

        // As in the finished state, empty lists are ignored so the adapter is never cleared from
        // here.
        viewModel.getListDevices().observe(parent.getViewLifecycleOwner(), listDev -> {
            Log.w("FDDSV_log", "Size of input array : " + listDev.size());
            if (listDev.size() != 0) {
                parent.getDiscoverDeviceSearchAdapter().setListData(listDev);
            }
        });

        // Any non-null, non-zero counter finishes discovery, so a value of 1 ends the search at
        // once. LiveData gives a new observer its current value, so a stored non-zero counter also
        // fires when the observers are attached again.
        viewModel.getOnClickEvenFireCounter().observe(parent.getViewLifecycleOwner(), counter -> {
            if (counter != null && counter != 0) {
                parent.finishDiscovery();
            }
        });

    }

    /**
     * Checks the constants in turn. Both switch codes share one title, and unmatched codes,
     * TYPE_DEVICE_OTHER among them, get the "other" title.
     */
    public String getTitle(int inputTypeDevice) {
        if (inputTypeDevice == TYPE_DEVICE_BULB) {
            return parent.getString(R.string.fragment_discover_device_search_title_bulb);
        } else if (inputTypeDevice == TYPE_DEVICE_SOCKET) {
            return parent.getString(R.string.fragment_discover_device_search_title_socket);
        } else if (inputTypeDevice == TYPE_DEVICE_SIREN) {
            return parent.getString(R.string.fragment_discover_device_search_title_siren);
        } else if (inputTypeDevice == TYPE_DEVICE_ALERT_BUTTON) {
            return parent.getString(R.string.fragment_discover_device_search_title_alert_button);
        } else if (inputTypeDevice == TYPE_DEVICE_KEYFOB) {
            return parent.getString(R.string.fragment_discover_device_search_title_trinket);
        }  else if (inputTypeDevice == TYPE_DEVICE_SENSOR_MOVE) {
            return parent.getString(R.string.fragment_discover_device_search_title_sensor_moving);
        }else if (inputTypeDevice == TYPE_DEVICE_SENSOR_OPEN) {
            return parent.getString(R.string.fragment_discover_device_search_title_sensor_open);
        }else if (inputTypeDevice == TYPE_DEVICE_SENSOR_TEMPERATURE) {
            return parent.getString(R.string.fragment_discover_device_search_title_sensor_temperature);
        }else if (inputTypeDevice == TYPE_DEVICE_SENSOR_LEAK) {
            return parent.getString(R.string.fragment_discover_device_search_title_sensor_leak);
        } else if (inputTypeDevice == TYPE_DEVICE_SENSOR_SMOKE) {
            return parent.getString(R.string.fragment_discover_device_search_title_sensor_smoke);
        } else if (inputTypeDevice == TYPE_DEVICE_SENSOR_GAS) {
            return parent.getString(R.string.fragment_discover_device_search_title_sensor_gas);
        }else if (inputTypeDevice == TYPE_DEVICE_SWITCH_RESET  || inputTypeDevice == TYPE_DEVICE_SWITCH_SEARCH) {
            return parent.getString(R.string.fragment_discover_device_search_title_switch);
        }else {
            return parent.getString(R.string.fragment_discover_device_search_title_other);
        }
    }

    @Override
    public int getType(){
        return TYPE_STATE_SEARCHING;
    }

}
