/*
 * Displays the scripts screen as a flat list that mixes subheaders, scripts and script templates,
 * picking the row kind from each item's getItemType. Script rows take their card colours from the
 * script's activation flag. A chevron expands or collapses a description with an icon strip, and
 * that expanded state is saved on the list item so it survives rebinding. Title, long-press and
 * icon taps go to the model. An active, non-conditional script plays a progress animation once:
 * its flag is reset to 0 during bind, and when the animation ends the row is rebound and drawn
 * inactive.
 */
package com.zenrorio.smarthome.scripts.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.dto.IScriptListItem;
import com.zenrorio.smarthome.scripts.dto.ScriptDescIcon;
import com.zenrorio.smarthome.scripts.dto.ScriptListItemScript;
import com.zenrorio.smarthome.scripts.dto.ScriptListItemScriptTemplate;
import com.zenrorio.smarthome.scripts.model.IScriptListModel;
import com.zenrorio.smarthome.scripts.utils.ScriptHelper;
import com.zenrorio.smarthome.scripts.utils.ScriptImageHelper;

import java.util.ArrayList;
import java.util.List;

public class ScriptAdapterNew extends RecyclerView.Adapter<ScriptAdapterNew.ViewHolder> {

    private final String TAG = "Test";
    private IScriptListModel model;

    /**
     * Starts empty so counts and binds work before data is set; setDataList later replaces the
     * reference.
     */
    private List<IScriptListItem> dataList = new ArrayList<>();

    public ScriptAdapterNew(IScriptListModel model) {
        this.model = model;
    }

    // View types: 0 - subheader, 1 - script, 2 - script template
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        ViewHolder holder;

        // Types match the item's getItemType values; scripts and templates share one layout and
        // differ only in how they bind.
        if (viewType == 0) {
            View view = layoutInflater.inflate(R.layout.subheader_new, viewGroup, false);
            holder = new HeaderViewHolder(view);
        } else if (viewType == 1) {
            View view = layoutInflater.inflate(R.layout.script_list_item_new, viewGroup, false);
            holder = new ScriptViewHolder(view);
        } else if (viewType == 2) {
            View view = layoutInflater.inflate(R.layout.script_list_item_new, viewGroup, false);
            holder = new ScriptTemplateViewHolder(view);
        } else {
            throw new IllegalStateException("script adapter error: unknown item type");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ScriptAdapterNew.ViewHolder viewHolder, int position) {
        viewHolder.bindType(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item itself decides the row kind, so every list entry must return 0, 1 or 2 or
        // onCreateViewHolder throws.
        return dataList.get(position).getItemType();
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The holder's root view; the padding helpers use it to space rows.
         */
        View container;

        public ViewHolder(View view) {
            super(view);
            container = view;
        }

        public abstract void bindType(IScriptListItem listItem, int position);
        public abstract void addItemPadding(int position);
    }

    public class HeaderViewHolder extends ViewHolder {

        TextView subheader;

        public HeaderViewHolder(View view) {
            super(view);
            subheader = view.findViewById(R.id.vtSubheader);
        }

        @Override
        public void bindType(IScriptListItem item, int position) {
            subheader.setText(item.getName());
            addItemPadding(position);
        }

        /**
         * The first row gets the list's top padding; later subheaders use the subheader top margin
         * as padding to separate groups. getDimension returns pixels as a float, which the cast
         * truncates.
         */
        public void addItemPadding(int position) {
            int paddingRes = position == 0 ?
                    R.dimen.script_list_padding_top :
                    R.dimen.script_list_item_subheader_margin_top;
            int paddingVal = (int) container.getResources().getDimension(paddingRes);
            container.setPadding(0, paddingVal,0 ,0);
        }
    }

    public class ScriptViewHolder extends ViewHolder {

        MaterialCardView card;
        View cardBackground;
        ImageView ivIcon;
        View vIconTouch;
        TextView tvTitle;
        ImageView ivChevron;
        View vChevronTouch;
        ProgressBar progress;
        View desContainer;
        TextView tvDesciption;
        RecyclerView rvIconList;
        /**
         * Mirrors the item's expanded flag on each bind and is flipped by the chevron tap.
         */
        boolean showDescription = false;

        public ScriptViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.cvScriptList);
            cardBackground = view.findViewById(R.id.vScriptItemBackground);
            ivIcon = view.findViewById(R.id.ivScriptListItemIcon);
            vIconTouch = view.findViewById(R.id.vScriptListItemIconTouch);
            tvTitle = view.findViewById(R.id.tvScriptListItemName);
            ivChevron = view.findViewById(R.id.ivScriptListItemChevron);
            vChevronTouch = view.findViewById(R.id.vScriptListItemChevronTouch);
            progress = view.findViewById(R.id.pbScriptItem);
            desContainer = view.findViewById(R.id.clScriptListExtendedContainer);
            tvDesciption = view.findViewById(R.id.tvScriptListItemDesc);
            rvIconList = view.findViewById(R.id.rwScriptListItemDes);
        }


