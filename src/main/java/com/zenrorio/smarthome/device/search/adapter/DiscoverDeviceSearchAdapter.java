/*
 * Backs the device search results list. setListData wraps each LogicalDevice in a new
 * UpdatableLogicalDevice, and each row is a DeviceCard showing that device's name and icon. A card
 * click pushes true into that row's click subject, where UpdatableLogicalDevice throttles it for
 * whoever subscribes. The constructor picks a DevicesSearchAdapterState from the device type id,
 * and the bulk methods either end every row's subscriptions or set every row's click flag.
 */
package com.zenrorio.smarthome.device.search.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.view.DeviceCard;
import com.zenrorio.smarthome.device.search.UpdatableLogicalDevice;
import com.zenrorio.smarthome.device.search.adapter.states.DeviceSearchAdapterStateSwitch;
import com.zenrorio.smarthome.device.search.adapter.states.DevicesSearchAdapterState;
import com.zenrorio.smarthome.device.search.adapter.states.DevicesSearchAdapterStateBulbs;
import com.zenrorio.smarthome.device.search.adapter.states.DevicesSearchAdapterStateOther;
import com.zenrorio.smarthome.device.search.adapter.states.DevicesSearchAdapterStateSensor;
import com.zenrorio.smarthome.device.search.adapter.states.DevicesSearchAdapterStateSensorTemperature;
import com.zenrorio.smarthome.device.search.adapter.states.DevicesSearchAdapterStateSocket;
import com.zenrorio.smarthome.device.search.dto.LogicalDevice;
import com.zenrorio.smarthome.device.search.view.FragmentDiscoverDeviceSearchView;

import java.util.ArrayList;
import java.util.List;

public class DiscoverDeviceSearchAdapter extends RecyclerView.Adapter<DiscoverDeviceSearchAdapter.ViewHolder> {

    private final boolean enabledUpdates = false; // Update subscriptions are not used here
    private List<UpdatableLogicalDevice> arrayListData = new ArrayList<>();
    private FragmentDiscoverDeviceSearchView parentFragment;
    /**
     * Chosen once by setCurState from the constructor, which passes it this adapter; no method
     * shown here changes it later.
     */
    private DevicesSearchAdapterState curState;

    public DiscoverDeviceSearchAdapter(final FragmentDiscoverDeviceSearchView parentFragment, int curStateType) {
        this.parentFragment = parentFragment;
        setCurState(curStateType);
    }

    /**
     * The branches are tried in order. Bulb, socket and temperature sensor each get their own
     * state, the eight listed sensor-like ids share one sensor state, and any id left unmatched
     * falls to the Other state. For example, R.id.discover_device_type_siren lands in
     * DevicesSearchAdapterStateSensor.
     */
    private void setCurState(int curStateType) {
        if (curStateType == R.id.discover_device_type_bulb) {
            curState = new DevicesSearchAdapterStateBulbs(this);
        } else if (curStateType == R.id.discover_device_type_socket) {
            curState = new DevicesSearchAdapterStateSocket(this);
        } else if (curStateType == R.id.discover_device_type_sensor_temp) {
            curState = new DevicesSearchAdapterStateSensorTemperature(this);
        } else if (curStateType == R.id.discover_device_type_sensor_leak
                || curStateType == R.id.discover_device_type_sensor_smoke
                || curStateType == R.id.discover_device_type_sensor_gas
                || curStateType == R.id.discover_device_type_siren
                || curStateType == R.id.discover_device_type_alert_button
                || curStateType == R.id.discover_device_type_keyfob
                || curStateType == R.id.discover_device_type_sensor_moving
                || curStateType == R.id.discover_device_type_sensor_open) {
            curState = new DevicesSearchAdapterStateSensor(this);
        } else if (curStateType == 10001 || curStateType == 10002) {
            // Switch types with one or two buttons
            curState = new DeviceSearchAdapterStateSwitch(this);
        } else {
            curState = new DevicesSearchAdapterStateOther(this);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every row is a StandardElement wrapped around a newly
        // created DeviceCard.
        return new StandardElement(new DeviceCard(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindType(position, arrayListData.get(position));
    }


    @Override
    public int getItemCount() {
        return arrayListData.size();
    }

    public List<UpdatableLogicalDevice> getListData() {
        return arrayListData;
    }

    /**
     * clear() drops the old wrappers without calling their unsubscribe, so their subscriptions are
     * ended only if unsubscribeAllUpdateAndOnClickListeners ran before this call.
     * notifyDataSetChanged then rebinds every row.
     */
    public void setListData(List<LogicalDevice> list_of_devices) {
        arrayListData.clear();
        arrayListData.addAll(transformToClickableLogical(list_of_devices));
        notifyDataSetChanged();
    }

    abstract public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindType(int position, UpdatableLogicalDevice device);
    }

    public class StandardElement extends ViewHolder {


        DeviceCard deviceCard;

        public StandardElement(View itemView) {
            super(itemView);
            deviceCard = (DeviceCard) itemView;
            // The listener is set once per holder rather than on every bind, because onItemClick
            // looks up the item by adapter position at click time, so a recycled holder still
            // reaches its current row.
            deviceCard.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // getAdapterPosition returns -1 (NO_POSITION) while the holder is detached or its
            // position is pending. The upper bound also covers a list that has shrunk. In either
            // case the click does nothing, and clickAllowed is never checked.
            final int position = getAdapterPosition();
            if (position > -1 && position < arrayListData.size()) {
                // A PublishSubject does not replay, so a click made before anything subscribes to
                // getOnClickObservable reaches no observer.
                arrayListData.get(getAdapterPosition()).getClickStopperSubject().onNext(true);
            }
        }

        @Override
        public void bindType(int position, UpdatableLogicalDevice item) {
            LogicalDevice device = item.getDevice();
            deviceCard.setDeviceInfo(device.getName(), device.getIcon(), false);
        }
    }

    /**
     * Each wrapper's unsubscribe ends its click subscription, drops its subject and clears its
     * update subscriptions, but the list itself keeps all its rows.
     */
    public void unsubscribeAllUpdateAndOnClickListeners() {
        for (UpdatableLogicalDevice updatableLogicalDevice : getListData()
        ) {
            updatableLogicalDevice.unsubscribe();
        }
    }

    /**
     * Only stores the flag on the current wrappers; those created by a later setListData start
     * with false again.
     */
    public void setItemClickable(boolean areClicksAllowed) {
        for (UpdatableLogicalDevice updatableLogicalDevice : getListData()
        ) {
            updatableLogicalDevice.setClickAllowed(areClicksAllowed);
        }
    }

    /**
     * Always builds new wrappers, so subjects, positions and click flags from earlier wrappers do
     * not carry over; a null list throws on iteration.
     */
    private List<UpdatableLogicalDevice> transformToClickableLogical(List<LogicalDevice> list_of_devices) {
        List<UpdatableLogicalDevice> list = new ArrayList<>();
        for (LogicalDevice device : list_of_devices
        ) {
            list.add(new UpdatableLogicalDevice(device));
        }
        return list;
    }

    public FragmentDiscoverDeviceSearchView getParentFragment() {
        return parentFragment;
    }

    public void setParentFragment(FragmentDiscoverDeviceSearchView parentFragment) {
        this.parentFragment = parentFragment;
    }
}
