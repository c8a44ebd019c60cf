/*
 * Drives the mode list screen: it loads the smart home service status and the modes, keeps them in
 * memory, and mirrors them into the view's adapter. It also deletes modes, toggles whether they
 * are active, and listens to controller socket events to update active state. loadData runs three
 * steps in order: the service check, an optional refresh from the controller, then a local read.
 * The read fills modeList, rebuilds createdModeNameList and starts subscribeModeEvents. Deletion,
 * navigation and the limit check all work from those two lists, and serviceIsAvailable decides
 * whether activation is allowed.
 */
package com.zenrorio.smarthome.modes.model;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.common.util.router.IModeRouter;
import com.zenrorio.smarthome.controller.service.model.ServiceModel;
import com.zenrorio.smarthome.device.control.keyfob.model.ModelKeyfob;
import com.zenrorio.smarthome.modes.dto.IModeDTO;
import com.zenrorio.smarthome.modes.view.IModeListView;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.services.ControllerSocketManager;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ModeListModel extends ModeDeleteModel {
    private String TAG = "Test";
    /**
     * Holds the latest load pipeline so stopSubscription can dispose it.
     */
    private Disposable loadDisposable;
    /**
     * Socket listener; while it is non-null and not disposed, subscribeModeEvents does nothing.
     */
    private Disposable updatesSubscription;
    private IModeListView view;

    /**
     * Stays false until the service check reports otherwise; while false, activateMode refuses to
     * switch a mode on (switching off is still allowed).
     */
    private boolean serviceIsAvailable = false;
    private String serviceUnavailableMessage;

    private List<IModeDTO> modeList = new ArrayList<>();
    /**
     * Names of every loaded mode, handed to the name screen in a bundle; rebuilt on each load and
     * pruned on delete.
     */
    private ArrayList<String> createdModeNameList = new ArrayList<>();
    /**
     * Set from outside; while true, the no-argument loadData does nothing.
     */
    private boolean isWaitingForConnectionService = false;

    /**
     * Becomes true after the first successful read; checkModesMaxLimit returns false until then.
     */
    private boolean dataLoaded = false;

    /**
     * True while an activation request is in flight; further activateMode calls are ignored until
     * its result arrives.
     */
    private boolean blockUI = false;

    public ModeListModel(IModeListView view) {
        this.view = view;
    }

    /**
     * Passes false, so only the service check and the local read run, with no refresh from the
     * controller.
     */
    public void loadData() {
        if (!isWaitingForConnectionService) {
            this.loadData(false);
        }
    }

    /**
     * With onModesUpdate true, the extra mode data and the mode list are fetched from the
     * controller before the local read. With false, both are replaced by Observable.just(true). If
     * the service is null it returns without touching the progress indicator.
     */
    public void loadData(boolean onModesUpdate) {
        ConnectionService service = ConnectionService.getInstance();
        if (service == null) {
            Log.e(TAG, "load mode list error: connection service is NULL");
            return;
        }
        // concat runs the sources one after another. all() folds every emitted boolean into a
        // single one and yields false at the first false. Errors become false through
        // onErrorReturn, so doOnNext always runs and hides the progress for both success and
        // failure.
        loadDisposable = Observable.concat(
                getSmhServiceInfoObservable(),
                onModesUpdate ? IModelMode.loadModeAdditionalDataObservable(service) : Observable.just(true),
                (onModesUpdate ? IModelMode.loadModeListObservable(service) : Observable.just(true)).flatMap(isSuccess -> IModelMode.readModes())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(modeDTOS -> {
                            // The list is cleared and refilled in place, so the object passed to
                            // the adapter keeps the same reference across loads.
                            dataLoaded = true;
                            modeList.clear();
                            modeList.addAll(modeDTOS);
                            updateCreatedModeNameList();
                            view.setAdapterData(modeList);
                            // A no-op when the listener is already live, so repeated loads do not
                            // stack listeners.
                            subscribeModeEvents();
                            return true;
                        })
        ).all(aBoolean -> aBoolean)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .onErrorReturn(throwable -> {
                    Utils.showErrorToast(throwable);
                    Log.e(TAG, "load mode list error: " + throwable.toString());
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aBoolean -> {
                    view.updateListOnLoadFinished(modeList.isEmpty());
                    view.updateAdapter();
                    view.showProgress(false);
                }).subscribe();
    }


    /**
     * Updates the availability fields and the banner on the main thread, then always emits true.
     * An unavailable service therefore does not fail the load. Work moves back to the computation
     * scheduler for the next concat source.
     */
    private Observable<Boolean> getSmhServiceInfoObservable() {
        return ServiceModel.getCheckSrlsResultMessageObservable(4)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map(smhServiceInfo -> {
                    serviceIsAvailable = smhServiceInfo.isServiceAvailable();
                    serviceUnavailableMessage = smhServiceInfo.getMessage();
                    view.showNoSmhServiceNotification(smhServiceInfo.isServiceAvailable());
                    if (!smhServiceInfo.isServiceAvailable()) {
                        view.setNoSmhServiceNotificationText(serviceUnavailableMessage);
                    }
                    return true;
                })
                .observeOn(Schedulers.computation());
    }

    @Override
    public void deleteMode(final int position, boolean deactivate) {
        Log.v(TAG, "delete mode. deactivate option: " + deactivate);
        if (view != null) {
            view.showProgress(true);
            ConnectionService service = ConnectionService.getInstance();
            // position must be a valid index into modeList; otherwise get throws before anything
            // is subscribed.
            IModeDTO iMode = modeList.get(position);
            Observable<Boolean> deleteModeObservable = IModelMode.deleteMode(iMode, deactivate ? 1 : 0, service)
                    .map(aBoolean -> {
                        if (aBoolean) {
                            IModeDTO modeDTO = modeList.get(position);
                            modeList.remove(position);
                            deleteModeNameFromCreatedList(modeDTO.getName());
                            Log.v(TAG, String.format("delete mode at position %s locally", position));
                        }
                        return aBoolean;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aBoolean -> {
                        if (aBoolean) {
                            view.getAdapter().notifyItemRemoved(position);
                            // For example, with 5 items left after removing position 2, the count
                            // is 5 - 2 + 1 = 4 items starting at position 2.
                            view.getAdapter().notifyItemRangeChanged(position, view.getAdapter().getItemCount() - position + 1);
                            Log.v(TAG, String.format("delete mode at position %s from adapter", position));
                        }
                    })
                    .retryWhen(errors -> ConnectionService.checkRetry(errors, view.getContext()))
                    .onErrorReturn(throwable -> {
                        Utils.showErrorToast(throwable);
                        Log.e(TAG, "delete mode error: " + throwable);
                        return false;
                    })
                    .doOnComplete(() -> {
                        if (view != null) {
                            view.showProgress(false);
                            view.updateListOnLoadFinished(modeList.isEmpty());
                        }
                    });
            ModelKeyfob.checkModeParticipation(this.view.getContext(), service, iMode.getId(), iMode.getName())
                    .subscribeOn(Schedulers.io())
                    .flatMap(modeParticipationCheckDTO -> {
                        boolean canDelete = modeParticipationCheckDTO.isCanDelete();
                        return canDelete ? deleteModeObservable
                                : IModelMode.getParticipationDialogObservable(view.getContext(), modeParticipationCheckDTO);
                    })
                    .onErrorReturn(throwable -> {
                        Log.e(TAG, "mode list. delete mode wrapper error: " + throwable);
                        return false;
                    })
                    .doOnComplete(() -> {
                        if (view != null) {
                            view.showProgress(false);
                        }
                    }).subscribe();
        }
    }

    public void iconClick(final IModeDTO modeDTO, final int position) {
        activateMode(modeDTO, position);
    }

    public void activateMode(int position) {
        IModeDTO modeDTO = modeList.get(position);
        activateMode(modeDTO, position);
    }

    /**
     * Sets the new state on the DTO before the request is sent. The emitted boolean is not
     * inspected, so the row is redrawn from the DTO. The order of the guards matters: service
     * availability, then a null service, then blockUI.
     */
    public void activateMode(final IModeDTO modeDTO, final int position) {
        boolean activate = !modeDTO.isActive();
        Log.v(TAG, "mode change activate state. new active state: " + activate);
        if (!modeDTO.isActive() && !serviceIsAvailable) {
            Log.w(TAG, "mode change activate state. activate error: service unavailable");
            Utils.showMessageToast(serviceUnavailableMessage);
            return;
        }

        ConnectionService service = ConnectionService.getInstance();
        if (service == null) {
            Log.e(TAG, "activate mode. error: Connection Service is NULL");
            return;
        }

        if (blockUI) {
            return;
        }
        blockUiOnSave(true);
        modeDTO.setActive(activate);
        IModelMode.getActivateModeObservable(service, this.view.getContext(), modeDTO)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aBoolean -> {
                    if (view != null) {
                        view.updateAdapter(position);
                        blockUiOnSave(false);
                        view.updateListOnLoadFinished(modeList.isEmpty());
                    }
                }).subscribe();
    }

    private void blockUiOnSave(boolean show) {
        if (show) {
            blockUI = true;
            view.showSaveProgress(true);
        } else {
            blockUI = false;
            view.showSaveProgress(false);
        }
    }

    public IModeListView getView() {
        return this.view;
    }

    /**
     * Guarding on an existing live subscription keeps exactly one socket listener per model.
     */
    public void subscribeModeEvents() {
        if (updatesSubscription != null && !updatesSubscription.isDisposed()) {
            Log.v(TAG, "subscribe mode events. already subscribed");
            return;
        }

        ConnectionService service = ConnectionService.getInstance();
        if (service == null) {
            Log.e(TAG, "subscribe mode events. error: Connection Service is NULL");
            return;
        }

        updatesSubscription = ControllerSocketManager.getInstance().addListener()
                .subscribeOn(Schedulers.computation())
                .doFinally(() -> Log.i(TAG, "unsubscribe modes updates"))
                .map(changeObject -> {
                    // Each socket change is mapped to the adapter position of the affected mode,
                    // or -1 when nothing matched.
                    int position = -1;
                    // type 4 marks a mode change
                    if (changeObject.getType() == 4) {
                        for (int i = 0; i < modeList.size(); i++) {
                            IModeDTO modeDTO = modeList.get(i);
                            // Modes with a null id are skipped and the first match wins. The new
                            // state comes from Utils.checkModeState and is also stored through
                            // IModelMode.updateModeActivateState.
                            if (modeDTO.getId() != null && modeDTO.getId().equals(changeObject.getObjectId())) {
                                position = i;
                                modeDTO.setActive(Utils.checkModeState(changeObject));
                                IModelMode.updateModeActivateState(modeDTO.getId(), modeDTO.isActive());
                                Log.v(TAG, String.format("update mode at position %s", position));
                                break;
                            }
                        }
                        if (position == -1) {
                            Log.v(TAG, "mode listener update. no such mode ID - " + changeObject.getObjectId());
                        }
                    }
                    return position;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(position -> {
                    // -1 covers both non-mode events and unknown ids, so neither triggers a
                    // redraw.
                    if (position != -1) {
                        view.updateAdapter(position);
                    }
                })
                .onErrorReturn(throwable -> {
                    Log.e("Test", "mode listener update error:" + throwable);
                    return -1;
                })
                .subscribe();
    }

    public void unSubscribeModeEvents() {
        Utils.stopSubscription(updatesSubscription);
    }

    /**
     * Rebuilt in full from modeList after every load, keeping duplicates.
     */
    private void updateCreatedModeNameList() {
        createdModeNameList.clear();
        for (IModeDTO modeDTO : modeList) {
            createdModeNameList.add(modeDTO.getName());
        }
    }

    /**
     * Removes every entry equal to the name, not just the first.
     */
    private void deleteModeNameFromCreatedList(String modeName) {
        Iterator<String> iterator = createdModeNameList.iterator();
        while (iterator.hasNext()) {
            String createdModeName = iterator.next();
            if (modeName.equals(createdModeName)) {
                iterator.remove();
            }
        }
    }

    public void viewModeName() {
        viewModeName(null);
    }

    /**
     * A null modeDto opens the name screen for a new mode. Nothing happens when the limit check
     * fails, and that includes before the first load. The bundle keys match those read by the name
     * screen's readArguments.
     */
    public void viewModeName(IModeDTO modeDto) {
        if (!checkModesMaxLimit()) {
            Log.w(TAG, "modes. max modes limit check failed");
            return;
        }
        Bundle bundle = new Bundle();
        if (!createdModeNameList.isEmpty()) {
            bundle.putStringArrayList("KEY_ID_CREATED_MODE_NAME_LIST", createdModeNameList);
        }
        if (modeDto != null) {
            bundle.putParcelable("KEY_ID_MODE_OBJECT", modeDto);
        }
        view.getiSmhRouterActivity().getiModeRouter().viewModeName(bundle);
    }

    public void click(IModeDTO modeDto) {
        viewMode(modeDto);
    }

    public void viewMode(IModeDTO modeDto) {
        ModeListModel.viewMode(modeDto, createdModeNameList, view.getiSmhRouterActivity().getiModeRouter());
    }

    /**
     * Static so it can be called without an instance. A null or empty name list is left out of the
     * bundle, and it routes through viewModeName just like the instance method.
     */
    public static void viewMode(IModeDTO modeDto, ArrayList<String> createdModeNameList, IModeRouter modeRouter) {
        Bundle bundle = new Bundle();
        if (!(createdModeNameList == null || createdModeNameList.isEmpty())) {
            bundle.putStringArrayList("KEY_ID_CREATED_MODE_NAME_LIST", createdModeNameList);
        }
        if (modeDto != null) {
            bundle.putParcelable("KEY_ID_MODE_OBJECT", modeDto);
        }
        modeRouter.viewModeName(bundle);
    }

    /**
     * Returns false before the first load, whatever the count.
     */
    public boolean checkModesMaxLimit() {
        return dataLoaded && IModelMode.checkMaxModesLimit(modeList.size());
    }

    public void stopSubscription() {
        Utils.stopSubscription(loadDisposable);
    }

    public void setWaitingForConnectionService(boolean waitingForConnectionService) {
        this.isWaitingForConnectionService = waitingForConnectionService;
    }
}
