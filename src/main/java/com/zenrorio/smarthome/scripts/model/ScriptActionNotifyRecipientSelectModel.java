/*
 * Backs the recipient picker for a push or SMS notify action, with the mode taken from the item id
 * that the channel screen passed in. loadData shows the service banner, restores earlier choices
 * from the action's params, fills dataList from local registrations or contacts, then refreshes
 * the view on the main thread. The selection set is returned directly by getSelectedRecipients, so
 * changes made through it are what next and hasSelectedRecipients see. next writes params back as
 * a channel code followed by the chosen ids, and back leaves the action as it was.
 */
package com.zenrorio.smarthome.scripts.model;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.ScenarioNotifyRecipientItem;
import com.zenrorio.smarthome.scripts.view.IScriptActionNotifyRecipientSelectView;
import com.zenrorio.smarthome.settings.notify.push.model.IMobileRegistration;
import com.zenrorio.smarthome.settings.notify.push.model.IMobileRegistrationModel;
import com.zenrorio.smarthome.settings.notify.sms.dto.ContactDataWrapper;
import com.zenrorio.smarthome.settings.notify.sms.dto.IContact;
import com.zenrorio.smarthome.settings.notify.sms.model.ContactModel;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.utils.comparators.SimpleReverseIdComparator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ScriptActionNotifyRecipientSelectModel {
    private IScriptActionNotifyRecipientSelectView view;

    private final String TAG = "Test";

    /**
     * Held so that back can stop a load still in progress.
     */
    private Disposable loadDataSubcription;

    private boolean available;
    private int mode;
    private String unavailableMessage;

    private IAction action;
    private List<ScenarioNotifyRecipientItem> dataList = new ArrayList<>();
    private Set<Integer> selectedRecipients = new HashSet<>();

    private SimpleReverseIdComparator reverseIdComparator = new SimpleReverseIdComparator();

    public ScriptActionNotifyRecipientSelectModel(IScriptActionNotifyRecipientSelectView view) {
        this.view = view;

        final Bundle args = view.getArguments();

        if(args != null) {
            // Defaults to 0 when absent, and anything other than the push id is handled as SMS.
            mode = args.getInt("KEY_ID_SCENARIO_NOTIFY_CHOOSE_MODE");
            // Holds the item's isAvailable value despite the key name, and defaults to true, so
            // the banner stays hidden when the key is missing.
            available = args.getBoolean("KEY_ID_SCENARIO_NOTIFY_UNAVAILABLE", true);
            unavailableMessage = args.getString("KEY_ID_SCENARIO_NOTIFY_UNAVAILABLE_MESSAGE", "");

            action = args.getParcelable("KEY_ID_SCRIPT_ACTION_ADD_TMP_OBJECT");
        }
    }

    public void loadData() {
        view.setNoSmhServiceNotificationText(unavailableMessage);
        // The banner is shown only when the channel's service check reported it unavailable.
        view.showNoSmhServiceNotification(!available);

        final Observable<Boolean> loadDataObservable;

        if(mode == R.id.scenario_notify_list_item_push) {
            loadDataObservable = Observable
                    .fromCallable(IMobileRegistrationModel::readMobileRegistrationList)
                    .subscribeOn(Schedulers.computation())
                    .map(items -> {
                        boolean result = false;

                        // A null list from the store makes fromCallable fail, which onErrorReturn
                        // turns into false.
                        if(!items.isEmpty()) {
                            dataList.clear();

                            for(IMobileRegistration entity : items) {
                                // Registrations with an empty token are skipped; an entry is
                                // marked selected when its id is in selectedRecipients, so
                                // restoring the selection must happen first.
                                if(!entity.getToken().isEmpty()) {
                                    final ScenarioNotifyRecipientItem item = new ScenarioNotifyRecipientItem(
                                            entity,
                                            selectedRecipients.contains(entity.getId()));
                                    dataList.add(item);
                                }
                            }

                            result = true;
                        }
                        else {
                            dataList.clear();
                            Log.i(TAG, "empty mobile registration list arrived");
                        }

                        return result;
                    })
                    .onErrorReturn((e) -> {
                        Log.e(TAG, "load mobile registration list error: " + e);
                        return false;
                    });
        }
        else {
            loadDataObservable = Observable
                    .fromCallable(ContactModel::getContactList)
                    .map(ContactDataWrapper::contactEntityToDto)
                    .subscribeOn(Schedulers.computation())
                    .map(items -> {
                        boolean result = false;

                        if(!items.isEmpty()) {
                            dataList.clear();

                            for(IContact dto : items) {
                                // Unlike the channel screen, contacts are not filtered by status
                                // here.
                                final ScenarioNotifyRecipientItem item = new ScenarioNotifyRecipientItem(dto);
                                dataList.add(item);
                            }

                            result = true;
                        }
                        else {
                            dataList.clear();
                            Log.i(TAG, "empty contact list arrived");
                        }

                        return result;
                    })
                    .onErrorReturn((e) -> {
                        Log.e(TAG, "load empty contact list error: " + e);
                        return false;
                    });
        }


        // Runs before the source observable. Params after the first are earlier recipient ids; for
        // example, params [2, 15, 7] restore {15, 7}.
        loadDataSubcription = Observable.fromCallable(() -> {
                    Collections.sort(dataList, reverseIdComparator);

                    if(action != null && action.getParams().size() > 1) {
                        selectedRecipients.addAll(action.getParams().subList(1, action.getParams().size()));
                    }

                    return true;
        }).flatMap((aBoolean) -> loadDataObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((aBoolean) -> {
                    Log.v(TAG, "load recipient data list done");
                    view.updateAdapter();
                    view.showProgress(false);
                    // Tells the view whether the final list is empty so it can show an empty
                    // state.
                    view.updateListOnLoadFinished(dataList.isEmpty());
                })
                .subscribe();
    }

    /**
     * Returns with the arguments unchanged, so the action keeps whatever params it had before.
     */
    public void back() {
        Utils.stopSubscription(loadDataSubcription);

        final Bundle args = view.getArguments();

        final ISmhRouterActivity router = view.getiSmhRouterActivity();
        if(router != null) {
            router.getiScriptRouter().viewScriptActionAdd(args);
        }
    }

    public void next() {
        final Bundle args = view.getArguments();

        final List<Integer> paramList = new ArrayList<>();

        // 2 for push and 3 for SMS, the same codes as the service checks on the channel screen.
        // For example, push with {7, 15} selected gives 2 followed by both ids in HashSet order.
        paramList.add((mode == R.id.scenario_notify_list_item_push) ? 2 : 3);
        paramList.addAll(selectedRecipients);

        // The action must be non-null; it is null when the arguments lacked the temporary object.
        action.setParams(paramList);

        args.putParcelable("KEY_ID_SCRIPT_ACTION_ADD_OBJECT", action);

        final ISmhRouterActivity router = view.getiSmhRouterActivity();
        if(router != null) {
            router.getiScriptRouter().viewScriptActionAdd(args);
        }
    }

    public String getHeaderName() {
        // Without a context there are no resources to read, so an empty header is returned.
        final Context context = view.getContext();
        if(context == null) {
            return "";
        }

        return (mode == R.id.scenario_notify_list_item_push) ?
                context.getString(R.string.scenario_notify_list_item_push_header) :
                context.getString(R.string.scenario_notify_list_item_sms_header);
    }

    public String getToolbarTitle() {
        final Context context = view.getContext();
        if(context == null) {
            return "";
        }

        return (mode == R.id.scenario_notify_list_item_push) ?
                context.getString(R.string.scenario_notify_list_item_push_title) :
                context.getString(R.string.scenario_notify_list_item_sms_title);
    }

    public void invalidateOptionsMenu() {
        view.invalidateOptionsMenu();
    }

    public boolean hasSelectedRecipients() {
        return !selectedRecipients.isEmpty();
    }

    public List<ScenarioNotifyRecipientItem> getDataList() {
        return dataList;
    }

    public Set<Integer> getSelectedRecipients() {
        return selectedRecipients;
    }
}
