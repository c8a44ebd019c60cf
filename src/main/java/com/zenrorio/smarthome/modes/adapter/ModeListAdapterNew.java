/*
 * Shows the list of modes as cards. Each bind reads the item's active flag and uses it for the
 * card tint and border, the icon and title colours, and the chevron. Taps on the icon area and on
 * the card are forwarded to the model with the item, and for the icon also with its position. The
 * abstract ViewHolder supplies the container and the first-row top padding, and ModeViewHolder is
 * the only concrete holder, created for every view type.
 */
package com.zenrorio.smarthome.modes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.modes.dto.IModeDTO;
import com.zenrorio.smarthome.modes.model.ModeListModel;
import com.zenrorio.smarthome.modes.utils.ModeImageHelper;

import java.util.ArrayList;
import java.util.List;

public class ModeListAdapterNew extends RecyclerView.Adapter<ModeListAdapterNew.ViewHolder> {

    private final String TAG="Test";
    private ModeListModel model;
    private List<IModeDTO> dataList = new ArrayList<>();

    public ModeListAdapterNew(ModeListModel model) {
        this.model = model;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mode_list_item_new, parent, false);
        return new ModeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindType(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Only replaces the list, so the rows change after the caller notifies the adapter.
     */
    public void setDataList(List<IModeDTO> dataList) {
        this.dataList = dataList;
    }

    /**
     * Base holder that keeps the root view so subclasses can adjust its padding.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        View container;

        public ViewHolder(View container) {
            super(container);
            this.container = container;
        }

        public abstract void bindType(IModeDTO item, int position);

        /**
         * The else branch resets padding to zero because holders are recycled. A holder that once
         * showed row 0 would otherwise keep the extra top space at any other row.
         */
        public void addFirstItemPadding(int position) {
            int paddingTop;
            if (position == 0) {
                paddingTop = (int) container.getResources().getDimension(R.dimen.script_list_padding_top);
            } else {
                paddingTop = 0;
            }
            container.setPadding(0, paddingTop, 0, 0);
        }
    }

    public class ModeViewHolder extends ViewHolder {
        MaterialCardView card;
        ImageView ivIcon;
        View vIconTouch;
        TextView tvTitle;
        ImageView ivChevron;
        View vChevronTouch;
        ProgressBar progress;
        View cardBackground;

        public ModeViewHolder(View container) {
            super(container);
            this.card = container.findViewById(R.id.cvModeList);
            // setCardBackgroundColor paints and fades this view rather than the card itself.
            this.cardBackground = container.findViewById(R.id.vScriptItemBackground);
            this.ivIcon = container.findViewById(R.id.ivModeListItemIcon);
            this.vIconTouch = container.findViewById(R.id.vModeListItemIconTouch);
            this.tvTitle = container.findViewById(R.id.tvModeListItemName);
            this.ivChevron = container.findViewById(R.id.ivModeListItemChevron);
            this.vChevronTouch = container.findViewById(R.id.vModeListItemChevronTouch);
            this.progress = container.findViewById(R.id.pbScriptItem);
        }

        @Override
        public void bindType(IModeDTO item, int position) {
            // The flag is read once and drives every style choice below, so card, icon, title and
            // chevron always agree for one bind.
            boolean isActive = item.isActive();

            if (isActive) {
                setCardActiveColor();
            } else {
                setCardDefaultColor();
            }

            setIcon(item.getSign(), isActive);
            // Listeners are set again on every bind, so a recycled holder replaces the previous
            // row's handlers. The position passed on is the one captured at bind time.
            this.vIconTouch.setOnClickListener(v -> onIconClick(item, position));

            setTitle(item.getName(), isActive);

            card.setOnClickListener(v -> onClick(item));

            // The chevron always uses the same drawable, and only its state follows isActive.
            Integer ivChevronRes = R.drawable.ic_chevron_right_new;
            UIHelper.changeIconState(ivChevron, ivChevronRes, isActive);

            // Padding is applied last and depends only on position, not on the active state.
            addFirstItemPadding(position);
        }

        protected void setIcon(Integer sign, boolean isActive) {
            Integer resId = ModeImageHelper.getIconModeResource(sign);
            UIHelper.changeIconState(this.ivIcon, resId, isActive);
        }

        protected void setTitle(String title, boolean isActive) {
            this.tvTitle.setText(title);
            UIHelper.changeTextViewColor(this.tvTitle, isActive);
        }

        /**
         * Both click handlers only forward to the model, which decides what a tap means.
         */
        protected void onIconClick(IModeDTO item, int position) {
            model.iconClick(item, position);
        }

        protected void onClick(IModeDTO item) {
            model.click(item);
        }

        protected void setCardActiveColor() {
            // For example, an active mode gets the primary colour at alpha 0.12 behind the
            // content, plus a primary border. The default style below uses opaque white and the
            // card border colour.
            setCardBackgroundColor(R.color.colorPrimary, 0.12f);
            setCardBorderColor(R.color.colorPrimary);
        }

        protected void setCardDefaultColor() {
            setCardBackgroundColor(R.color.white, 1);
            setCardBorderColor(R.color.colorCardBorder);
        }

        protected void setCardBorderColor(int colorResId) {
            Context context = this.card.getContext();

            this.card.setStrokeColor(ContextCompat.getColor(context, colorResId));
            // invalidate requests a redraw so the new stroke colour appears.
            this.card.invalidate();
        }

        protected void setCardBackgroundColor(int colorResId, float alpha) {
            int color = ContextCompat.getColor(cardBackground.getContext(), colorResId);
            cardBackground.setBackgroundColor(color);
            // Alpha is set on every call, so a recycled holder moving from active to default
            // returns to fully opaque.
            cardBackground.setAlpha(alpha);
        }
    }

}
