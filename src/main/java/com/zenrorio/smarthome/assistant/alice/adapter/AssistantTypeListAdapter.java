/*
 * Shows one row per assistant type, with an icon looked up by the item's type and the item's name
 * as title. The rows are backed by the model's data list. Every row is the same kind and takes one
 * grid span. A click forwards the item and the position it was bound at to the model's onClick.
 */
package com.zenrorio.smarthome.assistant.alice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.assistant.alice.dto.AssistantTypeItem;
import com.zenrorio.smarthome.assistant.alice.model.AssistantTypeListModel;
import com.zenrorio.smarthome.assistant.alice.util.AssistantImageHelper;

import java.util.List;

public class AssistantTypeListAdapter extends RecyclerView.Adapter<AssistantTypeListAdapter.ViewHolder>{

    private final String TAG = "Test";

    private AssistantTypeListModel model;

    private List<AssistantTypeItem> dataList;

    public AssistantTypeListAdapter(AssistantTypeListModel model) {
        this.model = model;
        // The adapter keeps the very list object the model returns, so setDataList below clears
        // and refills that same object.
        dataList = model.getDataList();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.assistant_type_with_icon_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.bindType(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setDataList(List<AssistantTypeItem> dataList) {
        // Changes the shared list and sends no change notification, so the caller must refresh the
        // RecyclerView.
        this.dataList.clear();
        this.dataList.addAll(dataList);
    }

    public int getSpanSize(int position) {
        return 1;
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        View container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.container = itemView;
        }

        public abstract void bindType(AssistantTypeItem item, int position);

    }

    public class ItemViewHolder extends ViewHolder {

        ImageView ivIcon;

        TextView title;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivAssistantTypeIcon);
            title = itemView.findViewById(R.id.tvAssistantTypeTitle);
        }

        @Override
        public void bindType(AssistantTypeItem item, int position) {

            // When the helper returns null for a type, the image view is left as it was.
            Integer iconResource = AssistantImageHelper.getIconTypeResource(item.getType());
            if (iconResource != null) {
                ivIcon.setImageResource(iconResource);
            }
            title.setText(item.getName());

            container.setOnClickListener(v -> {
                // position is the value captured when the row was bound.
                onClick(item, position);
            });
        }

        public void onClick(AssistantTypeItem item, int position) {
            model.onClick(item, position);
        }
    }

}
