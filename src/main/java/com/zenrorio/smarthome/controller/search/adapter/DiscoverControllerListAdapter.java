/*
 * Renders discovered controllers in a RecyclerView with one extra footer row after the last item.
 * getItemViewType and onBindViewHolder both compare the position with FOOTER_POSITION, which
 * equals the list size. The row at index size inflates the description layout and binds no data,
 * and every lower index binds the ServiceInfo at that index. Item rows ask the owning fragment for
 * the existing controller's serial number to pick the activated icon, and they forward clicks to
 * that fragment's onItemClick.
 */
package com.zenrorio.smarthome.controller.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerListView;
import com.jalbenia.smarthome.core.connectivity.ServiceInfo;

import java.util.List;

public class DiscoverControllerListAdapter extends RecyclerView.Adapter<DiscoverControllerListAdapter.ViewHolder> {

    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;

    /**
     * Static, so one value is shared by every adapter instance; the constructor and setDataList
     * reset it to the current list size, which is the footer's index.
     */
    private static int FOOTER_POSITION;

    private FragmentDiscoverControllerListView parentFragment;
    private List<ServiceInfo> arrayListData;

    public DiscoverControllerListAdapter(FragmentDiscoverControllerListView parentFragment, List<ServiceInfo> arrayList) {
        this.parentFragment = parentFragment;
        this.arrayListData = arrayList;

        FOOTER_POSITION = arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == TYPE_FOOTER) {
            View layoutFooterInfo = inflater.inflate(R.layout.controller_list_item_description, parent, false);
            return new FooterItemViewHolder(layoutFooterInfo);
        }

        View view = inflater.inflate(R.layout.layout_item_controller_auth, parent, false);

        return new StandardItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DiscoverControllerListAdapter.ViewHolder holder, int position) {
        // The footer gets a null item and FooterItemViewHolder ignores it, so the list is never
        // read at index size, which would be out of range.
        ServiceInfo item = (position != FOOTER_POSITION) ? arrayListData.get(position) : null;
        holder.bindType(position, item);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: three controllers give a count of 4 with the footer at
        // position 3, and an empty list still shows the footer alone.
        return arrayListData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == FOOTER_POSITION) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Moves the footer index to the new size, then clears the adapter's own list and copies the
     * input into it.
     */
    public void setDataList(List<ServiceInfo> arrayListInput) {
        FOOTER_POSITION = arrayListInput.size();
        arrayListData.clear();
        arrayListData.addAll(arrayListInput);
    }

    /**
     * Keeps only the last four characters of the serial number, so the serial must have at least
     * four characters or substring throws; a serial ending in 3456 renders as S/N: ...3456 after
     * the IP.
     */
    private String getControllerInfoString(String ip, String serialNumber) {
        String serialNumEnding = serialNumber.substring(serialNumber.length() - 4);
        return String.format("IP: %s  \u2022  S/N: ...%s", ip, serialNumEnding);
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindType(final int position, final ServiceInfo item);
    }

    class FooterItemViewHolder extends ViewHolder {

        public FooterItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindType(int position, ServiceInfo item) {
        }
    }

    class StandardItemViewHolder extends ViewHolder {

        View container;
        TextView tvName;
        TextView tInfo;
        private TextView tvActivation;
        private View vInfoIcon;

        ImageView ivIconReceiver;

        public StandardItemViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            tvName = itemView.findViewById(R.id.tvTitle);
            tInfo = itemView.findViewById(R.id.tvReceiverIp);
            tvActivation = itemView.findViewById(R.id.tvIdentify);
            tvActivation.setVisibility(View.GONE);
            vInfoIcon = itemView.findViewById(R.id.vControllerInfoTouch);
            vInfoIcon.setVisibility(View.GONE);

            ivIconReceiver = itemView.findViewById(R.id.ivIconReceiver);
        }

        @Override
        public void bindType(final int position, final ServiceInfo curServiceInfo) {
            // The service name serves as the serial number both here and in the info line; the
            // fragment's value defaults to an empty string, so a missing argument shows the plain
            // icon.
            boolean isActivatedController = parentFragment.getExistingControllerSerialNumber().equals(curServiceInfo.getName());
            ivIconReceiver.setImageResource(isActivatedController ? R.drawable.ic_controller_activated : R.drawable.ic_controller);
            tvName.setText(curServiceInfo.getModel());

            String controllerInfoString = getControllerInfoString(curServiceInfo.getIpAddress(), curServiceInfo.getName());
            tInfo.setText(controllerInfoString);

            container.setOnClickListener(view -> parentFragment.onItemClick(curServiceInfo));
        }

    }


}
