/*
 * Shows the device categories a user can pick when adding a device and routes each pick to the
 * next screen. Each row is a DeviceCard showing the entity's name and icon. A click calls
 * handleOnClick with the entity's id. That either writes the chosen type into the shared input
 * bundle and opens the generic tip screen, or opens a dedicated screen for the switch or sensor
 * category.
 */
package com.zenrorio.smarthome.device.search.adapter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.FragmentReplacer;
import com.zenrorio.smarthome.device.list.view.DeviceCard;
import com.zenrorio.smarthome.device.search.dto.DiscoverDeviceTypeEntity;
import com.zenrorio.smarthome.device.search.view.FragmentDiscoverDeviceTip;
import com.zenrorio.smarthome.device.search.view.FragmentDiscoverDeviceTipTwoButtons;
import com.zenrorio.smarthome.device.search.view.FragmentDiscoverDeviceTypeSensors;

import java.util.List;

public class DiscoverDeviceTypeAdapter extends RecyclerView.Adapter<DiscoverDeviceTypeAdapter.ViewHolder> {

    private List<DiscoverDeviceTypeEntity> arrayListData;
    /**
     * The same Bundle instance is written on every click, so a value put there by an earlier click
     * stays present for later ones.
     */
    private Bundle inputBundle;
    private FragmentActivity activity;

    public DiscoverDeviceTypeAdapter(List<DiscoverDeviceTypeEntity> arrayListData, FragmentActivity activity, Bundle inputBundle) {
        // The list is kept by reference, not copied, so later changes to it show only after a
        // notify call.
        this.arrayListData = arrayListData;
        this.activity = activity;
        this.inputBundle = inputBundle;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new StandardElement(new DeviceCard(viewGroup.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bindType(position, arrayListData.get(position));
    }

    @Override
    public int getItemCount() {
        return arrayListData.size();
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindType(int position, DiscoverDeviceTypeEntity discoverDeviceTypeEntity);
    }

    public class StandardElement extends ViewHolder {
        DeviceCard deviceCard;

        public StandardElement(View itemView) {
            super(itemView);
            deviceCard = (DeviceCard) itemView;
        }

        @Override
        public void bindType(int position, DiscoverDeviceTypeEntity item) {
            deviceCard.setName(item.getName());
            deviceCard.setIcon(item.getIdResource());
            // The listener is replaced on every bind, so a recycled card carries the id of the
            // item now bound to it rather than the one it showed before.
            deviceCard.setOnClickListener(view -> handleOnClick(item.getIdItem()));
        }
    }

    /**
     * Most ids take one path: the id is stored under KEY_TYPE_DEVICE and control falls through to
     * the tip screen at the end. For example, a click on the smoke sensor card puts
     * R.id.discover_device_type_sensor_smoke into the bundle and opens FragmentDiscoverDeviceTip
     * with it. An id that matches no branch is stored as R.id.discover_device_type_other.
     */
    private void handleOnClick(int idItem) {
        if (idItem == R.id.discover_device_type_bulb) {
            inputBundle.putInt("KEY_TYPE_DEVICE", R.id.discover_device_type_bulb);
        } else if (idItem == R.id.discover_device_type_socket) {
            inputBundle.putInt("KEY_TYPE_DEVICE", R.id.discover_device_type_socket);
        } else if (idItem == R.id.discover_device_type_sensor_switch) {
            // The switch category returns early. It opens the two-button tip with the bundle as it
            // stands and sets no KEY_TYPE_DEVICE.
            FragmentReplacer.replaceFragment(activity, new FragmentDiscoverDeviceTipTwoButtons(), "TAG_DISCOVER_DEVICE_TIP_SWITCH", inputBundle);
            return;
        } else if (idItem == R.id.discover_device_type_siren) {
            inputBundle.putInt("KEY_TYPE_DEVICE", R.id.discover_device_type_siren);
        } else if (idItem == R.id.discover_device_type_sensor) {
            // Returns early to the sensor subtype picker; this call gets no bundle, so nothing in
            // inputBundle is passed on from here.
            FragmentReplacer.replaceFragment(activity, new FragmentDiscoverDeviceTypeSensors(), "TAG_DISCOVER_DEVICE_TYPE_SENSORS");
            return;
        } else if (idItem == R.id.discover_device_type_alert_button) {
            inputBundle.putInt("KEY_TYPE_DEVICE", R.id.discover_device_type_alert_button);
        } else if (idItem == R.id.discover_device_type_keyfob) {
            inputBundle.putInt("KEY_TYPE_DEVICE", R.id.discover_device_type_keyfob);
        } else if (idItem == R.id.discover_device_type_sensor_moving) {
            inputBundle.putInt("KEY_TYPE_DEVICE", R.id.discover_device_type_sensor_moving);
        } else if (idItem == R.id.discover_device_type_sensor_open) {
            inputBundle.putInt("KEY_TYPE_DEVICE", R.id.discover_device_type_sensor_open);
        } else if (idItem == R.id.discover_device_type_sensor_temp) {
            inputBundle.putInt("KEY_TYPE_DEVICE", R.id.discover_device_type_sensor_temp);
        } else if (idItem == R.id.discover_device_type_sensor_leak) {
            inputBundle.putInt("KEY_TYPE_DEVICE", R.id.discover_device_type_sensor_leak);
        } else if (idItem == R.id.discover_device_type_sensor_smoke) {
            inputBundle.putInt("KEY_TYPE_DEVICE", R.id.discover_device_type_sensor_smoke);
        } else if (idItem == R.id.discover_device_type_sensor_gas) {
            inputBundle.putInt("KEY_TYPE_DEVICE", R.id.discover_device_type_sensor_gas);
        } else {
            inputBundle.putInt("KEY_TYPE_DEVICE", R.id.discover_device_type_other);
        }
        FragmentReplacer.replaceFragment(activity, new FragmentDiscoverDeviceTip(), "TAG_DISCOVER_DEVICE_TIP", inputBundle);
    }
}
