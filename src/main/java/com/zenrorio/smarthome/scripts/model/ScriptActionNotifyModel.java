/*
 * Backs the screen where a notification channel is chosen for a script action. The constructor
 * reads the script and the temporary action from the view's arguments and builds three list items:
 * TV, push and SMS. loadData first checks the push service and reads the local mobile
 * registrations, then does the same for the SMS service and contacts. Each step marks its item as
 * available or not, records an error message and sets whether the item has recipients.
 * selectNotify either finishes a TV action at once or routes to recipient selection, and back
 * drops the temporary action and returns to the action-add screen.
 */
package com.zenrorio.smarthome.scripts.model;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.controller.service.dto.ServiceSMH;
import com.zenrorio.smarthome.controller.service.model.ServiceModel;
import com.zenrorio.smarthome.scripts.dto.ActionNotifyListItem;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.view.IScriptActionNotifyView;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.settings.notify.push.model.IMobileRegistration;
import com.zenrorio.smarthome.settings.notify.push.model.IMobileRegistrationModel;
import com.zenrorio.smarthome.settings.notify.sms.dto.ContactDataWrapper;
import com.zenrorio.smarthome.settings.notify.sms.dto.IContact;
import com.zenrorio.smarthome.settings.notify.sms.model.ContactModel;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.utils.comparators.SimpleReverseIdComparator;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScriptActionNotifyModel {
    private IScriptActionNotifyView view;

    private IScript script;
    private IAction action;

    private String TAG = "Test";

    /**
     * Built once by initialiseNotifyList; the update methods find entries by resource id and
     * change them in place, so the adapter sees new state through the same list.
     */
    private List<ActionNotifyListItem> dataList = new ArrayList<>();
    /**
     * Filled from the local mobile registration store and read by updatePushAvailableStatus to
     * decide whether the push item has recipients.
     */
    private List<IMobileRegistration> pushList = new ArrayList<>();
    /**
     * Holds only contacts with a nonzero status, sorted with SimpleReverseIdComparator.
     */
    private List<IContact> smsList = new ArrayList<>();

    public ScriptActionNotifyModel(IScriptActionNotifyView view) {
        this.view = view;

        Bundle args = view.getArguments();
        if (args != null) {
            script = args.getParcelable("KEY_ID_SCRIPT");

            action = args.getParcelable("KEY_ID_SCRIPT_ACTION_ADD_TMP_OBJECT");
        }

        // If the view has no context yet, the list stays empty, so later status updates match
        // nothing and the adapter shows no items.
        initialiseNotifyList();
    }

    public void loadData() {
        loadData(false);
    }

    /**
     * With updateData true, push registrations and contacts are refreshed through the connection
     * service before the local stores are read; with false, only stored data is read.
     */
    public void loadData(boolean updateData) {
        // concat subscribes to the SMS flow only after the push flow completes, and each source
        // emits its own Boolean, so the adapter is refreshed after each step.
        Flowable.concat(
                loadPushListObservable(updateData),
                loadSmsList(updateData)
        ).subscribeOn(Schedulers.io())
                .retryWhen(flowable -> ConnectionService.checkRetryFlowable(flowable, view.getAppCompatActivity()))
                .onErrorReturn((e) -> {
                    Log.v(TAG, "loadData notification data error: " + e);
                    Utils.showErrorToast(e);
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext((aBoolean) -> {
                    Log.v(TAG, "script. notify list. loadData done");
                    if (view != null) {
                        view.updateAdapter();
                        view.showProgress(false);
                    }
                })
                .subscribe();
    }

    /**
     * The arguments must be non-null here, unlike in the constructor; removing the temporary
     * action keeps the action-add screen from picking it up.
     */
    public void back() {
        Bundle args = view.getArguments();
        args.remove("KEY_ID_SCRIPT_ACTION_ADD_TMP_OBJECT");

        ISmhRouterActivity router = view.getiSmhRouterActivity();
        if(router != null) {
            router.getiScriptRouter().viewScriptActionAdd(args);
        }
    }

    public Flowable<Boolean> loadPushListObservable(boolean updateData) {
        ConnectionService connectionService = ConnectionService.getInstance();
        // Without a ConnectionService instance this emits true and leaves pushList and the push
        // item untouched.
        if(connectionService == null) {
            return Flowable.just(true);
        }

        // The refresh flowable is only built here; it is subscribed through flatMap once the
        // service check emits.
        final Flowable<?> updateDataFlowable = updateData ?
                IMobileRegistrationModel.updateLocalMRList(connectionService):
                Flowable.just(true);

        // Each ServiceSMH from the check for code 2 sets the push item's availability and error
        // message before any data is read.
        return ServiceModel.getCheckSrlsResultMessageFlowable(2)
                .subscribeOn(Schedulers.io())
                .doOnNext(serviceSMH -> updateNotifyItemAvailableState(R.id.scenario_notify_list_item_push, serviceSMH))
                .flatMap(serviceSMH -> updateDataFlowable)
                .map(localRegistrationEntities -> IMobileRegistrationModel.readMobileRegistrationList())
                .map(items -> {
                    boolean result = false;

                    // A non-empty list replaces pushList and yields true; a null or empty one
                    // clears pushList and yields false.
                    if (items != null && !items.isEmpty()) {
                        if (pushList != null) {
                            pushList.clear();
                            pushList.addAll(items);

                            result = true;
                        }
                    }
                    else {
                        pushList.clear();
                        Log.i(TAG, "empty mobile registration list arrived");
                    }

                    return result;
                })
                .doOnError(e -> Log.e(TAG, "load mobile registration list error: " + e))
                .doOnNext((aBoolean) -> updatePushAvailableStatus());
    }

    /**
     * Same path as loadPushListObservable, but it uses the check for code 3 and refreshes contacts
     * through ContactModel.updateContactData.
     */
    public Flowable<Boolean> loadSmsList(boolean updateData) {
        ConnectionService connectionService = ConnectionService.getInstance();
        if(connectionService == null) {
            return Flowable.just(true);
        }

        final Flowable<?> updateDataFlowable = updateData ?
                connectionService.getContactList().map(ContactModel::updateContactData):
                Flowable.just(true);

        return ServiceModel.getCheckSrlsResultMessageFlowable(3)
                .subscribeOn(Schedulers.io())
                .doOnNext(serviceSMH -> updateNotifyItemAvailableState(R.id.scenario_notify_list_item_sms, serviceSMH))
                .flatMap(serviceSMH -> updateDataFlowable)
                .map(aBoolean -> ContactDataWrapper.contactEntityToDto(ContactModel.getContactList()))
                .map(items -> {
                    boolean result = false;

                    if(items != null && !items.isEmpty()) {
                        if(smsList != null) {
                            smsList.clear();

                            final String logMessage = "contact was filtered. id: %s \t number: %s";

                            for(IContact contact : items) {
                                if(contact == null)
                                    continue;

                                // Contacts with status 0 are logged by id and number and left out,
                                // so they never count toward the SMS item.
                                if(contact.getStatus() != 0) {
                                    smsList.add(contact);
                                }
                                else {
                                    final String filteredContact = String.format(logMessage, contact.getId(), contact.getNumber());
                                    Log.i(TAG, filteredContact);
                                }
                            }

                            SimpleReverseIdComparator comparator = new SimpleReverseIdComparator();
                            Collections.sort(smsList, comparator);

                            result = true;
                        }
                    }
                    else {
                        smsList.clear();
                        Log.i(TAG, "empty contact list arrived");
                    }

                    return result;
                })
                .doOnError(e -> {
                    Log.e(TAG, "load contact list error: "+ e);
                    Utils.showErrorToast(e);
                })
                .doOnNext((aBoolean) -> updateSmsAvailableStatus());
    }

    /**
     * Sets hasItems on the push item to true only when at least one registration has a non-null,
     * non-empty token; for example, registrations with tokens "" and "abc" give true.
     */
    public void updatePushAvailableStatus() {
        if(dataList != null) {
            for(ActionNotifyListItem item : dataList) {
                if(item.getId() == R.id.scenario_notify_list_item_push) {
                    boolean hasSomeItems = false;

                    for(IMobileRegistration pushItem : pushList) {
                        if(pushItem != null && pushItem.getToken() != null && !pushItem.getToken().isEmpty()) {
                            hasSomeItems = true;
                            break;
                        }
                    }

                    item.setHasItems(hasSomeItems);

                    break;
                }
            }
        }
    }

    /**
     * The SMS item has items when smsList, already filtered by status, is non-empty.
     */
    public void updateSmsAvailableStatus() {
        if(dataList != null) {
            for(ActionNotifyListItem item : dataList) {
                if(item.getId() == R.id.scenario_notify_list_item_sms) {
                    item.setHasItems(!smsList.isEmpty());

                    break;
                }
            }
        }
    }

    /**
     * Copies the service check result onto the item with the given id; an id not in dataList
     * changes nothing.
     */
    private void updateNotifyItemAvailableState(int itemId, ServiceSMH service) {
        for(ActionNotifyListItem item : dataList) {
            if(item.getId() == itemId) {
                item.setAvailable(service.isServiceAvailable());
                item.setErrorMessage(service.getMessage());

                break;
            }
        }
    }

    public void selectNotify(ActionNotifyListItem item) {
        final ISmhRouterActivity router = view.getiSmhRouterActivity();
        if(router == null) {
            return;
        }

        final Bundle args = view.getArguments();

        // TV needs no recipients: params become [1], the action is stored as the finished object
        // and the flow returns to action add. The action must be non-null here.
        if(item.getId() == R.id.scenario_notify_list_item_tv) {
            final List<Integer> paramList = new ArrayList<>();
            paramList.add(1);
            action.setParams(paramList);

            args.putParcelable("KEY_ID_SCRIPT_ACTION_ADD_OBJECT", action);
            router.getiScriptRouter().viewScriptActionAdd(args);
        }
        else {
            // Push and SMS go to recipient selection with the chosen item id and its availability,
            // plus the error message only when it is unavailable.
            args.putInt("KEY_ID_SCENARIO_NOTIFY_CHOOSE_MODE", item.getId());
            args.putBoolean("KEY_ID_SCENARIO_NOTIFY_UNAVAILABLE", item.isAvailable());

            if(!item.isAvailable()) {
                args.putString("KEY_ID_SCENARIO_NOTIFY_UNAVAILABLE_MESSAGE", item.getErrorMessage());
            }

            router.getiScriptRouter().viewScriptActionNotifyRecipientSelect(args);
        }
    }

    /**
     * All three items start available; the TV item has an empty description text.
     */
    private void initialiseNotifyList() {
        final Context context = view.getContext();
        if(context == null)
            return;

        dataList.add(new ActionNotifyListItem(
                R.id.scenario_notify_list_item_tv,
                context.getString(R.string.scenario_notify_list_item_tv_title),
                "",
                true));

        dataList.add(new ActionNotifyListItem(
                R.id.scenario_notify_list_item_push,
                context.getString(R.string.scenario_notify_list_item_push_title),
                context.getString(R.string.scenario_notify_list_item_push_text),
                true));

        dataList.add(new ActionNotifyListItem(
                R.id.scenario_notify_list_item_sms,
                context.getString(R.string.scenario_notify_list_item_sms_title),
                context.getString(R.string.scenario_notify_list_item_sms_text),
                true));
    }

    public List<ActionNotifyListItem> getDataList() {
        return dataList;
    }
}
