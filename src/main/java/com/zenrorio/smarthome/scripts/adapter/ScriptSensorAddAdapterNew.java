/*
 * Shows a list of groups and devices from which a sensor is picked: each header becomes a
 * full-width subheader and each device an inactive DeviceCard. The list comes from setDataList,
 * and each item's type decides both its view type and its grid span. A tap on a device card is
 * passed straight to the model's onClick; headers get no listener.
 */
package com.zenrorio.smarthome.scripts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.IGroupDevListItem;
import com.zenrorio.smarthome.device.list.view.DeviceCard;
import com.zenrorio.smarthome.scripts.model.ScriptSensorAddModelNew;

import java.util.ArrayList;
import java.util.List;

public class ScriptSensorAddAdapterNew extends RecyclerView.Adapter<ScriptSensorAddAdapterNew.ViewHolder> {
    private final int TYPE_HEADER = 0;
    private final int TYPE_DEVICE = 1;
    private final String TAG = "Test";


    /**
     * Starts empty, so nothing is shown until setDataList is called.
     */
    private List<IGroupDevListItem> dataList = new ArrayList<>();
    
    private ScriptSensorAddModelNew model;

    public ScriptSensorAddAdapterNew(ScriptSensorAddModelNew model) {
        this.model = model;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == TYPE_HEADER) {
            View v = inflater.inflate(R.layout.subheader_new, parent, false);
            viewHolder = new HeaderViewHolder(v);
        } else {
            DeviceCard card = new DeviceCard(parent.getContext());
            viewHolder = new GroupDevViewHolder(card);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindType(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Item type 0 is a header; any other value is treated as a device.
        return dataList.get(position).getItemType() == 0 ? TYPE_HEADER : TYPE_DEVICE;
    }

    public void setDataList(List<IGroupDevListItem> list) {
        // Keeps the caller's list object itself and does not notify, so changes appear once the
        // adapter is notified.
        dataList = list;
    }

    public List<IGroupDevListItem> getDataList() {
        // Returns the same list object, so edits through it change what the adapter shows.
        return dataList;
    }

    /**
     * returns span size for grid container
     * @param position item position
     * @return span size
     */
    public int getSpanSize(int position) {
        // Headers take 3 spans and devices 1. For example, header, three devices, header gives
        // spans 3, 1, 1, 1, 3.
        int spanSize = dataList.get(position).getItemType() == 0 ? 3 : 1;

        return spanSize;
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindType(IGroupDevListItem item, int position);

    }

    public class HeaderViewHolder extends ViewHolder {

        View container;

        TextView subheader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            subheader = itemView.findViewById(R.id.vtSubheader);
        }

        public void bindType(IGroupDevListItem item, int position) {
            subheader.setText(item.getName());
            // The cast requires the list to be laid out by a GridLayoutManager. Zeroing the
            // margins lets the subheader reach both edges.
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) container.getLayoutParams();
            params.setMarginStart(0);
            params.setMarginEnd(0);

            int topPadding = 0;

            // Only a header at the very top gets the top_padding gap. Later headers get 0, reset
            // on every bind because holders are recycled.
            if (position == 0) {
                topPadding = (int)container.getResources().getDimension(R.dimen.top_padding);
            }

            container.setPadding(0, topPadding, 0, 0);

        }
    }

    public class GroupDevViewHolder extends ViewHolder {

        DeviceCard deviceCard;

        public GroupDevViewHolder(View itemView) {
            super(itemView);
            deviceCard = (DeviceCard)itemView;

        }

        @Override
        public void bindType(IGroupDevListItem item, int position) {
            // Any item whose type is not 0 must implement IGroupDev, or this cast throws.
            IGroupDev deviceItem = (IGroupDev) item;
            // Cards in this list are always shown inactive.
            deviceCard.setDeviceInfo(deviceItem.getName(), deviceItem.getDvsn(), false);
            deviceCard.setActive(false);

            deviceCard.setOnClickListener(v -> {
                onClick(deviceItem, position);
            });
        }

        public void onClick (IGroupDev item, int position) {
            model.onClick(item);
        }
    }

}
