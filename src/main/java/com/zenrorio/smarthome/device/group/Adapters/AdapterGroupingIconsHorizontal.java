/*
 * Shows group icons in a horizontal list and keeps one of them marked as picked. Each row is bound
 * through StandardElement, which draws the icon from the sign id on a gray circle if picked or a
 * white one if not. Binding a picked row records it as prevPicked and prevPosition. A click on an
 * unpicked row turns that old entry off, marks the new one and refreshes both rows, and rebinding
 * the clicked row then records it as the new pick. Every click, picked or not, is passed on to the
 * parent's onClick.
 */
package com.zenrorio.smarthome.device.group.Adapters;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.group.View.IDisplayIconRoomTypes;
import com.zenrorio.smarthome.device.group.View.IconWrapper;
import com.zenrorio.smarthome.device.list.util.DeviceImageHelper;

import java.util.List;

public class AdapterGroupingIconsHorizontal extends RecyclerView.Adapter<AdapterGroupingIconsHorizontal.ViewHolder> {

    /**
     * This is the same list instance given to the constructor; setArrayList changes it in place
     * instead of replacing the reference.
     */
    private List<IconWrapper> arrayListIcons;
    private IDisplayIconRoomTypes parentFragment;
    /**
     * Row index and wrapper of the last picked item seen during binding, read by click listeners
     * to clear the old pick.
     */
    private int prevPosition = 0;
    private IconWrapper prevPicked = null;

    public AdapterGroupingIconsHorizontal(final IDisplayIconRoomTypes fragment,
                                          final List<IconWrapper> arrayList) {
        parentFragment = fragment;
        arrayListIcons = arrayList;
    }

    @NonNull @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parentFragment.getContext()).inflate(R.layout.item_device_grouping, parent, false);
        return new StandardElement(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.bindType(arrayListIcons.get(position), position);
    }

    @Override
    public int getItemCount() {
        return arrayListIcons.size();
    }

    /**
     * Clears and refills the held list, then redraws every row; prevPicked is refreshed only when
     * a picked row gets rebound.
     */
    public void setArrayList(final List<IconWrapper> curList) {
        arrayListIcons.clear();
        arrayListIcons.addAll(curList);
        notifyDataSetChanged();
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        protected View container;

        public ViewHolder(final View itemView) {
            super(itemView);
            container = itemView;
        }

        public abstract void bindType(final IconWrapper item, final int pos);
    }

    class StandardElement extends ViewHolder {

        ImageView ivIconBackground = container.findViewById(R.id.ivIconBackground);
        ImageView ivIcon = container.findViewById(R.id.ivIcon);


        public StandardElement(View view) {
            super(view);
        }

        @Override
        public void bindType(final IconWrapper item, final int pos) {
            int id = DeviceImageHelper.getIconGroupDevRes(item.getSign().id);
            ivIcon.setImageResource(id);

            int drawableId;
            Resources resources = parentFragment.getContext().getResources();
            if (item.isPicked()) {
                drawableId = R.drawable.ic_circle_gray;
                prevPosition = pos;
                prevPicked = item;

            } else {
                drawableId = R.drawable.ic_circle_white;
            }

            Drawable background = ResourcesCompat.getDrawable(resources, drawableId, null);

            ivIconBackground.setImageDrawable(background);

            // pos and item are captured at bind time; notifying pos makes this row rebind as
            // picked, which updates prevPicked and prevPosition for the next click.
            container.setOnClickListener(v -> {
                if (!item.isPicked()) {
                    item.setPicked(true);
                    if (prevPicked != null) {
                        prevPicked.setPicked(false);
                    }
                    notifyItemChanged(pos);
                    if (pos > -1)
                        notifyItemChanged(prevPosition);
                }
                parentFragment.onClick(item);
            });
        }
    }
}