        @Override
        public void bindType(IScriptListItem listItem, int position) {
            // The list entry must be a ScriptListItemScript for type 1, otherwise the cast throws
            // ClassCastException.
            bindType((ScriptListItemScript) listItem, position);
        }

        public void bindType(ScriptListItemScript listItem, int position) {
            IScript script = listItem.getScript();
            showDescription = listItem.isExpanded();
            // Only an activate value of exactly 1 counts as active; every other value draws the
            // card in default colours.
            boolean isActive = script.getActivate() == 1;
            if (isActive) setCardActiveColor(); else setCardDefaultColor();

            setIcon(script.getIconId(), isActive);

            // The position is captured at bind time and passed to the model with the script.
            vIconTouch.setOnClickListener(view ->
                    onIconClick(script, position)
            );
            setTitle(script.getName(), isActive);

            setDescriptionContainer(script.getDescription(), listItem.getIconList(), isActive);

            // Chevron taps recolour using the activation state read at this bind, not the flag
            // reset to 0 further down.
            boolean activeForClick = isActive;
            vChevronTouch.setOnClickListener(view -> {
                showDescription = !showDescription;
                listItem.setExpanded(showDescription);
                showDescription(showDescription, activeForClick);
            });

            tvTitle.setOnClickListener(view -> onClick(script));
            tvTitle.setOnLongClickListener(view -> onLongClick(script));

            // Conditional scripts never show progress. Other active scripts start the animation
            // and have their flag set to 0, so the rebind at animation end draws the card
            // inactive. For example, activate 1 gives active colours and progress; at the end
            // notifyItemChanged rebinds with activate 0 and the progress bar is hidden.
            if (ScriptHelper.isConditional(script)) {
                progress.setVisibility(View.GONE);
            } else if (isActive) {
                showScriptProgressAnimation(position);
                script.setActivate(0);
            } else progress.setVisibility(View.GONE);
            // Padding is set on every bind because holders are reused at different positions.
            addItemPadding(position);
        }

        protected void setIcon(Integer scrtSign, boolean isActive) {
            Integer resId = ScriptImageHelper.getIconScriptResource(scrtSign);
            UIHelper.changeIconState(ivIcon, resId, isActive);
        }

        protected void setTitle(String scrtName, boolean isActive) {
            tvTitle.setText(scrtName);
            UIHelper.changeTextViewColor(tvTitle, isActive);
        }

        protected void setDescriptionContainer(String description,
                                               List<ScriptDescIcon> iconList,
                                               boolean isActive) {
            // Uses the expanded flag restored above, so the chevron and container match the stored
            // state before the text and icons are filled in.
            showDescription(isActive);
            setDescriptionText(description, isActive);
            setIconList(iconList, isActive);
        }

        protected void setDescriptionText(String description, boolean isActive) {
            tvDesciption.setText(description);
            UIHelper.changeTextViewColor(tvDesciption, isActive);
            // Inactive descriptions are dimmed to 38% opacity; active ones are fully opaque.
            tvDesciption.setAlpha(isActive ? 1.0f : 0.38f);

            // A null or empty description hides the text view, leaving only the icon strip in the
            // expanded area.
            int descriptionVisibility = description == null || description.isEmpty() ?
                    View.GONE :
                    View.VISIBLE;
            tvDesciption.setVisibility(descriptionVisibility);
        }

        protected void showDescription(boolean isActive) {
            showDescription(showDescription, isActive);
        }

        /**
         * The chevron drawable and the container's visibility both follow isExpanded; isActive
         * only tints the chevron.
         */
        protected void showDescription(boolean isExpanded, boolean isActive) {
            Integer chevronIcon = isExpanded ?
                    R.drawable.ic_chevron_expanded_new :
                    R.drawable.ic_chevron_collapsed_new;
            UIHelper.changeIconState(ivChevron, chevronIcon, isActive);

            int extendedVisibility = isExpanded ? View.VISIBLE : View.GONE;
            desContainer.setVisibility(extendedVisibility);
        }

