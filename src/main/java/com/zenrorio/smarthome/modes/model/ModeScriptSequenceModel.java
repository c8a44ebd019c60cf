/*
 * Shows the scripts the given sequence actions refer to for one mmtp id, in their run order, and
 * then saves that order back into the mode. The constructor reads the mode, the mmtp id and the
 * passed sequence actions from the view's arguments. loadScriptList reads every script and keeps
 * only those that an action points to, and applyScriptSequence renumbers the actions in display
 * order. It then replaces this mmtp's sequence actions in the mode through the shared applyActions
 * helper. The blockUI flag keeps an apply from overlapping a load or an earlier apply.
 */
package com.zenrorio.smarthome.modes.model;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.modes.dto.IActionMode;
import com.zenrorio.smarthome.modes.dto.ModeAddScriptItem;
import com.zenrorio.smarthome.modes.dto.ModeDTO;
import com.zenrorio.smarthome.modes.utils.ModeActionNoNumComparator;
import com.zenrorio.smarthome.modes.utils.ModeActionNumComparator;
import com.zenrorio.smarthome.modes.view.IModeScriptSequenceView;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.model.IModelScenario;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModeScriptSequenceModel {
    private String TAG = "Test";
    private IModeScriptSequenceView iModeScriptSequenceView;

    private ModeDTO modeDTO;
    private List<ModeAddScriptItem> dataList = new ArrayList<>();
    private int mmtpId = 1;
    /**
     * May be null when the bundle lacks the key; prepareDataList then treats it as an empty list,
     * so no script is shown.
     */
    private List<IActionMode> selectedScriptActions; // переданные действия последовательности сценариев
    private boolean blockUI = false;


    public ModeScriptSequenceModel(IModeScriptSequenceView iModeScriptSequenceView) {
        this.iModeScriptSequenceView = iModeScriptSequenceView;
        Bundle bundle = iModeScriptSequenceView.getArguments();
        if (bundle != null) {
            mmtpId = bundle.getInt("KEY_ID_MODE_SCRIPT_LIST_MMTP", 1);
            modeDTO = bundle.getParcelable("KEY_ID_MODE_OBJECT");
            selectedScriptActions = bundle.getParcelableArrayList("KEY_ID_MODE_SCRIPT_NEW_LIST");
        }
        else Log.v(TAG, "mode script sequence list no arguments");
    }

    public void loadScriptList() {
        blockUI = true;
        // прочитать сценарии
        Observable
                .fromCallable(IModelScenario::readScripts)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map(scriptList -> {
                    boolean result;

                    // An empty script list leaves dataList as it was instead of clearing it.
                    if (!scriptList.isEmpty()) {
                        dataList.clear();
                        dataList.addAll(prepareDataList(scriptList));
                        iModeScriptSequenceView.setAdapterData(dataList);
                        result = true;
                    } else {
                        Log.d(TAG, "load mode script sequence list. empty list");
                        result = false;
                    }
                    return result;
                })
                .onErrorReturn(error -> {
                    Utils.showErrorToast(error);
                    Log.e(TAG, "load mode sequence list error: " + error.toString());
                    return false;
                })
                .doFinally(() -> {
                    iModeScriptSequenceView.updateListOnLoadFinished(dataList.isEmpty());
                    iModeScriptSequenceView.updateAdapter();
                    // The progress hide is in doFinally so it runs after success, empty results
                    // and errors alike.
                    iModeScriptSequenceView.showProgress(false);
                    blockUI = false;
                })
                .subscribe();
    }

    private List<ModeAddScriptItem> prepareDataList(List<IScript> scriptList) {
        if (modeDTO == null) {
            Log.e(TAG, "mode script sequence. mode object is NULL");
            // The empty ModeDTO is kept in the field, so a later apply writes into this new
            // object.
            modeDTO = new ModeDTO();
        }
        List<ModeAddScriptItem> dataList = new ArrayList<>();
        List<ModeAddScriptItem> listWithActionNumList = new ArrayList<>();
        List<ModeAddScriptItem> listWithZeroActionNumList = new ArrayList<>();

        List<IActionMode> modeActionList = selectedScriptActions == null ? new ArrayList<>() : selectedScriptActions;

        // оставляем только сценарии, входящие в действия последовательности режима
        for (IScript tmp: scriptList) {
            IActionMode origin = null;
            for (IActionMode element: modeActionList) {
                // Only live actions of this mmtp id with zcl id 25700 count; the break exits just
                // the device loop, so when several actions list the same script, the last one
                // wins.
                if (element.getMmtpMmtpId() == mmtpId &&
                    element.getZclZclId() == 25700 &&
                    !element.isDeleted())
                    for (Integer d: element.getDevices()) {
                        if (tmp.getId().equals(d)) {
                            origin = element;
                            break;
                        }
                    }
            }
            if (origin != null) {
                // Actions without an act num go after the numbered ones, each group sorted by its
                // own comparator.
                if (origin.getActNum() == null) listWithZeroActionNumList.add(new ModeAddScriptItem(tmp, origin));
                else listWithActionNumList.add(new ModeAddScriptItem(tmp, origin));
            }

        }

        // сортировки
        // сначала заполненный
        Collections.sort(listWithActionNumList, new ModeActionNumComparator());
        // потом остальные
        Collections.sort(listWithZeroActionNumList, new ModeActionNoNumComparator());

        dataList.addAll(listWithActionNumList);
        dataList.addAll(listWithZeroActionNumList);
        return dataList;
    }

    public void applyScriptSequence() {
        if (blockUI) {
            Log.i(TAG, "modes. sripts sequence. wait for previous load end");
            return;
        } else {
            blockUI = true;
        }
        iModeScriptSequenceView.showProgress(true);
        Observable.fromCallable(() -> {
            // все оставшиеся действия, которые есть в датасте, по сути итерация по выбранным
            List<IActionMode> actionList = new ArrayList<>();
            for (ModeAddScriptItem item: dataList) {
                IActionMode action = item.getAction();
                if (action != null) {
                    // порядковый номер назначается в порядке отображения
                    action.setActNum(actionList.size() + 1);
                    actionList.add(action);
                }
            }
            // Every 25700 action of this mmtp id already in the mode is dropped and replaced by
            // this list, so scripts not shown here lose their sequence action.
            ModeNotifyRecipientListModel.applyActions(modeDTO.getActionList(), actionList, 25700, mmtpId);
            return true;
        })
                .subscribeOn(Schedulers.computation())
                .onErrorReturn(error -> {
                    Utils.showErrorToast(error);
                    Log.e(TAG, "apply mode script list sequence error: " + error.toString());
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    iModeScriptSequenceView.showProgress(false);
                    if (result) {
                        // The edited mode is put back into the same arguments bundle before the
                        // editor opens, so the editor gets the changed action list.
                        Bundle res = iModeScriptSequenceView.getArguments();
                        res.putParcelable("KEY_ID_MODE_OBJECT", modeDTO);

                        iModeScriptSequenceView.getiSmhRouterActivity().getiModeRouter().viewModeEdit(res);
                    }
                    blockUI = false;
                })
                .subscribe();
    }
}
