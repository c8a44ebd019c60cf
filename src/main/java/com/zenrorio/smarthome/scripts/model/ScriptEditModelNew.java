/*
 * Abstract model behind a script edit screen: it sorts a script's actions into start, condition
 * and end lists by their mmtp id (1, 2, 3), builds the display text for each action row from
 * id-to-name maps, and opens the add/edit action screens by writing keys into the view's argument
 * bundle. Deleting an action updates the script and the three lists, then asks the subclass's
 * verifyActions whether to warn about empty actions. Saving stores the script inactive first and
 * may then re-enable it with a second update. The script field must be set before save,
 * deleteAction, isConditional or the push-recipient update run, since they dereference it without
 * a check.
 */
package com.zenrorio.smarthome.scripts.model;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IScheduler;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.utils.ActionHelper;
import com.zenrorio.smarthome.scripts.utils.SchedulerUtils;
import com.zenrorio.smarthome.scripts.utils.ScriptDataWrapper;
import com.zenrorio.smarthome.scripts.utils.ScriptHelper;
import com.zenrorio.smarthome.scripts.view.IScriptCommonView;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.settings.notify.push.model.IMobileRegistration;
import com.zenrorio.smarthome.settings.notify.push.model.SettingsMobileRegistration;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ScriptEditModelNew implements IScriptActionModel {

    private final String TAG = "Test";

    /**
     * Supplies fallback names in getDeviceName for device ids that are not keys of the devices
     * map.
     */
    protected ScriptTemplateModel scriptTemplateModel = new ScriptTemplateModel();
    /**
     * Shared by save, editAction, deleteAction, applyPushRecipient and isConditional; none of them
     * check it for null.
     */
    protected IScript script;
    private IScriptCommonView view;
    /**
     * Holds the subscription from applyPushRecipient so that stopLoading can stop it.
     */
    private Disposable updatePushRecipients;

    protected int scriptType;

    /**
     * One list per mmtp id: 1 start, 2 condition, 3 end; setActionsData replaces all three with
     * new lists.
     */
    protected List<IAction> activateActionList = new ArrayList<>();
    protected List<IAction> conditionActionList = new ArrayList<>();
    protected List<IAction> deActivateActionList = new ArrayList<>();
    /**
     * Id-to-name lookups for rows: devices feeds getDeviceName, groups feeds
     * getActionDevicesString.
     */
    protected Map<Integer, String> devices = new HashMap<>();
    protected Map<Integer, String> groups = new HashMap<>();
    protected Map<Integer, ModelFullDeviceRoom> sensors = new HashMap<>();
    /**
     * Recipient id-to-name lookups for notify rows; activateNotifications adds a newly registered
     * push recipient here.
     */
    protected Map<Integer, String> pushRecipients = new HashMap<>();
    protected Map<Integer, String> smsRecipients = new HashMap<>();

    public ScriptEditModelNew(IScriptCommonView view) {
        this.view = view;
    }

    /**
     * Read arguments
     */
    public void readArguments() {
        // With no argument bundle, scriptType keeps its default 0, as it does when the key is
        // absent.
        Bundle b = view.getArguments();
        if (b != null) {
            scriptType = b.getInt("PREFERENCE_KEY_SCRIPTS_CREATE_TYPE", 0);
        }
    }

    public abstract void loadData();

    public abstract boolean verifyActions(int mmtpId);

    public abstract void showEmptyActionsDialog();


    /**
     * Save script, first - then optional - activate
     */
    protected void save(boolean isSave) {
        ConnectionService connectionService = ConnectionService.getInstance();
        view.showProgress(true);


        // Computed before activate is cleared below, so it still sees the old flag. Example: a
        // conditional script with activate 1 and isSave false is saved with 0, then updated with
        // 1; a non-conditional script always stays at 0.
        final boolean inActivate = isConditional() && (isSave || script.getActivate() == 1);
        script.setActivate(0);

        // Runs the save on the io scheduler and lets ConnectionService.checkRetryFlowable decide
        // on retries; the second update runs only when re-activation is wanted and
        // checkScriptService allows it, otherwise Flowable.just(true) still emits so doOnNext
        // fires.
        IModelScenario.saveScript(script, connectionService).subscribeOn(Schedulers.io()).retryWhen(flowableThrowable -> ConnectionService.checkRetryFlowable(flowableThrowable, view.getContext())).flatMap(bool1 -> {
            if (inActivate && IModelScenario.checkScriptService()) {
                script.setActivate(1);
                return IModelScenario.updateScript(script, connectionService);
            } else {
                return Flowable.just(true);
            }
        }).observeOn(AndroidSchedulers.mainThread()).onErrorResumeNext(throwable -> {
            Utils.showErrorToast(throwable);
            Log.e(TAG, "script create. save error: " + throwable);
            view.showProgress(false);
            return Flowable.empty();
        }).doOnNext(bool -> {
            Log.d(TAG, "script edit save complete");
            returnToScriptList();
        }).subscribe();
    }

    /**
     * Switch to DashBoard
     */
    protected void returnToScriptList() {
        // The router can be absent, in which case nothing navigates but progress is still hidden.
        ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();
        if (iSmhRouterActivity != null) {
            iSmhRouterActivity.getiSmhCoreRouter().viewDashBoard(new Bundle());
        }
        view.showProgress(false);
    }

    /**
     * Place actions to corresponding sets
     */
    protected void setActionsData(List<IAction> actionList) {
        activateActionList = new ArrayList<>();
        conditionActionList = new ArrayList<>();
        deActivateActionList = new ArrayList<>();
        // Actions with an mmtp id other than 1, 2 or 3 go into none of the lists, though they
        // remain in the script.
        for (IAction action : actionList) {
            if (action.getMmtpMmtpId() == 1) {
                activateActionList.add(action);
            } else if (action.getMmtpMmtpId() == 2) {
                conditionActionList.add(action);
            } else if (action.getMmtpMmtpId() == 3) {
                deActivateActionList.add(action);
            }
        }
    }

    protected Map<Integer, String> getDeviceIdNameMap() {
        // Device names are derived from the sensors map, not from the devices map.
        return ScriptHelper.getDeviceIdNameMap(sensors);
    }

    protected Map<Integer, String> getGroupIdNameMap() {
        Map<Integer, String> map = new HashMap<>();
        // With no current receiver the lookup stops early and returns an empty map.
        Receiver receiver = DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiverSync();
        if (receiver == null) {
            Log.e(TAG, "load script. get groups error: current receiver is NULL");
            return map;
        }
        List<ModelFullGroupRoom> listGroups = DbManager.getInstance().getDatabase().groupDao().getGroupListForRoomSync(receiver.id);
        for (ModelFullGroupRoom group : listGroups) {
            // Keyed by group id, so a repeated id keeps the name of the last row.
            map.put(group.groupId.intValue(), group.commonPeripheral.name);
        }
        return map;
    }

    protected Map<Integer, String> getPushIdNameMap() {
        return ScriptHelper.getPushIdNameMap();
    }

    protected Map<Integer, String> getSmsIdNameMap() {
        return ScriptHelper.getSmsIdNameMap();
    }

    /**
     * Add start action
     */

    public void addStartAction() {
        addAction(1);
    }

    /**
     * Add condition action
     */

    public void addCondAction() {
        addAction(2);
    }

    /**
     * Add end action
     */

    public void addEndAction() {
        addAction(3);
    }

    /**
     * Writes into the view's own argument bundle, which must be non-null; the removals clear keys
     * left by an earlier editAction so the next screen opens in add mode for the given group.
     */
    public void addAction(int actionGroupId) {
        Bundle b = view.getArguments();
        b.putInt("KEY_ID_SCRIPT_ACTION_ADD_MMTP_ID", actionGroupId);
        b.putBoolean("PREFERENCE_KEY_SCRIPTS_NEW_WIZARD", true);
        b.putBoolean("KEY_ID_SCRIPT_ACTION_ADD_NEW", true);
        b.remove("KEY_ID_SCRIPT_ACTION_ADD_OBJECT");
        b.remove("KEY_ID_SCRIPT_ACTION_EDIT");
        b.remove("KEY_ID_SCRIPT_ACTION_EDIT_OBJECT");


        ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();
        if (iSmhRouterActivity != null)
            iSmhRouterActivity.getiScriptRouter().viewScriptActionAdd(b);

    }

    /**
     * Action helpers
     */

    @Override
    public String getActionTitle(IAction action, int actionNumber) {
        // The title is chosen from actionNumber alone.
        return ActionHelper.getActionNameNew(Application.getContext(), actionNumber);
    }

    @Override
    public String getActionSubTitle(IAction action, int actionNumber) {
        // Checked in order: waiting shows its delay value; TV notify shows a fixed label;
        // identify, brightness, temperature and siren show "value - devices"; other actions with
        // devices or recipients use getActionRecipientsString; anything else gets an empty string.
        return actionNumber == R.id.script_action_waiting ? ActionHelper.getActionWaitingValue(action.getParams()) : actionNumber == R.id.scenario_notify_list_item_tv ? Application.getContext().getString(R.string.script_action_notify_tv_title_item) : (actionNumber == R.id.script_action_identify || actionNumber == R.id.script_action_brightness || actionNumber == R.id.script_action_temperature || actionNumber == R.id.script_action_siren) ? String.format("%s - %s", ActionHelper.getActionValue(action.getParams(), actionNumber), getActionDevicesString(action)) : (ActionHelper.actionHasDevices(actionNumber) || ActionHelper.actionHasRecipients(actionNumber)) ? getActionRecipientsString(action, actionNumber) : "";
    }

    @Override
    public String getActionRecipientsString(IAction action, int actionId) {
        // For push and SMS, fewer than two params means no recipient follows the first param, so
        // the "empty" text is shown; otherwise a prefix plus recipient names. Every other action
        // falls back to its device list.
        return actionId == R.id.scenario_notify_list_item_push ? action.getParams().size() < 2 ? Application.getContext().getString(R.string.script_action_notify_push_value_empty) : String.format("%s %s", Application.getContext().getString(R.string.script_action_notify_push_value_pref), getActionPushRecipientsString(action)) : (actionId == R.id.scenario_notify_list_item_sms) ? action.getParams().size() < 2 ? Application.getContext().getString(R.string.script_action_notify_sms_value_empty) : String.format("%s %s", Application.getContext().getString(R.string.script_action_notify_sms_value_pref), getActionSmsRecipientsString(action)) : getActionDevicesString(action);
    }

    @Override
    public String getActionDevicesString(IAction action) {
        StringBuilder sb = new StringBuilder();
        String des;
        // Groups are listed before devices, each followed by a ", " separator.
        for (Integer group : action.getGroups()) {
            sb.append(groups.get(group));
            sb.append(", ");
        }
        for (Integer device : action.getDevices()) {
            sb.append(getDeviceName(device));
            sb.append(", ");
        }
        // With nothing selected the row prompts the user to pick devices, or shows an empty string
        // when no context exists.
        if ((action.getGroups().isEmpty() && action.getDevices().isEmpty())) {
            Context context = Application.getContext();
            des = context != null ? context.getString(R.string.click_for_select_devices) : "";
        } else {
            if (sb.length() > 0) {
                // Deletes the comma of the last ", " separator.
                sb.deleteCharAt(sb.lastIndexOf(", "));
                sb.trimToSize();
            }
            des = sb.toString();
        }
        return des;
    }

    public String getActionPushRecipientsString(IAction action) {
        StringBuilder sb = new StringBuilder();
        // Param 0 is not a recipient; names come from index 1 on. Example: params [p, 5, 7] yields
        // the names for 5 and 7.
        for (Integer recipient : action.getParams().subList(1, action.getParams().size())) {
            sb.append(pushRecipients.get(recipient));
            sb.append(", ");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.lastIndexOf(", "));
            sb.trimToSize();
        }

        return sb.toString();
    }

    public String getActionSmsRecipientsString(IAction action) {
        StringBuilder sb = new StringBuilder();
        // The range stops before the last param, so the first and last params are both skipped.
        // Example: [p, 5, 7, q] yields the names for 5 and 7.
        for (Integer recipient : action.getParams().subList(1, action.getParams().size() - 1)) {

            sb.append(smsRecipients.get(recipient));
            sb.append(", ");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.lastIndexOf(", "));
            sb.trimToSize();
        }
        return sb.toString();
    }

    public String getDeviceName(int id) {
        // Unknown ids show the template name plus a suffix string instead of a stored name.
        return devices.containsKey(id) ? devices.get(id) : String.format("%s %s", scriptTemplateModel.getDeviceTemplateName(id), Application.getContext().getString(R.string.script_template_device_no_action_value));
    }

    @Override
    public void errorActionClick(IAction action, int actionId) {
        // Only a push action with no recipient param triggers the dialog; device actions and other
        // cases do nothing here.
        if (!ActionHelper.actionHasDevices(actionId)) {
            if (actionId == R.id.scenario_notify_list_item_push && action.getParams().size() < 2) {
                showNotificationActivateDialog();
            }
        }
    }

    @Override
    public void editAction(IAction action) {
        // The bundle gets a clone under the add-object key and the original action under the
        // edit-object key, plus the whole script.
        Bundle b = view.getArguments();
        b.putBoolean("PREFERENCE_KEY_SCRIPTS_NEW_WIZARD", true);
        b.putParcelable("KEY_ID_SCRIPT_ACTION_ADD_OBJECT", ScriptDataWrapper.cloneAction(action));
        b.putBoolean("KEY_ID_SCRIPT_ACTION_EDIT", true);
        b.putParcelable("KEY_ID_SCRIPT_ACTION_EDIT_OBJECT", action);
        b.putParcelable("KEY_ID_SCRIPT", script);

        ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();
        if (iSmhRouterActivity != null)
            iSmhRouterActivity.getiScriptRouter().viewScriptActionAdd(b);
    }

    /**
     * Delete action
     */
    @Override
    public void deleteAction(IAction action) {
        // Removal from the script and the three lists relies on IAction equality; the action is
        // removed from every list without checking which one holds it.
        boolean result = script.getActionList().remove(action);
        Log.v(TAG, "action delete result: " + result);

        activateActionList.remove(action);
        conditionActionList.remove(action);
        deActivateActionList.remove(action);
        // Only the group the deleted action belonged to is checked for emptiness.
        if (!verifyActions(action.getMmtpMmtpId())) {
            showEmptyActionsDialog();
        }
        view.invalidateOptionsMenu();
    }

    /**
     * Get action list for mtp
     */
    @Override
    public List<IAction> getActionList(int mtpId) {
        List<IAction> actionList;

        // Unknown ids get a new empty list that no field holds, so changes to it are lost.
        switch (mtpId) {
            case 1:
                actionList = getActivateActionList();
                break;
            case 2:
                actionList = getConditionActionList();
                break;
            case 3:
                actionList = getDeActivateActionList();
                break;
            default:
                actionList = new ArrayList<>();
        }
        return actionList;
    }

    /**
     * Verify actions
     */
    public boolean verifyActionsCommon() {
        // A new script passes even with no actions; an existing one needs at least one.
        return isNewScript() || !script.getActionList().isEmpty();
    }

    public void showEmptyActionsDialogCommon() {
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        showEmptyActionsDialog(context.getString(R.string.script_edit_empty_actions_dialog_title), context.getString(R.string.script_edit_empty_actions_dialog_message));
    }


    public void showEmptyActionsDialog(String title, String message) {
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        // The OK button only closes the dialog.
        new AlertDialog.Builder(context, R.style.BrandedProgressDialog).setTitle(title).setMessage(message).setPositiveButton(context.getString(R.string.dialog_action_ok_clear), (dialog, which) -> {
        }).create().show();
    }

    private void showNotificationActivateDialog() {
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        new AlertDialog.Builder(context, R.style.BrandedAlertDialogWithPrimary).setTitle(R.string.script_action_notify_enable_dialog_title).setMessage(R.string.script_action_notify_enable_dialog_message).setPositiveButton(context.getString(R.string.dialog_action_enable), (dialog, which) -> activateNotifications()).setNegativeButton(context.getString(R.string.dialog_action_back), (dialog, which) -> {
        }).create().show();
    }

    private void activateNotifications() {
        view.showProgress(true);
        // A null pushItem means nothing was registered, so no recipient is added; progress is
        // hidden in either case.
        SettingsMobileRegistration.getInstance().sendMobileRegistration(view.getContext(), ConnectionService.getInstance(), true, SettingsMobileRegistration.getNotifyState(), pushItem -> {
            if (pushItem != null) {
                pushRecipients.put(pushItem.getId(), pushItem.getItemName());
                applyPushRecipient(pushItem);
            }
            view.showProgressAsync(false);
        });
    }

    private void applyPushRecipient(IMobileRegistration registration) {
        // Appends the new registration id to every push notify action in the script whose params
        // fail the size check; all(...) reduces the stream to one value, so loadData runs once
        // after every action has been processed.
        updatePushRecipients = Observable.fromIterable(script.getActionList()).filter(action -> ActionHelper.getActionType(action) == R.id.scenario_notify_list_item_push && !ActionHelper.verifyActionNotifyParamSize(action.getParams())).map(action -> action.getParams().add(registration.getId())).all(integer -> true).toObservable().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext(aBoolean -> loadData()).subscribe();
    }

    public void stopLoading() {
        // Stops a pending push-recipient update.
        Utils.stopSubscription(updatePushRecipients);
    }

    public boolean isConditional() {
        return ScriptHelper.isConditional(script);
    }

    public List<IAction> getActivateActionList() {
        return activateActionList;
    }

    public List<IAction> getConditionActionList() {
        return conditionActionList;
    }

    public List<IAction> getDeActivateActionList() {
        return deActivateActionList;
    }

    protected IScheduler getScheduler() {
        return SchedulerUtils.getScheduler(script);
    }

    public boolean isNewScript() {
        // Whether the script is new is read from the argument bundle, not from the script object.
        return ScriptHelper.isNewScript(view.getArguments());
    }
}