        protected void setIconList(List<ScriptDescIcon> iconList, boolean isActive) {
            // A new horizontal layout manager and a new adapter are set on each bind, so the
            // nested list always shows this script's icons with its current activation tint.
            LinearLayoutManager layoutManager = new LinearLayoutManager(
                    rvIconList.getContext(),
                    LinearLayoutManager.HORIZONTAL,
                    false
            );
            rvIconList.setLayoutManager(layoutManager);
            rvIconList.setAdapter(new ScriptListItemDescAdapter(iconList, isActive));
        }

        protected void onIconClick(IScript item, int position) {
            model.iconClick(item, position);
        }

        protected void onClick(IScript item) {
            model.click(item);
        }

        /**
         * Returns true, which consumes the long press without doing anything else.
         */
        protected boolean onLongClick(IScript item) { return true; }

        protected void setCardActiveColor() {
            // An active card uses the primary colour at 12% alpha as background, with a primary
            // border; the default card is opaque white with the card border colour.
            setCardBackgroundColor(R.color.colorPrimary, 0.12f);
            setCardBorderColor(R.color.colorPrimary);
        }

        protected void setCardDefaultColor() {
            setCardBackgroundColor(R.color.white, 1f);
            setCardBorderColor(R.color.colorCardBorder);
        }

        protected void setCardBorderColor(int colorRes) {
            Context context = card.getContext();
            int colorVal = ContextCompat.getColor(context, colorRes);
            card.setStrokeColor(colorVal);
        }

        protected void setCardBackgroundColor(int colorRes, float alpha) {
            int colorVal = ContextCompat.getColor(cardBackground.getContext(), colorRes);
            cardBackground.setBackgroundColor(colorVal);
            // The alpha is applied to the background view itself, not to the colour, so it also
            // fades anything drawn by that view.
            cardBackground.setAlpha(alpha);
        }

        private void showScriptProgressAnimation(int position) {
            Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) { }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Rebinds the row at the position captured when it was bound, which redraws it
                    // with the flag already reset.
                    notifyItemChanged(position);
                }

                @Override
                public void onAnimationCancel(Animator animation) { }

                @Override
                public void onAnimationRepeat(Animator animation) { }
            };

            ScriptHelper.showScriptProgressAnimation(progress, listener);
        }

        @Override
        public void addItemPadding(int position) {
            // Only the first row gets top padding; all others are reset to 0 so reused holders
            // lose padding from earlier positions.
            int paddingTop = position == 0 ?
                    (int) container.getResources().getDimension(R.dimen.script_list_padding_top) :
                    0;
            container.setPadding(0, paddingTop,0 ,0);
        }
    }

    public class ScriptTemplateViewHolder extends ScriptViewHolder {

        public ScriptTemplateViewHolder(View view) {
            super(view);
        }


        @Override
        public void bindType(IScriptListItem listItem, int position) {
            bindType((ScriptListItemScriptTemplate) listItem, position);
        }

        /**
         * Templates are always drawn inactive, with the title taken from the list item's name
         * rather than the script's. They get no icon click listener and leave the progress bar
         * untouched.
         */
        public void bindType(ScriptListItemScriptTemplate listItem, int position) {
            IScript script = listItem.getScript();
            showDescription = listItem.isExpanded();

            tvTitle.setText(listItem.getName());
            setCardDefaultColor();
            setIcon(script.getIconId(), false);
            setDescriptionContainer(script.getDescription(), listItem.getIconList(), false);
            // Same toggle as for scripts, but the chevron is always drawn in its inactive state.
            vChevronTouch.setOnClickListener(view -> {
                showDescription = !showDescription;
                listItem.setExpanded(showDescription);
                showDescription(showDescription, false);
            });
            tvTitle.setOnClickListener(view -> onClick(script));
            tvTitle.setOnLongClickListener(view -> onLongClick(script));
            addItemPadding(position);
        }

        @Override
        protected void onClick(IScript item) {
            model.click(item);
        }

        @Override
        protected boolean onLongClick(IScript item) { return true; }
    }

    /**
     * Only replaces the reference; the caller must notify the adapter afterwards.
     */
    public void setDataList(List<IScriptListItem> dataList) {
        this.dataList = dataList;
    }

    public List<IScriptListItem> getDataList() {
        return this.dataList;
    }
}
