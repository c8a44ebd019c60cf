/*
 * Shows a script's actions as cards from its own copy of the list, marking each as valid or not
 * via ActionHelper's device and recipient checks. Invalid actions get an error border, an error
 * icon and styled subtitle, and a tap goes to errorActionClick instead of editAction. Delete
 * removes the action from the adapter list first, then tells the model, then notifies the removal.
 * setDataList replaces the contents without notifying, so the caller must refresh the view
 * afterwards.
 */
package com.zenrorio.smarthome.scripts.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.model.IScriptActionModel;
import com.zenrorio.smarthome.scripts.utils.ActionHelper;
import com.zenrorio.smarthome.scripts.utils.ScriptImageHelper;

import java.util.ArrayList;
import java.util.List;

public class ScriptActionAdapter extends RecyclerView.Adapter<ScriptActionAdapter.ViewHolder> {

    private String TAG = "Test";
    private IScriptActionModel model;
    private List<IAction> dataList = new ArrayList<>();

    public ScriptActionAdapter(IScriptActionModel model) {
        this.model = model;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.script_edit_action_item_new, parent, false);
        return new ActionViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.bindType(position, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Abstract base class to present adapter items.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        View container;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);

            container = itemView;
        }

        public abstract void bindType(final int position, final IAction item);
    }

    public class ActionViewHolder extends ViewHolder {

        MaterialCardView card;
        ImageView ivIcon;
        ImageView ivColor;
        TextView title;
        TextView subTitle;
        ImageView btnDelete;

        public ActionViewHolder(@NonNull final View itemView) {
            super(itemView);

            ivIcon = itemView.findViewById(R.id.ivActionItemIcon);
            ivColor = itemView.findViewById(R.id.ivScriptEditActionColor);
            title = itemView.findViewById(R.id.tvActionItemTitle);
            subTitle = itemView.findViewById(R.id.tvActionItemSubTitle);
            btnDelete = itemView.findViewById(R.id.ivActionItemDeleteBtn);
            card = itemView.findViewById(R.id.cvActionItem);
        }

        @Override
        public void bindType(final int position, final IAction action) {

            int actionType = ActionHelper.getActionType(action);

            // Both checks must pass; either failure switches the row to its error styling.
            boolean validAction = ActionHelper.verifyActionDevices(action, actionType)
                    && ActionHelper.verifyActionRecipients(action, actionType);

            setCardBorderColor(validAction ? R.color.colorCardBorder : R.color.colorError);

            title.setText(model.getActionTitle(action, actionType));

            subTitle.setText(model.getActionSubTitle(action, actionType));

            setSubTitleStyle(validAction);

            // Color actions show a swatch tinted from the action's HSV value instead of an icon;
            // SRC paints the color over the swatch background.
            if (ActionHelper.isActionColorNew(actionType)) {

                int colorInt = Color.HSVToColor(ActionHelper.getActionColorHsv(action));

                ivColor.getBackground().setColorFilter(colorInt, PorterDuff.Mode.SRC);
                ivIcon.setVisibility(View.INVISIBLE);
                ivColor.setVisibility(View.VISIBLE);

            } else {

                Integer actionIcon = ScriptImageHelper.getIconActionResource(actionType);

                if (validAction) {
                    UIHelper.changeIconState(ivIcon, actionIcon, false);
                } else {
                    UIHelper.changeIconStateError(ivIcon, actionIcon);
                }

                // Both branches set both views' visibility because holders are recycled between
                // color and non-color rows.
                ivColor.setVisibility(View.INVISIBLE);
                ivIcon.setVisibility(View.VISIBLE);
            }

            // Listeners are replaced on each bind, so a recycled holder acts on the action it now
            // shows.
            container.setOnClickListener(
                    view -> {
                        if (validAction) {
                            model.editAction(action);
                        } else {
                            model.errorActionClick(action, actionType);
                        }
                    });

            btnDelete.setOnClickListener(
                    view -> {
                        // The current adapter position is read at tap time because earlier
                        // deletions shift rows.
                        int currentPosition = getAdapterPosition();
                        // NO_POSITION appears when the holder has been removed or a layout is
                        // pending; the tap is ignored then.
                        if (currentPosition == RecyclerView.NO_POSITION) {
                            return;
                        }
                        IAction removedAction = dataList.remove(currentPosition);
                        model.deleteAction(removedAction);
                        notifyItemRemoved(currentPosition);
                        // Rebinds the rows after the removed one. Example: with 5 items, removing
                        // index 1 leaves 4, so rows 1 to 3 are rebound.
                        notifyItemRangeChanged(currentPosition, getItemCount() - currentPosition);
                    });

        }

        private void setSubTitleStyle(boolean validAction) {
            UIHelper.changeSecondaryTextViewState(subTitle, !validAction);
        }


        public void setCardBorderColor(int color) {
            Context context = card.getContext();
            card.setStrokeColor(ContextCompat.getColor(context, color));
        }
    }

    public void setDataList(List<IAction> actionList) {
        this.dataList.clear();
        this.dataList.addAll(actionList);
    }


}
