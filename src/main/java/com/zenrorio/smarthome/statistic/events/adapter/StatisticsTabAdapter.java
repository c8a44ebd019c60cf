/*
 * A RecyclerView adapter that shows one flat list mixing subheaders and event rows.
 * getItemViewType maps each item's getType() to one of two view types. onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder hands the item to that holder's bindType,
 * which casts it to its concrete class. Event rows pass an active flag to helpers that restyle the
 * icon and title, and subheaders set their text and a top padding. setDataList swaps the list but
 * sends no change notification itself.
 */
package com.zenrorio.smarthome.statistic.events.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.device.list.util.DeviceImageHelper;
import com.zenrorio.smarthome.statistic.events.dto.EventListGroupItem;
import com.zenrorio.smarthome.statistic.events.dto.EventListItem;
import com.zenrorio.smarthome.statistic.events.dto.IEventListItem;
import com.zenrorio.smarthome.statistic.events.model.StatisticsTabModel;

import java.util.ArrayList;
import java.util.List;

public class StatisticsTabAdapter extends RecyclerView.Adapter<StatisticsTabAdapter.ViewHolder> {

    private final String TAG = "Test";
    /**
     * These view type values are also compared with IEventListItem.getType(), so event items must
     * report 1; every other value is handled as a group item.
     */
    private final int TYPE_GROUP_ITEM = 0;
    private final int TYPE_ITEM = 1;

    /**
     * Starts empty, so getItemCount returns 0 until setDataList is called.
     */
    private List<IEventListItem> dataList = new ArrayList<>();
    private StatisticsTabModel model;

    public StatisticsTabAdapter(StatisticsTabModel model) {
        this.model = model;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewHolder viewHolder;

        // Any viewType other than TYPE_ITEM gets the subheader layout.
        if(viewType == TYPE_ITEM) {
            // Inflating with the parent but without attaching applies the parent's layout params,
            // and leaves attaching to the RecyclerView.
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.event_list_item_new, parent, false);
            viewHolder = new ItemViewHolder(view);
        }
        else {
            @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.subheader_new, parent, false);
            viewHolder = new GroupItemViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindType(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An unknown type falls through to TYPE_GROUP_ITEM, and its item is then cast to
        // EventListGroupItem during binding; any other class throws ClassCastException.
        if (dataList.get(position).getType() == TYPE_ITEM) {
            return TYPE_ITEM;
        }
        else {
            return TYPE_GROUP_ITEM;
        }
    }

    public void setDataList(List<IEventListItem> list) {
        // The list is kept by reference and no notify call is made here.
        this.dataList = list;
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the root row view, so subclasses can change its padding.
         */
        View container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView;
        }

        public abstract void bindType(IEventListItem item, int position);
    }

    public class ItemViewHolder extends StatisticsTabAdapter.ViewHolder{

        ImageView ivIcon;
        TextView tvTitle;
        TextView tvTime;

        public ItemViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.ivEventIcon);
            tvTitle = view.findViewById(R.id.tvEventTitle);
            tvTime = view.findViewById(R.id.tvEventTime);
        }

        @Override
        public void bindType(IEventListItem item, int position) {
            // This cast relies on getItemViewType sending only type-1 items to this holder.
            EventListItem listItem = (EventListItem) item;
            boolean isActive = ((EventListItem) item).isActive();

            setIcon(listItem.getIcon(), isActive);
            setTitle(listItem.getValue(), isActive);
            // The time string is shown exactly as the item supplies it.
            tvTime.setText(listItem.getTime());
        }

        protected void setIcon(Integer iconDrawableResource, boolean isActive) {
            // Whether the icon is drawn as active or inactive is left to DeviceImageHelper, based
            // on isActive.
            DeviceImageHelper.changeDevIconState(ivIcon, iconDrawableResource, isActive);
        }

        protected void setTitle(String name, boolean isActive) {
            tvTitle.setText(name);

            // The title colour follows isActive, so a recycled row is recoloured on every bind.
            UIHelper.changeTextViewColor(tvTitle, isActive);
        }
    }

    public class GroupItemViewHolder extends StatisticsTabAdapter.ViewHolder{

        TextView tvTitle;

        public GroupItemViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.vtSubheader);
        }

        @Override
        public void bindType(IEventListItem item, int position) {
            EventListGroupItem groupItem = (EventListGroupItem) item;
            tvTitle.setText(groupItem.getValue());
            // The padding is applied again on each bind; only subheader holders set it, so event
            // rows keep their layout padding.
            addItemTopPadding();
        }

        public void addItemTopPadding() {
            // getDimension returns pixels as a float, and the cast cuts off the fraction. For
            // example, 12.6 becomes 12. setPadding then sets left, right and bottom to 0.
            int padding = (int)(container.getResources().getDimension(R.dimen.top_padding));
            container.setPadding(0, padding, 0, 0);
        }
    }
}
