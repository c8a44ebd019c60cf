/*
 * Lists notification targets for a script action, reading items from ScriptActionNotifyModel on
 * each call. An item's id doubles as its view type, and an id equal to
 * R.id.scenario_notify_list_item_tv gets a single-line text row. Every other id gets a two-line
 * row that is styled, resized and enabled from the item's has-items flag. Both kinds of row send
 * taps to selectNotify.
 */
package com.zenrorio.smarthome.scripts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.scripts.dto.ActionNotifyListItem;
import com.zenrorio.smarthome.scripts.model.ScriptActionNotifyModel;

import java.util.List;

public class ScriptActionNotifyAdapter extends RecyclerView.Adapter<ScriptActionNotifyAdapter.ViewHolder> {

    private String TAG = "Test";

    private ScriptActionNotifyModel scriptActionNotifyModel;

    public ScriptActionNotifyAdapter(final ScriptActionNotifyModel model) {
        this.scriptActionNotifyModel = model;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Matches the id returned by getItemViewType; every other id falls to the two-line layout.
        if (viewType == R.id.scenario_notify_list_item_tv) {
            View view = inflater.inflate(R.layout.simple_single_line_text_list_item, parent, false);
            return new NotifyTvViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.action_notify_list_item, parent, false);
            return new NotifyViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.bindType(position, getDataList().get(position));
    }

    @Override
    public int getItemCount() {
        return getDataList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item id serves as the view type, so items sharing an id share a layout.
        return getDataList().get(position).getId();
    }

    private List<ActionNotifyListItem> getDataList() {
        return scriptActionNotifyModel.getDataList();
    }


    /**
     * Abstract base class to present adapter items.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
        }

        public abstract void bindType(final int position, final ActionNotifyListItem actionNotifyListItem);
    }

    public class NotifyViewHolder extends ViewHolder {

        View container;
        TextView title;
        TextView text;

        public NotifyViewHolder(@NonNull final View itemView) {
            super(itemView);

            this.container = itemView;
            this.title = itemView.findViewById(R.id.tvTwoLineTitle);
            this.text = itemView.findViewById(R.id.tvTwoLineText);
        }

        @Override
        public void bindType(final int position, final ActionNotifyListItem actionNotifyListItem) {

            boolean hasItem = actionNotifyListItem.isHasItems();

            Context context = container.getContext();

            title.setText(actionNotifyListItem.getTitle());
            text.setText(actionNotifyListItem.getText());


            title.setTextColor(
                    ContextCompat.getColor(context,
                            (hasItem) ? R.color.primaryTextDarkTextColor : R.color.colorDisable));

            // With items, only the title shows on a single-line height; without items, the title
            // is greyed and the text appears on a three-line height.
            text.setVisibility(hasItem ? View.GONE : View.VISIBLE);

            // Height is set in both cases because holders are recycled. getDimension returns
            // pixels as a float, which the cast truncates.
            container.getLayoutParams().height =
                    (int) ((hasItem) ?
                            context.getResources().getDimension(R.dimen.single_line_with_avatar_tile_height) :
                            context.getResources().getDimension(R.dimen.three_line_list_item_tile_height));

            container.setOnClickListener(
                    view -> scriptActionNotifyModel.selectNotify(actionNotifyListItem));

            // Disabling a row without items keeps taps from reaching the listener set above.
            container.setEnabled(hasItem);
        }
    }


    public class NotifyTvViewHolder extends ViewHolder {

        TextView title;

        public NotifyTvViewHolder(@NonNull final View itemView) {
            super(itemView);
            // The cast requires the inflated layout's root view to be a TextView.
            this.title = (TextView) itemView;
        }

        @Override
        public void bindType(final int position, final ActionNotifyListItem actionNotifyListItem) {

            title.setText(actionNotifyListItem.getTitle());
            // Re-enabled on every bind so this row is always tappable.
            title.setEnabled(true);

            title.setOnClickListener(
                    view -> scriptActionNotifyModel.selectNotify(actionNotifyListItem));
        }
    }
}
