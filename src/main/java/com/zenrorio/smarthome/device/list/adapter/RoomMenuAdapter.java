package com.zenrorio.smarthome.device.list.adapter;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.dashboard.util.DashboardUtils;
import com.zenrorio.smarthome.device.list.dto.ModeItemRoomWithDevices;
import com.zenrorio.smarthome.device.list.model.DeviceListModel;
import com.zenrorio.smarthome.room.model.IModelRoom;
import com.zenrorio.smarthome.room.model.RoomImageHelper;

import java.util.List;

public class RoomMenuAdapter extends RecyclerView.Adapter<RoomMenuAdapter.ViewHolder> {
    private static final int TYPE_ROOM_CREATE = 0;
    private static final int TYPE_ROOM = 1;
    private static final int TYPE_ROOM_LIST = 2;

    private DeviceListModel model;
    private Dialog dialog;

    public RoomMenuAdapter(DeviceListModel model, Dialog dialog) {
        this.model = model;
        this.dialog = dialog;
    }

    @Override
    public RoomMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        final View container = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bottomsheetmenu_item, viewGroup, false);

        if (viewType == TYPE_ROOM_CREATE)
            return new RoomCreateViewHolder(container);
        else if (viewType == TYPE_ROOM_LIST)
            return new RoomListViewHolder(container);
        else
            return new RoomViewHolder(container);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (position == 0 || position == getData().size() + 1)
            holder.bindType(null, position);
        else
            holder.bindType(getData().get(position - 1), position);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_ROOM_CREATE;
        }
        if (position == getItemCount() - 1) {
            return TYPE_ROOM_LIST;
        }
        return TYPE_ROOM;
    }

    @Override
    public int getItemCount() {
        return getData().size() + 2;
    }

    List<ModeItemRoomWithDevices> getData() {
        return model.getDataList();
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        protected View container;
        protected ImageView ivIcon;
        protected TextView tvTitle;

        public ViewHolder(View view) {
            super(view);
            this.container = view;
            this.ivIcon = view.findViewById(R.id.ivListMenuItem);
            this.tvTitle = view.findViewById(R.id.tvListMenuItem);
        }

        public void setIcon(int resource) {
            Drawable icon = UIHelper.getDrawableByResource(ivIcon.getContext(), resource);
            ivIcon.setImageDrawable(icon);
        }

        public abstract void bindType(ModeItemRoomWithDevices item, int position);
    }

    class RoomViewHolder extends RoomMenuAdapter.ViewHolder {
        public RoomViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindType(final ModeItemRoomWithDevices item, final int position) {
            final boolean isSelectedRoom = model.isSelectedRoom(item.getRemoteIdRoom());
            final boolean isDefaultRoom = IModelRoom.checkDefaultRoom(item.getRoomType(), item.getName());

            setIcon(item, isSelectedRoom, isDefaultRoom);
            tvTitle.setText(item.getName());
            tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), isSelectedRoom ? R.color.colorPrimary : R.color.black));
            container.setOnClickListener(view -> {
                DashboardUtils.saveSelectedRoom(item.getRemoteIdRoom().intValue());
                model.selectRoom(item);
                dialog.dismiss();
            });
        }

        public void setIcon(ModeItemRoomWithDevices item, boolean isSelectedRoom, boolean isDefaultRoom) {
            RoomImageHelper.setIcon(ivIcon, item.getRoomType(), isSelectedRoom, isDefaultRoom);
        }
    }

    class RoomListViewHolder extends RoomMenuAdapter.ViewHolder {
        public RoomListViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindType(final ModeItemRoomWithDevices item, final int position) {
            ivIcon.setVisibility(View.VISIBLE);
            setIcon();
            tvTitle.setText(R.string.fragment_device_room_menu_item_list);
            tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), R.color.black));

            container.setOnClickListener(view -> {
                model.showRoomList();
                dialog.dismiss();
            });
        }

        public void setIcon() {
            UIHelper.changeIconState(ivIcon, Integer.valueOf(R.drawable.ic_settings_new));
        }
    }

    class RoomCreateViewHolder extends RoomMenuAdapter.ViewHolder {
        public RoomCreateViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindType(final ModeItemRoomWithDevices item, final int position) {
            ivIcon.setVisibility(View.VISIBLE);
            setIcon();
            tvTitle.setText(R.string.fragment_device_room_menu_item_create);
            tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), R.color.black));

            container.setOnClickListener(view -> {
                model.showCreateRoom();
                dialog.dismiss();
            });
        }

        public void setIcon() {
            UIHelper.changeIconState(ivIcon, Integer.valueOf(R.drawable.ic_add));
        }
    }
}
