/*
 * Shows profile menu entries from a ProfileModel in a RecyclerView. Every row uses one layout and
 * ItemViewHolder. The holder sets the title and subtitle, picks the border color and subtitle
 * style from the item's active flag, and forwards clicks to the model. The list comes from
 * model.getMenuDataList() at construction and can be replaced with setDataList.
 */
package com.zenrorio.smarthome.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.dashboard.dto.ProfileMenuItem;
import com.zenrorio.smarthome.dashboard.model.ProfileModel;

import java.util.List;

public class ProfileMenuAdapter extends RecyclerView.Adapter<ProfileMenuAdapter.ViewHolder> {
    private final String TAG = "Test";
    private ProfileModel model;

    private List<ProfileMenuItem> dataList;

    public ProfileMenuAdapter(ProfileModel model) {
        this.model = model;
        // The adapter keeps this list reference; getItemCount and binding read it directly.
        this.dataList = model.getMenuDataList();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        ViewHolder viewHolder;

            // There is a single view type, so the viewType argument is ignored and every row
            // inflates the same layout.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.profile_menu_item, viewGroup, false);
            viewHolder = new ItemViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // position indexes dataList directly, so it must stay below getItemCount.
        viewHolder.bindType(this.dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    /**
     * Every item spans one column, whatever its index.
     */
    public int getSpanSize(int i) {
        return 1;
    }

    /**
     * Nothing is notified here, so visible rows change only when the caller notifies the adapter.
     */
    public void setDataList(List<ProfileMenuItem> dataList) {
        this.dataList = dataList;

    }

    public List<ProfileMenuItem> getDataList(){
        return this.dataList;
    }

    /**
     * Declared as an inner class so holders can reach the adapter's model when binding.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void bindType(ProfileMenuItem item, int position);
    }

    public class ItemViewHolder extends ViewHolder {
        View container;
        MaterialCardView card;
        TextView tvTitle;
        TextView tvSubTitle;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView;
            card = itemView.findViewById(R.id.cvProfileMenuItem);
            tvTitle = itemView.findViewById(R.id.tvProfileMenuItemTitle);
            tvSubTitle = itemView.findViewById(R.id.tvProfileMenuItemSubTitle);
        }

        @Override
        public void bindType(ProfileMenuItem item, int position) {
            tvTitle.setText(item.getTitle());
            tvSubTitle.setText(item.getSubtitle());
            // Both branches set both the border and the subtitle style, so a recycled row never
            // keeps the previous item's look.
            if (item.isActive()) {
                setCardActiveColor();
                TextViewCompat.setTextAppearance(tvSubTitle, R.style.DeviceValueError);
            } else {
                setCardDefaultColor();
                TextViewCompat.setTextAppearance(tvSubTitle, R.style.DeviceValueInActive);
            }

            // The listener is replaced on every bind, so a recycled row calls model.onClick with
            // the item it currently shows.
            container.setOnClickListener(v -> model.onClick(item));
        }

        public void setCardActiveColor() {
            setCardBorderColor(R.color.colorError);
        }

        public void setCardDefaultColor() {
            setCardBorderColor(R.color.colorCardBorder);
        }

        /**
         * Takes a color resource id and resolves it against the card's context before setting the
         * stroke.
         */
        public void setCardBorderColor(int colorRes) {
            Context context = card.getContext();
            card.setStrokeColor(ContextCompat.getColor(context, colorRes));
        }

    }

}
