/*
 * Shows the model's device updates in a grid with one header row on top: position 0 is the header
 * and each later position maps to the list item one before it. The header text comes from
 * model.getListHeaderString and spans every column through getSpanSize, while each device card
 * fills one column. Tapping a card passes its item to model.viewUpdateStartScreen. The adapter
 * asks model.getDataList on each call, so counts and binds reflect whatever the model holds at
 * that moment.
 */
package com.zenrorio.smarthome.updates.device.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.databinding.DeviceCardBinding;
import com.zenrorio.smarthome.databinding.SubheaderBinding;
import com.zenrorio.smarthome.updates.device.dto.IDeviceUpdateItem;
import com.zenrorio.smarthome.updates.device.model.DeviceUpdatesListModel;

/** A header over a three-column grid of the devices that have an update. */
public class DeviceUpdateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int SPAN_COUNT = 3;

    private final DeviceUpdatesListModel model;

    public DeviceUpdateListAdapter(DeviceUpdatesListModel model) {
        this.model = model;
    }

    /**
     * The header spans SPAN_COUNT columns and each item one: position 0 returns 3, position 4
     * returns 1.
     */
    public int getSpanSize(int position) {
        return getItemViewType(position) == TYPE_HEADER ? SPAN_COUNT : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no header at all: 0 devices give 0 rows, while 4 devices give 5
        // rows, the header plus 4 cards.
        return model.getDataList().isEmpty() ? 0 : model.getDataList().size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(SubheaderBinding.inflate(inflater, parent, false));
        }
        return new ItemViewHolder(DeviceCardBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class matches the view type chosen in onCreateViewHolder, so checking the
        // class tells header from card.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).binding.vtSubheader.setText(model.getListHeaderString());
        } else {
            // Shift by one for the header: position 1 reads list index 0.
            IDeviceUpdateItem item = model.getDataList().get(position - 1);
            DeviceCardBinding binding = ((ItemViewHolder) holder).binding;
            binding.tvDeviceCardTitle.setText(item.getName());
            binding.tvDeviceCardValuePrimary.setText(item.getRoom());
            binding.ivDeviceCardIcon.setIconResource(item.getIcon());
            // The lambda captures this item, so when a holder is rebound for another position it
            // gets a new listener for its new item.
            binding.cvDevice.setOnClickListener(v -> model.viewUpdateStartScreen(item));
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        final SubheaderBinding binding;

        HeaderViewHolder(SubheaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final DeviceCardBinding binding;

        ItemViewHolder(DeviceCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
