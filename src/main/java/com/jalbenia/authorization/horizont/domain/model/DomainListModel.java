/*
 * Backs the domain list screen. loadData reads the current account's domains from local storage
 * off the main thread and replaces the contents of dataList. It then tells the view to redraw.
 * DomainAdapter renders that same list and calls next when a row is tapped, and next routes to the
 * settings screen with the domain's name and remote id.
 */
package com.jalbenia.authorization.horizont.domain.model;

import android.os.Bundle;
import android.util.Log;

import com.jalbenia.authorization.horizont.common.model.IModelAuthorization;
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontUtils;
import com.jalbenia.authorization.horizont.common.utils.IAuthHorizontRouter;
import com.jalbenia.authorization.horizont.domain.entity.Domain;
import com.jalbenia.authorization.horizont.domain.view.IDomainListView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DomainListModel {
    private Disposable disposable;
    /**
     * This one instance is shared with DomainAdapter through getDataList. It is only cleared and
     * refilled, never replaced, so the adapter's view of it stays current.
     */
    private List<Domain> dataList = new ArrayList<>();
    private IDomainListView view;

    public DomainListModel(IDomainListView view) {
        this.view = view;
    }

    public void loadData() {
        view.showProgress(true);
        Long accountId = AuthHorizontUtils.getCurrentAccountId(view.getContext());

        // The local read runs on an io thread, and results are delivered on the main thread
        // because they update the view.
        disposable = Observable.
                fromCallable(() -> IModelAuthorization.readDomainByAccountId(accountId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(domainList -> {
                            // Replaces the contents instead of appending, so repeated loads do not
                            // duplicate rows.
                            dataList.clear();
                            dataList.addAll(domainList);
                            // The adapter reads dataList directly, so the view must be told to
                            // redraw after the refill.
                            view.updateList();
                            view.showProgress(false);
                        },

                        e -> {
                            // On failure the previous list is left as it was, and only the
                            // progress indicator is cleared.
                            Log.e("auth", "load domain list error: " + e);
                            view.showProgress(false);
                        }
                );
    }

    /**
     * Packs the two values that SettingDomainModel.readArguments later reads, under the same keys.
     */
    public void next(Domain domain) {
        Bundle data = new Bundle();
        data.putString("KEY_ID_DOMAIN_NAME", domain.domainName);
        data.putLong("KEY_ID_DOMAIN_ID", domain.remoteId);

        IAuthHorizontRouter iAuthRouter = view.getiAuthRouter();
        // With no router the tap does nothing.
        if (iAuthRouter != null) {
            iAuthRouter.viewSettingDomains(data);
        }
    }

    public void stopLoading() {
        AuthHorizontUtils.stopSubscription(disposable);
    }

    public List<Domain> getDataList() {
        return dataList;
    }
}
