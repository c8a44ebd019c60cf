/*
 * Backs the screen that edits a single mode: it holds the mode object read from the screen's
 * arguments and turns its actions, condition sensors and schedule into display strings and widget
 * states. loadData reads the local script list and device database on a computation thread, fills
 * the shared string fields and notification maps, then pushes them to the view on the main thread.
 * The schedule setters write straight into the mode's last scheduler entry. Navigation to the
 * sub-screens, the TV notification toggle and saving all check and set the shared blockUI flag, so
 * they wait until a running load or save ends. readArguments must run before any method that
 * touches the mode.
 */
package com.zenrorio.smarthome.modes.model;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.TimeStringHelper;
import com.zenrorio.smarthome.controller.common.entity.Receiver;
import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.device.control.keyfob.model.ModelKeyfob;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.modes.dto.IActionMode;
import com.zenrorio.smarthome.modes.dto.IModeDTO;
import com.zenrorio.smarthome.modes.dto.ISchedulerMode;
import com.zenrorio.smarthome.modes.dto.ModeTransfer;
import com.zenrorio.smarthome.modes.dto.SchedulerMode;
import com.zenrorio.smarthome.modes.view.IModeEditView;
import com.zenrorio.smarthome.pickers.time.TimeDTO;
import com.zenrorio.smarthome.pickers.time.TimePickerCustom;
import com.zenrorio.smarthome.scripts.dto.IConditionSensor;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.model.IModelScenario;
import com.zenrorio.smarthome.scripts.utils.ConditionSensorHelper;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ModeEditModel extends ModeDeleteModel {
    /**
     * Log tag shared by every log call in this class.
     */
    private static final String TAG = "Test";
    /**
     * Screen this model drives; it also supplies the arguments bundle, the context and the routers
     * used for navigation.
     */
    private IModeEditView view;
    /**
     * Mode being edited, taken from the arguments; every method reads or changes this one object,
     * and it is put back into the bundle when a sub-screen opens.
     */
    private IModeDTO mode;
    /**
     * Start and end times kept beside the scheduler so the time pickers can check a new value
     * against the opposite bound.
     */
    private String startTimeString;
    private String endTimeString;
    /**
     * Names of modes that already exist, read from the arguments and only handed on by viewMode.
     */
    private ArrayList<String> createdModeNameList;
    /**
     * Comma-separated script names and the last sensor's name and value, built on a worker thread
     * by loadData and read on the main thread once it finishes.
     */
    private String scriptActivateNameListString = "";
    private String scriptDeActivateNameListString = "";
    private String sensorActivateNameString = "";
    private String sensorActivateValueString = "";
    private String sensorDeActivateNameString = "";
    private String sensorDeActivateValueString = "";
    /**
     * Notification switch states keyed by the push, SMS and TV item ids; seeded with false so the
     * view always gets all three keys.
     */
    private Map<Integer, Boolean> notificationActivateItems = new HashMap<>();
    private Map<Integer, Boolean> notificationDeActivateItems = new HashMap<>();
    /**
     * Set while a load, save or TV toggle runs; navigation, the TV toggle and saving are refused
     * while it is true.
     */
    private boolean blockUI = false;
    /**
     * Becomes true once loadData finds any action with getZclZclId 25700 and is never set back to
     * false here.
     */
    private boolean saveButtonEnabled = false;

    public ModeEditModel(IModeEditView view) {
        this.view = view;
        initNotificationMap();
    }

    /**
     * Leaves mode and createdModeNameList null when there are no arguments, so later calls that
     * read mode would fail.
     */
    public void readArguments() {
        Bundle args = view.getArguments();
        if (args != null) {
            createdModeNameList = args.getStringArrayList("KEY_ID_CREATED_MODE_NAME_LIST");
            mode = args.getParcelable(("KEY_ID_MODE_OBJECT"));
        } else {
            Log.v(TAG, "mode edit no arguments");
        }
    }

    private void initNotificationMap() {
        notificationActivateItems.put(R.id.scenario_notify_list_item_push, false);
        notificationActivateItems.put(R.id.scenario_notify_list_item_sms, false);
        notificationActivateItems.put(R.id.scenario_notify_list_item_tv, false);

        notificationDeActivateItems.put(R.id.scenario_notify_list_item_push, false);
        notificationDeActivateItems.put(R.id.scenario_notify_list_item_sms, false);
        notificationDeActivateItems.put(R.id.scenario_notify_list_item_tv, false);
    }

    /**
     * Must run after readArguments, because it reads the scheduler list from the mode.
     */
    public void initSchedulerUI() {
        setSchedulerData(mode.getSchedulerList());
    }

    /**
     * The computation step always ends in one value: on error onErrorReturn emits false, so the
     * main-thread step still runs, refreshes the view and clears blockUI. The boolean result is
     * not used there.
     */
    public void loadData() {
        blockUI = true;
        Observable.fromCallable(() -> {
            // Actions are read first so the notification maps and script strings are ready; the
            // two sensor calls use 1 for the activate side and 3 for the deactivate side, the same
            // codes passed to the view below.
            boolean result = setActionsData(mode.getActionList());
            setSensorData(mode.getActivateConditionSensorList(), 1);
            setSensorData(mode.getDeactivateConditionSensorList(), 3);
            return result;
        })
                .subscribeOn(Schedulers.computation())
                .onErrorReturn(throwable -> {
                    Utils.showErrorToast(throwable);
                    Log.e(TAG, "load mode edit data error: " + throwable.toString());
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    // The view may already be gone when the background work finishes, so it is
                    // only touched when still set.
                    if (view != null) {
                        view.initialiseScripts(scriptActivateNameListString, 1);
                        view.initialiseScripts(scriptDeActivateNameListString, 3);
                        view.initialiseSensors(sensorActivateNameString, sensorActivateValueString, 1);
                        view.initialiseSensors(sensorDeActivateNameString, sensorDeActivateValueString, 3);
                        view.initialiseNotifications(notificationActivateItems, 1);
                        view.initialiseNotifications(notificationDeActivateItems, 3);
                        view.invalidateOptionsMenu();
                    }
                    blockUI = false;
                })
                .subscribe();
    }

    /**
     * Returns false and changes nothing when the list is empty. Otherwise it builds an id-to-name
     * map from the local scripts and sorts each action by getMmtpMmtpId: 1 goes to the activate
     * side, any other value to the deactivate side.
     */
    private boolean setActionsData(List<IActionMode> actionList) {
        boolean result = false;
        if (!actionList.isEmpty()) {
            List<IScript> scriptsList = IModelScenario.readScripts();
            Map<Integer, String> scriptNameMap = new HashMap<>();
            for (IScript script : scriptsList) {
                scriptNameMap.put(script.getId(), script.getName());
            }
            StringBuilder activateScriptsNameStringBuilder = new StringBuilder();
            StringBuilder deActivateScriptsNameStringBuilder = new StringBuilder();
            int notifyParam;
            for (IActionMode action : actionList) {
                // For 25700 actions the device ids are script ids and are turned into names; for
                // 25500 actions the first parameter is mapped to a notification item id and
                // switched on.
                if (action.getZclZclId() == 25700) {
                    saveButtonEnabled = true;
                    if (action.getMmtpMmtpId() == 1) {
                        buildString(activateScriptsNameStringBuilder, action.getDevices(), scriptNameMap);
                    } else {
                        buildString(deActivateScriptsNameStringBuilder, action.getDevices(), scriptNameMap);
                    }
                } else if (action.getZclZclId() == 25500) {
                    // With no parameters, -1 is passed to the mapping, so the key stored in the
                    // map depends on what notifyParamToIdValue returns for -1.
                    notifyParam = ModeNotifyRecipientListModel.notifyParamToIdValue(action.getParams().size() > 0 ? action.getParams().get(0) : -1);
                    if (action.getMmtpMmtpId() == 1) {
                        notificationActivateItems.put(notifyParam, true);
                    } else {
                        notificationDeActivateItems.put(notifyParam, true);
                    }
                }
            }
            // Both builders end with a separator after the last name, so they are trimmed before
            // being stored.
            trimScriptNameString(activateScriptsNameStringBuilder);
            trimScriptNameString(deActivateScriptsNameStringBuilder);
            scriptActivateNameListString = activateScriptsNameStringBuilder.toString();
            scriptDeActivateNameListString = deActivateScriptsNameStringBuilder.toString();
            result = true;
        } else {
            Log.d(TAG, "mode edit. load data. empty action list");
        }
        return result;
    }

    /**
     * Queries the database synchronously for each sensor, so it must run off the main thread. Each
     * pass overwrites the name and value fields, so with three sensors only the third one's text
     * is kept.
     */
    private boolean setSensorData(List<IConditionSensor> sensorList, int mmtp_Mmtp_Id) {
        boolean result = false;
        if (!sensorList.isEmpty()) {
            Context context = view.getContext();
            for (IConditionSensor sensor : sensorList) {
                // The device is looked up under the current receiver; the sensor's device id alone
                // is not enough for the lookup.
                Receiver currentReceiver = DbManager.getInstance().getDatabase().receiverDao().getCurrentReceiverSync();
                ModelFullDeviceRoom deviceRoom = DbManager.getInstance().getDatabase().deviceDao().getDeviceByIdSync(currentReceiver.id, sensor.getDevDevId());
                if (mmtp_Mmtp_Id == 1) {
                    sensorActivateNameString = deviceRoom.commonPeripheral.name;
                    sensorActivateValueString = ConditionSensorHelper.getConditionSensorValueSting(context, sensor, deviceRoom.dvtpNum);
                } else {
                    sensorDeActivateNameString = deviceRoom.commonPeripheral.name;
                    sensorDeActivateValueString = ConditionSensorHelper.getConditionSensorValueSting(context, sensor, deviceRoom.dvtpNum);
                }
            }
            result = true;
        } else {
            Log.d(TAG, String.format("mode edit. load data. empty %s sensor list", mmtp_Mmtp_Id == 1 ? "ACTIVATE" : "DEACTIVATE"));
        }
        return result;
    }

    /**
     * Joins the non-null, non-empty strings with ", "; for example ["a", null, "b"] adds "a", then
     * "b", each followed by a separator, before trimming.
     */
    public static String buildString(List<String> stringList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : stringList) {
            if (s != null && !s.isEmpty()) {
                stringBuilder.append(s);
                stringBuilder.append(", ");
            }
        }
        trimScriptNameString(stringBuilder);
        return stringBuilder.toString();
    }

    /**
     * Appends names without trimming, so one builder can collect names from several actions; ids
     * missing from the map or mapping to empty names are skipped.
     */
    public static void buildString(StringBuilder stringBuilder, List<Integer> scriptIdList, Map<Integer, String> scriptNameMap) {
        for (Integer scriptId : scriptIdList) {
            String scriptName = scriptNameMap.get(scriptId);
            if (scriptName != null && !scriptName.isEmpty()) {
                stringBuilder.append(scriptName);
                stringBuilder.append(", ");
            }
        }
    }

    /**
     * Deletes the single character where the last ", " separator begins; an empty builder is left
     * unchanged.
     */
    public static void trimScriptNameString(StringBuilder scriptNameListString) {
        if (scriptNameListString.length() > 0) {
            scriptNameListString.deleteCharAt(scriptNameListString.lastIndexOf(", "));
            scriptNameListString.trimToSize();
        }
    }

    /**
     * The on/off state comes from the last scheduler entry: on unless it is marked deleted, off
     * when there is none. Each entry in the list then rewrites the weekday boxes, repeat flag and
     * times, so the last one is what the view ends up showing.
     */
    private void setSchedulerData(List<ISchedulerMode> schedulerList) {
        boolean scheduleIsOn = false;
        ISchedulerMode scheduler = getScheduler();
        if (scheduler != null) {
            scheduleIsOn = !scheduler.isDeleted();
            for (ISchedulerMode schedulerResponse : schedulerList) {
                // Weekdays are numbered 1 to 7, and each box is set from whether that number is in
                // the entry's list.
                for (int i = 1; i < 8; i++) {
                    view.setWeekDay(i, schedulerResponse.getWeekdays().contains(i));
                }

                boolean weekRepeat = schedulerResponse.getRepeat() == 1;
                view.setRepeatState(weekRepeat);
                startTimeString = schedulerResponse.getStartTime();
                endTimeString = schedulerResponse.getEndTime();

                view.setStartTimeString(startTimeString);
                view.setEndTimeString(endTimeString);
            }
        }
        view.setSchedulerState(scheduleIsOn);
        view.showSchedulerSettings(scheduleIsOn);
    }

    /**
     * When the mode has no scheduler, one is created with weekdays 1 to 5, repeat on, the current
     * time as start and 23:59 as end, and added to the mode. Turning it off only marks it deleted,
     * so its settings remain if it is switched back on.
     */
    public void enableScheduler(boolean enabled) {
        ISchedulerMode schedulerMode = getScheduler();
        if (schedulerMode == null) {
            schedulerMode = new SchedulerMode();

            List<Integer> dayList = new ArrayList<>();
            for (int i = 1; i < 6; i++) {
                dayList.add(i);
            }
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            // At exactly 23:59 the start becomes 23:58, so the start is still earlier than the
            // fixed end.
            if (hour == 23 && minute == 59) {
                minute--;
            }
            schedulerMode.setWeekdays(dayList);
            schedulerMode.setRepeat(1);
            startTimeString = TimeStringHelper.getTimeSimpleString(hour, minute);
            endTimeString = "23:59";
            schedulerMode.setStartTime(startTimeString);
            schedulerMode.setEndTime(endTimeString);
            view.setStartTimeString(startTimeString);
            view.setEndTimeString(endTimeString);
            mode.getSchedulerList().add(schedulerMode);
        }
        schedulerMode.setDeleted(!enabled);
    }

    // at least one weekday must stay selected
    public void setWeekDay(CompoundButton buttonView, int weekDay, boolean isChecked) {

        // Expects a scheduler to exist; enableScheduler creates one if needed, and without it
        // getScheduler returns null and this line throws.
        List<Integer> weekdays = getScheduler().getWeekdays();
        if (isChecked) {
            if (!weekdays.contains(weekDay)) {
                weekdays.add(weekDay);
            }
        } else {
            // The cast makes this remove the day value rather than the element at that index.
            weekdays.remove((Integer) weekDay);
            // The view's boxes are checked after the removal; if none is left, the box is ticked
            // again and the day is put back.
            if (!view.checkWeekDays()) {
                buttonView.setChecked(true);
                if (!weekdays.contains(weekDay)) {
                    weekdays.add(weekDay);
                }
                Utils.showMessageToast(R.string.scenario_weekday_none);
                return;
            }
        }
    }

    /**
     * Stores the flag as 1 or 0, the same encoding setSchedulerData reads back. Expects a
     * scheduler to exist.
     */
    public void setWeekRepeat(boolean repeat) {
        getScheduler().setRepeat(repeat ? 1 : 0);
    }


    /**
     * Returns the last entry of the scheduler list, or null when the list is empty.
     */
    private ISchedulerMode getScheduler() {
        ISchedulerMode schedulerMode = null;
        for (ISchedulerMode scheduler : mode.getSchedulerList()) {
            schedulerMode = scheduler;
        }
        return schedulerMode;
    }

    /**
     * Both times are converted to minutes of the day and passed to checkNewTime in start, end
     * order, with the proposed start and the stored end.
     */
    public boolean checkNewStartTime(int hourOfDay, int minute) {
        TimeDTO maxTime = TimePickerCustom.parseTimeString(endTimeString);
        return TimePickerCustom.checkNewTime(
                TimePickerCustom.countMinutesOfDay(hourOfDay, minute),
                TimePickerCustom.countMinutesOfDay(maxTime));
    }

    /**
     * Same check as checkNewStartTime, with the stored start as the lower bound and the proposed
     * end as the upper one.
     */
    public boolean checkNewEndTime(int hourOfDay, int minute) {
        TimeDTO minTime = TimePickerCustom.parseTimeString(startTimeString);
        return TimePickerCustom.checkNewTime(
                TimePickerCustom.countMinutesOfDay(minTime),
                TimePickerCustom.countMinutesOfDay(hourOfDay, minute));
    }

    /**
     * Keeps the field, the scheduler and the view in step; the end time setter below does the same
     * for the end.
     */
    public void setStartTimeString(String startTimeString) {
        this.startTimeString = startTimeString;
        getScheduler().setStartTime(startTimeString);
        view.setStartTimeString(startTimeString);
    }

    public void setEndTimeString(String endTimeString) {
        this.endTimeString = endTimeString;
        getScheduler().setEndTime(endTimeString);
        view.setEndTimeString(endTimeString);

    }

    /**
     * Reuses the screen's own arguments bundle, adds the side code and the current mode, and
     * removes any earlier new-script list before opening the script picker.
     */
    public void viewModeAddScript(int mmtpMmtpId) {
        if (blockUI) {
            Log.i(TAG, "mode edit. add scripts. wait for previous load end");
        } else {
            Bundle args = view.getArguments();
            args.putInt("KEY_ID_MODE_SCRIPT_LIST_MMTP", mmtpMmtpId);
            args.putParcelable(("KEY_ID_MODE_OBJECT"), mode);
            args.remove("KEY_ID_MODE_SCRIPT_NEW_LIST");
            view.getiSmhRouterActivity().getiModeRouter().viewModeAddScript(args);
        }
    }

    /**
     * Like viewModeAddScript, but opens the sensor picker and keeps any other keys already in the
     * bundle.
     */
    public void viewModeAddSensor(int mmtpMmtpId) {
        if (blockUI) {
            Log.i(TAG, "mode edit. add sensors. wait for previous load end");
        } else {
            Bundle args = view.getArguments();
            args.putInt("KEY_ID_MODE_SCRIPT_LIST_MMTP", mmtpMmtpId);
            args.putParcelable(("KEY_ID_MODE_OBJECT"), mode);
            view.getiSmhRouterActivity().getiModeRouter().viewModeAddSensor(args);
        }
    }

    /**
     * TV notification has no recipients, so it is toggled in place; push and SMS open the
     * recipient screen.
     */
    public void addNotifyRecipients(int mmtpMmtpId, int chooseMode) {
        if (chooseMode == R.id.scenario_notify_list_item_tv) {
            addTvNotification(mmtpMmtpId);
        } else {
            viewModeAddNotifyRecipients(mmtpMmtpId, chooseMode);
        }
    }

    /**
     * Flips the stored TV state for the given side and lets applyNotificationActions update the
     * mode's actions with an empty recipient list; the state it returns is stored and shown.
     */
    public void addTvNotification(int mmtpMmtpId) {
        if (blockUI) {
            Log.i(TAG, "mode edit. add tv notification. wait for previous load end");
        } else {
            blockUI = true;
            Observable.fromCallable(() -> {
                Boolean oldState = mmtpMmtpId == 1 ? notificationActivateItems.get(R.id.scenario_notify_list_item_tv) :
                        notificationDeActivateItems.get(R.id.scenario_notify_list_item_tv);
                // The new requested state is true only when the old one is exactly false; a
                // missing entry counts as already on, so the request is to switch it off.
                boolean isChecked = oldState != null && !oldState;
                boolean newState = ModeNotifyRecipientListModel.applyNotificationActions(mode, new ArrayList<>(), isChecked, R.id.scenario_notify_list_item_tv, mmtpMmtpId);
                if (mmtpMmtpId == 1) {
                    notificationActivateItems.put(R.id.scenario_notify_list_item_tv, newState);
                } else {
                    notificationDeActivateItems.put(R.id.scenario_notify_list_item_tv, newState);
                }
                return newState;
            })
                    .subscribeOn(Schedulers.computation())
                    .onErrorResumeNext(throwable -> {
                        // Errors end the stream empty, so the view is not updated, while doFinally
                        // still clears blockUI.
                        Utils.showErrorToast(throwable);
                        Log.e(TAG, "add mode tv notification error: " + throwable.toString());
                        return Observable.<Boolean>empty();
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(result -> {
                        if (result != null) {
                            view.initialiseNotifyTv(result, mmtpMmtpId);
                        }
                    })
                    .doFinally(() -> blockUI = false)
                    .subscribe();
        }
    }


    /**
     * Passes the side and the chosen item id (push or SMS) in the bundle so the recipient screen
     * knows what it edits.
     */
    public void viewModeAddNotifyRecipients(int mmtpMmtpId, int chooseMode) {
        if (blockUI) {
            Log.i(TAG, "mode edit. add notification recipients. wait for previous load end");
        } else {
            Bundle args = view.getArguments();
            args.putInt("KEY_ID_MODE_SCRIPT_LIST_MMTP", mmtpMmtpId);
            args.putInt("KEY_ID_SCENARIO_NOTIFY_CHOOSE_MODE", chooseMode);
            args.putParcelable(("KEY_ID_MODE_OBJECT"), mode);
            view.getiSmhRouterActivity().getiModeRouter().viewModeAddNotifyRecipients(args);
        }
    }

    /**
     * Creates the mode when it has no id and updates it otherwise, then reloads the mode list
     * before reporting. blockUI is cleared in doFinally on success and on failure alike.
     */
    public void saveMode() {
        if (blockUI) {
            Log.i(TAG, "mode edit. save mode. wait for previous load end");
        } else {
            blockUI = true;
            view.showProgress(true);
            ConnectionService connectionService = ConnectionService.getInstance();
            Observable.fromCallable(() -> {
                // number the actions in their list order
                List<IActionMode> actionList = mode.getActionList();
                // Numbering happens inside the stream, so a retry repeats it; with three actions
                // they get 0, 1 and 2.
                for (int i = 0; i < actionList.size(); i++) {
                    actionList.get(i).setActNum(i);
                }
                return true;
            })
                    .flatMap(result -> {
                        Integer id = mode.getId();
                        ModeTransfer modeTransfer = new ModeTransfer(mode);
                        return isNewMode() ? connectionService.createMode(modeTransfer) : connectionService.updateMode(id, modeTransfer);
                    })
                    .subscribeOn(Schedulers.io())
                    .flatMap(response -> {
                        // The server result is worked out before the list reload, and the reload's
                        // own value is replaced by it, so onSaveFinished reflects the create or
                        // update response.
                        boolean result = checkServerSaveResult(response);
                        return IModelMode.loadModeListObservable(connectionService).map(loadResult -> result);
                    })
                    .retryWhen(observable -> ConnectionService.checkRetry(observable, view.getContext()))
                    .onErrorReturn(throwable -> {
                        // Any error left after the retries becomes false, so onSaveFinished is
                        // still called.
                        Utils.showErrorToast(R.string.modes_edit_message_save_fail);
                        Log.e(TAG, "save mode error: " + throwable.toString());
                        throwable.printStackTrace();
                        return false;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(result -> view.onSaveFinished(result))
                    .doFinally(() -> blockUI = false)
                    .subscribe();
        }
    }

    /**
     * Success is the HTTP success flag of the response; a 400 also shows the save-failed message.
     */
    private boolean checkServerSaveResult(Response<ModeTransfer> result) {
        boolean saveSuccess = result.isSuccessful();
        if (!result.isSuccessful()) {

            int httpCode = result.code();
            switch (httpCode) {
                case 400:
                    Utils.showErrorToast(R.string.modes_edit_message_save_fail);
                    break;
                default:
                    if (!isNewMode()) {
                        result.code();
                    }
            }
        }
        return saveSuccess;
    }

    /**
     * A mode with no id is created on save rather than updated.
     */
    public boolean isNewMode() {
        return mode.getId() == null;
    }

    /**
     * Opens the mode view for the edited mode and passes along the existing mode names.
     */
    public void viewMode() {
        ModeListModel.viewMode(mode, createdModeNameList, view.getiSmhRouterActivity().getiModeRouter());
    }

    public String getModeName() {
        return mode.getName();
    }
    public Integer getModeId() {return mode.getId();}

    public boolean isSaveButtonEnabled() {
        return saveButtonEnabled;
    }

    /**
     * Passes the mode's active state so the dialog can offer to deactivate related items.
     */
    public void showDeleteDialog() {
        view.showDeleteDialog(mode.getName(), mode.isActive());
    }

    /**
     * Runs at most one delete at a time through the deleting flag inherited from ModeDeleteModel.
     * The delete is built first but only runs if the participation check says the mode can be
     * deleted; otherwise the participation dialog stream runs in its place.
     */
    @Override
    public void deleteMode(int position, boolean deactivateRelated) {
        if (isDeleting()) {
            Log.i(TAG, "mode edit. delete. delete is already executing");
            return;
        }
        setDeleting(true);
        Log.v(TAG, "delete mode. deactivate option: " + deactivateRelated);
        if (this.view != null) {
            this.view.showProgress(true);
        }
        ConnectionService connectionService = ConnectionService.getInstance();
        // The related flag is sent as 1 or 0. Navigation to the dashboard happens only on a true
        // result, and errors become false without navigating.
        Observable<Boolean> deleteResult = IModelMode.deleteMode(mode, deactivateRelated ? 1 : 0, connectionService)
                .map(result -> result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    if (result) {
                        view.getiSmhRouterActivity().getiSmhCoreRouter().viewDashBoard(new Bundle());
                    }
                })
                .onErrorReturn(throwable -> {
                    Utils.showErrorToast(throwable);
                    Log.e(TAG, "delete mode error: " + String.valueOf(throwable));
                    return false;
                })
                .doOnComplete(() -> {
                    if (this.view != null) {
                        this.view.showProgress(false);
                    }
                });
        // The participation check, the chosen follow-up and the retries form one chain; doFinally
        // resets the deleting flag however the chain ends, so a later delete can start.
        ModelKeyfob.checkModeParticipation(view.getContext(), connectionService, mode.getId(), mode.getName())
                .subscribeOn(Schedulers.io())
                .flatMap(participationDTO -> participationDTO.isCanDelete() ? deleteResult :
                        IModelMode.getParticipationDialogObservable(view.getContext(), participationDTO))
                .retryWhen(observable -> ConnectionService.checkRetry(observable, view.getContext()))
                .onErrorReturn(throwable -> {
                    Log.e(TAG, "mode view. delete mode wrapper error: " + String.valueOf(throwable));
                    return false;
                })
                .doOnComplete(() -> {
                    if (this.view != null) {
                        this.view.showProgress(false);
                    }
                })
                .doFinally(() -> setDeleting(false))
                .subscribe();
    }

}
