/*
 * Backs the create-domain screen. loadData gathers the names of domains the current account owns,
 * so validateName and showNameInputTextError can reject a name already in use. The screen feeds
 * the typed text through setDomainName, then createDomain sends that name, reads back the stored
 * local domain and closes the screen. Both loadData and createDomain store their subscription in
 * the same disposable, which stopLoading disposes.
 */
package com.jalbenia.authorization.horizont.domain.model;

import android.os.Bundle;
import android.util.Log;

import com.jalbenia.authorization.horizont.common.model.IModelAuthorization;
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontUtils;
import com.jalbenia.authorization.horizont.common.utils.Utils;
import com.jalbenia.authorization.horizont.domain.view.ICreateDomainView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CreateDomainModel {
    /**
     * Log tag shared by this model's error logging.
     */
    private final String TAG = "auth";
    private Disposable disposable;
    private ICreateDomainView view;

    private String domainName = null;
    /**
     * Names of domains owned by the current account, appended by loadData and consulted by both
     * name checks. Checks made before loadData finishes see fewer names.
     */
    private List<String> createdDomainNameList = new ArrayList<>();

    public CreateDomainModel(ICreateDomainView view) {
        this.view = view;
    }

    public void loadData() {
        Long accountId = AuthHorizontUtils.getCurrentAccountId(view.getContext());

        // Runs off the main thread and only fills the name list, so nothing here touches the view.
        disposable = Observable
                .fromCallable(() -> IModelAuthorization.readDomainByAccountId(accountId))
                .subscribeOn(Schedulers.io())
                .flatMap((Function<List<com.jalbenia.authorization.horizont.domain.entity.Domain>, ObservableSource<com.jalbenia.authorization.horizont.domain.entity.Domain>>) Observable::fromIterable)
                .filter(domain -> accountId != null && accountId.equals(domain.ownerId))
                .map(domain -> domain.domainName)
                .toList()
                .toObservable()
                .map(list -> {
                    // The list is mutated as a side effect, and the returned true is just a
                    // placeholder value for the stream.
                    createdDomainNameList.addAll(list);
                    return true;
                }).subscribe();
    }

    public void createDomain() {
        view.showProgress(true);

        Long accountId = AuthHorizontUtils.getCurrentAccountId(view.getContext());
        com.jalbenia.authorization.horizont.rest.transfer.Domain domainQuery = new com.jalbenia.authorization.horizont.rest.transfer.Domain();
        // The name comes from the last setDomainName call, so the screen must set it before
        // calling createDomain.
        domainQuery.setName(this.domainName);

        // The create call's result is looked up with readDomainByLocalId. Work runs on io threads,
        // and results return to the main thread for the view calls.
        disposable = IModelAuthorization.createDomain(accountId, domainQuery, view.getActivity())
                .map(IModelAuthorization::readDomainByLocalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(domain -> {
                            Bundle data = new Bundle();
                            data.putLong("KEY_REMOTE_DOMAIN_TO_OPEN", domain.remoteId);
                            // On success the screen closes and the progress indicator is hidden.
                            view.onBackPressed();
                            view.showProgress(false);
                        },

                        e -> {
                            // Failures are logged and shown as a toast, and progress is cleared so
                            // the screen does not stay blocked.
                            Log.e(TAG, "create domain error: " + e);
                            Utils.showRequestErrorToast(view.getContext(), e);
                            view.showProgress(false);
                        }
                );
    }

    /**
     * Only the most recently started pipeline is held, so this cancels whichever of loadData or
     * createDomain ran last.
     */
    public void stopLoading() {
        AuthHorizontUtils.stopSubscription(disposable);
    }

    public boolean validateName() {
        // Checks the current domainName against the owned-name list through AuthHorizontUtils.
        return AuthHorizontUtils.checkDomainName(this.domainName, createdDomainNameList);
    }

    public void showNameInputTextError(String inputName) {
        // The check runs on the text passed in, not on the stored domainName, and the view
        // receives whatever error id is returned.
        Integer errorID = AuthHorizontUtils.getWrongDomainNameError(inputName, createdDomainNameList);
        view.showInputTextError(errorID);
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void readArguments() {

    }
}
