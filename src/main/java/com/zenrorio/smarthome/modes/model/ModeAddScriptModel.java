/*
 * Builds a list of scripts for one mode, marks which scripts already have an action of type 25700
 * under the current mmtpId, and turns the user's choices per row into a list of actions.
 * loadScriptList reads the scripts off the main thread, pairs each one with a matching action
 * through prepareDataList, sorts the result and hands it to the view. changeScriptAction and the
 * activate dialog then create, reuse or flag those actions. applyScripts collects the actions that
 * are not deleted and either merges them into the mode (fewer than two) or passes them to a
 * sequence screen. blockUI stops an apply while a load or apply is running, and actionCounter
 * decides which options menu is inflated.
 */
package com.zenrorio.smarthome.modes.model;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.app.AlertDialog;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.modes.dto.ActionMode;
import com.zenrorio.smarthome.modes.dto.IActionMode;
import com.zenrorio.smarthome.modes.dto.ModeAddScriptItem;
import com.zenrorio.smarthome.modes.dto.ModeDTO;
import com.zenrorio.smarthome.modes.view.IModeAddScenarioView;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.model.IModelScenario;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.utils.comparators.SimpleReverseIdComparator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModeAddScriptModel {
    private String TAG = "Test";
    private Disposable loadDataSubscription;

    private List<ModeAddScriptItem> scriptItems = new ArrayList<>();
    /**
     * Read from the same argument key that applyScripts fills before it opens the sequence view;
     * when present, prepareDataList uses it instead of the mode's own action list.
     */
    private List<IActionMode> selectedScriptActions;
    /**
     * Defaults to 1 when no argument is given; only actions carrying this value are matched, and
     * every new action is stamped with it.
     */
    private int mmtpId = 1;
    /**
     * Set while a load or an apply is running; applyScripts returns at once while it is true.
     */
    private boolean blockUI = false;
    /**
     * Stays -1 until the first successful load; once above 1, createOptionsMenu shows the "next"
     * menu.
     */
    private int actionCounter = -1;
    private IModeAddScenarioView iModeAddScenarioView;
    private ArrayList<IActionMode> editedActionList;
    private ModeDTO modeDTO;

    /**
     * With no bundle, modeDTO stays null, and prepareDataList later replaces it with an empty
     * ModeDTO.
     */
    public ModeAddScriptModel(IModeAddScenarioView iModeAddScenarioView) {
        this.iModeAddScenarioView = iModeAddScenarioView;
        Bundle bundle = this.iModeAddScenarioView.getArguments();
        if (bundle != null) {
            mmtpId = bundle.getInt("KEY_ID_MODE_SCRIPT_LIST_MMTP", 1);
            modeDTO = bundle.getParcelable("KEY_ID_MODE_OBJECT");
            selectedScriptActions = bundle.getParcelableArrayList("KEY_ID_MODE_SCRIPT_NEW_LIST");
        } else {
            Log.v(TAG, "mode script list no arguments");
        }
    }

    public void loadScriptList() {
        blockUI = true;
        // readScripts runs on the computation scheduler, but observeOn comes before map, so the
        // list and the view are touched on the main thread.
        loadDataSubscription =
                Observable.fromCallable(IModelScenario::readScripts)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(iScripts -> {
                            // An empty result leaves the previous scriptItems untouched and only
                            // reports false.
                            if (!iScripts.isEmpty()) {
                                scriptItems.clear();
                                scriptItems.addAll(prepareDataList(iScripts));
                                SimpleReverseIdComparator reverse_id_comparator = new SimpleReverseIdComparator();
                                // The view receives this same sorted list instance, so the
                                // positions it reports later index scriptItems directly.
                                Collections.sort(scriptItems, reverse_id_comparator);
                                iModeAddScenarioView.setAdapterData(scriptItems);
                                return true;
                            } else {
                                Log.d(TAG, "mode. load script list. empty list");
                                return false;
                            }
                        })
                        .onErrorReturn(throwable -> {
                            Utils.showErrorToast(throwable);
                            Log.e(TAG, "mode. load script list error: " + throwable.toString());
                            return false;
                        })
                        .doFinally(() -> {
                            iModeAddScenarioView.updateListOnLoadFinished(scriptItems.isEmpty());
                            iModeAddScenarioView.updateAdapter();
                            iModeAddScenarioView.showProgress(false);
                            updateOptionsMenu();
                            blockUI = false;
                        })
                        .subscribe();
    }

    /**
     * For each script, scans baseList for actions with this mmtpId and type 25700 whose device
     * list contains the script id, and wraps a match in a new ActionMode; a later match overwrites
     * an earlier one, and scripts with no match get a null action. Example: scripts 5, 7 and 9 and
     * one action with devices [5, 9] give items 5 and 9 an action, item 7 none, and actionCounter
     * 2.
     */
    private List<ModeAddScriptItem> prepareDataList(List<IScript> iScripts) {
        if (modeDTO == null) {
            Log.e(TAG, "mode add script. mode object is NULL");
            modeDTO = new ModeDTO();
        }
        List<ModeAddScriptItem> scriptItemList = new ArrayList<>();
        List<IActionMode> baseList = selectedScriptActions == null ? modeDTO.getActionList() : selectedScriptActions;
        // Reset here and raised once for each device-id match, so a script matched by two actions
        // adds 2.
        actionCounter = 0;
        for (IScript script : iScripts) {
            ActionMode actionMode = null;
            for (IActionMode action : baseList) {
                if (action.getMmtpMmtpId() == mmtpId
                        && action.getZclZclId() == 25700) {
                    for (Integer devId: action.getDevices()) {
                        if (script.getId().equals(devId)) {
                            actionMode = new ActionMode(action);
                            actionCounter++;
                        }
                    }
                }

            }
            scriptItemList.add(new ModeAddScriptItem(script, actionMode));
        }
        return scriptItemList;
    }

    /**
     * Skip only flags the action; activate asks through a dialog; any other menu id activates at
     * once with value 0. The method always returns true.
     */
    public boolean changeScriptAction(int position, int action) {
        if (action == R.id.mode_script_action_skip) {
            skipScript(position);
        } else if (action == R.id.mode_script_action_activate) {
            showScriptActivateDialog(position);
        } else {
            activateScript(position, 0);
        }
        return true;
    }

    /**
     * Positive activates with value 1, negative with value 2, and neutral cancels and leaves the
     * item unchanged.
     */
    public void showScriptActivateDialog(int position) {
        Context context = iModeAddScenarioView.getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.modes_script_dialog_activate_title)
                .setMessage(R.string.modes_script_dialog_activate_text)
                .setPositiveButton(R.string.modes_script_action_activate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        activateScript(position, 1);
                    }})
                .setNeutralButton(R.string.dialog_action_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setNegativeButton(R.string.modes_script_action_activate_no_conditions_long, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activateScript(position, 2);
                    }
                })
                        .create()
                        .show();
    }

    /**
     * A row without an action gets a new one tied to the mode id (when it has one), mmtpId, type
     * 25700 and this script's id, and the counter goes up. A row that already has an action keeps
     * it but loses its act id. In both cases the oppy key is set to value and the deleted flag is
     * cleared, so activating again after a skip reuses the same object.
     */
    private void activateScript(int position, int value) {
        ModeAddScriptItem scriptItem = scriptItems.get(position);
        IScript script = scriptItem.getScript();
        IActionMode actionMode = scriptItem.getAction();
        if (actionMode == null) {
            actionMode = new ActionMode();
            if (modeDTO.getId() != null) {
                actionMode.setScrtId(modeDTO.getId());
            }
            actionMode.setMmtpMmtpId(mmtpId);
            actionMode.setZclZclId(25700);
            actionMode.getDevices().add(script.getId());
            scriptItem.setAction(actionMode);
            incrementActionCounter();
        } else {
            actionMode.setActId(null);
        }
        actionMode.setOppyKey(value);
        actionMode.setDeleted(false);
        iModeAddScenarioView.updateItem(position);
    }

    /**
     * Flags the action as deleted rather than removing it, so applyScripts filters it out. The
     * counter is decremented even when the row had no action, but decrementActionCounter keeps it
     * at 0 or above.
     */
    private void skipScript(int position) {
        ModeAddScriptItem scriptItem = scriptItems.get(position);
        IActionMode actionMode = scriptItem.getAction();
        if (actionMode != null) {
            actionMode.setDeleted(true);
        }
        iModeAddScenarioView.updateItem(position);
        decrementActionCounter();
    }

    /**
     * Example: two active rows give true, so nothing is merged here, the edited list goes into the
     * arguments and the sequence view opens. One or zero rows give false after applyActions has
     * merged them into the mode's list for type 25700 and this mmtpId, and the edit view opens.
     */
    public void applyScripts() {
        if (blockUI) {
            Log.i(TAG, "modes. add scripts. wait for previous load end");
            return;
        } else {
            blockUI = true;
        }
        iModeAddScenarioView.showProgress(true);
        Observable.fromCallable(() -> {
            editedActionList = new ArrayList<>();
            for (ModeAddScriptItem scriptItem: scriptItems) {
                IActionMode actionItem = scriptItem.getAction();
                if (actionItem != null && !actionItem.isDeleted()) {
                    editedActionList.add(actionItem);
                }
            }
            List<IActionMode> baseList = modeDTO.getActionList();
            boolean isReadyForSequenceView = editedActionList.size() > 1;
            if (editedActionList.size() < 2) {
                ModeNotifyRecipientListModel.applyActions(baseList, editedActionList, 25700, mmtpId);
            }
            return isReadyForSequenceView;
        })
                .subscribeOn(Schedulers.computation())
                .onErrorResumeNext(throwable -> {
                    Utils.showErrorToast(throwable);
                    Log.e(TAG, "apply mode script list error: " + throwable.toString());
                    return Observable.<Boolean>empty();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    // After a normal item, doOnNext has already cleared blockUI, so this branch
                    // then does nothing.
                    if (blockUI) {
                        iModeAddScenarioView.showProgress(false);
                        blockUI = false;
                    }
                })
                .doOnNext(openSequenceView -> {
                    iModeAddScenarioView.showProgress(false);
                    if (openSequenceView != null) {
                        Bundle bundle = iModeAddScenarioView.getArguments();
                        // The mode object is written back into the view's own arguments, so the
                        // next screen receives the updated actions.
                        bundle.putParcelable("KEY_ID_MODE_OBJECT", modeDTO);
                        if (openSequenceView) {
                            bundle.putParcelableArrayList("KEY_ID_MODE_SCRIPT_NEW_LIST", editedActionList);
                            iModeAddScenarioView.getiSmhRouterActivity()
                                    .getiModeRouter()
                                    .viewModeScriptSequence(bundle);
                        } else {
                            iModeAddScenarioView.getiSmhRouterActivity()
                                    .getiModeRouter()
                                    .viewModeEdit(bundle);
                        }
                    }
                    blockUI = false;
                })
                .subscribe();
    }

    public boolean isBlockUI() {
        return blockUI;
    }


    /*
     * Options menu
     */
    public void createOptionsMenu(Menu menu, MenuInflater inflater) {
        if (!scriptItems.isEmpty()) {
            if (actionCounter > 1) {
                inflater.inflate(R.menu.mode_script_list_next, menu);
            } else {
                inflater.inflate(R.menu.mode_script_list, menu);
            }
        }
    }

    public void incrementActionCounter() {
        actionCounter++;
        updateOptionsMenu();
    }

    public void decrementActionCounter() {
        if (actionCounter > 0) {
            actionCounter--;
        }
        updateOptionsMenu();
    }

    /**
     * invalidateOptionsMenu makes the activity call createOptionsMenu again; nothing happens while
     * no activity is attached.
     */
    public void updateOptionsMenu() {
        Activity activity = iModeAddScenarioView.getAppCompatActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * Only the load subscription is held and stopped here.
     */
    public void unSubscribe() {
        Utils.stopSubscription(loadDataSubscription);
    }



}
