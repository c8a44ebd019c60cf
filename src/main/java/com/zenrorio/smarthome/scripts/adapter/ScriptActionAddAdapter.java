/*
 * Lists the action types that can be added to a script and shows which are chosen, reading the
 * list from ScriptActionAddModel on every call rather than keeping a copy. Each row shows an icon
 * and name. A selected row shows either a value, with a color swatch for color actions, or a plain
 * selector mark when it has no value. Taps go to the model's selectAction, which owns the
 * selection.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.model.ScriptActionAddModel;
import com.zenrorio.smarthome.scripts.utils.ActionHelper;
import com.zenrorio.smarthome.scripts.utils.ScriptImageHelper;

import java.util.List;

public class ScriptActionAddAdapter extends RecyclerView.Adapter<ScriptActionAddAdapter.ViewHolder>{

    private String TAG = "Test";

    private ScriptActionAddModel scriptActionAddModel;

    public ScriptActionAddAdapter(ScriptActionAddModel model) {
        this.scriptActionAddModel = model;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.script_action_add_list_item, parent, false);
        return new ActionViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.bindType(position, getDataList().get(position));
    }

    @Override
    public int getItemCount() {
        return getDataList().size();
    }

    /**
     * The adapter holds no copy, so item count and binding follow the model's current list.
     */
    private List<IAction> getDataList() {
        return scriptActionAddModel.getDataList();
    }

    /**
     * Abstract base class to present adapter items.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
        }

        public abstract void bindType(final int position, final IAction action);
    }

    public class ActionViewHolder extends ViewHolder {

        View container;
        ImageView icon;
        TextView title;
        ImageView color;
        ImageView selector;
        TextView value;
        View valueContainer;

        public ActionViewHolder(@NonNull final View itemView) {
            super(itemView);

            this.container = itemView;
            this.icon = itemView.findViewById(R.id.ivScriptActionListItemIcon);
            this.title = itemView.findViewById(R.id.tvScriptActionItemName);
            this.color = itemView.findViewById(R.id.ivScriptActionListItemColor);
            this.selector = itemView.findViewById(R.id.ivScriptActionListItemSelector);
            this.value = itemView.findViewById(R.id.tvScriptActionItemValue);
        }

        @Override
        public void bindType(final int position, final IAction action) {
            Context context = container.getContext();

            int actionType = ActionHelper.getActionType(action);

            // Selection is looked up by action type, not by the action object.
            boolean isActionSelected = scriptActionAddModel.isSelectedAction(actionType);
            
            // Icons
            Integer actionIconRes = ScriptImageHelper.getIconActionResource(actionType);
            UIHelper.changeIconState(icon, actionIconRes);

            // Name
            title.setText(ActionHelper.getActionName(context, actionType, true));

            // Selected?
            if (isActionSelected){
                if (scriptActionAddModel.actionHasValue(actionType)){
                    selector.setVisibility(View.GONE);

                    // The swatch color is the action's HSV value converted to an int and painted
                    // over the background with SRC.
                    if (ActionHelper.isActionColor(actionType)){
                        color.getBackground().setColorFilter(
                                Color.HSVToColor(ActionHelper.getActionColorHsv(action)),
                                PorterDuff.Mode.SRC);

                        color.setVisibility(View.VISIBLE);
                    } else {
                        color.setVisibility(View.GONE);
                    }

                    if (scriptActionAddModel.actionHasValue(actionType)){
                        value.setText(ActionHelper.getActionValue(action.getParams(), actionType));
                        value.setVisibility(View.VISIBLE);
                    } else {
                        value.setVisibility(View.GONE);
                    }

                } else {
                    value.setVisibility(View.GONE);
                    selector.setVisibility(View.VISIBLE);
                    color.setVisibility(View.GONE);
                }

            } else {
                value.setVisibility(View.GONE);
                selector.setVisibility(View.GONE);
                color.setVisibility(View.GONE);
            }

            // Set on each bind so a recycled holder reports the action it now shows.
            container.setOnClickListener(
                    view -> scriptActionAddModel.selectAction(action));
        }
    }

}
