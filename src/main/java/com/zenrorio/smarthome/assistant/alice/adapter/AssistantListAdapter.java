/*
 * Feeds a RecyclerView with a header row, one card per voice assistant and a footer row. The cards
 * come from a list that setDataList copies in. Adapter positions are offset by one from list
 * indices: position 0 is the header, 1..n map to list items 0..n-1, and n+1 is the footer. Each
 * holder fills itself in bindType. Device cards ask the model whether the assistant is paired.
 * Device and footer clicks both go to the model's onClick.
 */
package com.zenrorio.smarthome.assistant.alice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.assistant.alice.dto.IVoiceAssistant;
import com.zenrorio.smarthome.assistant.alice.model.AssistantListModel;
import com.zenrorio.smarthome.device.list.view.DeviceCard;

import java.util.ArrayList;
import java.util.List;

public class AssistantListAdapter extends RecyclerView.Adapter<AssistantListAdapter.ViewHolder>{

    private final String TAG = "Test";

    /**
     * View type ids returned by getItemViewType; onCreateViewHolder builds a device card for any
     * type that is neither header nor footer.
     */
    private final int TYPE_HEADER = 1;
    private final int TYPE_DEVICE = 2;
    private final int TYPE_FOOTER = 3;

    private AssistantListModel model;

    /**
     * Owned by the adapter: setDataList copies entries into it, so later changes to the caller's
     * list do not show here.
     */
    private List<IVoiceAssistant> dataList;

    public AssistantListAdapter(AssistantListModel model ) {
        this.dataList = new ArrayList<>();
        this.model = model;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.subheader_new, parent, false);
            viewHolder = new HeaderViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.sctipt_sensor_list_item_add, parent, false);
            viewHolder = new FooterViewHolder(view);
        } else {
            DeviceCard deviceCard = new DeviceCard(parent.getContext());
            viewHolder = new ItemViewHolder(deviceCard);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        IVoiceAssistant item = null;
        int usePosition = position;
        // Only device rows read the list. With three items, positions 0 and 4 are header and
        // footer and get a null item, while position 2 reads index 1; the header keeps usePosition
        // 0 and the footer keeps 4.
        if (position != 0 && position != dataList.size() + 1) {
            usePosition = position - 1;
            item = dataList.get(usePosition);
        }
        holder.bindType(item, usePosition);
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing at all, not even header and footer; otherwise two extra rows
        // wrap the items, so three items give five rows.
        return dataList.isEmpty() ? 0 : dataList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == dataList.size() + 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_DEVICE;
        }
    }

    /**
     * Replaces the contents without telling the RecyclerView, so the caller must trigger a
     * refresh; a null argument throws from addAll.
     */
    public void setDataList(List<IVoiceAssistant> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
    }

    public int getSpanSize(int position) {
        int getType = getItemViewType(position);
        // The header takes three grid spans, device and footer rows take one each.
        return getType == TYPE_HEADER ? 3 : 1;
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        View container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.container = itemView;
        }

        public abstract void bindType(IVoiceAssistant item, int position);

    }


    public class ItemViewHolder extends ViewHolder {
        DeviceCard deviceCard;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.deviceCard = (DeviceCard) itemView;
        }

        @Override
        public void bindType(IVoiceAssistant item, int position) {

            // item is not null here, because only positions between header and footer are given
            // the device view type.
            deviceCard.setName(item.getName());
            deviceCard.setIcon(R.drawable.ic_device_assistant);

            boolean paired = model.isPaired(item);
            deviceCard.setActive(paired);
            deviceCard.setValuePrimary(paired ? R.string.va_list_item_status_paired : R.string.va_list_item_status_not_paired);

            // The click passes the list index, not the adapter position.
            container.setOnClickListener(v -> {
                onClick(item, position);
            });
        }

        public void onClick(IVoiceAssistant item, int position) {
            model.onClick(item);
        }
    }


    public class FooterViewHolder extends ViewHolder {

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindType(IVoiceAssistant item, int position) {

            // The footer is bound with a null item, so its click calls model.onClick with null.
            container.setOnClickListener(v -> {
                onClick(item);
            });
        }

        public void onClick(IVoiceAssistant item) {
            model.onClick(item);
        }
    }

    public class HeaderViewHolder extends ViewHolder {

        TextView subheader;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            subheader = itemView.findViewById(R.id.vtSubheader);
        }

        @Override
        public void bindType(IVoiceAssistant item, int position) {

            subheader.setText(R.string.va_list_header);

            // The header only ever sits at position 0, so the top padding is applied on every
            // bind.
            addTopMargin(position == 0);
        }

        public void addTopMargin(boolean addMargin) {

            // The cast needs the RecyclerView to use a GridLayoutManager; other layout managers
            // give a ClassCastException here.
            GridLayoutManager.LayoutParams param = (GridLayoutManager.LayoutParams) container.getLayoutParams();

            param.setMarginStart(0);
            param.setMarginEnd(0);

            int marginTop;
            if (addMargin) {
                marginTop = (int) container.getResources().getDimension(R.dimen.top_padding);
            } else {
                marginTop = 0;
            }

            int startPadding = 0;
            int endPadding = 0;
            int bottomPadding = 0;

            // The value named marginTop is applied as top padding; only the start and end margins
            // change on the layout params.
            container.setPadding(startPadding, marginTop, endPadding, bottomPadding);
        }
    }

}
