/*
 * Shows the settings menu as a RecyclerView list and picks a row layout for each item from that
 * item's id. getItemViewType returns the item's getId(). onCreateViewHolder compares that id with
 * two resource ids to choose a switch row, an Alice row or a plain one-line text row.
 * onBindViewHolder hands the item and the current click callback to the holder's bindType. Each
 * holder reports the bound position to the callback when its row is clicked or its switch is
 * toggled.
 */
package com.zenrorio.smarthome.settings.notify.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.settings.notify.common.dto.SettingsMainListItem;
import com.zenrorio.smarthome.utils.SimpleListClickCallBack;

import java.util.List;

public class SettingsMainListAdapter extends RecyclerView.Adapter<SettingsMainListAdapter.ViewHolder> {
    private String TAG = "Test";
    /**
     * Held by reference from the constructor, so the item count, view types and bound data are
     * read from this same list on every call.
     */
    private List<SettingsMainListItem> itemList;
    /**
     * May be null, and each holder checks for that before calling it; it is passed to holders at
     * bind time, so a callback set later reaches only rows bound after that.
     */
    private SimpleListClickCallBack simpleListClickCallBack;


    /**
     * Every row type implements bindType, so onBindViewHolder can bind any holder without knowing
     * its concrete class.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract public void bindType(int position, SettingsMainListItem item, SimpleListClickCallBack simpleListClickCallBack);
    }

    /**
     * The whole row view is cast to a TextView in bindType, so the layout inflated for this holder
     * must have a TextView as its root.
     */
    public class SimpleViewHolder extends ViewHolder {
        public SimpleViewHolder(final View view, int type) {
            super(view);
        }

        @Override
        public void bindType(int position, SettingsMainListItem item, SimpleListClickCallBack simpleListClickCallBack) {
            ((TextView) itemView).setText(item.getTitle());
            // The whole row is clickable and reports the position captured when the row was bound.
            itemView.setOnClickListener(v -> {
                if (simpleListClickCallBack != null) {
                    simpleListClickCallBack.click(position);
                }
            });
        }
    }

    public class AliceViewHolder extends ViewHolder {
        TextView title;
        TextView text;
        View clickArea;

        public AliceViewHolder(final View view, int type) {
            super(view);
            // Only this area gets the click listener, not the whole row, so clicks elsewhere on an
            // Alice row do nothing.
            clickArea = view.findViewById(R.id.ivSettingsAliceClickArea);
            title = view.findViewById(R.id.etSettingsAliceTitle);
            text = view.findViewById(R.id.etSettingsAliceText);
        }

        public void bindType(int position, SettingsMainListItem item, SimpleListClickCallBack simpleListClickCallBack) {
            title.setText(item.getTitle());
            text.setText(item.getText());
            clickArea.setOnClickListener(v -> {
                if (simpleListClickCallBack != null) {
                    simpleListClickCallBack.click(position);
                }
            });
        }
    }

    public class AutoConnectViewHolder extends ViewHolder {
        TextView title;
        TextView text;
        SwitchCompat checkBox;

        public AutoConnectViewHolder(final View view, int type) {
            super(view);
            title = view.findViewById(R.id.tvSwitchListItemLongTitle);
            text = view.findViewById(R.id.tvSwitchListItemLongText);
            checkBox = view.findViewById(R.id.swSwitchListItemLong);
        }

        @Override
        public void bindType(int position, SettingsMainListItem item, SimpleListClickCallBack simpleListClickCallBack) {
            title.setText(item.getTitle());
            text.setText(item.getText());
            // A recycled holder still carries the listener from its previous item; clearing it
            // first stops setChecked from writing into that old item and firing the callback with
            // the old position.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(item.isChecked());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The item is updated before the callback runs, so a callback that reads the
                    // list at that position already sees the new checked state.
                    item.setChecked(isChecked);
                    if (simpleListClickCallBack != null) {
                        simpleListClickCallBack.click(position);
                    }
                }
            });
        }
    }

    public SettingsMainListAdapter(List<SettingsMainListItem> itemList) {
        this.itemList = itemList;
    }

    @Override
    public void onBindViewHolder(@NonNull final SettingsMainListAdapter.ViewHolder holder, final int position) {
        // The holder was built by onCreateViewHolder for this position's view type, so the row
        // matches the item's id.
        holder.bindType(position, itemList.get(position), simpleListClickCallBack);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's id doubles as the view type, so items with equal ids share one holder type
        // and one layout.
        return itemList.get(position).getId();
    }

    @Override
    public SettingsMainListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewHolder viewHolder;
        View view;
        // For example, an item whose getId() equals R.id.settings_main_list_item_alice skips this
        // branch and gets the Alice layout, while an id matching neither constant falls through to
        // the plain text row.
        if (viewType == R.id.settings_main_list_item_auto_connect) {
            // attachToRoot is false because RecyclerView attaches the row itself; parent is still
            // passed so the layout params are resolved against it.
            view = inflater.inflate(R.layout.switch_title_long_text_list_item, parent, false);
            viewHolder = new AutoConnectViewHolder(view, viewType);
        } else if (viewType == R.id.settings_main_list_item_alice) {
            view = inflater.inflate(R.layout.settings_list_alice_item, parent, false);
            viewHolder = new AliceViewHolder(view, viewType);
        } else {
            // Fallback for every id other than the two handled above.
            view = inflater.inflate(R.layout.simple_single_line_text_list_item, parent, false);
            viewHolder = new SimpleViewHolder(view, viewType);
        }
        return viewHolder;
    }

    public void setSimpleListClickCallBack(SimpleListClickCallBack simpleListClickCallBack) {
        this.simpleListClickCallBack = simpleListClickCallBack;
    }
}
