/*
 * RecyclerView adapter that shows the controllers held by a ControllerListModel, followed by one
 * footer row. It keeps no list of its own: count, view type and binding all re-read the model's
 * list on each call. An item row shows the model name, an icon that marks the current controller,
 * and a subtitle built from the IP and the last four characters of the id. Taps on the row or on
 * its info area hand the item and its position back to the model.
 */
package com.zenrorio.smarthome.controller.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.common.BuildConfigHelper;
import com.zenrorio.smarthome.controller.common.model.ControllerListModel;
import com.jalbenia.smarthome.core.controller.dto.IControllerInfo;

import java.util.List;

public class ControllersAdapter extends RecyclerView.Adapter<ControllersAdapter.ViewHolder> {

    private String TAG = "Test";
    /**
     * Row types returned by getItemViewType: any position equal to the list size is the footer,
     * and every lower position is a controller.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private ControllerListModel controllerListModel;

    public ControllersAdapter(ControllerListModel controllerListModel) {
        this.controllerListModel = controllerListModel;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The footer inflates the description layout and binds no data.
        if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.controller_list_item_description, parent, false);
            return new FooterItemViewHolder(view);
        }
        View view = inflater.inflate(R.layout.layout_item_controller_auth, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ControllersAdapter.ViewHolder holder, int position) {
        List<IControllerInfo> receiverModels = getControllerList();

        IControllerInfo item = null;
        // For the footer, position equals the list size, so item stays null; only the footer
        // holder receives that null.
        if (position < receiverModels.size()) {
            item = receiverModels.get(position);
        }
        holder.bindType(item, position);
    }

    /**
     * Builds the subtitle. For infoModel "abcd", a non-empty IP gives "IP: <ip>  •  S/N: ...abcd",
     * while a null or empty IP gives just "S/N: ...abcd".
     */
    private String getReceiverInfoStr(String infoIP, String infoModel) {
        return (infoIP != null && !infoIP.isEmpty()) ? String.format("IP: %s  •  S/N: ...%s", infoIP, infoModel) : String.format("S/N: ...%s", infoModel);
    }


    @Override
    public int getItemCount() {
        // An empty list yields no rows at all, so no footer appears on its own; otherwise the
        // count is the controllers plus one footer, so 3 controllers give 4 rows.
        return getControllerList().isEmpty() ? 0 : getControllerList().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getControllerList().size() ? TYPE_FOOTER : TYPE_ITEM;
    }


    /**
     * Common base so that onBindViewHolder can call bindType without knowing which kind of row it
     * holds.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindType(IControllerInfo item, int position);
    }

    public class FooterItemViewHolder extends ViewHolder {

        public FooterItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindType(IControllerInfo item, int position) {
        }
    }

    public class ItemViewHolder extends ViewHolder {

        View container;
        TextView tvReceiverIp;
        TextView tvStatus;
        TextView tvReceiverModel;
        ImageView ivIconReceiver;
        View vControllerInfoTouch;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.container = itemView;
            ivIconReceiver = itemView.findViewById(R.id.ivIconReceiver);
            tvReceiverModel = itemView.findViewById(R.id.tvTitle);
            tvReceiverIp = itemView.findViewById(R.id.tvReceiverIp);
            tvStatus = itemView.findViewById(R.id.tvIdentify);
            vControllerInfoTouch = itemView.findViewById(R.id.vControllerInfoTouch);
        }

        public void bindType(IControllerInfo item, int position) {
            // The item is non-null here, because item rows occur only at positions below the list
            // size.
            boolean currentController = controllerListModel.isCurrentController(item.getId());

            ivIconReceiver.setImageResource(currentController ? R.drawable.ic_controller_activated : R.drawable.ic_controller);
            // Takes the last four characters of the id, so "ABCD1234" gives "1234"; the id needs
            // at least four characters or substring throws.
            String infoModel = item.getId().substring(item.getId().length() - 4);
            String infoIp = item.getIp();
            final String textSerial = getReceiverInfoStr(infoIp, infoModel);
            tvReceiverModel.setText(item.getModel());
            tvReceiverIp.setText(textSerial);
            // The identify label shows only when BuildConfigHelper reports verification enabled
            // and this controller is not verified.
            tvStatus.setVisibility(BuildConfigHelper.isControllerVerifyEnabled() && !item.isVerify() ? View.VISIBLE : View.GONE);
            // The info touch area and the whole row get separate listeners; both capture the
            // position as it was at bind time.
            vControllerInfoTouch.setOnClickListener(view -> {
                controllerListModel.viewControllerInfo(item, position);
            });
            container.setOnClickListener(view -> {
                controllerListModel.controllerSelected(item, position);
            });
        }
    }

    /**
     * Called on every count, type and bind, so the rows always follow the model's current list.
     */
    List<IControllerInfo> getControllerList() {
        return controllerListModel.getModelReceivers();
    }
}
