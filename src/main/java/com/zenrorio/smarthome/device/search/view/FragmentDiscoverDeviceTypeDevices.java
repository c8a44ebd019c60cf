/*
 * Builds the list of device-type tiles from three parallel integer arrays supplied by
 * DiscoverDeviceHelper and shows them in a three-column grid. onCreateView rebuilds the list
 * before handing off to the base fragment, and initialiseUI binds that list, with the fragment
 * arguments, to a DiscoverDeviceTypeAdapter.
 */
package com.zenrorio.smarthome.device.search.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenrorio.smarthome.device.search.adapter.DiscoverDeviceTypeAdapter;
import com.zenrorio.smarthome.device.search.dto.DiscoverDeviceTypeEntity;
import com.zenrorio.smarthome.utils.DiscoverDeviceHelper;

import java.util.ArrayList;
import java.util.List;

public class FragmentDiscoverDeviceTypeDevices extends FragmentDiscoverDeviceType {

    private List<DiscoverDeviceTypeEntity> arrayListItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh list on each view creation keeps a recreated view from appending a second copy
        // of every tile.
        arrayListItems = new ArrayList<>();

        initArrayList();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    protected void initialiseUI() {
        Bundle argArguments = getArguments();
        // Missing arguments become an empty Bundle so the adapter always receives one.
        if (argArguments == null) argArguments = new Bundle();

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        DiscoverDeviceTypeAdapter adapter = new DiscoverDeviceTypeAdapter(arrayListItems, getActivity(), argArguments);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initialiseToolbar() {
        super.initialiseToolbar();
    }

    private void initArrayList(){
        int[] arrayDeviceNames = DiscoverDeviceHelper.Companion.getDeviceArrayNames();
        int[] arrayDeviceIds = DiscoverDeviceHelper.Companion.getArrayIds();
        int[] arrayResourcesId = DiscoverDeviceHelper.Companion.getArrayResourcesId();

        // The loop length comes from the icon array while names and ids share index i, so both
        // other arrays must be at least as long or an ArrayIndexOutOfBoundsException is thrown.
        for (int i = 0; i < arrayResourcesId.length; i++){
            DiscoverDeviceTypeEntity item = new DiscoverDeviceTypeEntity();
            item.setIdItem(arrayDeviceIds[i]);
            item.setIdResource(arrayResourcesId[i]);
            item.setName(getString(arrayDeviceNames[i]));
            arrayListItems.add(item);
        }
    }
}
