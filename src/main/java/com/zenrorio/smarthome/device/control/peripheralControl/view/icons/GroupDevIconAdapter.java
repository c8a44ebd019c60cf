/*
 * Shows selectable device or group icons by reusing the script icon list adapter with its own item
 * layout and view holder. Each holder asks the shared IScriptIconListModel for the drawable of an
 * item's id. The same adapter therefore shows group images or device images depending on the
 * model's mode. Only the first positions get a top padding.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.icons;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.util.DeviceImageHelper;
import com.zenrorio.smarthome.scripts.adapter.ScriptIconListAdapter;
import com.zenrorio.smarthome.scripts.dto.ScriptIconItem;
import com.zenrorio.smarthome.scripts.model.IScriptIconListModel;

public class GroupDevIconAdapter extends ScriptIconListAdapter {

    public GroupDevIconAdapter(@NonNull IScriptIconListModel model) {
        super(model);
    }

    @NonNull
    @Override
    public ScriptIconListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.script_icon_item, parent, false);
        return new GroupDevIconAdapter.IconViewHolder(view);
    }

    public class IconViewHolder extends ScriptIconListAdapter.IconViewHolder {

        public IconViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void addItemTopMargin(int position) {
            // Positions 0 through 4 get the top_padding dimension and every later position gets 0.
            // Padding is set on every bind, so a recycled holder drops padding it had at an early
            // position.
            int topMargin = position <= 4 ? (int) container.getResources().getDimension(R.dimen.top_padding) : 0;
            container.setPadding(0, topMargin, 0, 0);
        }

        @Override
        public void setIcon(ScriptIconItem iconItem) {
            Integer iconResId = GroupDevIconAdapter.this.model.getIcon(iconItem.getScrtSignId());
            DeviceImageHelper.changeDevIconState(ivIcon, iconResId, iconItem.isSelected());
        }
    }
}
