/*
 * Shared state and logic for a script list that also offers templates. It holds the created
 * scripts, their names and the loaded templates. It turns scripts into list items with description
 * icons through ScriptTemplateModel. It keeps activation state in step with user toggles and
 * controller socket events. Subclasses own the item list and implement click and the
 * single-argument updateScriptState, with the list-scanning overload available to them. The index
 * each update returns is forwarded to the view to redraw that row.
 */
package com.zenrorio.smarthome.scripts.model;

import android.content.Context;
import android.util.Log;

import com.zenrorio.smarthome.common.data.IId;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.dto.IScriptListItem;
import com.zenrorio.smarthome.scripts.dto.IScriptTempl;
import com.zenrorio.smarthome.scripts.dto.ScriptDescIcon;
import com.zenrorio.smarthome.scripts.dto.ScriptListItemScript;
import com.zenrorio.smarthome.scripts.utils.ScriptHelper;
import com.zenrorio.smarthome.scripts.view.IScriptWithTemplListCommonView;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.services.ControllerSocketManager;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.utils.comparators.SimpleReverseIdComparator;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class ScriptWithTemplListCommonModel {

    protected final String TAG = "Test";
    private IScriptWithTemplListCommonView view;

    /**
     * Must be initialised through initValues before parseCreatedScriptList, because the existence
     * checks read its maps.
     */
    protected ScriptTemplateModel scriptTemplateModel = new ScriptTemplateModel();

    protected List<IScript> createdScriptList = new ArrayList<>();
    /**
     * Names that prepareScriptTemplate must avoid. They are rebuilt from createdScriptList by
     * updateCreatedNameList.
     */
    protected ArrayList<String> createdScriptNameList = new ArrayList<>();
    protected List<IScriptTempl> scriptTemplList = new ArrayList<>();

    protected final Comparator<IId> scriptComparator = new SimpleReverseIdComparator();

    protected Disposable loadDataSubscription;
    protected Disposable updatesSubscription;

    public ScriptWithTemplListCommonModel(IScriptWithTemplListCommonView view) {
        this.view = view;
    }

    protected void updateCreatedNameList() {
        createdScriptNameList.clear();
        for (IScript item : createdScriptList) {
            createdScriptNameList.add(item.getName());
        }
    }

    /**
     * When update is true, templates are fetched from the controller before reading. The map step
     * replaces the contents of scriptTemplList and emits true, and the work runs on the io
     * scheduler.
     */
    protected Observable<Boolean> getLoadScriptTemplatesObservable(ConnectionService service, boolean update) {
        Observable<List<IScriptTempl>> observable = update ?
                ModelScriptTemplate.loadAndReadScriptTemplList(service) :
                ModelScriptTemplate.readScriptTemplList(service);

        return observable.map(updatedList -> {
            scriptTemplList.clear();
            scriptTemplList.addAll(updatedList);
            return true;
        })
                .subscribeOn(Schedulers.io());
    }

    protected List<IScriptListItem> parseCreatedScriptList(List<IScript> createdDataList) {
        List<IScriptListItem> createdScriptItemList = new ArrayList<>();
        for (IScript script : createdDataList) {

            // Scripts that are not conditional are always shown as inactive in the list.
            if (!ScriptHelper.isConditional(script)) {
                script.setActivate(0);
            }

            //missing devices / groups are replaced with 0
            //missing recipients get a negative id
            List<IAction> actionList = script.getActionList();
            for (IAction action : actionList) {
                scriptTemplateModel.prepareGroupDevList(action.getDevices(), false);
                scriptTemplateModel.prepareGroupDevList(action.getGroups(), true);
                scriptTemplateModel.prepareRecipientsList(action);
            }

            //get description icon list
            List<ScriptDescIcon> iconScriptDescList = scriptTemplateModel.getScriptDescIconList(script);

            //create script list item for the adapter
            IScriptListItem commonScriptItem =
                    new ScriptListItemScript(script, iconScriptDescList);

            createdScriptItemList.add(commonScriptItem);
        }
        return createdScriptItemList;
    }

    public void iconClick(IScript scriptItem, int adapterPosition) {

        ConnectionService connectionService = ConnectionService.getInstance();
        Context context = view.getContext();

        // Toggles the state: 0 becomes 1, and any other value becomes 0.
        final int newState = scriptItem.getActivate() == 0 ? 1 : 0;
        // toggle the state before the request is sent
        scriptItem.setActivate(newState);

        Flowable<Boolean> stateObservable =
                IModelScenario.activateScript(scriptItem, connectionService);

        // This is true for scripts that are not conditional, so the map step passes true for them
        // whatever the request returns.
        Boolean conditional = !ScriptHelper.isConditional(scriptItem);

        // Failures are retried according to checkRetryFlowable. An index of -1 means no list item
        // matched, so nothing is redrawn.
        stateObservable
                .retryWhen(errors -> ConnectionService.checkRetryFlowable(errors, context))
                .map(success -> updateScriptState(scriptItem.getId(), conditional || success, false))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(index -> {
                    if (index != -1) {
                        view.updateAdapter(index);
                    }
                    Log.d(TAG, String.format("Script with name \"%s\" was %s", scriptItem.getName(),
                            scriptItem.getActivate() == 1 ? "activated" : "deactivated"));
                }, error -> {
                    Log.e(TAG, String.format("Run script <%s> error: %s", scriptItem.getName(), error.toString()));
                    Utils.showErrorToast(error);
                });
    }

    public void subscribeUpdates() {
        Log.i(TAG, "script list. subscribe update events. NEW subscribe");
        // Prevents a second socket listener while one is still live.
        if (updatesSubscription != null && !updatesSubscription.isDisposed()) {
            Log.v(TAG, "script list. subscribe update events. already subscribed");
            return;
        }

        ConnectionService.getInstance();
        updatesSubscription = ControllerSocketManager.getInstance().addListener()
                .subscribeOn(Schedulers.computation())
                .doFinally(() -> Log.i(TAG, "script list. unsubscribe script updates"))
                .map(changeObject -> {
                    int type = changeObject.getType();
                    Integer index = -1;

                    // only scenario changes are handled
                    if (type != 3) {
                        return index;
                    }

                    // Id of the changed scenario, which is matched against script ids in the list.
                    Integer objectId = changeObject.getObjectId();

                    if (objectId == null) {
                        Log.e(TAG, "script list. script updates error: null object Id");
                        return index;
                    }

                    boolean active = Utils.checkScriptState(changeObject);
                    // The socket flag is true, so a script that is not conditional is left
                    // unchanged and yields -1.
                    return updateScriptState(objectId, active, true);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(index -> {
                    if (index != -1)
                        view.updateAdapter(index);
                })
                .onErrorReturn(error -> {
                    Log.e(TAG, "script list. script listener update error:" + error);
                    return -1;
                })
                .subscribe();

    }

    public abstract void click(IScript script);

    protected abstract int updateScriptState(Integer scriptId, boolean checkActive, boolean isSocketUpdate);

    /**
     * Example for a matching id: a conditional script gets activate 1 or 0 from checkActive. A
     * non-conditional script gets 1 only when checkActive is true and the update came from the
     * user rather than the socket; otherwise the method returns -1 without a change.
     */
    protected int updateScriptState(List<IScriptListItem> scriptList, Integer scriptId, boolean checkActive, boolean isSocketUpdate) {
        for (int index = 0; index < scriptList.size(); index++) {
            IScriptListItem scriptListItem = scriptList.get(index);
            int itemType = scriptListItem.getItemType();
            // ignore items that are not scripts
            if (itemType == 0 || itemType == 2) {
                continue;
            }
            // The cast assumes every item type other than 0 and 2 is a ScriptListItemScript.
            ScriptListItemScript itemScript = (ScriptListItemScript) scriptListItem;
            IScript script = itemScript.getScript();
            if (scriptId.equals(script.getId())) {
                if (ScriptHelper.isConditional(script)) {
                    int activateValue = checkActive ? 1 : 0;
                    script.setActivate(activateValue);
                } else if (checkActive && !isSocketUpdate) {
                    // just started
                    script.setActivate(1);
                } else {
                    // skip update of non conditional scripts, except start by user
                    return -1;
                }

                Log.v(TAG, String.format("script list. update script at position %s | value - %s", index, script.getActivate()));
                return index;
            }
        }
        Log.v(TAG, "script list. script update. no such script ID - " + scriptId);
        return -1;
    }

    /**
     * Ends the socket listener, so a later subscribeUpdates creates a new one.
     */
    public void stopSubscriptions() {
        Utils.stopSubscription(updatesSubscription);
    }

    /**
     * Cancels any data load that is still running.
     */
    public void stopLoad() {
        Utils.stopSubscription(loadDataSubscription);
    }

}
