/*
 * Shows a row of small icons describing a script, each in a DeviceIcon view whose style follows
 * the item's flags and the adapter-wide active flag. The list passed to the constructor is used as
 * is. bindType reads isActive at bind time, so setActive takes effect only when rows are rebound.
 * Error items without a positive device id also get a tap that opens the browser purchase link.
 */
package com.zenrorio.smarthome.scripts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.device.list.util.DeviceImageHelper;
import com.zenrorio.smarthome.device.list.view.DeviceIcon;
import com.zenrorio.smarthome.scripts.buy.helpers.LinkHelper;
import com.zenrorio.smarthome.scripts.dto.ScriptDescIcon;

import java.util.List;

public class ScriptListItemDescAdapter extends RecyclerView.Adapter<ScriptListItemDescAdapter.ViewHolder> {
    private final String TAG = "Test";
    private List<ScriptDescIcon> dataList;

    /**
     * Whether the script is active. It picks the active or dimmed style for device, default and
     * plain icons.
     */
    private boolean isActive;

    public ScriptListItemDescAdapter(List<ScriptDescIcon> dataList, boolean isActive) {
        this.dataList = dataList;
        this.isActive = isActive;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Every row is a newly built DeviceIcon, inside which the holder then finds ivDeviceIcon.
        View v = new DeviceIcon(parent.getContext());

        return new IconViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindType(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setActive(boolean active) {
        // Stores the flag without notifying the adapter.
        isActive = active;
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        View container;

        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView;
        }
        public abstract void bindType(ScriptDescIcon item, int position);

    }

    public class IconViewHolder extends ViewHolder {
        ImageView icon;

        public IconViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivDeviceIcon);
        }

        @Override
        public void bindType(ScriptDescIcon item, int position) {
            Integer iconIn = item.getIcon();

            // Order decides the style. The device check comes first, so a device in error gets
            // DeviceError. A non-device item flagged both default and error gets the default style
            // because isDefault is checked before isError.
            if (item.isDevice()) {
                if (item.isError()) {
                    UIHelper.changeIconState(icon, iconIn, R.style.DeviceError, 1f);
                } else {
                    DeviceImageHelper.changeDevIconState(icon, iconIn, isActive);
                }
            } else if (item.isDefault()) {
                int iconStyleId = isActive ? R.style.IconActive : R.style.IconDefault;
                // Default icons are dimmed: 0.38 when active, 0.2 when inactive.
                float alpha = isActive ? 0.38f : 0.2f;
                UIHelper.changeIconState(icon, iconIn, iconStyleId, alpha);
            } else if (item.isError()) {
                UIHelper.changeIconState(icon, iconIn,R.style.IconError, 1f);
            } else {
                UIHelper.changeIconState(icon, iconIn, isActive);
            }

            // The first icon has no left gap, and each later one gets the top_padding dimension on
            // its left to space the icons apart. It is set on every bind because holders are
            // recycled.
            int paddingLeft = 0;
            if (position > 0) {
                paddingLeft = (int)container.getResources().getDimension(R.dimen.top_padding);

            }
            container.setPadding(paddingLeft, 0, 0, 0);

            // Only error items with a device id of zero or less get a tap that opens the purchase
            // page for that id. Without a context, no listener is attached.
            if (item.isError() && item.getDevid() <= 0) {
                Context context = container.getContext();
                if (context == null) {
                    return;
                }
                icon.setOnClickListener(v -> {
                    LinkHelper.Companion.openBrowserToBuy(context, (long)item.getDevid());
                });
            }
        }
    }
}
