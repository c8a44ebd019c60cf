/*
 * Binds a flat list of items to a RecyclerView grid. Items whose item type is 0 become subheader
 * rows, and all others become DeviceCard cells. For each card the state shown is derived from its
 * peripheral parameters by DeviceStateValueParser, chosen by whether it is a group and by its
 * category id. The checked mark is always read from the IDeviceListModel. Clicks, long clicks and
 * icon taps are forwarded to that model, and its answers set the checked state. The hasHeader flag
 * only affects the top padding of device cards.
 */
package com.zenrorio.smarthome.device.list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.IGroupDevListItem;
import com.zenrorio.smarthome.device.list.dto.ModelParamPeripheral;
import com.zenrorio.smarthome.device.list.model.IDeviceListModel;
import com.zenrorio.smarthome.device.list.util.DeviceStateValueParser;
import com.zenrorio.smarthome.device.list.view.DeviceCard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.ViewHolder> {
    /**
     * Returned by getItemViewType; TYPE_HEADER corresponds to item type 0 and TYPE_DEVICE to every
     * other item type.
     */
    protected final int TYPE_HEADER = 0;
    protected final int TYPE_DEVICE = 1;

    protected final String TAG = "Test";

    /**
     * setDataList swaps this reference without notifying, so callers must dispatch the change
     * themselves, for example with GroupDevDiffUtil.
     */
    protected List<IGroupDevListItem> dataList = new ArrayList<>();

    protected IDeviceListModel model;

    /**
     * When false, the first cards get top padding themselves, since there is no header row above
     * them to provide it.
     */
    protected boolean hasHeader;

    public DeviceAdapter(IDeviceListModel model) {
        this.model = model;
        hasHeader = true;
    }

    public DeviceAdapter(IDeviceListModel model, boolean hasHeader) {
        this.model = model;
        this.hasHeader = hasHeader;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        final ViewHolder viewHolder;

        if (viewType == TYPE_HEADER) {
            View view = layoutInflater.inflate(R.layout.subheader_new, viewGroup, false);
            viewHolder = new HeaderViewHolder(view);
        } else {
            DeviceCard card = new DeviceCard(viewGroup.getContext());
            viewHolder = new GroupDevViewHolder(card);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        viewHolder.bindType(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Any item type other than 0 counts as a device, so GroupDevViewHolder's cast to IGroupDev
        // relies on such items implementing it.
        return dataList.get(position).getItemType() == 0 ? TYPE_HEADER : TYPE_DEVICE;
    }

    public void setDataList(final List<IGroupDevListItem> dataList) {
        this.dataList = dataList;
    }

    public List<IGroupDevListItem> getDataList() {
        return dataList;
    }

    /**
     * Intended for a grid span lookup: a header takes 3 spans and a device 1, so a header fills a
     * whole row when the grid has 3 columns.
     */
    public int getSpanSize(int position) {
        return dataList.get(position).getItemType() == 0 ? 3 : 1;
    }

    /**
     * Base holder; each subclass renders one kind of item in bindType, which also gets the adapter
     * position for padding decisions.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        View container;

        public ViewHolder(View container) {
            super(container);
            this.container = container;
        }

        public abstract void bindType(IGroupDevListItem item, int position);
    }

    public class HeaderViewHolder extends ViewHolder {
        TextView subheader;

        public HeaderViewHolder(View container) {
            super(container);
            subheader = container.findViewById(R.id.vtSubheader);
        }

        @Override
        public void bindType(final IGroupDevListItem item, final int position) {
            subheader.setText(item.getName());
            addTopMargin(position);
        }

        public void addTopMargin(final int position) {
            // The cast requires the RecyclerView to use a GridLayoutManager; horizontal margins
            // are zeroed so the subheader is not indented.
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) container.getLayoutParams();
            layoutParams.setMarginStart(0);
            layoutParams.setMarginEnd(0);
            // The header at position 0 gets top_padding, and later headers get the subheader
            // spacing, which separates them from the cards above.
            final int resourceId = position == 0 ? R.dimen.top_padding : R.dimen.device_card_subheader_margin_top;
            final int top = (int) container.getResources().getDimension(resourceId);
            container.setPadding(0, top, 0, 0);
        }
    }

    public class GroupDevViewHolder extends ViewHolder {
        DeviceCard deviceCard;

        public GroupDevViewHolder(View container) {
            super(container);

            deviceCard = (DeviceCard) container;
        }

        @Override
        public void bindType(final IGroupDevListItem item, final int position) {
            // Safe only because non-header items are bound here, see getItemViewType.
            IGroupDev dev = (IGroupDev) item;

            deviceCard.setDeviceInfo(dev.getCommonPeripheral().name, dev.getDvsn().intValue(), dev.isGroup());

            // Listeners are reset on each bind, so a recycled card always acts on the item
            // currently bound to it.
            deviceCard.setOnClickListener(view -> GroupDevViewHolder.this.onClick(dev));
            deviceCard.setOnLongClickListener(view -> GroupDevViewHolder.this.onLongClick(dev));
            parseGroupDevStatus(dev);

            // Selection lives in the model, not the holder, so a recycled card never shows the
            // previous item's checked state.
            deviceCard.setChecked(model.isSelectedGroupDev(dev));

            if (!hasHeader)
                addTopMargin(position <= 3);
        }

        public void addTopMargin(final boolean isLargeMargin) {
            final int top = isLargeMargin ? (int) container.getResources().getDimension(R.dimen.top_padding) : 0;
            container.setPadding(0, top, 0, 0);
        }

        /**
         * Groups are always rendered as lights, whatever their category.
         */
        private void parseGroupDevStatus(final IGroupDev groupDev) {
            if (groupDev.isGroup()) {
                parseGroupStatus(groupDev);
            } else {
                parseDeviceStatus(groupDev);
            }
        }

        private void parseDeviceStatus(final IGroupDev groupDev) {
            // The Integer is unboxed in the comparisons below, so a null category id throws.
            final Integer categoryId = groupDev.getCategory().categoryId;
            final HashMap<Integer, ModelParamPeripheral> cpParams = groupDev.getCommonPeripheral().commonPeripheralParameters;

            // Category 2 is a light and 1 is a plain on/off device, and both get the icon toggle;
            // 3, 5 and 6 are sensors with the icon callback removed. Any other id changes neither
            // the state nor the icon callback here.
            if (categoryId == 2) {
                parseDeviceLightStatus(cpParams);
                setDeviceOnOffClickListener(groupDev);
            } else if (categoryId == 1) {
                parseDeviceOnOffStatus(cpParams);
                setDeviceOnOffClickListener(groupDev);
            } else if (categoryId == 3 || categoryId == 6 || categoryId == 5) {
                parseDeviceSensorStatus(cpParams);
                deviceCard.setIconClickCallback(null);
            }
        }

        private void parseGroupStatus(final IGroupDev groupDev) {
            final HashMap<Integer, ModelParamPeripheral> cpParams = groupDev.getCommonPeripheral().commonPeripheralParameters;

            parseDeviceLightStatus(cpParams);
            setDeviceOnOffClickListener(groupDev);
        }

        /**
         * An error wins over everything else. A light that is off shows the off state. When it is
         * on, color mode picks color or temperature as the secondary value, and a null mode skips
         * both. If brightness or a secondary value exists, the card is active with brightness as
         * primary; otherwise it shows plain "on". Example: on, color mode false, temperature
         * present, brightness null gives an active card with the temperature secondary and a null
         * primary.
         */
        private void parseDeviceLightStatus(HashMap<Integer, ModelParamPeripheral> cpParams) {
            boolean isError = DeviceStateValueParser.getLightErrorState(cpParams);
            if (isError) {
                deviceCard.setError();
                return;
            }

            boolean onOffState = DeviceStateValueParser.getOnOffState(cpParams);
            if (!onOffState) {
                setDeviceOnOffCardState(false);
            } else {
                boolean hasValueSecondary = false;

                Boolean isColorMode = DeviceStateValueParser.getLightColorModeValue(cpParams);
                if (isColorMode != null) {
                    if (isColorMode) {
                        float[] lightColor = DeviceStateValueParser.getLightColorValue(cpParams);
                        if (lightColor != null) {
                            deviceCard.setIvColor(lightColor);
                            hasValueSecondary = true;
                        }
                    } else {
                        String lightTemperature = DeviceStateValueParser.getLightTemperatureValue(cpParams);
                        if (lightTemperature != null) {
                            deviceCard.setValueSecondary(lightTemperature);
                            hasValueSecondary = true;
                        }
                    }
                }

                String lightBrightness = DeviceStateValueParser.getLightBrightnessValue(cpParams);
                if (lightBrightness != null || hasValueSecondary) {
                    deviceCard.setActive(true);
                    deviceCard.setValuePrimary(lightBrightness);
                } else {
                    setDeviceOnOffCardState(true);
                }
            }
        }

        /**
         * The error flag takes precedence; otherwise the on/off state maps directly to the card.
         */
        private void parseDeviceOnOffStatus(HashMap<Integer, ModelParamPeripheral> cpParams) {
            boolean isError = DeviceStateValueParser.getOnOffErrorState(cpParams);

            if (isError) {
                deviceCard.setError();
            } else {
                boolean onOffState = DeviceStateValueParser.getOnOffState(cpParams);
                setDeviceOnOffCardState(onOffState);
            }
        }

        private void setDeviceOnOffClickListener(final IGroupDev groupDev) {
            deviceCard.setIconClickCallback(v -> model.onIconClick(groupDev));
        }

        /**
         * Maps the boolean to both the active flag and the matching on/off label.
         */
        private void setDeviceOnOffCardState(final boolean onOffState) {
            if (onOffState) {
                deviceCard.setActive(true);
                deviceCard.setValuePrimary(R.string.device_card_state_on);
            } else {
                deviceCard.setActive(false);
                deviceCard.setValuePrimary(R.string.device_card_state_off);
            }
        }

        /**
         * Temperature sensors show the temperature and the humidity-with-hint text, and low
         * battery is only ever set to true here. Other sensors are active only while triggered and
         * show the "on" label only then. When battery is low, the low-battery flag takes the
         * sensor state, so an idle sensor with a low battery gets false.
         */
        private void parseDeviceSensorStatus(HashMap<Integer, ModelParamPeripheral> cpParams) {
            if (DeviceStateValueParser.isSensorTemperature(cpParams)) {
                boolean isError = DeviceStateValueParser.getSensorTemperatureErrorState(cpParams);

                if (isError) {
                    deviceCard.setError();
                } else {
                    boolean batteryState = DeviceStateValueParser.getSensorBatteryState(cpParams);
                    deviceCard.setActive(true);
                    deviceCard.setTemperature(DeviceStateValueParser.getSensorTemperatureDevCardValue(cpParams));
                    deviceCard.setValuePrimary(DeviceStateValueParser.getSensorTemperatureHumidityValueWithHint(cpParams));
                    if (batteryState) {
                        deviceCard.setLowBattery(true);
                    }
                }
            } else {
                boolean isError = DeviceStateValueParser.getSensorErrorState(cpParams);

                if (isError) {
                    deviceCard.setError();
                } else {
                    boolean batteryState = DeviceStateValueParser.getSensorBatteryState(cpParams);
                    boolean sensorState = DeviceStateValueParser.getSensorState(cpParams);
                    deviceCard.setActive(sensorState);
                    if (sensorState) {
                        deviceCard.setValuePrimary(R.string.device_card_state_sensor_on);
                    }
                    if (batteryState) {
                        deviceCard.setLowBattery(sensorState);
                    }
                }
            }
        }

        /**
         * model.onClick returns the new checked state, which the card then displays.
         */
        public void onClick(final IGroupDev dev) {
            boolean isCheckedStatus = model.onClick(dev);
            deviceCard.setChecked(isCheckedStatus);
        }

        /**
         * The model decides whether the long press is handled, and if so it also counts as a
         * click. The return value tells the view whether the event was consumed.
         */
        public boolean onLongClick(final IGroupDev dev) {
            boolean isLongPressed = model.onLongClick();
            if (isLongPressed) {
                onClick(dev);
            }
            return isLongPressed;
        }
    }
}
