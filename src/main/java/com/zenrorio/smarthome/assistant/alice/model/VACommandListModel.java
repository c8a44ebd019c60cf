/*
 * Loads the voice-command text for the current build from an asset file and hands it to the view.
 * Back navigation pops the fragment back stack. loadData reads the asset off the main thread, and
 * back disposes that load first so no result reaches a view that is being left.
 */
package com.zenrorio.smarthome.assistant.alice.model;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.assistant.alice.view.IVACommandListView;
import com.zenrorio.smarthome.common.util.FileHelper;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.utils.configuration.AliceCommandsHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VACommandListModel {

    private final String TAG = "Test";

    private IVACommandListView ivaCommandListView;

    private Disposable subscription;

    public VACommandListModel(IVACommandListView ivaCommandListView) {
        this.ivaCommandListView = ivaCommandListView;
    }

    public void loadData() {
        Context context = ivaCommandListView.getContext();
        // Without a context the asset cannot be opened, so nothing is loaded.
        if (context == null) {
            Log.e(TAG, "voice assistant. load command list error: context is NULL");
            return;
        }

        // AliceCommandsHelper picks the asset name from the context. The file is read on the
        // computation scheduler and setData runs on the main thread. Read errors are logged and
        // become false, and setData is not called.
        subscription = Observable.fromCallable(
                ()-> FileHelper.getStringFromAssetFile(context, AliceCommandsHelper.getSpecificToBuildAliceCommandsName(context)))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result-> {
                    this.ivaCommandListView.setData(result);
                    return true;
                })
                .onErrorReturn( throwable -> {
                    Log.e(TAG, "voice assistant. load command list error: " + throwable);
                    return false;
                })
                .subscribe();
    }

    public void back() {
        Utils.stopSubscription(subscription);

        // If the view, router or fragment manager is missing, back returns without popping.
        if (ivaCommandListView == null) {
            return;
        }

        IWizardRouter iWizardRouter = ivaCommandListView.getIWizardRouter();
        if (iWizardRouter == null) {
            return;
        }

        FragmentManager fragmentManager = iWizardRouter.getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        fragmentManager.popBackStack();
    }

}
