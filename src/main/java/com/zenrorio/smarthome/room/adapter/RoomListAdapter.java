/*
 * Shows rooms as a single-type RecyclerView list of rows with an icon and a name, and passes taps
 * to the parent view through onRoomClick. Each bind recomputes the row's top padding and icon,
 * because holders are reused across positions. setListData replaces the contents of the list given
 * to the constructor in place and redraws every row.
 */
package com.zenrorio.smarthome.room.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.room.model.IModelRoom;
import com.zenrorio.smarthome.room.model.RoomImageHelper;
import com.zenrorio.smarthome.room.view.IDisplayRoomTypes;

import java.util.List;

public class RoomListAdapter extends RecyclerView.Adapter<RoomListAdapter.ViewHolder> {

    private IDisplayRoomTypes parentFragment;
    private List<ModelRoom> data;

    public RoomListAdapter(IDisplayRoomTypes parentFragment, List<ModelRoom> roomTypes) {
        this.parentFragment = parentFragment;
        data = roomTypes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater _inflater = LayoutInflater.from(parent.getContext());
        View v = _inflater.inflate(R.layout.room_list_item, parent, false);
        return new StandardItem(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // only the first item gets a top padding
        int topPadding = 0;
        if(position == 0) {
            topPadding = (int)holder.itemView.getResources().getDimension(R.dimen.top_padding);
        }
        // Padding is always set, to 0 for rows after the first, so a recycled first-row holder
        // loses its extra space.
        holder.itemView.setPadding(0, topPadding, 0, 0);

        holder.bindType(position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setListData(List<ModelRoom> inputList) {
        // Because the constructor's list is mutated rather than replaced, any other holder of that
        // list sees the new contents.
        data.clear();
        data.addAll(inputList);
        notifyDataSetChanged();
    }

    abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindType(int position, ModelRoom element);
    }

    class StandardItem extends ViewHolder {
        View container;
        ImageView ivIcon;
        TextView tvTitle;

        public StandardItem(View itemView) {
            super(itemView);
            container = itemView;
            ivIcon = itemView.findViewById(R.id.ivRoomListItemIcon);
            tvTitle = itemView.findViewById(R.id.tvRoomListItemName);
        }

        @Override
        public void bindType(int position, ModelRoom element) {
            // Whether the room counts as a default one, judged from its type and name, decides
            // which icon RoomImageHelper sets.
            boolean isDefaultRoom = IModelRoom.checkDefaultRoom(element.getRoomType(), element.getName());
            RoomImageHelper.setIcon(ivIcon, element.getRoomType(), isDefaultRoom);
            tvTitle.setText(element.getName());

            // set listener
            container.setOnClickListener(view -> parentFragment.onRoomClick(element));
        }
    }



}
