/*
 * Shows SettingsListItem entries in a RecyclerView, each row with the primary text as title and
 * the secondary text below. Rows are clickable only while a SimpleListClickCallBack is set, and
 * the callback receives the position the row was bound at.
 */
package com.zenrorio.smarthome.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;

import java.util.List;

public class SimpleTextTwoLineAdapter extends RecyclerView.Adapter<SimpleTextTwoLineAdapter.ViewHolder>
{
    private String TAG = "Test";

    /**
     * The caller's list is held by reference and read on each bind and count, so changes show once
     * the adapter is notified.
     */
    private List<SettingsListItem> itemList;
    private SimpleListClickCallBack simpleListClickCallBack;
    
    public SimpleTextTwoLineAdapter(List<SettingsListItem> itemList)
    {
        this.itemList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.two_line_list_item,
                parent,
                false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        holder.titleText.setText(itemList.get(position).getPrimaryText());
        holder.text.setText(itemList.get(position).getSecondaryText());
        // The callback is checked at bind time: setting it later affects only rows bound
        // afterwards, and rows bound earlier stay disabled until rebound.
        if (simpleListClickCallBack!=null) {
            holder.view.setEnabled(true);
            holder.view.setOnClickListener(view -> {
                // Reads the field again at click time, so clearing the callback after binding
                // makes clicks do nothing.
                SimpleListClickCallBack callBack = simpleListClickCallBack;
                if (callBack != null)
                    callBack.click(position);
            });
        } else {
            holder.view.setEnabled(false);
        }


    }

    @Override
    public int getItemCount()
    {
        return itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        private final TextView titleText;
        private final TextView text;
        private final View view;

        public ViewHolder(final View itemView)
        {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvTwoLineTitle);
            text = itemView.findViewById(R.id.tvTwoLineText);
            // Clicks and the enabled state are applied to this container view, not to itemView.
            view = itemView.findViewById(R.id.llContainer);
        }
    }

    public void setSimpleListClickCallBack(SimpleListClickCallBack simpleListClickCallBack) {
        this.simpleListClickCallBack = simpleListClickCallBack;
    }
}
