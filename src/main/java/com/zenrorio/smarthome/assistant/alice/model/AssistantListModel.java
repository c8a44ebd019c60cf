/*
 * Loads the user's voice assistants from ConnectionService, keeps them in dataList sorted by
 * SimpleReverseIdComparator, and pushes them to the IAssistantListView. It also routes list taps
 * to the edit, phrase or type-selection screens. updateVoiceAssistantList fills dataList and, from
 * it, createdVAeNameList. Every navigation method passes that name list on in its Bundle, so the
 * names it carries are only current once a load has finished. stopSubscriptions disposes a load
 * that is still pending.
 */
package com.zenrorio.smarthome.assistant.alice.model;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.assistant.alice.dto.IVoiceAssistant;
import com.zenrorio.smarthome.assistant.alice.util.VoiceAssistantDataWrapper;
import com.zenrorio.smarthome.assistant.alice.view.IAssistantListView;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.utils.comparators.SimpleReverseIdComparator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AssistantListModel {
    private final String TAG = "Test";

    private IAssistantListView view;

    /**
     * Replaced wholesale on each successful load; the same instance goes to the view adapter and
     * is returned by getDataList.
     */
    private ArrayList<IVoiceAssistant> dataList = new ArrayList<>();

    /**
     * Names of all loaded assistants, rebuilt after every load and passed to the next screens
     * under KEY_ID_CREATED_VA_NAME_LIST.
     */
    private ArrayList<String> createdVAeNameList = new ArrayList<>();

    private Disposable subscription;

    public AssistantListModel(IAssistantListView view) {
        this.view = view;
    }

    public void updateVoiceAssistantList(){
        // In demo mode no request is made; the view is just refreshed with whatever dataList
        // already holds.
        if (IModelReceiverAction.getDemoEnableState()) {
            loadFinally();
            return;
        }
        view.showProgress(true);
        // Retries as ConnectionService.checkRetry decides. Any remaining error is toasted, logged
        // and turned into false by onErrorReturn, so both subscriber branches end in loadFinally
        // on the main thread. On failure dataList keeps its previous contents.
        subscription = loadVoiceAssistantListObservable(ConnectionService.getInstance())
                .retryWhen(o-> ConnectionService.checkRetry(o, view.getContext()))
                .map(list -> {
                    dataList.clear();
                    dataList.addAll(list);
                    // Must follow the addAll so the name list matches the new data.
                    updateCreatedNameList();
                    return true;
                }).subscribeOn(Schedulers.io())
                .onErrorReturn(t->{
                    Utils.showErrorToast(t);
                    Log.e(TAG, "assistant list. load error: " + t.toString());
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        o->loadFinally(),
                        t->loadFinally()
                );

    }

    /**
     * Runs after every load attempt, success or failure. It passes the empty state so the view can
     * show its empty placeholder, and hides the spinner last.
     */
    private void loadFinally(){
        view.setAdapterData(dataList);
        view.updateAdapter();
        view.updateListOnLoadFinished(dataList.isEmpty());
        view.showProgress(false);
    }


    /**
     * Static, so it can be used without a model instance. It fetches on io, converts server
     * records to IVoiceAssistant DTOs and sorts that list in place before emitting it.
     */
    public static Observable<List<IVoiceAssistant>> loadVoiceAssistantListObservable(ConnectionService connectionService) {
        return connectionService.getVoiceAssistantList()
                .subscribeOn(Schedulers.io())
                .map(VoiceAssistantDataWrapper::voiceAssistantTransferToDtoList)
                .map(list -> {
                    Collections.sort(list, new SimpleReverseIdComparator());
                    return list;
                });
    }

    public void stopSubscriptions() {
        Utils.stopSubscription(subscription);
    }

    private void updateCreatedNameList() {
        createdVAeNameList.clear();
        for (IVoiceAssistant iVoiceAssistant : dataList) {
            createdVAeNameList.add(iVoiceAssistant.getName());
        }
    }

    /**
     * A null item stands for the "add" entry. Status 3 opens the edit screen. Status 2 opens the
     * phrase screen with skipProgressStep true, so the existing phrase is shown. Any other status
     * opens it with false, so a new phrase is requested first.
     */
    public void onClick(IVoiceAssistant iVoiceAssistant) {
        if (iVoiceAssistant == null) {
            addVoiceAssistant();
        } else {
            if (iVoiceAssistant.getStatus() == 3) {
                viewVAEdit(iVoiceAssistant);
            } else if (iVoiceAssistant.getStatus() == 2) {
                viewVACreatePhrase(iVoiceAssistant, true);
            } else {
                viewVACreatePhrase(iVoiceAssistant, false);
            }
        }
    }

    public void viewVAEdit(IVoiceAssistant iVoiceAssistant) {
        Bundle bundle = new Bundle();

        // The key is left out when no names are known, so the receiving screen must cope with its
        // absence.
        if (!createdVAeNameList.isEmpty()){
            bundle.putStringArrayList("KEY_ID_CREATED_VA_NAME_LIST", createdVAeNameList);
        }

        bundle.putParcelable("KEY_ID_VA_OBJECT", iVoiceAssistant);

        ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();

        // Without a router the tap is only logged and nothing opens.
        if (iSmhRouterActivity == null) {
            Log.e(TAG, "assistant list. view assistant edit error");
            return;
        }

        iSmhRouterActivity.getiVARouter().viewAssistantEdit(bundle);
    }

    public void viewVACreatePhrase(IVoiceAssistant iVoiceAssistant, boolean skipProgressStep){
        Bundle bundle = new Bundle();

        if (!createdVAeNameList.isEmpty()){
            bundle.putStringArrayList("KEY_ID_CREATED_VA_NAME_LIST", createdVAeNameList);
        }

        bundle.putParcelable("KEY_ID_VA_OBJECT", iVoiceAssistant);
        bundle.putBoolean("KEY_ID_CREATED_VA_PHRASE_SKIP_PROGRESS", skipProgressStep);

        ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();

        if (iSmhRouterActivity == null) {
            Log.e(TAG, "assistant list. view assistant edit error");
            return;
        }

        iSmhRouterActivity.getiVARouter().viewAssistantPhrase(bundle);
    }

    public void addVoiceAssistant(){
        // In demo mode adding is blocked with a toast.
        if (IModelReceiverAction.getDemoEnableState()) {
            Utils.showErrorToast(Application.getContext().getString(R.string.demo_error_not_supported));
            return;
        }

        Bundle bundle = new Bundle();
        if (!createdVAeNameList.isEmpty()){
            bundle.putStringArrayList("KEY_ID_CREATED_VA_NAME_LIST", createdVAeNameList);
        }
        bundle.remove("KEY_ID_VA_OBJECT");

        ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();

        iSmhRouterActivity.getiVARouter().viewAssistantTypeList(bundle);
    }

    public boolean isPaired(IVoiceAssistant iVoiceAssistant) {
        // True only for status 3, the same status that onClick sends to the edit screen.
        return (iVoiceAssistant.getStatus() == 3) ? true : false;
    }

    public ArrayList<IVoiceAssistant> getDataList() {
        return dataList;
    }

}
