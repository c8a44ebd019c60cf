/*
 * Lets the user choose at most one sensor, with a value, as the condition for a mode; mmtpId 1
 * selects the activate condition list and any other value selects the deactivate list.
 * loadSensorList fetches sensors with their rooms, sorts them by name, marks the one already in
 * the mode's condition list and keeps it as selectedSensor. selectSensor follows the user's
 * choice. selectSensorValue opens a value picker seeded with the current value, and on save
 * applySensor replaces the condition list with a single entry, or empties it when nothing is
 * selected. applySensor then routes to the mode edit screen with the changed mode.
 */
package com.zenrorio.smarthome.modes.model;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.modes.dto.ModeDTO;
import com.zenrorio.smarthome.modes.dto.ModeSensorDeviceItem;
import com.zenrorio.smarthome.modes.view.IModeAddSensorView;
import com.zenrorio.smarthome.pickers.FragmentDialogPickerValueSensor;
import com.zenrorio.smarthome.scripts.dto.ConditionSensorDTO;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.ScriptSensorDeviceItem;
import com.zenrorio.smarthome.scripts.dto.SelectedValue;
import com.zenrorio.smarthome.scripts.model.IModelScenario;
import com.zenrorio.smarthome.scripts.utils.IResultActionDialog;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.utils.comparators.SimpleNameComparator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModeAddSensorModel {
    private String TAG = "Test";
    private Disposable loadDataSubscription;

    private List<ModeSensorDeviceItem> dataList = new ArrayList<>();
    private int mmtpId = 1;
    /**
     * Holds the chosen item; when it is null or not selected, applySensor empties the condition
     * list.
     */
    private ModeSensorDeviceItem selectedSensor = null;
    private boolean blockUI = false;
    private IModeAddSensorView iModeAddSensorView;
    private ModeDTO modeDTO;

    public ModeAddSensorModel(IModeAddSensorView iModeAddSensorView) {
        this.iModeAddSensorView = iModeAddSensorView;
        Bundle bundle = this.iModeAddSensorView.getArguments();
        if (bundle != null) {
            modeDTO = bundle.getParcelable("KEY_ID_MODE_OBJECT");
            mmtpId = bundle.getInt("KEY_ID_MODE_SCRIPT_LIST_MMTP", 1);
        } else {
            Log.v(TAG, "mode script sequence list no arguments");
        }
    }

    /**
     * The map step runs on the computation scheduler, and only doFinally is moved to the main
     * thread, where it clears blockUI whatever the outcome.
     */
    public void loadSensorList() {
        blockUI = true;
        loadDataSubscription =
                IModelScenario.getAllSensorsWithRoomData()
                        .subscribeOn(Schedulers.computation())
                        .map(iSensorDeviceItems -> {
                            // Chosen once for each load; the same rule picks the list again in
                            // applySensor.
                            List<IConditionSensor> conditionSensors = mmtpId == 1
                                    ? modeDTO.getActivateConditionSensorList()
                                    : modeDTO.getDeactivateConditionSensorList();
                            if (!iSensorDeviceItems.isEmpty()) {
                                SimpleNameComparator comparator = new SimpleNameComparator();
                                Collections.sort(iSensorDeviceItems, comparator);
                                dataList.clear();
                                for (ScriptSensorDeviceItem scriptSensorItem : iSensorDeviceItems) {
                                    SelectedValue selectedValue = new SelectedValue();
                                    boolean isSelected = false;
                                    Integer modeId = modeDTO == null || modeDTO.getId() == null ? null : modeDTO.getId();
                                    // Sensors are matched on device id, and the first matching
                                    // condition supplies the value, type, ZCL id and attribute
                                    // key. Unmatched sensors keep an empty SelectedValue and stay
                                    // unselected.
                                    for(IConditionSensor iSensor : conditionSensors) {
                                        if (iSensor.getDevDevId().equals(scriptSensorItem.getId())) {
                                            selectedValue.setiValue(iSensor.getSensorValue());
                                            selectedValue.setiCnsnType(iSensor.getCnsnType());
                                            selectedValue.setiZclId(iSensor.getCnsnZclId());
                                            selectedValue.setiAttrKey(iSensor.getCnsnAttrKey());
                                            isSelected = true;
                                            break;
                                        }
                                    }
                                    ModeSensorDeviceItem deviceItem = new ModeSensorDeviceItem(
                                            scriptSensorItem.getDevice(),
                                            scriptSensorItem.getRoom(),
                                            selectedValue,
                                            modeId,
                                            isSelected);
                                    // If several sensors match, the last selected one in name
                                    // order becomes selectedSensor.
                                    if (isSelected) {
                                        selectedSensor = deviceItem;
                                    }
                                    dataList.add(deviceItem);
                                }
                                iModeAddSensorView.setAdapterData(dataList);
                                return true;
                            } else {
                                Log.d(TAG, "load mode sensor list. empty list");
                                return false;
                            }
                        })
                        .onErrorReturn(throwable -> {
                            Utils.showErrorToast(throwable);
                            Log.e(TAG, "load mode sensor list error: " + throwable.toString());
                            return false;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(() -> {
                            iModeAddSensorView.updateListOnLoadFinished(dataList.isEmpty());
                            iModeAddSensorView.updateAdapter();
                            blockUI = false;
                        })
                        .subscribe();
    }

    /**
     * The item's own flag decides; deselecting any item clears the selection, even when another
     * sensor was the current choice.
     */
    public void selectSensor(ModeSensorDeviceItem item) {
        if (item.isSelected()) {
            selectedSensor = item;
        } else {
            selectedSensor = null;
        }
    }
    /**
     * Ignored during a load. With no selection it goes straight to applySensor, which clears the
     * conditions and leaves the screen.
     */
    public void selectSensorValue() {
        if (blockUI) {
            Log.i(TAG, "modes. add sensors. wait for previous load end");
            return;
        }
        if (selectedSensor == null || !selectedSensor.isSelected()) {
            applySensor();
            return;
        }

        // A separate copy goes to the picker, so cancelling leaves the sensor's stored value
        // untouched.
        SelectedValue selValue = new SelectedValue();
        SelectedValue oldSelectedValue = selectedSensor.getoSelectedValue();
        selValue.setiCnsnType(oldSelectedValue.getiCnsnType());
        selValue.setiValue(oldSelectedValue.getiValue());
        selValue.setiZclId(oldSelectedValue.getiZclId());
        selValue.setiAttrKey(oldSelectedValue.getiAttrKey());

        FragmentDialogPickerValueSensor dialog = new FragmentDialogPickerValueSensor();
        Bundle bundle = new Bundle();
        bundle.putInt("TAG_IS_SETTING_INFORMATION", selectedSensor.getDevice().dvtpNum);
        bundle.putParcelable("TAG_IS_SET_DATA_INFORMATION", selValue);
        dialog.setArguments(bundle);
        dialog.setiResultActionDialog(new IResultActionDialog() {
            @Override
            public void onFireSave(SelectedValue oSelectedValue) {
                selectedSensor.setoSelectedValue(oSelectedValue);
                applySensor();
            }

            @Override
            public void onFireCancel() {
            }
        });
        dialog.show(iModeAddSensorView.getFragmentManager(), "TAG_DIALOG_SELECT_SENSOR_VALUE");
    }

    /**
     * The condition list is changed in place inside modeDTO, so putting modeDTO into the arguments
     * carries the change to the edit view. Example: a selected sensor with devId 12 and value 25
     * leaves exactly one ConditionSensorDTO with a null first field, device 12, the item's mode
     * id, the value 25 and the copied type, ZCL id and attribute key.
     */
    public void applySensor() {
        List<IConditionSensor> conditionSensors = mmtpId == 1
                ? modeDTO.getActivateConditionSensorList()
                : modeDTO.getDeactivateConditionSensorList();
        if (selectedSensor != null && selectedSensor.isSelected()) {
            conditionSensors.clear();
            SelectedValue selValue = selectedSensor.getoSelectedValue();
            conditionSensors.add(new ConditionSensorDTO(
                    null,
                    Integer.valueOf(selectedSensor.getDevice().devId.intValue()),
                    selectedSensor.getModeId(),
                    selValue.getiValue(),
                    selValue.getiCnsnType(),
                    selValue.getiZclId(),
                    selValue.getiAttrKey()));
        } else {
            conditionSensors.clear();
        }
        Bundle bundle = iModeAddSensorView.getArguments();
        bundle.putParcelable("KEY_ID_MODE_OBJECT", modeDTO);
        iModeAddSensorView.getiSmhRouterActivity()
                .getiModeRouter()
                .viewModeEdit(bundle);
    }
}
