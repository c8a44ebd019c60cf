/*
 * Shows notification recipients as a checklist under one header row at adapter position 0, and the
 * header can carry a select-all checkbox. Adapter positions are offset by one from dataList:
 * getItem subtracts one, and getItemCount adds one only when the list is non-empty, so an empty
 * list shows no header either. Selection is tracked twice, as each item's select flag and as item
 * ids in selectedIdList. The select-all box is ticked when the size of that set equals the list
 * size. Item click handlers use the header checkbox captured during the header's bind, so the
 * header must be bound before any item is clicked.
 */
package com.zenrorio.smarthome.modes.adapter;

import android.content.Context;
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

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ScenarioNotifyRecipientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String TAG = "Test";

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int HEADER_POSITION = 0;

    private String headerText;
    private List<ScenarioNotifyRecipientItem> dataList;
    /**
     * The select-all checkbox from the most recent header bind. It is null until the header has
     * been bound once.
     */
    private CheckBox check;
    private boolean showSelectAll;
    /**
     * Ids of items ticked through this adapter's handlers. A Set counts an id once even if it is
     * added twice. It starts empty and is not filled from items that arrive already selected.
     */
    private Set<Integer> selectedIdList;

    public ScenarioNotifyRecipientListAdapter(List<ScenarioNotifyRecipientItem> dataList, String headerText, boolean showSelectAll) {
        this.dataList = dataList;
        this.headerText = headerText;
        this.showSelectAll = showSelectAll;
        selectedIdList = new HashSet<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = Application.getContext();

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case TYPE_ITEM:
                view = layoutInflater.inflate(R.layout.layout_item_select_scenario_notify, parent, false);
                return new ViewHolder(view);
            case TYPE_HEADER:
                view = layoutInflater.inflate(R.layout.layout_header_devices_scenario, parent, false);
                return new ViewHolderHeader(view);
            default:
                // Unreachable through getItemViewType, which returns only the two known types.
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (isPositionHeader(position)) {
            ViewHolderHeader viewHolder = (ViewHolderHeader) holder;
            viewHolder.header.setText(headerText);
            // GONE hides the select-all row completely, so it takes no space in the header.
            viewHolder.selectAllContainer.setVisibility(showSelectAll ? View.VISIBLE : View.GONE);
            viewHolder.selectAllText.setText(Application.getContext().getString(R.string.select_all_notify));
            // Re-captured on every header bind, because a recycled header may be a different view.
            check = viewHolder.cbSelectAll;
            // The checkbox has already toggled when the click arrives, so selectAll reads its new
            // state.
            check.setOnClickListener(view -> {
                selectAll((CheckBox) view);
            });

        } else {
            ViewHolder viewHolder = (ViewHolder) holder;

            ScenarioNotifyRecipientItem item = getItem(position);

            viewHolder.text.setText(item.getItem().getItemName());
            // The view is set from the item's own flag, so recycled rows show this item's state
            // and not the previous one's.
            viewHolder.select.setChecked(item.isSelect());
            // The listener is replaced on every bind and captures the current item, so a recycled
            // row never updates the item it showed before.
            viewHolder.select.setOnClickListener(view -> {
                boolean selected = ((CheckBox) view).isChecked();
                item.setSelect(selected);

                if (selected) {
                    selectedIdList.add(item.getItem().getItemId());
                } else {
                    selectedIdList.remove(item.getItem().getItemId());
                }

                // With 3 recipients, ticking all three makes the set size 3, which equals 3, so
                // the header box becomes checked. Unticking one gives 2, which does not equal 3,
                // so it clears.
                check.setChecked(dataList.size() == selectedIdList.size());
            });
        }
    }

    @Override
    public int getItemCount() {
        // 4 recipients give 5 rows, one header plus 4 items, while 0 recipients give 0 rows.
        return dataList.isEmpty() ? 0 : dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionHeader(position))
            return TYPE_HEADER;

        return TYPE_ITEM;
    }

    /**
     * Applies the checkbox state to every item and to selectedIdList, then rebinds all rows so
     * each item checkbox shows the new flag.
     */
    private void selectAll(CheckBox checkBox) {
        for (ScenarioNotifyRecipientItem item : dataList) {
            item.setSelect(checkBox.isChecked());
            if (checkBox.isChecked()) {
                selectedIdList.add(item.getItem().getItemId());
            } else {
                selectedIdList.remove(item.getItem().getItemId());
            }
        }
        this.notifyDataSetChanged();
    }

    private ScenarioNotifyRecipientItem getItem(int position) {
        // Adapter position 1 maps to dataList index 0, because position 0 is the header.
        return dataList.get(position - 1);
    }

    /**
     * Does not notify and does not clear selectedIdList, so ids from the old list still count
     * toward the select-all comparison.
     */
    public void setDataList(List<ScenarioNotifyRecipientItem> dataList) {
        this.dataList = dataList;
    }

    private boolean isPositionHeader(int position) {
        return position == HEADER_POSITION;
    }

    class ViewHolderHeader extends RecyclerView.ViewHolder {
        TextView header;
        TextView selectAllText;
        CheckBox cbSelectAll;
        View selectAllContainer;

        public ViewHolderHeader(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.vtSubheader);
            selectAllText = itemView.findViewById(R.id.etHeaderItemTitle);
            cbSelectAll = itemView.findViewById(R.id.chHeaderItemSelector);
            selectAllContainer = itemView.findViewById(R.id.rlHeaderChooseAll);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        CheckBox select;

        public ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.etItemTitle);
            select = itemView.findViewById(R.id.chItemSelector);
        }
    }
}
