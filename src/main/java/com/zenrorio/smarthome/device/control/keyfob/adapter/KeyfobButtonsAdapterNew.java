/*
 * Shows one row per keyfob button in a RecyclerView, each row a KeyfobBtnValue with the button's
 * name and a style chosen from the command id. The constructor fills one placeholder per button
 * the model reports, and setDataList later replaces them in place. Tapping a row asks the model to
 * open setup for its position, while the reset icon clears the item's command, hands it to the
 * model and redraws the row.
 */
package com.zenrorio.smarthome.device.control.keyfob.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.keyfob.dto.IKeyfobButtonSetupDTO;
import com.zenrorio.smarthome.device.control.keyfob.dto.KeyfobButtonSetupDTO;
import com.zenrorio.smarthome.device.control.keyfob.model.KeyfobButtonsModelNew;
import com.zenrorio.smarthome.device.control.keyfob.model.ModelKeyfob;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabCondition.keyfob.KeyfobBtnValue;

import java.util.ArrayList;
import java.util.List;

public class KeyfobButtonsAdapterNew extends RecyclerView.Adapter<KeyfobButtonsAdapterNew.ViewHolder> {

    private KeyfobButtonsModelNew model;
    /**
     * setDataList copies into this list instead of swapping it, so the list created here stays the
     * one that getItemCount and onBindViewHolder read.
     */
    private List<IKeyfobButtonSetupDTO> dataList = new ArrayList<>();


    public KeyfobButtonsAdapterNew(KeyfobButtonsModelNew model) {
        this.model = model;
        initialiseData();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_button_keyfob, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindType(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Clears, then copies the given items, and sends no change notification, so the caller must
     * trigger a redraw.
     */
    public void setDataList(@NonNull List<IKeyfobButtonSetupDTO> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
    }


    public class ItemViewHolder extends KeyfobButtonsAdapterNew.ViewHolder {

        View container;
        KeyfobBtnValue keyfobBtnValue;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView;
            keyfobBtnValue = (KeyfobBtnValue) itemView.findViewById(R.id.btnKeyfob);
        }

        @Override
        public void bindType(IKeyfobButtonSetupDTO item, int position) {
            Context context = container.getContext();
            String btnTitle = ModelKeyfob.getKeyfobBtnName(item.getKeyId());
            keyfobBtnValue.setTextTitle(btnTitle);

            // A command id of 0 counts as not set and shows an empty subtitle. An id of 1, or any
            // id other than 0 or 2, uses the active style, and 2 uses the default style; every set
            // case shows the object name.
            boolean isNotSet = (item.getCommandId() == 0);
            String btnSubtitle = (isNotSet ? context.getString(R.string.keyfob_buttons_button_status_none) : item.getObjectName());
            if (isNotSet) {
                keyfobBtnValue.setStyleNotSet();
                keyfobBtnValue.setTextSubtitle("");
            } else if (item.getCommandId() == 1) {
                keyfobBtnValue.setStyleActive();
                keyfobBtnValue.setTextSubtitle(btnSubtitle);

            } else if (item.getCommandId() == 2) {
                keyfobBtnValue.setStyleDefault();
                keyfobBtnValue.setTextSubtitle(btnSubtitle);
            } else {
                keyfobBtnValue.setStyleActive();
                keyfobBtnValue.setTextSubtitle(btnSubtitle);
            }

            container.setOnClickListener(v -> {
                model.showButtonSetup(position);
            });

            // Reset writes 0 into the bound item itself before passing it to the model, so the
            // rebind started by notifyItemChanged reads the cleared id and draws the not-set
            // style.
            keyfobBtnValue.setIcResetClickListener(v -> {
                item.setCommandId(0);
                model.updateButton(item);
                notifyItemChanged(position);
            });
        }
    }


    public static abstract class ViewHolder extends RecyclerView.ViewHolder {

        View container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView;
        }

        public abstract void bindType(IKeyfobButtonSetupDTO item, int position);
    }

    /**
     * Runs from the constructor, so the model must already report its button count; each item is
     * built with -1 and its loop index, e.g. a count of 4 gives items for indices 0 to 3.
     */
    private void initialiseData() {
        for (int i = 0; i < model.getButtonSize(); i++) {
            dataList.add(new KeyfobButtonSetupDTO(-1, i));
        }
    }
}
