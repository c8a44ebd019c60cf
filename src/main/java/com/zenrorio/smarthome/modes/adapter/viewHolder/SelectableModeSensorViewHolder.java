/*
 * Holds one selectable sensor row. A click anywhere on the row flips the bound item's selected
 * flag, then passes that item to the listener. The binding code must assign mItem before the row
 * can be clicked. setChecked changes only the item's flag and touches no view, including
 * ivSelector.
 */
package com.zenrorio.smarthome.modes.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.modes.dto.ModeSensorDeviceItem;

public class SelectableModeSensorViewHolder extends RecyclerView.ViewHolder {

    public TextView tvTitleSensor;
    public ImageView ivIconSensor;
    public TextView tvRoomName;
    public ImageView ivSelector;
    public ModeSensorDeviceItem mItem;
    public OnItemSelectedListener itemSelectedListener;

    public interface OnItemSelectedListener {
        void onItemSelected(ModeSensorDeviceItem modeSensorDeviceItem);
    }

    public SelectableModeSensorViewHolder(final View view, OnItemSelectedListener onItemSelectedListener) {
        super(view);
        itemSelectedListener = onItemSelectedListener;
        tvTitleSensor = view.findViewById(R.id.etItemTitle);
        tvRoomName = view.findViewById(R.id.etItemRoom);
        ivIconSensor = view.findViewById(R.id.ivItemIcon);
        ivSelector = view.findViewById(R.id.ivSelector);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The toggle runs before the callback, so the listener sees the item's new
                // selected state.
                setChecked(!mItem.isSelected());
                itemSelectedListener.onItemSelected(mItem);
            }
        });
    }

    public void setChecked(boolean checked) {

        mItem.setSelected(checked);
    }
}
