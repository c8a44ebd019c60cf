/*
 * Binds ContactItem objects to contact_list_item rows in a RecyclerView, with the phone name as
 * title and the number as text. A notify marker is shown only when getStbDisconnect() returns 1. A
 * click on a row's container passes that row's position to an optional SimpleListClickCallBack,
 * which can be set after construction. The adapter keeps the caller's list reference, so later
 * changes to that list show only once the adapter is notified.
 */
package com.zenrorio.smarthome.settings.notify.sms.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.settings.notify.sms.dto.ContactItem;
import com.zenrorio.smarthome.utils.SimpleListClickCallBack;

import java.util.List;

public class ContactListAdapter extends RecyclerView.Adapter<ContactListAdapter.ViewHolder> {

    private String TAG = "Test";
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        private final TextView titleText;
        private final TextView text;
        private final View notifyView;

        public ViewHolder(final View itemView){
            super(itemView);
            titleText = itemView.findViewById(R.id.tvContactItemTitle);
            text = itemView.findViewById(R.id.tvContactItemText);
            view = itemView.findViewById(R.id.llContactItemContainer);
            notifyView = itemView.findViewById(R.id.tvContactItemNotify);
        }

    }

    private List<ContactItem> itemList;
    private SimpleListClickCallBack simpleListClickCallBack;

    public ContactListAdapter(final List<ContactItem> itemList) { this.itemList = itemList; }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final ContactItem item = this.itemList.get(position);
        holder.titleText.setText(item.getPhoneName());
        holder.text.setText(item.getPhoneNumber());
        holder.view.setOnClickListener((v) -> {
            if (simpleListClickCallBack != null) {
                simpleListClickCallBack.click(position);
            }
        });
        // The value 1 shows the marker and any other value hides it. Both branches are needed
        // because holders are recycled between items.
        holder.notifyView.setVisibility(item.getStbDisconnect() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() { return this.itemList.size(); }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_list_item, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Passing null makes row clicks do nothing.
     */
    public void setSimpleListClickCallBack(SimpleListClickCallBack callBack) {
        this.simpleListClickCallBack = callBack;
    }

}
