/*
 * Shows the model's domain menu as a RecyclerView list inside a dialog, reading the list from
 * ControllerListModelHorizont on each count and bind. Rows whose id matches one of three fixed ids
 * get an icon chosen by getItemIcon, and other rows show text only. The model's selected domain is
 * drawn in the primary color, all others in black. A tap closes the dialog first and then tells
 * the model which position was chosen.
 */
package com.zenrorio.smarthome.authorization.horizont.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.authorization.horizont.model.ControllerListModelHorizont;
import com.jalbenia.authorization.horizont.domain.dto.DomainModel;

import java.util.List;

public class DomainMenuAdapter extends RecyclerView.Adapter<DomainMenuAdapter.ViewHolder> {
    private String TAG = "auth";
    private ControllerListModelHorizont model;
    private Dialog dialog;

    public DomainMenuAdapter(ControllerListModelHorizont model, Dialog dialog) {
        this.model = model;
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public DomainMenuAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.domain_list_menu_item, parent, false);
        return new DomainMenuAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DomainMenuAdapter.ViewHolder holder, int position) {
        DomainModel domainModel = getData().get(position);
        Long domainId = domainModel.getId();
        // the menu's action entries (add, QR share, settings) carry reserved ids and get an icon
        if (domainId == 9223372036854775800L || domainId == 9223372036854775801L || domainId == 9223372036854775802L) {
            // getItemIcon maps each of the three ids to its own drawable; the check above
            // guarantees one of them matches here.
            holder.ivIcon.setImageResource(getItemIcon(domainId));
            holder.ivIcon.setVisibility(View.VISIBLE);
        } else {
            // Hiding is needed because holders are recycled: a row that earlier showed an action
            // entry would otherwise keep its icon.
            holder.ivIcon.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(domainModel.getName());
        // The color is set in both cases for the same recycling reason; the resource id is turned
        // into a color value through the text view's context.
        int color = model.isSelectedDomain(domainModel.getId()) ? R.color.colorPrimary :  R.color.black;
        holder.tvTitle.setTextColor(ContextCompat.getColor(holder.tvTitle.getContext(), color));
        // The listener captures the position from this bind and passes it to selectSpinnerItem
        // after the dialog is dismissed.
        holder.container.setOnClickListener(view -> {
            dialog.dismiss();
            model.selectSpinnerItem(position);
        });
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    /**
     * Package-private accessor used by both getItemCount and onBindViewHolder, so the adapter
     * never caches the menu list.
     */
    List<DomainModel> getData() {
        return model.getDomainListMenu();
    }

    private int getItemIcon(Long domainId) {
        // Starts at ic_add, so an id outside the three still gets a drawable; the first of the
        // three ids is also mapped to ic_add explicitly.
        int iconRes = R.drawable.ic_add;
        if (domainId == 9223372036854775800L) {
            iconRes = R.drawable.ic_add;
        } else if (domainId == 9223372036854775801L) {
            iconRes = R.drawable.ic_share_qr_code;
        } else if (domainId == 9223372036854775802L) {
            iconRes = R.drawable.ic_settings;
        }
        return iconRes;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View container;
        ImageView ivIcon;
        TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.container = itemView;
            // Icon and title come from the domain_list_menu_item layout inflated in
            // onCreateViewHolder.
            this.ivIcon = itemView.findViewById(R.id.ivAuthDomainListMenuItem);
            this.tvTitle = itemView.findViewById(R.id.tvAuthDomainListMenuItem);
        }
    }
}
