/*
 * Renders the controller list held by a ControllerListModelHorizont as RecyclerView rows, reading
 * the list through the model on every count and bind instead of keeping its own copy. Each row
 * shows an icon that marks the model's current controller, the model name, a subtitle with IP and
 * a shortened serial number, and a status label for unverified items. Taps on the info area and on
 * the whole row are passed back to the model with the bound item and its position.
 */
package com.zenrorio.smarthome.authorization.horizont.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.authorization.horizont.model.ControllerListModelHorizont;
import com.jalbenia.authorization.horizont.controller.dto.AuthControllerModel;

import java.util.List;

public class AuthControllersAdapter extends RecyclerView.Adapter<AuthControllersAdapter.ViewHolder> {
    private String TAG = "auth";
    private ControllerListModelHorizont controllerListModel;

    public AuthControllersAdapter(ControllerListModelHorizont controllerListModel) {
        this.controllerListModel = controllerListModel;
    }

    @NonNull
    @Override
    public AuthControllersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_item_controller_auth, parent, false);
        return new AuthControllersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AuthControllersAdapter.ViewHolder holder, int position) {
        // getControllerList asks the model each time, so the row reflects the model's list as it
        // is now; position must be below that list's size.
        final AuthControllerModel item = getControllerList().get(position);
        boolean isCurrentController = controllerListModel.isCurrentController(item.getId());
        int iconRes = isCurrentController ? R.drawable.ic_controller_activated : R.drawable.ic_controller;
        holder.ivIconReceiver.setImageResource(iconRes);
        // The id must have at least four characters, otherwise substring throws; for example
        // "ABCD1234" gives the subtitle "IP: <ip>  •  S/N: ...1234".
        String serialNumber = item.getId();
        // only the last four characters of the serial number are shown
        final String subtitle = String.format("IP: %s  •  S/N: ...%s"
                , item.getIp()
                , serialNumber.substring(serialNumber.length() - 4));
        holder.tvReceiverModel.setText(item.getModel());
        holder.tvReceiverIp.setText(subtitle);
        // The label is shown only for items not yet verified; verified items hide it with GONE so
        // it takes no space.
        holder.tvStatus.setVisibility(item.isVerify() ? View.GONE : View.VISIBLE);
        // Both listeners capture this bind's item and position and pass them to the model
        // unchanged, so the info area and the row lead to different model calls.
        holder.vControllerInfoTouch.setOnClickListener(view -> controllerListModel.viewControllerInfo(item, position));
        holder.container.setOnClickListener(view -> controllerListModel.controllerSelected(item, position));
    }

    @Override
    public int getItemCount() {
        return getControllerList().size();
    }

    /**
     * Package-private accessor through which both getItemCount and onBindViewHolder read the
     * model's list.
     */
    List<AuthControllerModel> getControllerList() {
        return controllerListModel.getModelReceivers();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View container;
        ImageView ivIconReceiver;
        TextView tvReceiverModel;
        TextView tvReceiverIp;
        TextView tvStatus;
        View vControllerInfoTouch;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The whole row view is the selection target, while vControllerInfoTouch is a separate
            // touch area inside it for the info action.
            this.container = itemView;
            this.ivIconReceiver = itemView.findViewById(R.id.ivIconReceiver);
            this.tvReceiverModel = itemView.findViewById(R.id.tvTitle);
            this.tvReceiverIp = itemView.findViewById(R.id.tvReceiverIp);
            this.tvStatus = itemView.findViewById(R.id.tvIdentify);
            this.vControllerInfoTouch = (View) itemView.findViewById(R.id.vControllerInfoTouch);
        }
    }
}
