/*
 * Shows the model's script icons as cards, highlighting a selected item with the active colours.
 * The adapter shares the list object the model returns. Each IconViewHolder reads and writes the
 * adapter's lastSelectedItem and lastSelectedItemPos, so selection state lives in the adapter, not
 * in the holders. Binding records a selected item as the last selection. A tap reports the item to
 * the model, highlights that card directly, and rebinds the previous selection so it returns to
 * the default colours.
 */
package com.zenrorio.smarthome.scripts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.scripts.dto.ScriptIconItem;
import com.zenrorio.smarthome.scripts.model.IScriptIconListModel;

import java.util.List;

public class ScriptIconListAdapter extends RecyclerView.Adapter<ScriptIconListAdapter.ViewHolder> {
    private final String TAG = "Test";
    /**
     * Same list object the model returned. setDataList clears and refills it in place, so the
     * change reaches that object too.
     */
    protected List<ScriptIconItem> dataList;

    protected IScriptIconListModel model;
    /**
     * Item and position last seen as selected, set while binding or on a tap. Used to deselect and
     * rebind the old card when another icon is tapped.
     */
    private ScriptIconItem lastSelectedItem;
    private int lastSelectedItemPos;

    public ScriptIconListAdapter(IScriptIconListModel model) {
        this.model = model;

        dataList = model.getScriptIconItemList();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.script_icon_item, parent, false);

        // viewType is ignored, so every row is an IconViewHolder.
        return new IconViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // bindType runs before addItemTopMargin and overwrites the adapter's last selection when
        // this item is selected.
        holder.bindType(dataList.get(position), position);
        holder.addItemTopMargin(position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setDataList(List<ScriptIconItem> modelList) {
        // No notify call is made here, so the grid shows the new data only after the caller
        // notifies the adapter.
        dataList.clear();
        dataList.addAll(modelList);
    }

    /**
     * returns span size for grid container
     * @param position item position
     * @return span size
     */
    public int getSpanSize(int position) {
        // Each icon takes one grid cell, whatever the position.
        return 1;
    }

    public class IconViewHolder extends ViewHolder {

        protected View container;
        protected MaterialCardView card;
        protected View cardBackground;
        protected ImageView ivIcon;

        public IconViewHolder(View itemView) {
            super(itemView);

            container = itemView;
            card = itemView.findViewById(R.id.cvScriptIcon);
            cardBackground = itemView.findViewById(R.id.vScriptIconBackground);
            ivIcon = itemView.findViewById(R.id.vScriptIcon);
        }

        public void bindType(ScriptIconItem item, int position) {
            setIcon(item);

            // Holders are recycled, so both branches set the colours explicitly instead of relying
            // on the previous binding.
            if (item.isSelected()) {
                lastSelectedItem = item;
                lastSelectedItemPos = position;
                setCardActiveColor();
            } else {
                setCardDefaultColor();
            }

            // The lambda captures this binding's item and position, and the listener is replaced
            // on every bind.
            container.setOnClickListener(v -> {
                onClick(item, position);
            });
        }

        public void setIcon(ScriptIconItem item) {
            // The icon resource is looked up by the item's sign id, and its state follows the
            // selected flag.
            Integer icon = model.getIcon(item.getScrtSignId());
            UIHelper.changeIconState(ivIcon, icon, item.isSelected());
        }

        public void onClick (ScriptIconItem item, int position) {

            // The model is told before the repeat check, so it hears every tap, including one on
            // the icon that is already selected.
            model.onClick(item);

            // Tapping the already selected icon changes nothing visually; the match is by sign id,
            // not by object.
            if (lastSelectedItem != null && lastSelectedItem.getScrtSignId() == item.getScrtSignId()) {
                return;
            }

            // The tapped card is recoloured directly, and only the previous card is rebound
            // through notifyItemChanged. For example, with position 2 selected, tapping position 4
            // selects item 4, clears item 2 and rebinds position 2 with default colours, then
            // remembers position 4.
            item.setSelected(true);
            setCardActiveColor();
            setIcon(item);

            if (lastSelectedItem != null) {
                lastSelectedItem.setSelected(false);
                notifyItemChanged(lastSelectedItemPos);
            }

            lastSelectedItem = item;
            lastSelectedItemPos = position;
         }

        public void addItemTopMargin(int position) {
        }

        public void setCardActiveColor() {
            // Background is primary at 0.12 view opacity with a primary border.
            setCardBackgroundColor(R.color.colorPrimary, 0.12f);
            setCardBorderColor(R.color.colorPrimary);
        }

        public void setCardDefaultColor() {
            setCardBackgroundColor(R.color.white, 1f);
            setCardBorderColor(R.color.colorCardBorder);
        }

        public void setCardBorderColor(int colorId) {
            Context context = card.getContext();
            card.setStrokeColor(ContextCompat.getColor(context, colorId));
        }

        public void setCardBackgroundColor(int colorId, float alpha) {
            int color = ContextCompat.getColor(cardBackground.getContext(), colorId);
            cardBackground.setBackgroundColor(color);
            // Alpha applies to the whole background view, so the default style has to reset it to
            // 1.
            cardBackground.setAlpha(alpha);
        }
    }

    /**
     * Base holder whose two abstract methods onBindViewHolder calls in order for each position.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindType(ScriptIconItem item, int position);

        public abstract void addItemTopMargin(int position);
    }

}
