/*
 * Shows an ordered list of scripts in a RecyclerView and lets the user reorder them by dragging a
 * handle, following the advrecyclerview DraggableItemAdapter contract. The list arrives through
 * setDataList. During a drag, onMoveItem reorders that same list object in place, so whoever
 * passed it in sees the new order. Row identity for the drag comes from each script's id through
 * stable ids.
 */
package com.zenrorio.smarthome.modes.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.modes.dto.ModeAddScriptItem;
import com.zenrorio.smarthome.modes.model.ModeScriptSequenceModel;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ModeScriptSequenceAdapter extends RecyclerView.Adapter<ModeScriptSequenceAdapter.ViewHolder>
        implements DraggableItemAdapter<ModeScriptSequenceAdapter.ViewHolder> {

    private String TAG = "Test";
    private ModeScriptSequenceModel modeScriptSequenceModel;
    private List<ModeAddScriptItem> dataList = new ArrayList<>();

    public ModeScriptSequenceAdapter(ModeScriptSequenceModel modeScriptSequenceModel) {
        this.modeScriptSequenceModel = modeScriptSequenceModel;
        // Stable ids let the drag manager track a row while it moves, so getItemId must give each
        // row a distinct id that does not change with its position.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mode_script_sequence_item, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ModeAddScriptItem modeAddScriptItem = dataList.get(position);

        holder.tvScriptName.setText(modeAddScriptItem.getScript().getName());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The script's id is the row id, so two rows holding the same script would share an id.
        return dataList.get(position).getScript().getId();
    }

    @Override
    public boolean onCheckCanStartDrag(ViewHolder holder, int position, int x, int y) {
        final View containerView = holder.itemView;
        final View dragHandleView = holder.dragHandle;

        // drag may only start from a touch inside the drag handle
        if (x >= dragHandleView.getLeft() && x < (dragHandleView.getRight())) {
            // The bounds are half-open. With a handle spanning top 0 to bottom 48, a touch at y =
            // 47 starts a drag and y = 48 does not, and x is checked the same way against left and
            // right.
            if (y >= dragHandleView.getTop() && y < (dragHandleView.getBottom())) {
                return true;
            }
        }

        return false;

    }

    @Nullable
    @Override
    public ItemDraggableRange onGetItemDraggableRange(ViewHolder holder, int position) {
        // Returning null sets no range limit, and onCheckCanDrop accepts every target, so any row
        // can be dropped anywhere.
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // toPosition is an index into the list after removal. Moving 0 to 2 in [A,B,C,D] gives
        // [B,C,D] and then [B,C,A,D].
        ModeAddScriptItem removedItem = dataList.remove(fromPosition);
        dataList.add(toPosition, removedItem);

    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return true;
    }

    @Override
    public void onItemDragStarted(int position) {
        // Redraws every row as the drag begins so bound views match the drag state.
        notifyDataSetChanged();
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
        // Redraws every row after the drop so each view is rebound to the reordered list.
        notifyDataSetChanged();
    }

    /**
     * Only swaps the reference and does not notify, so the caller must refresh the adapter after
     * calling this.
     */
    public void setDataList(List<ModeAddScriptItem> dataList) {
        this.dataList = dataList;
    }


    /**
     * Extends the library's draggable holder, which the drag manager requires for every row. The
     * viewType argument is not used.
     */
    public static class ViewHolder extends AbstractDraggableItemViewHolder {
        View container;
        ImageView dragHandle;
        TextView tvScriptName;

        public ViewHolder(final View itemView, int viewType) {
            super(itemView);
            this.container = itemView;
            dragHandle = itemView.findViewById(R.id.ivModeScriptSeqSelect);
            tvScriptName = itemView.findViewById(R.id.ivModeScriptSeqTitle);
        }
    }
}
