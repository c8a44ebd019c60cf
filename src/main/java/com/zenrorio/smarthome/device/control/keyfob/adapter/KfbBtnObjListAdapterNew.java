/*
 * Lists the objects a keyfob button can be tied to, each row showing an icon, the object name and
 * the command chosen for it. The model's mode decides whether icons come from the mode or the
 * script image set. Tapping a row hands the item to the model to open a select dialog. Rows are
 * bound from a list the caller supplies through setDataList.
 */
package com.zenrorio.smarthome.device.control.keyfob.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.keyfob.dto.KeyfobButtonObjectItem;
import com.zenrorio.smarthome.device.control.keyfob.model.KfbBtnObjListModelNew;
import com.zenrorio.smarthome.modes.utils.ModeImageHelper;
import com.zenrorio.smarthome.scripts.utils.ScriptImageHelper;

import java.util.ArrayList;
import java.util.List;

public class KfbBtnObjListAdapterNew extends RecyclerView.Adapter<KfbBtnObjListAdapterNew.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setDataList is called.
     */
    private List<KeyfobButtonObjectItem> dataList = new ArrayList<>();
    private KfbBtnObjListModelNew model;

    public KfbBtnObjListAdapterNew(KfbBtnObjListModelNew model) {
        this.model = model;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.keyfob_button_object_list_item, parent, false);
        return new KfbBtnObjListAdapterNew.ItemViewHolder(view);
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
     * Keeps the caller's list object itself, so later edits to that list reach the rows on their
     * next bind; no change notification is sent here.
     */
    public void setDataList(List<KeyfobButtonObjectItem> dataList) {
        this.dataList = dataList;
    }

    public class ItemViewHolder extends KfbBtnObjListAdapterNew.ViewHolder {

        TextView tvObjectName;
        TextView tvObjectAction;
        ImageView ivObjectIcon;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            tvObjectName = itemView.findViewById(R.id.tvKfbObjItemName);
            tvObjectAction = itemView.findViewById(R.id.tvKfbObjItemAction);
            ivObjectIcon = itemView.findViewById(R.id.inKfbObjIcon);
        }

        @Override
        public void bindType(KeyfobButtonObjectItem item, int position) {
            // Uses the base class's container, which is the whole row view, both for the context
            // and as the click target.
            Context context = container.getContext();

            setIcon(item);
            tvObjectName.setText(item.getObjectName());
            setActionText(item, context);

            container.setOnClickListener(v -> {
                model.showSelectDialog(item);
            });
        }

        private void setIcon(KeyfobButtonObjectItem item) {
            Integer imgID;
            // mode 1 lists modes, otherwise scripts
            if (model.getMode() == 1) {
                imgID = ModeImageHelper.getIconModeResource(item.getSign());
            } else {
                imgID = ScriptImageHelper.getIconScriptResource(item.getSign());
            }

            ivObjectIcon.setImageResource(imgID);
            // A fixed alpha of 0.54 dims every icon the same way, whatever the command.
            ivObjectIcon.setAlpha(0.54F);
        }

        private void setActionText(KeyfobButtonObjectItem item, Context context) {

            // Command 0, or any id other than 1 or 2, leaves the action blank in the primary dark
            // colour; 1 shows the activate text in the status colour; 2 shows the deactivate text
            // in the primary colour.
            String actionName = "";
            int textColorId = R.color.primaryTextDarkTextColor;
            if (item.getCommandId() == 0) {
                actionName = "";
            } else if (item.getCommandId() == 1) {
                actionName = context.getString(R.string.modes_script_action_activate);
                textColorId = R.color.textStatusTextColor;
            } else if (item.getCommandId() == 2) {
                actionName = context.getString(R.string.modes_script_action_deactivate);
            }

            tvObjectAction.setText(actionName);
            // The colour is set on every bind because a recycled row may still carry the status
            // colour from an earlier item with command 1.
            tvObjectAction.setTextColor(ContextCompat.getColor(context, textColorId));
        }
    }


    /**
     * Base holder that stores the row root as container so that bindType implementations can reach
     * it.
     */
    public static abstract class ViewHolder extends RecyclerView.ViewHolder {

        View container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView;
        }

        public abstract void bindType(KeyfobButtonObjectItem item, int position);
    }
}
