/*
 * Shows a list of notification recipients under a header row that has a "select all" checkbox.
 * Position 0 is always the header and recipient i sits at position i + 1. An empty list yields no
 * rows at all, so the header is hidden too. Each tap, on one row or on select-all, sets the item's
 * select flag and adds or removes the item's id in the selected-id set taken from the model. It
 * then asks the model to invalidate the options menu. A row tap also re-syncs the header checkbox
 * with whether every recipient is chosen.
 */
package com.zenrorio.smarthome.scripts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.scripts.dto.ScenarioNotifyRecipientItem;
import com.zenrorio.smarthome.scripts.model.ScriptActionNotifyRecipientSelectModel;

import java.util.List;
import java.util.Set;

public class ScriptActionNotifyRecipientSelectAdapter extends RecyclerView.Adapter<ScriptActionNotifyRecipientSelectAdapter.ViewHolder> {

    private String TAG = "Test";

    private String headerText;
    private List<ScenarioNotifyRecipientItem> dataList;
    private ScriptActionNotifyRecipientSelectModel model;
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * The header's select-all checkbox, captured each time the header is bound, so that item row
     * clicks can tick or untick it.
     */
    private CheckBox check;
    /**
     * Ids of chosen recipients, obtained from the model at construction and changed only through
     * updateSelectedRecipients.
     */
    private Set<Integer> selectedIdList;

    private static final int HEADER_POSITION = 0;

    public ScriptActionNotifyRecipientSelectAdapter(ScriptActionNotifyRecipientSelectModel model) {
        this.model = model;
        this.headerText = model.getHeaderName();
        this.dataList = model.getDataList();
        this.selectedIdList = model.getSelectedRecipients();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Only the two view types returned by getItemViewType are expected; any other value
        // throws.
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.layout_item_select_scenario_notify, parent, false);
            return new ItemViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.layout_header_devices_scenario, parent, false);
            return new HeaderViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The header row needs no data item, so it is bound with null; item rows get the list
        // entry shifted by one.
        holder.bindType(position, isPositionHeader(position) ? null : getItem(position));
    }

    @Override
    public int getItemCount() {
        // With recipients the header adds one row, e.g. 3 recipients give 4 rows; with none the
        // count is 0, so the header is not shown either.
        return dataList.isEmpty() ? 0 : dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position)) return TYPE_HEADER;
        return TYPE_ITEM;
    }

    /**
     * Called after the checkbox has toggled, so its new state is applied to every item and
     * mirrored into the selected-id set.
     */
    private void selectAll(CheckBox cb) {

        boolean isChecked = cb.isChecked();

        for (ScenarioNotifyRecipientItem item : dataList) {
            item.setSelect(isChecked);
            updateSelectedRecipients(item.getItem().getItemId(), isChecked);
        }

        // A full refresh is needed so every item row redraws its checkbox from the updated select
        // flags.
        notifyDataSetChanged();
        model.invalidateOptionsMenu();
    }

    // Position 0 is the header, so items are shifted by one
    private ScenarioNotifyRecipientItem getItem(int position) {
        return dataList.get(position - 1);
    }

    /**
     * Only swaps the reference; the caller must notify the adapter for the change to show.
     */
    public void setDataList(List<ScenarioNotifyRecipientItem> dataList) {
        this.dataList = dataList;
    }

    private List<ScenarioNotifyRecipientItem> getDataList() {
        return model.getDataList();
    }

    private boolean isPositionHeader(int position) {
        return position == HEADER_POSITION;
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bindType(int position, ScenarioNotifyRecipientItem item);
    }

    class HeaderViewHolder extends ViewHolder {

        TextView header;
        TextView selectAllText;
        CheckBox cbSelectAll;
        View selectAllContainer;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.vtSubheader);
            selectAllText = itemView.findViewById(R.id.etHeaderItemTitle);
            cbSelectAll = itemView.findViewById(R.id.chHeaderItemSelector);
            selectAllContainer = itemView.findViewById(R.id.rlHeaderChooseAll);
        }

        @Override
        public void bindType(int position, ScenarioNotifyRecipientItem item) {
            header.setText(headerText);
            selectAllContainer.setVisibility(View.VISIBLE);
            selectAllText.setText(Application.getContext().getString(R.string.select_all_notify));

            check = cbSelectAll;

            // The listener is set again on each bind, so it always calls selectAll with the
            // current checkbox.
            check.setOnClickListener(view -> selectAll((CheckBox) view));
        }
    }

    class ItemViewHolder extends ViewHolder {

        TextView text;
        CheckBox select;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.etItemTitle);
            select = itemView.findViewById(R.id.chItemSelector);
        }

        @Override
        public void bindType(int position, ScenarioNotifyRecipientItem item) {
            text.setText(item.getItem().getItemName());
            // The checkbox state comes from the item's flag, so reused holders show the right
            // state after scrolling.
            select.setChecked(item.isSelect());

            select.setOnClickListener(view -> {
                boolean checked = ((CheckBox) view).isChecked();
                item.setSelect(checked);
                updateSelectedRecipients(item.getItem().getItemId(), checked);
                // Select-all is ticked only when the set holds as many ids as there are
                // recipients, e.g. 3 of 3 selected ticks it and 2 of 3 clears it.
                check.setChecked(dataList.size() == selectedIdList.size());
                model.invalidateOptionsMenu();
            });
        }

    }

    /**
     * Because the ids are kept in a Set, adding an id already present or removing one that is
     * absent changes nothing.
     */
    private void updateSelectedRecipients(Integer itemId, boolean isSelected) {
        if (isSelected) {
            selectedIdList.add(itemId);
        } else {
            selectedIdList.remove(itemId);
        }
    }
}
