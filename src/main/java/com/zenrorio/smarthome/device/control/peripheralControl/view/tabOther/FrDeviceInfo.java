/*
 * Shows a read-only list describing one device: manufacturer, model, power source, battery
 * percentage for battery-backed devices, device type and OTA version. The device id is read from
 * the arguments in onCreateView, and loading starts in onViewCreated. loadData fetches the device
 * model off the main thread and has getInformationDevice rebuild the shared dataList from its
 * clusters and parameters. It then binds that list to the RecyclerView on the main thread.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.databaseHelper.wrappers.CommonPeripheralParametersWrapper;
import com.zenrorio.smarthome.device.list.dto.ModelAttributesZClusterRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelParamPeripheral;
import com.zenrorio.smarthome.device.list.dto.ModelZClusterRoom;
import com.zenrorio.smarthome.device.list.model.ModelDevice;
import com.zenrorio.smarthome.device.list.util.AttributeValueParser;
import com.zenrorio.smarthome.updates.device.model.IDeviceUpdateModel;
import com.zenrorio.smarthome.utils.LocalizationSwap;
import com.zenrorio.smarthome.utils.SettingsListItem;
import com.zenrorio.smarthome.utils.SimpleTextTwoLineAdapter;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.utils.comparators.SimpleIdComparator;
import com.zenrorio.smarthome.views.DividerItemDecoration;
import com.zenrorio.smarthome.views.SmhFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FrDeviceInfo extends SmhFragment {
    private static String TAG = "Test";

    private RecyclerView rvListInformation;

    /**
     * This list is shared across threads: getInformationDevice fills it on the computation thread,
     * and the adapter displays the same instance on the main thread.
     */
    List<SettingsListItem> dataList = new ArrayList<>();

    private SimpleTextTwoLineAdapter informationAdapter;

    /**
     * -1 means no device was given; loadData then shows an error toast and loads nothing.
     */
    private int iDevId = -1;
    private String sDeviceName = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fr_device_info, null);
        rvListInformation = view.findViewById(R.id.rvListInformation);

        // Arguments are read here so iDevId is set before onViewCreated calls loadData.
        readArguments();
        initialiseToolbar();
        initialiseUI();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once the view exists, because the result is bound to
        // rvListInformation.
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean onBackPressed() {
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    protected void initialiseToolbar() {
    }

    @Override
    protected void initialiseUI() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.controller_info_about_title);
    }

    private void readArguments() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            // A missing key yields -1, which loadData treats as "no device".
            iDevId = bundle.getInt("KEY_ID_DEVICE_DIALOG_ADD_GROUP_OLD_DATA", -1);
            sDeviceName = bundle.getString("KEY_ID_DEVICE_NAME", "");
        }
    }

    private void loadData() {
        if (iDevId == -1) {
            Log.e(TAG, "device info error: no device ID");
            Utils.showErrorToast();
            return;
        }

        // subscribeOn moves the callable and every map up to observeOn onto the computation
        // scheduler. Any exception in fetching, checking or building the list is logged and turned
        // into false by onErrorReturn. doOnNext then builds the list UI for both true and false,
        // so after an error the screen shows whatever dataList holds.
        Observable
                .fromCallable(() -> ModelDevice.getDeviceModel((long) iDevId))
                .map(CommonPeripheralParametersWrapper::checkClustersDevicesSingle)
                .subscribeOn(Schedulers.computation())
                .map(fullDevicesRooms -> {
                    // The returned list is discarded; the UI relies on dataList having been
                    // refilled in place.
                    getInformationDevice(fullDevicesRooms);
                    return true;
                })
                .onErrorReturn(throwable -> {
                    Log.e(TAG, "read device info error: " + throwable);
                    throwable.printStackTrace();
                    Utils.showErrorToast(throwable);
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(clusters -> initialiseInformationList())
                .subscribe();
    }

    /**
     * Builds up to six rows from the clusters and parameters. Rows with no value show "-". Rows
     * get ids 0 to 5, and id 3 (battery) is present only when the power source reports a battery.
     * For example, a device on mains power gives five rows: 0, 1, 2, 4, 5.
     */
    private List<SettingsListItem> getInformationDevice(ModelFullDeviceRoom modelFullDeviceRoom) {
        String deviceType = getDeviceTypeName(modelFullDeviceRoom);
        String manufactureStr = null;
        String modelStr = null;
        String powerStr = null;
        String batteryPercentageStr = null;
        String otaVersionStr = null;
        // This acts as a flag: 1 once the power-source attribute indicates a battery. It gates
        // both the battery reading and the battery row.
        int batteryClusterId = 0;

        // Clusters are handled in list order, so a battery reading is taken only when cluster 0
        // comes before cluster 1 in zClusterPeripherals.
        for (ModelZClusterRoom zCluster : modelFullDeviceRoom.commonPeripheral.zClusterPeripherals) {
            if (zCluster.zClusterId == 0) {


                for (ModelAttributesZClusterRoom zAttribute : zCluster.attributesZClusterRooms) {
                    if (zAttribute.attrKey == 0x0004) {//Manufacturer Name
                        if (AttributeValueParser.validateStrValue(zAttribute)) {
                            manufactureStr = zAttribute.strAttrValue;
                        }


                    } else if (zAttribute.attrKey == 0x0005) {//Model

                        if (AttributeValueParser.validateStrValue(zAttribute)) {
                            modelStr = zAttribute.strAttrValue;
                        }


                    } else if (zAttribute.attrKey == 0x0007) {//Power source

                        // Power-source mapping: "1", "2", "4", "5" and "6" give the socket text;
                        // "3" gives the battery text and sets the flag. "129", "130", "132", "133"
                        // and "134" give socket-with-battery and also set the flag. Any other
                        // value leaves powerStr null, so the row shows "-".
                        if (zAttribute.strAttrValue.equals("1") || zAttribute.strAttrValue.equals("2") || zAttribute.strAttrValue.equals("4") || zAttribute.strAttrValue.equals("5") || zAttribute.strAttrValue.equals("6")) {
                            powerStr = getString(R.string.dialog_add_group_device_power_from_socket);

                        } else if (zAttribute.strAttrValue.equals("3")) {
                            powerStr = getString(R.string.dialog_add_group_device_power_from_battery);

                            batteryClusterId = 1;
                        } else if (zAttribute.strAttrValue.equals("129") || zAttribute.strAttrValue.equals("130") || zAttribute.strAttrValue.equals("132") || zAttribute.strAttrValue.equals("133") || zAttribute.strAttrValue.equals("134")) {

                            powerStr = getString(R.string.dialog_add_group_device_power_from_socket_with_battery);
                            batteryClusterId = 1;

                        }

                    }
                }

            } else if (zCluster.zClusterId == 1) {// Battery Percentage
                if (batteryClusterId == 1) {
                    // A return of -1 means no usable reading, so batteryPercentageStr stays null
                    // and the battery row shows "-".
                    int batteryPercentage = IDeviceUpdateModel.getBatteryPercentage(zCluster, true);
                    if (batteryPercentage != -1) {
                        // "%%" is a literal percent sign, so 87 becomes "87%".
                        batteryPercentageStr = String.format("%s%%", batteryPercentage);

                    }
                }
            } else if (zCluster.zClusterId == 25) {
                for (ModelAttributesZClusterRoom zAttribute : zCluster.attributesZClusterRooms) {

                    // In cluster 25, attribute 2 supplies the OTA version row when its string
                    // passes validateStrValue.
                    if (zAttribute.attrKey == 2) {
                        if (AttributeValueParser.validateStrValue(zAttribute)) {
                            otaVersionStr = zAttribute.strAttrValue;
                        }


                    }
                }

            }
        }


        // Clearing first means each load fully replaces the previous rows instead of adding to
        // them.
        dataList.clear();
        //manufacture
        dataList.add(new SettingsListItem(0, getString(R.string.dialog_add_group_device_title_manufacture), manufactureStr == null ? "-" : manufactureStr));
        //model
        dataList.add(new SettingsListItem(1, getString(R.string.dialog_add_group_device_title_model), modelStr == null ? "-" : modelStr));
        //power
        dataList.add(new SettingsListItem(2, getString(R.string.dialog_add_group_device_title_power), powerStr == null ? "-" : powerStr));


        //battery percentage
        if (batteryClusterId == 1) {
            // Only battery-powered or battery-backed devices get this row; without a valid reading
            // it still appears, showing "-".
            dataList.add(new SettingsListItem(3, getString(R.string.dialog_add_group_device_title_battery_percentage), batteryPercentageStr == null ? "-" : batteryPercentageStr));
        }

        //device type
        dataList.add(new SettingsListItem(4, getString(R.string.dialog_add_group_device_type), deviceType == null ? "-" : deviceType));
        //ota version
        dataList.add(new SettingsListItem(5, getString(R.string.dialog_add_group_device_title_ota_version), otaVersionStr == null ? "-" : otaVersionStr));

        SimpleIdComparator simpleIdComparator = new SimpleIdComparator();

        // The rows are already added in id order; sorting keeps the list ordered by id, whichever
        // rows are present.
        Collections.sort(dataList, simpleIdComparator);
        return dataList;
    }

    private void initialiseInformationList() {
        // The adapter is created once and wraps the same dataList instance that
        // getInformationDevice refills.
        if (informationAdapter == null) {
            informationAdapter = new SimpleTextTwoLineAdapter(dataList);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), linearLayoutManager.getOrientation());
        rvListInformation.addItemDecoration(dividerItemDecoration);
        rvListInformation.setLayoutManager(linearLayoutManager);
        rvListInformation.setAdapter(informationAdapter);

    }

    /**
     * Picks a type label by testing parameter keys in a fixed priority, and the first match wins.
     * Keys {14, 16} give the color-lamp label because 16 is tested first. The gas-leak label needs
     * both 21 and 30. With no match, the label is looked up from dvtpNum.
     */
    private String getDeviceTypeName(ModelFullDeviceRoom modelFullDeviceRoom) {
        HashMap<Integer, ModelParamPeripheral> comonPeripheral = modelFullDeviceRoom.commonPeripheral.commonPeripheralParameters;
        String deviceName = "-";

        Context context = getContext();
        // With no context, for example when the fragment is detached, the label stays "-".
        if (context == null) {
            return deviceName;
        }

        if (comonPeripheral.containsKey(16)) {
            deviceName = context.getString(R.string.table_name_device_color_lamp);
        } else if (comonPeripheral.containsKey(14)) {
            deviceName = context.getString(R.string.table_name_device_lamp);
        } else if (comonPeripheral.containsKey(27)) {
            deviceName = context.getString(R.string.table_name_device_socket);
        } else if (comonPeripheral.containsKey(15)) {
            deviceName = context.getString(R.string.table_name_device_siren);
        } else if (comonPeripheral.containsKey(21) && comonPeripheral.containsKey(30)) {
            deviceName = context.getString(R.string.table_name_sign_sensor_gas_leak);
        } else if (comonPeripheral.containsKey(22)) {
            deviceName = context.getString(R.string.table_name_sign_sensor_smoke);
        } else if (comonPeripheral.containsKey(23)) {
            deviceName = context.getString(R.string.table_name_sign_sensor_motion);
        } else if (comonPeripheral.containsKey(24)) {
            deviceName = context.getString(R.string.table_name_sign_sensor_open);
        } else if (comonPeripheral.containsKey(25)) {
            deviceName = context.getString(R.string.table_name_sign_sensor_temperature);
        } else if (comonPeripheral.containsKey(26)) {
            deviceName = context.getString(R.string.table_name_sign_sensor_leak);
        } else {
            deviceName = LocalizationSwap.getValueForDevice(context, modelFullDeviceRoom.dvtpNum);
        }
        return deviceName;
    }
}
