/*
 * Shows six sensor types as tiles in a three-column grid under a sensors title. onCreateView
 * refills the tile list and then defers to the base fragment, and initialiseUI sets the title and
 * binds the list, with the fragment arguments, to a DiscoverDeviceTypeAdapter.
 */
package com.zenrorio.smarthome.device.search.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.search.adapter.DiscoverDeviceTypeAdapter;
import com.zenrorio.smarthome.device.search.dto.DiscoverDeviceTypeEntity;

import java.util.ArrayList;
import java.util.List;

public class FragmentDiscoverDeviceTypeSensors extends FragmentDiscoverDeviceType {
    private List<DiscoverDeviceTypeEntity> arrayListItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resetting the list on every view creation stops tiles from being added twice when the
        // view is rebuilt.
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
        // Null arguments are replaced with an empty Bundle so the adapter never gets null.
        if (argArguments == null) argArguments = new Bundle();

        // layout is inherited from the base fragment; the title view is looked up in it and given
        // the sensors heading.
        TextView title = layout.findViewById(R.id.tvDiscoverDeviceTypeTitle);
        title.setText(getString(R.string.choose_device_type_sensors_title));

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        DiscoverDeviceTypeAdapter adapter = new DiscoverDeviceTypeAdapter(arrayListItems, getActivity(), argArguments);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initialiseToolbar() {
        super.initialiseToolbar();
    }

    private void initArrayList() {
        // The three arrays are parallel, and entry i of each describes one sensor: index 4 pairs
        // the smoke name and smoke id with the fire icon. Reordering one array without the others
        // mismatches labels, ids and icons.
        int[] arrayDeviceNames = {R.string.fragment_discover_devices_type_sensor_moving,
                R.string.fragment_discover_devices_type_sensor_open,
                R.string.fragment_discover_devices_type_sensor_temperature,
                R.string.fragment_discover_devices_type_sensor_leak,
                R.string.fragment_discover_devices_type_sensor_smoke,
                R.string.fragment_discover_devices_type_sensor_gas};
        int[] arrayDeviceIds = {R.id.discover_device_type_sensor_moving,
                R.id.discover_device_type_sensor_open,
                R.id.discover_device_type_sensor_temp,
                R.id.discover_device_type_sensor_leak,
                R.id.discover_device_type_sensor_smoke,
                R.id.discover_device_type_sensor_gas};

        int[] arrayResourcesId = {R.drawable.ic_sensor_motion_new,
                R.drawable.ic_sensor_open_door_new,
                R.drawable.ic_sensor_temperature_new,
                R.drawable.ic_sensor_leak_new,
                R.drawable.ic_sensor_fire_new,
                R.drawable.ic_sensor_gas_new};

        // The bound is the literal 6 rather than an array length, so an entry added to the arrays
        // is not shown, and removing one throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 6; i++) {
            DiscoverDeviceTypeEntity item = new DiscoverDeviceTypeEntity();
            item.setIdItem(arrayDeviceIds[i]);
            item.setIdResource(arrayResourcesId[i]);
            item.setName(getString(arrayDeviceNames[i]));
            arrayListItems.add(item);
        }
    }
}
