/*
 * Loads the notification recipients for one mode, marks those already named in the mode's matching
 * notification action, and writes the user's choice back into the mode's action list. The view
 * supplies the list type, mmtp id and mode object through its arguments bundle when the model is
 * built. updateRecipientList fills dataList off the main thread and then refreshes the view.
 * applyRecipients rebuilds the action list through the static helpers and opens the mode editor
 * with the changed mode. The blockUI flag stops an apply from starting while a load or an earlier
 * apply is still running.
 */
package com.zenrorio.smarthome.modes.model;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.modes.dto.ActionMode;
import com.zenrorio.smarthome.modes.dto.IActionMode;
import com.zenrorio.smarthome.modes.dto.IModeDTO;
import com.zenrorio.smarthome.modes.dto.ModeDTO;
import com.zenrorio.smarthome.modes.utils.ModeNotifyActionComparator;
import com.zenrorio.smarthome.modes.view.IModeNotifyRecipientListView;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.ScenarioNotifyRecipientItem;
import com.zenrorio.smarthome.settings.notify.push.model.IMobileRegistration;
import com.zenrorio.smarthome.settings.notify.push.model.IMobileRegistrationModel;
import com.zenrorio.smarthome.settings.notify.sms.dto.Contact;
import com.zenrorio.smarthome.settings.notify.sms.dto.ContactItem;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.utils.comparators.SimpleReverseIdComparator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModeNotifyRecipientListModel {
    private String TAG = "Test";
    private IModeNotifyRecipientListView iModeNotifyRecipientListView;
    private int mmtpId = 1;
    private ModeDTO modeDTO;
    private boolean available;
    private String unavailableMessage;
    private boolean blockUI = false;
    private int listType = R.id.scenario_notify_list_item_push;
    private List<ScenarioNotifyRecipientItem> dataList = new ArrayList<>();
    /**
     * Set during the load and kept for the model's lifetime; it is null when the mode has no
     * notification action of this list type and mmtp id.
     */
    private IActionMode originIActionMode = null; // найденное действие уведомления для текущего типа списка

    private SimpleReverseIdComparator reverseIdComparator = new SimpleReverseIdComparator();


    public ModeNotifyRecipientListModel(IModeNotifyRecipientListView iModeNotifyRecipientListView) {
        this.iModeNotifyRecipientListView = iModeNotifyRecipientListView;
        Bundle bundle = iModeNotifyRecipientListView.getArguments();
        if (bundle != null) {
            // When keys are missing the defaults apply: push list, available, empty message and
            // mmtp id 1; with no bundle at all, modeDTO stays null.
            listType = bundle.getInt("KEY_ID_SCENARIO_NOTIFY_CHOOSE_MODE", R.id.scenario_notify_list_item_push);
            available = bundle.getBoolean("KEY_ID_SCENARIO_NOTIFY_UNAVAILABLE", true);
            unavailableMessage = bundle.getString("KEY_ID_SCENARIO_NOTIFY_UNAVAILABLE_MESSAGE", "");

            mmtpId = bundle.getInt("KEY_ID_MODE_SCRIPT_LIST_MMTP", 1);
            modeDTO = bundle.getParcelable("KEY_ID_MODE_OBJECT");
        } else {
            Log.v(TAG, "mode notify no arguments");
        }
    }

    public void updateRecipientList() {
        blockUI = true;
        // Ветвление , что именно читать , push or sms ?
        Observable<List<?>> observable;
        // Only the push type reads stored registrations; every other type gets an empty list, so
        // its map step clears dataList and yields false.
        if (listType == R.id.scenario_notify_list_item_push) {
            observable = Observable
                    .<List<?>>fromCallable(IMobileRegistrationModel::readMobileRegistrationList)
                    .subscribeOn(Schedulers.computation());
        } else {
            // для остальных типов список получателей пуст
            observable = Observable
                    .<List<?>>just(new ArrayList<>())
                    .subscribeOn(Schedulers.computation());
        }

        observable
                .map(registrationList -> {
                    boolean result = true;

                    // An empty or null list clears dataList so the view shows the empty state, and
                    // false skips the selection step below.
                    if (registrationList == null || registrationList.isEmpty()) {
                        dataList.clear();
                        Log.i(TAG, listType == R.id.scenario_notify_list_item_push
                                ? "empty mobile registration list arrived" : "empty contact list arrived");
                        result = false;
                    } else if (dataList != null) {
                        dataList.clear();
                        // заполнение списка-адаптера данными
                        if (listType == R.id.scenario_notify_list_item_push) {
                            for (IMobileRegistration rItem : (List<IMobileRegistration>) registrationList) {
                                // Registrations with an empty token are left out and never appear
                                // as recipients.
                                if (!rItem.getToken().isEmpty()) {
                                    ScenarioNotifyRecipientItem recItem = new ScenarioNotifyRecipientItem(rItem);
                                    dataList.add(recItem);
                                }
                            }
                        } else {
                            for (Contact rItem : (List<Contact>) registrationList) {
                                ScenarioNotifyRecipientItem recItem = new ScenarioNotifyRecipientItem(new ContactItem(rItem));
                                dataList.add(recItem);
                            }
                        }
                    } else {
                        result = false;
                    }
                    return result;
                })
                .onErrorReturn(error -> {
                    String message = listType == R.id.scenario_notify_list_item_push ? "load mobile registration list error: " : "load empty contact list error: ";
                    Log.e(TAG, message + String.valueOf(error));
                    return false;
                })
                .map(res-> {
                    if (res)
                    {
                        // Sorting first gives the reverse-id order in the view; the selection
                        // marking below does not depend on it.
                        Collections.sort(dataList, reverseIdComparator);
                        int param = notifyIdToParamValue(listType);

                        // Заполнение данными адаптера. Найдём заданных для действия получателей
                        originIActionMode = getNotifyAction(modeDTO.getActionList(), param);
                        // в параметрах после типа уведомления идут id получателей
                        if (originIActionMode != null) {
                            // Index 0 holds the type value, so the recipient ids start at index 1;
                            // for params [2, 7, 12] the items with ids 7 and 12 get selected, and
                            // an id with no matching item is ignored.
                            for (int i = 1; i < originIActionMode.getParams().size(); i++) {
                                int action_param = (Integer) originIActionMode.getParams().get(i);
                                for (ScenarioNotifyRecipientItem item : dataList) {
                                    if (action_param == item.getId()) {
                                        item.setSelect(true);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    return res;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    Log.v(TAG, "loadData Unsubscribe");
                    iModeNotifyRecipientListView.updateListOnLoadFinished(dataList.isEmpty());
                    iModeNotifyRecipientListView.updateAdapter();
                    blockUI = false;
                })
                .subscribe();
    }

    /**
     * Returns the first action with zcl id 25500, this model's mmtp id and a first param equal to
     * the type value; an action with no params counts as -1 and never matches. The scan stops at
     * the first null entry.
     */
    private IActionMode getNotifyAction(List<IActionMode> actionModeList, int param) {
        for (IActionMode item : actionModeList) {
            if (item == null) break;
            if (item.getZclZclId() == 25500 &&
                item.getMmtpMmtpId() == mmtpId &&
                (item.getParams().size() > 0 ? (int) item.getParams().get(0) : -1) == param)
                    return item;
        }
        return null;
    }

    public void applyRecipients() {
        // Цикл - сгенерировать список получателей, если был выбран хоть один, значит добавить действие
        if (blockUI) {
            Log.i(TAG, "modes. add recipients. wait for previous load end");
            return;
        } else {
            // The flag is cleared only in doOnNext, on the main thread, after the background work
            // ends.
            blockUI = true;
        }
        iModeNotifyRecipientListView.showProgress(true);
        Observable.fromCallable(() -> {
            applyRecipients(modeDTO, dataList, listType, mmtpId);
            return true;
        })
                .subscribeOn(Schedulers.computation())
                .onErrorReturn(error -> {
                    Utils.showErrorToast(error);
                    Log.e(TAG, "modes. add recipients error: " + error.toString());
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    iModeNotifyRecipientListView.showProgress(false);

                    if (result) {
                        // The changed modeDTO goes back into the same arguments bundle under its
                        // original key before the editor route is opened with it.
                        Bundle res = iModeNotifyRecipientListView.getArguments();
                        res.putParcelable("KEY_ID_MODE_OBJECT", modeDTO);

                        iModeNotifyRecipientListView.getiSmhRouterActivity().getiModeRouter().viewModeEdit(res);
                    }
                    blockUI = false;
                })
                .subscribe();
    }


    /**
     * Keeps only the selected items, so unselecting everyone passes false and the action for this
     * type is removed instead of added.
     */
    public static boolean applyRecipients(IModeDTO modeDTO, List<ScenarioNotifyRecipientItem> list, int notifyType, int mmtpId) {
        List<ScenarioNotifyRecipientItem> selectedList = new ArrayList<>();
        for (ScenarioNotifyRecipientItem item: list) {
            if (item.isSelect()) selectedList.add(item);
        }
        return applyNotificationActions(modeDTO, selectedList, !selectedList.isEmpty(), notifyType, mmtpId);
    }

    /**
     * Splits this mmtp's 25500 actions into the one whose first param matches the changed type and
     * all the others. With addThisType true, that action is reused, or created with oppy key 1 and
     * the mode's id when absent, and is given fresh params. With false it is left out, and because
     * applyActions drops every 25500 action of this mmtp, it vanishes from the mode. Returns
     * addThisType unchanged.
     */
    public static boolean applyNotificationActions(IModeDTO curentModeDTO,  List<ScenarioNotifyRecipientItem> selectedRecipientList, boolean addThisType, int notifyTypeChanged, int mmtpId) {

        List<IActionMode> lActM = curentModeDTO.getActionList();
        List<IActionMode> otherActions = new ArrayList<>();
        IActionMode originAction = null;
        for (IActionMode tmp: lActM) {
            if (tmp.getZclZclId() == 25500 && tmp.getMmtpMmtpId() == mmtpId) {
                int param = tmp.getParams().size() > 0 ? (int)tmp.getParams().get(0) : -1;
                if (param == notifyIdToParamValue(notifyTypeChanged)) {
                    // When several actions share the type value, the last one found wins and the
                    // earlier ones are dropped.
                    originAction = tmp;
                } else {
                    otherActions.add(tmp);
                }
            }
        }

        if (addThisType) { // попытка добавить это действие
            // Создать и заполнить новое действие, если не было
            if (originAction == null) {
                originAction = new ActionMode();
                originAction.setMmtpMmtpId(mmtpId);
                originAction.setScrtId(curentModeDTO.getId());
                originAction.setZclZclId(25500);
                originAction.setOppyKey(1);
            } else {
                originAction.setActId(null);
            }
            // 1. заполнить поле params объекта actionMode
            setActionRecipients(originAction, notifyTypeChanged, selectedRecipientList);
            otherActions.add(originAction);
        }
        Collections.sort(otherActions, new ModeNotifyActionComparator());
        applyActions(lActM, otherActions, 25500, mmtpId);
        return addThisType;
    }

    /**
     * Rebuilds the whole list in the order sequence with mmtp 1, notify with mmtp 1, sequence with
     * other mmtp ids, notify with other mmtp ids. Every action of actionType and mmtpId is dropped
     * and newActions takes its place. Actions whose zcl id is neither 25700 nor 25500 are not
     * carried over. The list is then renumbered; for example, two main sequences, one main notify
     * and one other sequence get act nums 1, 2, 3 and 4.
     */
    public static void applyActions(List<IActionMode> curentModeListDTO,  List<IActionMode> newActions, int actionType, int mmtpId) {
        List<IActionMode> sequenceMain = new ArrayList<>();
        List<IActionMode> notifyMain = new ArrayList<>();
        List<IActionMode> sequenceOther = new ArrayList<>();
        List<IActionMode> notifyOther = new ArrayList<>();
        List<IActionMode> lAM = new ArrayList<>();

        for (IActionMode tmp: curentModeListDTO) {
            List<IActionMode> listToAdd = null;
            if (tmp.getZclZclId() == 25700) {
                listToAdd = tmp.getMmtpMmtpId() == 1 ? sequenceMain : sequenceOther;
            } else if (tmp.getZclZclId() == 25500) {
                listToAdd = tmp.getMmtpMmtpId() == 1 ? notifyMain : notifyOther;
            }
            // действия заменяемого типа не переносятся
            if (listToAdd != null && !(tmp.getZclZclId() == actionType && tmp.getMmtpMmtpId() == mmtpId)) {
                listToAdd.add(tmp);
            }
        }

        List<IActionMode> listOrigin = null;
        // For any actionType besides 25700 and 25500, newActions is discarded and only the
        // filtering and renumbering happen.
        if (actionType == 25700) {
            listOrigin = mmtpId == 1 ? sequenceMain : sequenceOther;
        } else if (actionType == 25500) {
            listOrigin = mmtpId == 1 ? notifyMain : notifyOther;
        }

        if (listOrigin != null) {
            listOrigin.addAll(newActions);
        }

        lAM.addAll(sequenceMain);
        lAM.addAll(notifyMain);
        lAM.addAll(sequenceOther);
        lAM.addAll(notifyOther);

        for (int i = 0; i < lAM.size(); i++) {
            IAction item = lAM.get(i);
            // Clearing the act id on every action, not just the new ones, leaves every action
            // without an id after any change.
            item.setActId(null);
            // сквозная нумерация действий с 1
            item.setActNum(i + 1);
        }

        // The caller's list is changed in place, so the mode object holding it sees the result
        // without any reassignment.
        curentModeListDTO.clear();
        curentModeListDTO.addAll(lAM);
    }

    private static void setActionRecipients(IAction oAction, int currentNotifyActionType, List<ScenarioNotifyRecipientItem> currentList) {
        // заполнение параметров действия
        ArrayList<Integer> params = new ArrayList<>();
        params.add(notifyIdToParamValue(currentNotifyActionType));
        // перебрать все выбранные получателя
        if (currentNotifyActionType != R.id.scenario_notify_list_item_tv)
            for (ScenarioNotifyRecipientItem item : currentList) {
                if (item.isSelect()) {
                    // For push with items 7 and 12 selected, params become [2, 7, 12].
                    params.add(item.getId());
                }
            }

        oAction.setParams(params);
    }


    public int getListType() {
        return listType;
    }

    public List<ScenarioNotifyRecipientItem> getDataList() {
        return dataList;
    }


    /**
     * Maps the view's list type to the value stored as params[0]: tv gives 1, sms gives 3, and any
     * other id, push included, gives 2.
     */
    public static int notifyIdToParamValue(int notifyType) {
        return (notifyType == R.id.scenario_notify_list_item_tv) ? 1 : ((notifyType == R.id.scenario_notify_list_item_sms) ? 3 : 2);
    }

    public static int notifyParamToIdValue(int notifyType) {
        // The reverse mapping: 1 gives tv, 3 gives sms, and every other value falls back to push.
        return (notifyType == 1) ? R.id.scenario_notify_list_item_tv : ((notifyType == 3) ? R.id.scenario_notify_list_item_sms : R.id.scenario_notify_list_item_push);
    }
}
