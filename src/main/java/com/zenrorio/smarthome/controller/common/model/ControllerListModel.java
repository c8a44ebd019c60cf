/*
 * Backs a controller list screen. loadData starts receiver discovery and reads the current
 * controller id. Unless it is a swipe refresh, it also subscribes to the receiver model stream:
 * each emitted list is converted to IControllerInfo, stored sorted by id on a computation thread,
 * and loadFinally then refreshes the view on the main thread. Selecting an item connects to it
 * through ModelControllerConnect, and viewing an item passes it to the router together with
 * whether it is the current controller. stopLoading ends the list subscription.
 */
package com.zenrorio.smarthome.controller.common.model;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.controller.common.view.IControllerListView;
import com.zenrorio.smarthome.utils.Utils;
import com.jalbenia.smarthome.core.connectivity.SmhConnectivityManager;
import com.jalbenia.smarthome.core.controller.CoreControllerDataWrapper;
import com.jalbenia.smarthome.core.controller.dto.IControllerInfo;
import com.jalbenia.smarthome.core.controller.dto.LocalConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.model.ConnectControllerCallback;
import com.jalbenia.smarthome.core.controller.model.IControllerModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ControllerListModel {
    private final String TAG = "Test";

    private IControllerListView view;
    private Disposable loadDataDisposable;
    /**
     * Orders items by id; an item with a null id throws NullPointerException during sorting.
     */
    private Comparator<IControllerInfo> comparator;
    /**
     * getModelReceivers returns this same instance, so the view sees it cleared and refilled in
     * place on a computation thread.
     */
    private List<IControllerInfo> dataList = new ArrayList<>();
    /**
     * Starts empty and is refreshed on every loadData call; isCurrentController compares against
     * it.
     */
    private String currentReceiver = "";

    public ControllerListModel(final IControllerListView view) {
        this.view = view;
        // A lexicographic String comparison, so the id "10" sorts before "9".
        comparator = (o1, o2) -> o1.getId().compareTo(o2.getId());
    }

    public void initialiseUI() {
    }

    public void loadData(boolean swipeUpdate) {
        discoverReceiver();

        // The lookup is repeated even on a swipe refresh so the current-item marker stays up to
        // date.
        currentReceiver = IModelReceiverAction.getCurrentController();

        // A swipe refresh does not subscribe; new list data then arrives only through a
        // subscription made by an earlier loadData(false).
        if (!swipeUpdate) {
            loadDataDisposable = IModelReceiverAction.getReceiverModelListFlowable()
                    .map(new Function<List<? extends IControllerModel>, List<IControllerInfo>>() {
                        @Override
                        public List<IControllerInfo> apply(List<? extends IControllerModel> controllerModels) throws Exception {
                            List<IControllerInfo> list = new ArrayList<>();
                            for (IControllerModel model : controllerModels) {
                                list.add(CoreControllerDataWrapper.getControllerInfoModel(model, view.getContext()));
                            }
                            return list;
                        }
                    })
                    .map(new Function<List<IControllerInfo>, Boolean>() {
                        @Override
                        public Boolean apply(List<IControllerInfo> controllerModels) throws Exception {
                            Log.v(TAG, "read controller list. size: " + controllerModels.size());
                            dataList.clear();
                            dataList.addAll(controllerModels);
                            // The list is sorted after it is replaced, so each emission is fully
                            // ordered by id before the view is told to update.
                            Collections.sort(dataList, comparator);
                            return true;
                        }
                    })
                    .subscribeOn(Schedulers.computation())
                    .onErrorReturn(throwable -> {
                        Log.e(TAG, "read controller list error: " + throwable);
                        return false;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aBoolean -> loadFinally());
        }

        // Runs right after the subscription is set up, so the progress indicator is hidden without
        // waiting for data.
        view.showProgress(false);
    }

    private void loadFinally() {
        view.updateList();
        view.showProgress(false);
        // Shows the empty state when the list holds no items, including after an error that left
        // it empty.
        view.showEmpty(dataList.isEmpty());
    }

    /**
     * Returns silently when there is no router or no connection service, before any progress is
     * shown.
     */
    public void controllerSelected(IControllerInfo modelController, int position) {
        IWizardRouter iWizardRouter = view.getIWizardRouter();
        if (iWizardRouter == null) return;
        if (iWizardRouter.getConnectionService() == null) return;

        // Only onWizardBlocked hides this request progress; onError hides the router's progress
        // instead, and onSuccess just logs.
        view.showRequestProgress(true);

        ConnectControllerCallback callback = new ConnectControllerCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "controller list. Fast Authorization onSuccess");
            }

            @Override
            public void onError(Throwable error) {
                Log.d(TAG, "controller list. Fast Authorization onError");

                view.getIWizardRouter().showProgressAsync(false);
            }

            @Override
            public void onWizardBlocked() {
                Log.d(TAG, "controller list. Fast Authorization onWizardBlocked");
                view.showRequestProgress(false);
            }
        };

        // The target is addressed by the item's ip, port and local token.
        LocalConnectionInfoDTO connectInfo = new LocalConnectionInfoDTO(
                modelController.getIp(),
                modelController.getPort(),
                modelController.getLocalToken());
        // subscribe() starts the connection; its outcome reaches this class only through the
        // callback.
        ModelControllerConnect.getInstance()
                .changeReceiver(
                        view.getIWizardRouter().getiSmhCoreRouter(),
                        view.getIWizardRouter().getAppCompatActivity(),
                        callback,
                        connectInfo
                ).subscribe();
    }

    public void viewControllerInfo(IControllerInfo modelReceiver, int position) {
        // Reuses the view's existing arguments when present, so their other extras are kept and
        // these three keys overwrite any earlier values.
        Bundle controllerArg = view.getArguments();

        if (controllerArg == null) {
            controllerArg = new Bundle();
        }

        controllerArg.putParcelable("KEY_ID_CONTROLLER_OBJECT", modelReceiver);
        controllerArg.putBoolean("KEY_ID_CONTROLLER_INFO_IS_CURRENT", isCurrentController(modelReceiver.getId()));
        // Always passed as false from this screen.
        controllerArg.putBoolean("KEY_ID_CONTROLLER_INFO_IS_AUTHORIZED", false);

        view.getIWizardRouter().getiSmhCoreRouter().viewControllerControl(controllerArg);

    }

    /**
     * A null currentReceiver gives false; the initial empty string matches only an empty serial.
     */
    public boolean isCurrentController(String controllerSerial) {
        return currentReceiver != null && currentReceiver.equals(controllerSerial);
    }

    public List<IControllerInfo> getModelReceivers() {
        return dataList;
    }

    public void addController() {
        // Opens the receiver search screen with an empty Bundle.
        view.getIWizardRouter().getiControllerRouter().viewSearchReceiverNew(new Bundle());
    }

    public void openDemo() {
        IModelReceiverAction.connectDemo(view.getIWizardRouter().getiSmhCoreRouter(), view.getIWizardRouter().getAppCompatActivity(), view.getIWizardRouter());
    }

    /**
     * Always returns true, and loadData ignores the result.
     */
    private boolean discoverReceiver() {
        SmhConnectivityManager.getInstance().getReceiverDiscovery().discoverReceiver(view.getContext());
        return true;
    }

    /**
     * loadDataDisposable stays null until loadData(false) has run, and that null is what gets
     * passed here.
     */
    public void stopLoading() {
        Utils.stopSubscription(loadDataDisposable);
    }
}
