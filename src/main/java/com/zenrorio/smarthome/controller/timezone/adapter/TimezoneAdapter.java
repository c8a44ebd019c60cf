/*
 * RecyclerView adapter for the timezone list. It keeps no list of its own and reads the size and
 * each row from ControllerTimezoneListModel on every call. Each row is inflated from the list item
 * layout and shows the timezone name and its formatted GMT offset. It shows the check icon for the
 * model's selected timezone, and a tap hands that timezone to the model's changeTimezone.
 */
package com.zenrorio.smarthome.controller.timezone.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.timezone.ControllerTimezoneListModel;
import com.zenrorio.smarthome.controller.timezone.IModelControllerTimezone;
import com.zenrorio.smarthome.controller.timezone.dto.ITimezone;

import java.util.List;

public class TimezoneAdapter extends RecyclerView.Adapter<TimezoneAdapter.ViewHolder> {

    private ControllerTimezoneListModel controllerTimezoneListModel;

    private String TAG = "Test";

    public TimezoneAdapter (ControllerTimezoneListModel controllerTimezoneListModel) {
        this.controllerTimezoneListModel = controllerTimezoneListModel;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.controller_timezone_list_item, parent, false);

        // Every view type gets a TimezoneViewHolder.
        return new TimezoneAdapter.TimezoneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Binding goes through the abstract ViewHolder, so the row subclass decides how an item is
        // drawn.
        holder.bindType(position, getDataList().get(position));

    }

    @Override
    public int getItemCount() {
        return getDataList().size();
    }

    private List<ITimezone> getDataList () {
        return controllerTimezoneListModel.getDataList();
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder (View itemView) {
            super(itemView);
        }

        public abstract void bindType (int position, ITimezone item);

    }


    public class TimezoneViewHolder extends ViewHolder {

        View container;

        TextView title;
        TextView secondary;
        ImageView checkedIcon;

        public TimezoneViewHolder(View itemView) {
            super(itemView);

            this.container = itemView;

            this.title = itemView.findViewById(R.id.etTimezoneListItemTitle);
            this.secondary = itemView.findViewById(R.id.etTimezoneListItemText);
            this.checkedIcon = itemView.findViewById(R.id.ivSelector);
        }

        @Override
        public void bindType(int position, ITimezone item) {
            container.getContext();

            title.setText(item.getName());

            secondary.setText(IModelControllerTimezone.getTimezoneValueString(item.getValue()));

            // INVISIBLE rather than GONE keeps the icon's space, so rows with and without the
            // check stay aligned.
            checkedIcon.setVisibility(controllerTimezoneListModel.isSelectedTimezone(item) ? View.VISIBLE : View.INVISIBLE);

            // The listener is set again on each bind, so a recycled holder posts the timezone it
            // currently shows.
            container.setOnClickListener(onClickView -> {
                controllerTimezoneListModel.changeTimezone(item);
            });

        }
    }

}
