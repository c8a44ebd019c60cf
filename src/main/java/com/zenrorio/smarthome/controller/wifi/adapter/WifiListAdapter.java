/*
 * RecyclerView adapter that shows Wi-Fi networks as rows with a name, a lock shown only for
 * protected networks, and a signal icon themed by signal level. setDataList diffs the incoming
 * list against the current one with MyDiffCallback, replaces the contents, then dispatches the
 * changes. Row taps are forwarded to FragmentWifiList.onItemClick. Every view type inflates the
 * same standard row layout.
 */
package com.zenrorio.smarthome.controller.wifi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.wifi.dto.WifiItem;
import com.zenrorio.smarthome.controller.wifi.view.FragmentWifiList;

import java.util.ArrayList;
import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter<WifiListAdapter.ViewHolder> {
    /**
     * Owned by the adapter: setDataList copies items in rather than keeping the caller's list, so
     * later changes to that list do not reach the rows until the next setDataList.
     */
    private List<WifiItem> dataList = new ArrayList<>();
    private FragmentWifiList parent;

    public WifiListAdapter(FragmentWifiList parent) {
        this.parent = parent;
    }

    /**
     * Base for row types so onBindViewHolder can bind any holder through bindType without knowing
     * its concrete class.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindType(int position, final WifiItem wifiItem);
    }

    class StandardElement extends ViewHolder {
        View container;
        TextView tvName;
        ImageView ivWifiIcon, ivLock;

        public StandardElement(View itemView) {
            super(itemView);
            container = itemView;
            tvName = itemView.findViewById(R.id.tvWifiName);
            ivWifiIcon = itemView.findViewById(R.id.ivWifiSignal);
            ivLock = itemView.findViewById(R.id.ivPassword);
        }

        @Override
        public void bindType(int position, final WifiItem wifiItem) {
            tvName.setText(wifiItem.getName());
            ivLock.setVisibility(wifiItem.hasProtection() ? View.VISIBLE : View.GONE);
            setWifiIcon(wifiItem, ivWifiIcon);

            // Reassigned on each bind so a recycled row reports the item it currently shows.
            container.setOnClickListener(view -> parent.onItemClick(wifiItem));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so RecyclerView passes its default 0, which falls to
        // the default branch that case 1 shares.
        switch (viewType) {
            case 1:
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_wifi_list_element, parent, false);
                return new StandardElement(view);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads are ignored, so partial updates always cause a full rebind.
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindType(position, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setDataList(List<WifiItem> newDataList) {
        // A null list is treated as empty, so every current row is removed.
        if (newDataList == null) {
            newDataList = new ArrayList<>();
        }

        // Must run before dataList is cleared, because MyDiffCallback holds this same list object
        // as its old side; for old [A, B] and new [B, C], A still has to be present when the diff
        // is computed.
        DiffUtil.DiffResult res = DiffUtil.calculateDiff(new MyDiffCallback(dataList, newDataList));

        this.dataList.clear();
        this.dataList.addAll(newDataList);
        // Dispatched after the contents are replaced so positions RecyclerView queries during the
        // update refer to the new list.
        res.dispatchUpdatesTo(this);
    }

    private void setWifiIcon(WifiItem wifiItem, ImageView ivWifiIcon) {
        // Level 1 maps to the one-bar style and 2 to the two-bar style; any other level, including
        // 0, negative or above 2, gets the three-bar style.
        int signalStrength = wifiItem.getSignalLevel();
        int wifiResourceStyle;
        if (signalStrength == 1) {
            wifiResourceStyle = R.style.WifiOneBar;
        } else if (signalStrength == 2) {
            wifiResourceStyle = R.style.WifiTwoBar;
        } else {
            wifiResourceStyle = R.style.WifiThreeBar;
        }

        // The same ic_wifi drawable is resolved against a theme built from the chosen style, so
        // theme attributes in the drawable take that style's values.
        ivWifiIcon.setImageDrawable(ResourcesCompat.getDrawable(parent.getResources(),
                R.drawable.ic_wifi, new ContextThemeWrapper(parent.getContext(),
                        wifiResourceStyle).getTheme()));
    }
}
