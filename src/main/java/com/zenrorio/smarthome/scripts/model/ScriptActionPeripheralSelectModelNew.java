/*
 * Drives device and group selection for a script action on top of PeripheralSelectModelNew. The
 * constructor reads the script, the action being built, the edit flag and the action being edited,
 * and derives the action type. Siren actions hide groups and use a different device filter.
 * selectedInit seeds the inherited selection from the action. done writes the selection into the
 * action, then either applies it to the edited action or appends a new one to the script before
 * navigating back.
 */
package com.zenrorio.smarthome.scripts.model;

import android.os.Bundle;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.DeviceControlUtils;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.utils.ActionHelper;
import com.zenrorio.smarthome.scripts.utils.ScriptDataWrapper;
import com.zenrorio.smarthome.scripts.utils.ScriptHelper;
import com.zenrorio.smarthome.scripts.view.IScriptActionPeripheralSelectViewNew;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScriptActionPeripheralSelectModelNew extends PeripheralSelectModelNew {

    private IAction action;
    private IScript script;

    private IAction editingAction;

    private boolean editMode;
    /**
     * Stays 0 when there are no arguments, which matches none of the action ids used here.
     */
    private int actionType = 0;
    private boolean isSirenMode;

    public ScriptActionPeripheralSelectModelNew(IScriptActionPeripheralSelectViewNew view) {
        super(view);
        Bundle args = view.getArguments();

        if(args != null) {
            isFavoritesMode = args.getBoolean("TAG_DIALOG_FAVORITES_SELECT_DEVICE", false);

            script = args.getParcelable("KEY_ID_SCRIPT");
            action = args.getParcelable("KEY_ID_SCRIPT_ACTION_ADD_OBJECT");

            actionType = ActionHelper.getActionType(action);
            isSirenMode = (actionType == R.id.script_action_siren);

            if (isSirenMode) {
                // Siren actions take devices only, so groups are turned off before the inherited
                // list is built.
                showGroupsFlag = false;
            }

            editMode = args.getBoolean("KEY_ID_SCRIPT_ACTION_EDIT", false);
            editingAction = args.getParcelable("KEY_ID_SCRIPT_ACTION_EDIT_OBJECT");
        }
    }

    @Override
    protected void selectedInit() {
        // Requires a non-null action. The ids go into the selection sets as they are, while only
        // ids that resolve to an item are added to the list, groups first and then devices.
        selectedDevices.addAll(action.getDevices());
        selectedGroups.addAll(action.getGroups());

        for(Integer id: action.getGroups()) {
            IGroupDev group = getSelectedItem(id, true);

            if(group != null) {
                selectedGroupDevList.add(group);
            }
        }

        for(Integer id: action.getDevices()) {
            IGroupDev dev = getSelectedItem(id, false);

            if(dev != null) {
                selectedGroupDevList.add(dev);
            }
        }
    }

    @Override
    protected boolean filterDevice(ModelFullDeviceRoom oModelDevice) {
        // In siren mode this is true for every category except 6. Otherwise it is true for
        // categories 3, 5 and 6, or when either cluster check below holds; a category 6 device
        // thus gives false for sirens and true for other actions.
        return isSirenMode ?
                oModelDevice.modelCategoryRoom.categoryId != 6 :
                (oModelDevice.modelCategoryRoom.categoryId == 3 ||
                 oModelDevice.modelCategoryRoom.categoryId == 6 ||
                 oModelDevice.modelCategoryRoom.categoryId == 5
                 || excludeNoColorZclusterForColorAction(oModelDevice)
                 || excludeHeimanCCTForColorAction(oModelDevice));
    }

    /**
     * True only for color, brightness and temperature actions on a device without the color
     * control cluster.
     */
    private boolean excludeNoColorZclusterForColorAction(ModelFullDeviceRoom oModelDevice) {
        boolean noColorControlZCluster =
                !DeviceControlUtils.checkColorControlZCluster(oModelDevice.commonPeripheral.commonPeripheralParameters);

        return (actionType == R.id.script_action_color || actionType == R.id.script_action_brightness ||
                actionType == R.id.script_action_temperature) && noColorControlZCluster;
    }

    /**
     * True only for color actions on a device where DeviceControlUtils reports that CCT cluster.
     */
    private boolean excludeHeimanCCTForColorAction(ModelFullDeviceRoom oModelDevice) {
        boolean hasHeimanCCTZCluster =
                DeviceControlUtils.checkHeimanCCTZCluster(oModelDevice.commonPeripheral.commonPeripheralParameters);

        return actionType == R.id.script_action_color && hasHeimanCCTZCluster;
    }

    @Override
    public void done() {
        applySelectedPeripherals();
    }

    public void applySelectedPeripherals() {
        // Runs on the io scheduler: it splits the selection by isGroup and sorts each id list in
        // descending order, for example [3, 12, 7] to [12, 7, 3].
        Observable.fromCallable(() -> {
            List<Integer> devList = new ArrayList<>();
            List<Integer> groupList = new ArrayList<>();

            for(IGroupDev gd: selectedGroupDevList) {
                if(gd.isGroup()){
                    groupList.add(gd.getId().intValue());
                } else {
                    devList.add(gd.getId().intValue());
                }
            }

            Comparator<Integer> idDescendingComparator = (a, b) -> -Integer.compare(a, b);
            Collections.sort(devList, idDescendingComparator);
            Collections.sort(groupList, idDescendingComparator);

            action.setDevices(devList);
            action.setGroups(groupList);

            // In edit mode the changes are copied onto the edited action; otherwise the action
            // gets a new number from the script and its mmtp id and is appended, which needs a
            // non-null script.
            if (editMode) {
                ScriptDataWrapper.applyActionChanges(editingAction, action);
            } else {
                int newActionNumber = ActionHelper.getNewActionNumber(script, action.getMmtpMmtpId());
                action.setActNum(newActionNumber);
                script.getActionList().add(action);
            }

            return true;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aBoolean -> {
                    final Bundle args = view.getArguments();
                    // The script goes back into the arguments so the next screen sees the updated
                    // action list; the router activity is assumed non-null here.
                    args.putParcelable("KEY_ID_SCRIPT", script);

                    ScriptHelper.actionBackWrapper(
                            args,
                            view.getiSmhRouterActivity().getiScriptRouter());
                }).subscribe();
    }

}
