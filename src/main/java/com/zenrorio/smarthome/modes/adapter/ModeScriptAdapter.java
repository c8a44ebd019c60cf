/*
 * Lists the scripts attached to a mode, each with a label for the action the mode applies to it.
 * Tapping the label opens a popup menu. The chosen menu item id is passed with the row position to
 * the model's changeScriptAction, whose boolean result becomes the menu listener's result.
 */
package com.zenrorio.smarthome.modes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.modes.dto.IActionMode;
import com.zenrorio.smarthome.modes.dto.ModeAddScriptItem;
import com.zenrorio.smarthome.modes.model.ModeAddScriptModel;

import java.util.ArrayList;
import java.util.List;

public class ModeScriptAdapter extends RecyclerView.Adapter<ModeScriptAdapter.ViewHolder> {

    private ModeAddScriptModel modeAddScriptModel;
    private List<ModeAddScriptItem> dataList = new ArrayList<>();

    public ModeScriptAdapter(ModeAddScriptModel modeAddScriptModel) {
        this.modeAddScriptModel = modeAddScriptModel;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mode_script_item, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ModeAddScriptItem scriptItem = dataList.get(position);
        Context context = holder.tvScriptName.getContext();
        holder.tvScriptName.setText(scriptItem.getScript().getName());

        String actionText;
        // This is the default colour, kept for both activate labels, and the other branches
        // override it.
        int actionColor = R.color.textStatusTextColor;

        IActionMode actionMode = scriptItem.getAction();

        // A missing or deleted action reads as skip in a secondary colour. This case is tested
        // first, so getOppyKey is never called on null.
        if (actionMode == null || actionMode.isDeleted()) {
            actionText = context.getString(R.string.modes_script_action_skip);
            actionColor = R.color.secondaryDarkTextColor;
        } else {
            // Key mapping: 1 shows activate, 2 shows activate without conditions, and 0 or any
            // other value shows deactivate in black. For example, key 3 falls to the inner else
            // and looks the same as key 0.
            if (actionMode.getOppyKey() != 0) {
                if (actionMode.getOppyKey() == 1) {
                    actionText = context.getString(R.string.modes_script_action_activate);
                } else if (actionMode.getOppyKey() == 2) {
                    actionText = context.getString(R.string.modes_script_action_activate_no_conditions);
                } else {
                    actionText = context.getString(R.string.modes_script_action_deactivate);
                    actionColor = R.color.black;
                }
            } else {
                actionText = context.getString(R.string.modes_script_action_deactivate);
                actionColor = R.color.black;
            }
        }
        holder.tvScriptAction.setText(actionText);
        holder.tvScriptAction.setTextColor(ContextCompat.getColor(context, actionColor));

        // The listener captures the position at bind time and is replaced on each bind.
        setListener(holder, position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private void setListener(ViewHolder viewHolder, int position) {
        viewHolder.tvScriptAction.setOnClickListener(v -> showScriptActionMenu(v, position));
    }

    public void setDataList(List<ModeAddScriptItem> dataList) {
        this.dataList = dataList;
    }

    /**
     * A new menu is built for each tap, and the model receives the row position and the tapped
     * item's id.
     */
    public void showScriptActionMenu(View anchorView, int position) {
        PopupMenu popup = new PopupMenu(anchorView.getContext(), anchorView);
        popup.inflate(R.menu.mode_script_action);
        popup.setOnMenuItemClickListener(item -> modeAddScriptModel.changeScriptAction(position, item.getItemId()));
        popup.show();
    }

    /**
     * Holds the name and action labels, looked up once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View container;
        TextView tvScriptName;
        TextView tvScriptAction;

        public ViewHolder(View container, int viewType) {
            super(container);
            this.container = container;
            this.tvScriptName = container.findViewById(R.id.tvModesScriptItemName);
            this.tvScriptAction = container.findViewById(R.id.tvModesScriptItemAction);
        }
    }
}
