/*
 * Shows a script's condition sensors as deletable device cards followed by one extra cell for
 * adding a sensor. The adapter keeps its own copy of the sensors. Positions below its size are
 * sensors, and the position equal to its size is the footer, which is bound with a null item. Each
 * sensor card resolves its device through the model, falling back to the script template device
 * when none is found. Found cards show a value whose parser depends on the device's type number.
 * Taps, footer clicks and deletions are all forwarded to the model.
 */
package com.zenrorio.smarthome.scripts.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.view.DeviceCard;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.IScriptTemplDevice;
import com.zenrorio.smarthome.scripts.model.ISensorListModel;
import com.zenrorio.smarthome.scripts.utils.ConditionSensorHelper;

import java.util.ArrayList;
import java.util.List;

public class ScriptSensorListAdapter extends RecyclerView.Adapter<ScriptSensorListAdapter.ViewHolder> {
    private final int TYPE_DEVICE = 1;
    private final int TYPE_FOOTER = 2;
    private final String TAG = "Test";


    /**
     * Adapter-owned list. Deletions remove from it here, while the model is told separately
     * through delete.
     */
    private List<IConditionSensor> dataList = new ArrayList<>();

    private ISensorListModel model;

    public ScriptSensorListAdapter(ISensorListModel model) {
        this.model = model;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == TYPE_FOOTER) {
            View v = inflater.inflate(R.layout.sctipt_sensor_list_item_add, parent, false);
            viewHolder = new FooterViewHolder(v);
        } else {
            DeviceCard card = new DeviceCard(parent.getContext());
            viewHolder = new GroupDevViewHolder(card);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The footer position is one past the last sensor, so it receives null instead of indexing
        // out of range.
        IConditionSensor item = position >= dataList.size()
                ? null
                : dataList.get(position);

        holder.bindType(item, position);
    }

    @Override
    public int getItemCount() {
        // one extra item for the "add" footer
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 sensors, positions 0 to 2 are devices and position 3 is the footer. An empty list
        // gives only the footer, at position 0.
        return position == dataList.size() ? TYPE_FOOTER : TYPE_DEVICE;
    }

    public void setDataList(List<IConditionSensor> modelList) {
        dataList.clear();
        // Elements are copied into the adapter's own list, so later changes to the caller's list
        // do not show here; no notify is made.
        dataList.addAll(modelList);
    }

    /**
     * returns span size for grid container
     *
     * @param position item position
     * @return span size
     */
    public int getSpanSize(int position) {
        // Sensors and the footer each take one cell.
        int spanSize = 1;

        return spanSize;
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindType(IConditionSensor item, int position);

    }

    public class FooterViewHolder extends ViewHolder {

        View container;

        public FooterViewHolder(View itemView) {
            super(itemView);
            container = itemView;
        }

        @Override
        public void bindType(IConditionSensor item, int position) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) container.getLayoutParams();
            params.setMarginStart(0);
            params.setMarginEnd(0);

            int topPadding = 0;

            // The footer sits at position 0 only when there are no sensors, and only then gets the
            // top gap.
            if (position == 0) {
                topPadding = (int) container.getResources().getDimension(R.dimen.top_padding);
            }

            container.setPadding(0, topPadding, 0, 0);
            container.setOnClickListener(v -> {
                // For the footer, item is always null, so the model receives onClick(null).
                onClick(item);
            });

        }

        public void onClick(IConditionSensor item) {
            model.onClick(item);
        }
    }

    public class GroupDevViewHolder extends ViewHolder {

        DeviceCard deviceCard;

        public GroupDevViewHolder(View itemView) {
            super(itemView);
            deviceCard = (DeviceCard) itemView;
        }

        @Override
        public void bindType(IConditionSensor item, int position) {
            // Resolves the sensor's device id to a full device through the model; null means no
            // match was found.
            ModelFullDeviceRoom modelDev = model.getSensorDev(item.getDevDevId());

            if (modelDev != null) {
                deviceCard.setDeviceInfo(modelDev.getName(), modelDev.getDvsn());

                parseSensorStatus(modelDev, item);

                deviceCard.setOnClickListener(v -> {
                    onClick(item);
                });
            } else {
                // Fallback: the name and type come from the template device, the card shows the
                // no-sensor-value error, and no click listener is set here.
                IScriptTemplDevice scriptTemplDevice = model.getSensorDevTempl(item.getDevDevId());
                deviceCard.setDeviceInfo(scriptTemplDevice.getName(), scriptTemplDevice.getDvsnId());
                deviceCard.setError(R.string.script_template_device_no_sensor_value);
            }

            // Every sensor card can be deleted, whether its device was found or not.
            deviceCard.setDeletable();
            deviceCard.setDeleteClickCallback(v -> {
                // Removes the item from the local list before telling the model. It then notifies
                // the removal and a changed range, so later cards rebind with the new positions
                // their listeners capture. For example, with 3 sensors, deleting position 1 leaves
                // 2, getItemCount returns 3, and the range starts at 1 with count 3 - 1 + 1 = 3.
                dataList.remove(position);
                model.delete(item);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, getItemCount() - position+1);
            });
        }

        /**
         * shows the sensor condition value on the card, depending on the device type
         *
         * @param modelDev ModelFullDeviceRoom dev
         */
        private void parseSensorStatus(ModelFullDeviceRoom modelDev, IConditionSensor sensor) {
            int dvtpNum = modelDev.dvtpNum;

            // Only type numbers 1026 and 770 have a value parser. Any other type only logs,
            // leaving the card as setDeviceInfo left it.
            if (dvtpNum == 1026) {
                parseSensorActivationValue(sensor, dvtpNum);
            } else if (dvtpNum == 770) {
                parseSensorTemperatureValue(sensor, dvtpNum);
            } else {
                Log.e(TAG, "script. sensor list. adapter. unsupported sensor type");
            }
        }

        /**
         * sets the alarm state and its text on the card
         */
        private void parseSensorActivationValue(IConditionSensor sensor, int dvtpNum) {

            // Without a sensor or its condition type, the card keeps whatever state it already
            // had.
            if (sensor == null) {
                return;
            }

            if (sensor.getCnsnType() == null) {
                return;
            }

            // The parsed alarm flag drives both the card's active look and its text.
            boolean state = ConditionSensorHelper.parseAlarmValue(sensor.getCnsnType());

            String activeVal = ConditionSensorHelper.getAlarmValueString(state, Application.getContext());

            deviceCard.setActive(state);
            deviceCard.setValuePrimary(activeVal);
        }

        private void parseSensorTemperatureValue(IConditionSensor sensor, int dvtpNum) {
            if (sensor == null) {
                return;
            }

            if (sensor.getCnsnType() == null) {
                return;
            }

            String value = ConditionSensorHelper.getCsnValueStingNew(Application.getContext(), sensor, dvtpNum);
            // Cards with this value are always shown active, unlike alarm cards, whose state
            // follows the parsed flag.
            deviceCard.setActive(true);
            deviceCard.setValuePrimary(value);
        }


        public void onClick(IConditionSensor item) {
            model.onClick(item);
        }
    }

}
