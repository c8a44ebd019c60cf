/*
 * Fills a bottom-sheet menu with script categories read live from the model on every count and
 * bind. Each row shows the category icon and name, both highlighted when the model reports that
 * category as selected. Tapping a row saves the category id through DashboardUtils, tells the
 * model to select that category, then closes the dialog that holds the menu.
 */
package com.zenrorio.smarthome.scripts.adapter;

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
import com.zenrorio.smarthome.dashboard.util.DashboardUtils;
import com.zenrorio.smarthome.scripts.dto.IScriptListCategory;
import com.zenrorio.smarthome.scripts.model.ScriptListModelNew;
import com.zenrorio.smarthome.scripts.utils.ScriptImageHelper;

import java.util.List;

public class ScriptCategoryMenuAdapter extends RecyclerView.Adapter<ScriptCategoryMenuAdapter.ViewHolder> {

    private ScriptListModelNew model;
    /**
     * The dialog holding this menu, dismissed after a category is picked.
     */
    private Dialog dialog;

    public ScriptCategoryMenuAdapter(ScriptListModelNew model, Dialog dialog) {
        this.model = model;
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.bottomsheetmenu_item, parent, false);
        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindType(getData().get(position), position);
    }

    @Override
    public int getItemCount() {
        // The model's list is read on each call, so the count follows the model's current data
        // without keeping a copy here.
        return getData().size();
    }

    List<IScriptListCategory> getData() {
        return model.getDataList();
    }

    /**
     * Every row uses the same layout, so a single view type is enough.
     */
    @Override public int getItemViewType(int position) { return 0; }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        protected View container;
        protected ImageView ivIcon;
        protected TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView;
            ivIcon = itemView.findViewById(R.id.ivListMenuItem);
            tvTitle = itemView.findViewById(R.id.tvListMenuItem);
        }

        public abstract void bindType(IScriptListCategory item, int position);
    }

    class MenuItemViewHolder extends ViewHolder{

        public MenuItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void bindType(IScriptListCategory item, int position) {
            // Selection is asked of the model by category id on each bind; selected rows get
            // primary-coloured text, others black.
            boolean isSelected = model.isSelectedCategory(item.getId());
            setIcon(item, isSelected);
            tvTitle.setText(item.getName());
            tvTitle.setTextColor(ContextCompat.getColor(tvTitle.getContext(), isSelected ?
                            R.color.colorPrimary :
                            R.color.black
                        )
            );
            // Order on tap: the id is saved first, then the model switches category, then the menu
            // closes.
            container.setOnClickListener(view -> {
                DashboardUtils.saveSelectedScriptCategory(item.getId());
                model.selectCategory(item);
                dialog.dismiss();
            });
        }

        public void setIcon(IScriptListCategory item, boolean isSelected) {
            // The icon and its highlighted or plain look are picked from the category id and the
            // selected state.
            ScriptImageHelper.setIcon(ivIcon, item.getId(), isSelected);
        }
    }
}
