/*
 * Backs the screen where the user picks one action for a smart-home script. The constructor reads
 * the script, the action being edited, the edit flag and an mmtp id from the view's argument
 * bundle. loadData builds a fixed catalogue of candidate actions off the main thread. Choosing an
 * entry either selects it at once or opens a duration dialog or a separate picker screen, which
 * gets the candidate and the current selection in the same bundle. next() then routes to device
 * selection, or writes the selection into the script and routes back; the selected action is the
 * state that the adapter, menu and pickers all read.
 */
package com.zenrorio.smarthome.scripts.model;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.IScriptRouter;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.pickers.FragmentDialogDurationPicker;
import com.zenrorio.smarthome.scripts.dto.ActionDTO;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.utils.ActionHelper;
import com.zenrorio.smarthome.scripts.utils.ScriptDataWrapper;
import com.zenrorio.smarthome.scripts.utils.ScriptHelper;
import com.zenrorio.smarthome.scripts.view.IScriptEditActionAddView;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ScriptActionAddModel {

    /**
     * Log tag for the warnings and errors written below.
     */
    private String TAG = "Test";
    private IScriptEditActionAddView view;
    private IScript script;

    /**
     * The action chosen so far, null until one is picked; getAction returns this instance for its
     * matching catalogue row, so values entered in a picker stay visible in the list.
     */
    private IAction selectedAction;
    /**
     * Catalogue shown by the adapter; loadData appends to it rather than replacing it.
     */
    private List<IAction> dataList = new ArrayList<>();

    /**
     * Kept so stopLoadingData can cancel a load still in flight.
     */
    private Disposable loadDataSubscription;
    /**
     * Stamped onto every freshly built action; stays 1 when the bundle is absent or lacks the key.
     */
    private int mmtpId = 1;

    /**
     * Target of applyActionChanges when editMode is true; not read in add mode.
     */
    private IAction editingAction;
    private boolean editMode;
    /**
     * Set true when loadData starts and false once its result reaches the main thread, whether the
     * load succeeded or failed.
     */
    private boolean blockUI = false;

    /**
     * Without an argument bundle, script, editingAction and selectedAction stay null and editMode
     * stays false.
     */
    public ScriptActionAddModel(IScriptEditActionAddView iScriptActionAddView) {
        this.view = iScriptActionAddView;
        Bundle bundle = view.getArguments();
        if (bundle != null) {
            this.selectedAction = bundle.getParcelable("KEY_ID_SCRIPT_ACTION_ADD_OBJECT");
            this.mmtpId = bundle.getInt("KEY_ID_SCRIPT_ACTION_ADD_MMTP_ID", 1);
            this.script = bundle.getParcelable("KEY_ID_SCRIPT");
            this.editMode = bundle.getBoolean("KEY_ID_SCRIPT_ACTION_EDIT", false);
            this.editingAction = bundle.getParcelable("KEY_ID_SCRIPT_ACTION_EDIT_OBJECT");
        }
    }

    /**
     * Only the selection is restored; the other fields come from the arguments again in the
     * constructor.
     */
    public void restoreInstance(Bundle savedInstance) {
        if (savedInstance != null) {
            this.selectedAction = savedInstance.getParcelable("KEY_ID_SCRIPT_ACTION_ADD_OBJECT");
        }
    }

    public void saveInstance(Bundle bundle) {
        if (bundle != null) {
            bundle.putParcelable("KEY_ID_SCRIPT_ACTION_ADD_OBJECT", selectedAction);
        }
    }

    /**
     * getActionList and the append to dataList both run on a computation thread. onErrorReturn
     * turns a failure into a false item, so the stream still emits once and doOnNext refreshes the
     * adapter and clears blockUI on the main thread in either case.
     */
    public void loadData() {
        blockUI = true;
        loadDataSubscription = Observable.fromCallable(this::getActionList)
                .subscribeOn(Schedulers.computation())
                .map(iActions -> {
                    dataList.addAll(iActions);
                    return true;
                })
                .onErrorReturn(err -> {
                    Utils.showErrorToast(err);
                    Log.e(TAG, "load script action add data list error: " + err.toString());
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(res -> {
                    view.updateAdapter();
                    blockUI = false;
                })
                .subscribe();
    }

    /**
     * Does nothing when the view has no router activity. Action types that need devices go to
     * peripheral selection with the selection stored in the arguments; every other type is written
     * into the script at once by addAction.
     */
    public void next() {
        ISmhRouterActivity routerActivity = view.getiSmhRouterActivity();
        if (routerActivity != null) {
            IScriptRouter routerScript = routerActivity.getiScriptRouter();
            int actionType = ActionHelper.getActionType(selectedAction);
            Bundle bundle = view.getArguments();
            if (ActionHelper.actionHasDevices(actionType)) {
                bundle.putParcelable("KEY_ID_SCRIPT_ACTION_ADD_OBJECT", selectedAction);
                routerScript.viewScriptActionPeripheralSelectNew(bundle);
            } else if (ActionHelper.actionHasRecipients(actionType)) {
                addAction(routerScript, bundle);
            } else {
                addAction(routerScript, bundle);
            }
        }
    }

    /**
     * In edit mode the selection's changes are copied onto editingAction, which is already in the
     * script. Otherwise the selection gets a new action number, derived from the script and its
     * mmtp id, and is appended to the script's action list. script must be non-null here in add
     * mode.
     */
    private void addAction(IScriptRouter iScriptRouter, Bundle bundle) {
        if (editMode) {
            ScriptDataWrapper.applyActionChanges(editingAction, selectedAction);
        } else {
            int actNum = ActionHelper.getNewActionNumber(script, selectedAction.getMmtpMmtpId());
            selectedAction.setActNum(actNum);
            script.getActionList().add(selectedAction);
        }

        // The changed script is put back into the arguments so the screen routed to below receives
        // it.
        bundle.putParcelable("KEY_ID_SCRIPT", script);

        ScriptHelper.actionBackWrapper(bundle, iScriptRouter);
    }

    /**
     * Widens ActionHelper's rule to colour and to the notify row and its three sub-types, all of
     * which carry values set in their own pickers.
     */
    public boolean actionHasValue(int iActionType) {
        return ActionHelper.actionHasValue(iActionType)
                || iActionType == R.id.script_action_color
                || iActionType == R.id.scenario_notify
                || iActionType == R.id.scenario_notify_list_item_tv
                || iActionType == R.id.scenario_notify_list_item_push
                || iActionType == R.id.scenario_notify_list_item_sms
                ;
    }

    /**
     * Fixed order of ten rows that sets the display order; checkNeedDivider looks for the notify
     * and siren rows by type, not by position.
     */
    private List<IAction> getActionList() {
        List<IAction> actions = new ArrayList<>();
        actions.add(getAction(R.id.script_action_on));
        actions.add(getAction(R.id.script_action_off));
        actions.add(getAction(R.id.script_action_toggle));
        actions.add(getAction(R.id.script_action_waiting));
        actions.add(getAction(R.id.script_action_identify));
        actions.add(getAction(R.id.scenario_notify));
        actions.add(getAction(R.id.script_action_siren));
        actions.add(getAction(R.id.script_action_color));
        actions.add(getAction(R.id.script_action_brightness));
        actions.add(getAction(R.id.script_action_temperature));

        return actions;
    }

    /**
     * Returns the current selection when it matches the requested type, including any notify
     * sub-type for the notify row. Otherwise it builds a new ActionDTO whose zcl id and oppy key
     * come from the switch below, both 0 when a case leaves them unset. For example,
     * script_action_on gives 6 and 1 while script_action_off gives 6 and 0. Colour and temperature
     * share zcl id 768 and differ only by oppy key, 6 versus 10.
     */
    public IAction getAction(int iActionType) {
        if (isSelectedAction(iActionType)) return selectedAction;
        Integer actionZclId = 0;
        Integer actionOppyKey = 0;
        switch (iActionType) {
            case R.id.script_action_on:
                actionZclId = 6;
                actionOppyKey = 1;
                break;
            case R.id.script_action_off:
                actionZclId = 6;
                break;
            case R.id.script_action_toggle:
                actionZclId = 6;
                actionOppyKey = 2;
                break;
            case R.id.script_action_color:
                actionZclId = 768;
                actionOppyKey = 6;
                break;
            case R.id.script_action_brightness:
                actionZclId = 8;
                break;
            case R.id.script_action_waiting:
                actionZclId = 25432;
                break;
            case R.id.script_action_identify:
                actionZclId = 3;
                break;
            case R.id.scenario_notify:
                actionZclId = 25500;
                break;
            case R.id.script_action_siren:
                actionZclId = 1282;
                break;
            case R.id.script_action_temperature:
                actionZclId = 768;
                actionOppyKey = 10;
                break;
        }
        // Every new action carries the screen's mmtp id, which addAction later uses to number it.
        IAction action = new ActionDTO();
        action.setOppyKey(actionOppyKey);
        action.setZclZclId(actionZclId);
        action.setMmtpMmtpId(mmtpId);
        return action;
    }

    /**
     * On, off and toggle are selected at once. Waiting and identify open a duration dialog, and
     * colour and temperature share the colour picker screen. Brightness, siren and notify open
     * their own screens, which receive the candidate rather than selecting it here. The options
     * menu is invalidated after every branch, including the unknown-type one.
     */
    public void selectAction(final IAction oAction) {
        switch (ActionHelper.getActionType(oAction)) {
            case R.id.scenario_notify:
            case R.id.scenario_notify_list_item_tv:
            case R.id.scenario_notify_list_item_push:
            case R.id.scenario_notify_list_item_sms:
                showNotifyPicker(oAction);
                break;
            case R.id.script_action_color:
                showColorPicker(oAction);
                break;
            case R.id.script_action_temperature:
                showColorPicker(oAction);
                break;
            case R.id.script_action_brightness:
                showBrightnessPicker(oAction);
                break;
            case R.id.script_action_siren:
                showSirenPicker(oAction);
                break;
            case R.id.script_action_on:
                selectedAction = oAction;
                view.updateAdapter();
                break;
            case R.id.script_action_toggle:
                selectedAction = oAction;
                view.updateAdapter();
                break;
            case R.id.script_action_off:
                selectedAction = oAction;
                view.updateAdapter();
                break;
            case R.id.script_action_waiting:
                showWaitingDurationPicker(oAction);
                break;
            case R.id.script_action_identify:
                showIdentifyDurationPicker(oAction);
                break;
            default:
                Log.w(TAG, "script action add. undefined action selected");
        }
        view.invalidateOptionsMenu();
    }

    private void showWaitingDurationPicker(final IAction oAction) {
        showDurationPicker(oAction, R.id.script_action_waiting);
    }

    private void showIdentifyDurationPicker(final IAction oAction) {
        showDurationPicker(oAction, R.id.script_action_identify);
    }

    /**
     * The dialog is prefilled only when the current selection is already this type. For example,
     * with a waiting action selected whose params are [30], tapping waiting again opens it at 30,
     * while tapping identify opens it with no value key. An empty or null params list prefills 0.
     */
    private void showDurationPicker(final IAction oAction, int actionId) {
        final Bundle bundle = new Bundle();
        if (null != selectedAction && ActionHelper.getActionType(selectedAction) == actionId) {
            // if action waiting/identify selected
            int actionParam
                    = selectedAction.getParams() != null && !selectedAction.getParams().isEmpty()
                    ? selectedAction.getParams().get(0)
                    : 0;
            bundle.putInt("KEY_ID_DURATION_VALUE", actionParam);
        }
        FragmentDialogDurationPicker durationPickerFragment = new FragmentDialogDurationPicker();
        // The chosen duration becomes the action's whole param list, e.g. [45], and the action
        // replaces the selection only when the user confirms.
        durationPickerFragment.setiDurationSelected(duration -> {
            if (oAction != null) {
                List<Integer> params = new ArrayList<>();
                params.add(duration);
                oAction.setParams(params);
                selectedAction = oAction;
                view.updateAdapter();
                view.invalidateOptionsMenu();
            } else {
                Log.w(TAG, "null Action!");
            }
        });
        durationPickerFragment.setArguments(bundle);
        durationPickerFragment.show(view.getFragmentManager(), "TAG_DIALOG_ACTION_SELECT_DURATION");
    }

    /**
     * The candidate goes under the TMP key and the current selection under the add-object key, so
     * the picker screen can hand back either one. This writes into the view's own argument bundle,
     * not a copy.
     */
    private void showBrightnessPicker(IAction oAction) {
        Bundle bundle = view.getArguments();
        bundle.putParcelable("KEY_ID_SCRIPT_ACTION_ADD_TMP_OBJECT", oAction);
        if (selectedAction != null)
            bundle.putParcelable("KEY_ID_SCRIPT_ACTION_ADD_OBJECT", selectedAction);
        view.getiSmhRouterActivity().getiScriptRouter().viewScriptActionBrightness(bundle);
    }

    /**
     * Reuses the device-control siren screen; the scenario-siren flag set to true is passed along
     * in the bundle.
     */
    private void showSirenPicker(IAction oAction) {
        Bundle bundle = view.getArguments();
        bundle.putParcelable("KEY_ID_SCRIPT_ACTION_ADD_TMP_OBJECT", oAction);
        if (selectedAction != null)
            bundle.putParcelable("KEY_ID_SCRIPT_ACTION_ADD_OBJECT", selectedAction);
        bundle.putBoolean("KEY_ID_SCENARIO_SIREN", true);
        view.getiSmhRouterActivity().getiDeviceControlRouter().viewControlSiren(bundle);
    }

    /**
     * Serves both the colour and the temperature actions; the picker tells them apart by the
     * candidate's type.
     */
    private void showColorPicker(IAction oAction) {
        Bundle bundle = view.getArguments();
        bundle.putParcelable("KEY_ID_SCRIPT_ACTION_ADD_TMP_OBJECT", oAction);
        // for "cancel" {back}
        if (selectedAction != null)
            bundle.putParcelable("KEY_ID_SCRIPT_ACTION_ADD_OBJECT", selectedAction);
        view.getiSmhRouterActivity().getiScriptRouter().viewScriptActionColorPicker(bundle);
    }

    private void showNotifyPicker(IAction oAction) {
        Bundle bundle = view.getArguments();
        bundle.putParcelable("KEY_ID_SCRIPT_ACTION_ADD_TMP_OBJECT", oAction);
        if (selectedAction != null)
            bundle.putParcelable("KEY_ID_SCRIPT_ACTION_ADD_OBJECT", selectedAction);
        view.getiSmhRouterActivity().getiScriptRouter().viewScriptActionNotify(bundle);
    }

    // stop actions

    public void stopLoadingData() {
        // Cancels loadData's subscription.
        Utils.stopSubscription(loadDataSubscription);
    }

    // seekers

    public boolean hasSelectedAction() {
        return this.selectedAction != null;
    }

    // actually selected
    public boolean isSelectedAction(int iActionType) {
        // True when the selection's type equals the requested one, or when the notify row is asked
        // about while a tv, push or sms sub-type is selected. For example, with an sms notify
        // selected, both scenario_notify and scenario_notify_list_item_sms return true.
        return null != selectedAction &&
                (ActionHelper.getActionType(selectedAction) == iActionType
                        || isSelectedActionNotifySubType(iActionType));
    }

    public boolean isSelectedActionNotifySubType(int iActionType) {
        int selectedActionId = ActionHelper.getActionType(selectedAction);
        return iActionType == R.id.scenario_notify &&
                (
                        selectedActionId == R.id.scenario_notify_list_item_tv
                                || selectedActionId == R.id.scenario_notify_list_item_push
                                || selectedActionId == R.id.scenario_notify_list_item_sms
                );
    }

    public List<IAction> getDataList() {
        return dataList;
    }

    /**
     * Only the notify and siren rows report a divider; an empty list returns false before any
     * index is read.
     */
    public boolean checkNeedDivider(int position) {
        if (dataList.isEmpty()) return false;
        int actionType = ActionHelper.getActionType(dataList.get(position));

        return actionType == R.id.scenario_notify
                || actionType == R.id.script_action_siren;
    }
}
