/*
 * Shows controllers for authorization in a RecyclerView and reads them from a list model on every
 * call, so the adapter keeps no copy of its own. Items use one layout and a single trailing footer
 * uses another. getItemCount, getItemViewType and onBindViewHolder agree that the footer sits at
 * the index equal to the list size. Each item row shows the model name, an IP/serial line and an
 * icon that marks the current controller. A tap reports the item and its position back to the list
 * model.
 */
package com.zenrorio.smarthome.authorization.drm.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.authorization.drm.model.ControllerLisAuthDrmModel;
import com.jalbenia.authorization.drm.model.AuthDrmControllerModel;

import java.util.List;

public class AuthDrmControllerAdapter extends RecyclerView.Adapter<AuthDrmControllerAdapter.ViewHolder> {
    private String TAG = "Test";
    private final static int TYPE_ITEM = 1;
    private final static int TYPE_FOOTER = 2;
    private ControllerLisAuthDrmModel controllerListModel;
    public AuthDrmControllerAdapter(ControllerLisAuthDrmModel controllerListModel) {
        this.controllerListModel = controllerListModel;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The layout is chosen only by view type. The footer holder ignores whatever item it is
        // given.
        if(viewType == TYPE_FOOTER){
            View viewRoot = inflater.inflate(R.layout.controller_list_item_description, parent, false);
            return new AuthDrmControllerAdapter.FooterItemViewHolder(viewRoot);
        } else {
            View viewRoot = inflater.inflate(R.layout.layout_item_controller_auth_new, parent, false);
            return new AuthDrmControllerAdapter.ItemViewHolder(viewRoot);
        }
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        List<AuthDrmControllerModel> listControllers = getControllerList();
        // At the footer position the index equals the list size, so null is passed instead of
        // calling get, which would be out of range.
        holder.bindType(position >= listControllers.size() ? null : listControllers.get(position), position);
    }
    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the footer. Otherwise one extra row is added:
        // three controllers give four rows, with the footer at position 3.
        return getControllerList().isEmpty() ? 0 : getControllerList().size() + 1;
    }
    @Override
    public int getItemViewType(int position) {
        return position == getControllerList().size() ? TYPE_FOOTER : TYPE_ITEM;
    }
    /**
     * Controller's list object.
     *
     * @return list of controllers.
     */
    List<AuthDrmControllerModel> getControllerList() {
        // Read through the model each time, so changes to the model's list appear once the adapter
        // is notified.
        return controllerListModel.getModelReceivers();
    }
    String getReceiverInfoStr(AuthDrmControllerModel item) {
        String ip = item.getIp();
        // Only the last four characters of the controller id are shown, so the id must have at
        // least four characters.
        String serial = item.getControllerId().substring(item.getControllerId().length() - 4);
        // A non-null, non-empty IP gives "IP: <ip>  •  S/N: ...<last four>". Otherwise only the
        // serial part is shown, e.g. an id ending in 2345 gives "S/N: ...2345".
        return ip != null && !ip.isEmpty() ? String.format("IP: %s  \u2022  S/N: ...%s", item.getIp(), serial) : String.format("S/N: ...%s", serial);
    }
    /**
     * Common base so that onBindViewHolder can call bindType without knowing the row kind. The
     * item is null for the footer.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
        abstract public void bindType(AuthDrmControllerModel item, int position);

    }
    public class ItemViewHolder extends ViewHolder {
        ImageView ivIconReceiver;
        TextView tvReceiverModel;
        TextView tvReceiverIp;
        View container;
        private TextView tvStatus;

        public ItemViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            ivIconReceiver = itemView.findViewById(R.id.ivIconReceiver);
            tvReceiverModel = itemView.findViewById(R.id.tvTitle);
            tvReceiverIp = itemView.findViewById(R.id.tvReceiverIp);
            tvStatus = itemView.findViewById(R.id.tvIdentify);
            // The status label is hidden once per holder and is never shown again by this adapter.
            tvStatus.setVisibility(View.GONE);
        }
        @Override
        public void bindType(AuthDrmControllerModel item, int position) {
            // The icon marks the controller that the list model reports as current, matched by its
            // id.
            boolean isCurrentContoller = controllerListModel.isCurrentController(item.getControllerId());
            ivIconReceiver.setImageResource(isCurrentContoller ? R.drawable.ic_controller_activated : R.drawable.ic_controller);
            String receiverInfoStr = getReceiverInfoStr(item);
            tvReceiverModel.setText(item.getModel());
            tvReceiverIp.setText(receiverInfoStr); 
            // The position is captured at bind time, so it is the adapter position at which this
            // row was last bound.
            container.setOnClickListener(view -> controllerListModel.controllerSelected(item, position));
        }
    }
    public class FooterItemViewHolder extends ViewHolder {
        public FooterItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The footer's content comes entirely from its layout, so binding does nothing.
         */
        @Override
        public void bindType(AuthDrmControllerModel item, int position) {
        }
    }
}
