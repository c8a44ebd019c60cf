/*
 * Lists sensor devices for a mode and lets the user pick one. Each row shows the name, room, icon
 * and a selection mark. When the view holder reports a tap, every other selected item is cleared,
 * the whole list is redrawn, and the tapped item is passed to the model.
 */
package com.zenrorio.smarthome.modes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.device.list.util.DeviceImageHelper;
import com.zenrorio.smarthome.modes.adapter.viewHolder.SelectableModeSensorViewHolder;
import com.zenrorio.smarthome.modes.dto.ModeSensorDeviceItem;
import com.zenrorio.smarthome.modes.model.ModeAddSensorModel;

import java.util.ArrayList;
import java.util.List;

public class ModeAddSensorAdapter extends RecyclerView.Adapter<SelectableModeSensorViewHolder>
        implements SelectableModeSensorViewHolder.OnItemSelectedListener {

    private ModeAddSensorModel modeAddSensorModel;

    private List<ModeSensorDeviceItem> dataList = new ArrayList<>();

    /**
     * Only swaps the reference, so the caller must call a notify method before the rows change.
     */
    public void setDataList(List<ModeSensorDeviceItem> dataList) {
        this.dataList = dataList;
    }

    public ModeAddSensorAdapter(ModeAddSensorModel modeAddSensorModel) {
        this.modeAddSensorModel = modeAddSensorModel;
    }

    @Override
    public SelectableModeSensorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mode_choose_sensor_item, parent, false);
        return new SelectableModeSensorViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(SelectableModeSensorViewHolder holder, int position) {
        ModeSensorDeviceItem item = dataList.get(position);
        holder.tvTitleSensor.setText(item.getName());
        holder.tvRoomName.setText(item.getRoom().getName());
        // INVISIBLE rather than GONE keeps the row layout the same whether or not the item is
        // selected.
        holder.ivSelector.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);

        Integer iconResId = DeviceImageHelper.getIconDevRes(item.getDevice().dvsnNum);
        UIHelper.changeIconState(holder.ivIconSensor, iconResId, false);

        // The item is stored on the holder, which was created with this adapter as its selection
        // listener.
        holder.mItem = item;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onItemSelected(ModeSensorDeviceItem item) {
        // Matching uses equals, so the item passed in need not be the same object as the list
        // entry. The matching entry takes the item's selected flag, which may be false and so
        // deselects it.
        for (ModeSensorDeviceItem sensorItem : dataList) {
            if (!sensorItem.equals(item) && sensorItem.isSelected()) {
                sensorItem.setSelected(false);
            } else if (sensorItem.equals(item)) {
                sensorItem.setSelected(item.isSelected());
            }
        }
        // The redraw runs before the model call, so the marks already reflect the new selection
        // when the model reacts.
        notifyDataSetChanged();
        modeAddSensorModel.selectSensor(item);
    }
}
