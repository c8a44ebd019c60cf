/*
 * Loads, filters and orders the SMS notification contacts for the list screen, and adds new ones
 * picked from the device contacts. loadContactList first checks service availability to toggle the
 * unavailable banner, then fetches the contacts into settingsPhoneList and notifies the adapter
 * set through setSettingsAdapter. clickListItem and isMaxLimit read that same list, and disposable
 * holds the load subscription for unSubscribe and isSubscribed. onContactSelected normalizes a
 * picked number and passes it to SettingsPhoneEdit.saveAction in create mode.
 */
package com.zenrorio.smarthome.settings.notify.sms.model;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.service.model.ServiceModel;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.settings.notify.common.dto.ISimpleTwoListItem;
import com.zenrorio.smarthome.settings.notify.sms.dto.Contact;
import com.zenrorio.smarthome.settings.notify.sms.dto.ContactItem;
import com.zenrorio.smarthome.settings.notify.sms.view.ISettingsPhoneListView;
import com.zenrorio.smarthome.utils.SimpleTextTwoLineAdapter;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SettingsPhoneList {

    private String TAG = "smh-settings";
    public static final int CONTACTS_REQUEST_CODE = 1001;
    /**
     * Updated by each availability result in loadContactList; false until the first one arrives.
     */
    private boolean isSMSAvailable = false;
    /**
     * Keeps the last non-empty unavailability message; it is not reset when the service becomes
     * available again.
     */
    private String isSMSUnAvailableMessage = "";

    private RecyclerView rvPhoneList;
    private SwipeRefreshLayout rlSettingsContainer;
    /**
     * Backing list for the screen. setSettingsPhoneList replaces it by reference, and the loader
     * then clears and refills whatever list is set.
     */
    private List<ContactItem> settingsPhoneList;
    private Disposable disposable;
    private ISettingsPhoneListView view;
    private SimpleTextTwoLineAdapter settingsAdapter;
    /**
     * Becomes true after the first load pass updates the screen, even when the fetch failed or
     * returned nothing.
     */
    private boolean dataIsloaded = false;
    private View serviceUnavailableContainer;
    private TextView serviceUnavailableMessage;


    public SettingsPhoneList(ISettingsPhoneListView view, SwipeRefreshLayout rlSettingsContainer,
                             RecyclerView rvPhoneList, View serviceUnavailableContainer, TextView serviceUnavailableMessage) {
        this.view = view;
        this.rlSettingsContainer = rlSettingsContainer;
        this.rvPhoneList = rvPhoneList;
        this.serviceUnavailableContainer = serviceUnavailableContainer;
        this.serviceUnavailableMessage = serviceUnavailableMessage;

        settingsPhoneList = new ArrayList<>();
    }

    /**
     * Chains availability check, contact fetch and one UI update. The availability result updates
     * the banner on the main thread, and each result then triggers getContactList. The map reports
     * whether the list has content, but doOnNext refreshes the screen whatever that value is, so
     * errors and empty lists both reach the screen update. The retry wraps the availability check
     * too, so a resubscription repeats both steps. Nothing runs when the context or service is
     * null.
     */
    public void loadContactList() {
        Context context = view.getContext();
        ConnectionService connectionService = view.getConnectionService();
        if (context != null && connectionService != null) {
            disposable =
                    ServiceModel.getCheckSrlsResultMessageFlowable(3)
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(serviceSMH -> {
                                isSMSAvailable = serviceSMH.isServiceAvailable();
                                serviceUnavailableContainer.setVisibility(!isSMSAvailable ? View.VISIBLE : View.GONE);
                                if (!serviceSMH.isServiceAvailable()) {
                                    if (serviceSMH.getMessage() != null && !serviceSMH.getMessage().isEmpty()) {
                                        isSMSUnAvailableMessage = serviceSMH.getMessage();
                                        serviceUnavailableMessage.setText(isSMSUnAvailableMessage);
                                    }
                                }
                                return true;
                            })
                            .observeOn(Schedulers.io())
                            .flatMap(serviceSMH -> connectionService.getContactList())
                            .retryWhen(flowable ->
                                    ConnectionService.checkRetryFlowable(flowable, context))
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(contacts -> {
                                boolean nextAction = true;
                                if (contacts != null && !contacts.isEmpty()) {
                                    if (settingsPhoneList != null) {
                                        settingsPhoneList.clear();
                                        for (Contact contact : contacts) {
                                            if (contact != null) {
                                                // Contacts with status 0 are left out of the list
                                                // and only logged.
                                                if (contact.getStatus() != 0) {
                                                    settingsPhoneList.add(new ContactItem(contact));
                                                } else {
                                                    Log.i(TAG,
                                                            String.format("contact was filtered. id: %s \t number: %s",
                                                                    contact.getPhoneId(),
                                                                    contact.getPhoneNumber()));
                                                }
                                            }
                                        }
                                        // Sorts by phone id in descending order, so ids 3, 12 and
                                        // 7 end up as 12, 7, 3. The casts hold because the list
                                        // only ever receives ContactItem entries.
                                        Collections.sort(settingsPhoneList, new Comparator<ISimpleTwoListItem>() {
                                            @Override
                                            public int compare(ISimpleTwoListItem o1, ISimpleTwoListItem o2) {
                                                Integer id1 = ((ContactItem) o1).getPhoneId();
                                                Integer id2 = ((ContactItem) o2).getPhoneId();
                                                return id2.compareTo(id1);
                                            }
                                        });
                                    } else nextAction = false;
                                } else {
                                    // A null or empty response clears the previous entries, so
                                    // contacts removed on the server also disappear from the
                                    // screen.
                                    settingsPhoneList.clear();
                                    Log.i(TAG, "empty contact list arrived");
                                    nextAction = false;
                                }
                                return nextAction;
                            })
                            .onErrorReturn(throwable -> {
                                Log.e(TAG, "get contact list error: " + String.valueOf(throwable));
                                Utils.showErrorToast(throwable);
                                return false;
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(aBoolean -> {
                                // Passes whether any contact is left after the status filter.
                                view.changeScreenAfterDataArrived(!settingsPhoneList.isEmpty());
                                changeSwipeLayoutRefreshingState(false);
                                updateAdapter();
                                dataIsloaded = true;
                                // The menu is invalidated after dataIsloaded is set, so menu code
                                // reading it sees the new value.
                                if (view != null) view.invalidateOptionsMenu();
                                Log.v(TAG, "load contact list is done");
                            }).subscribe();
        }
    }

    public void unSubscribe() {
        Utils.stopSubscription(disposable);
    }

    /**
     * position must be inside the current list; an index out of range throws
     * IndexOutOfBoundsException.
     */
    public ContactItem clickListItem(int position) {
        Log.v(TAG, "phone list clickListItem");
        return settingsPhoneList.get(position);
    }

    /**
     * Reads the first row of a picked phone contact and normalizes its number. Spaces, parentheses
     * and hyphens are removed, then every +7 becomes 8 unless the text contains +77 or +76. For
     * example, +7 (123) 456-78-90 becomes +71234567890, then 81234567890, which passes the
     * non-keyboard check and is saved in create mode. A number containing +77 keeps its +7 and can
     * still pass through the +7 form of the pattern.
     */
    public void onContactSelected(Cursor cursor) {
        // The refresh spinner stays on until saveAction's callback or the subscriber below turns
        // it off.
        changeSwipeLayoutRefreshingState(true);

        Observable.fromCallable(() -> {
            String number = "";
            String name = "";
            boolean isEdited = false;

            if (cursor.moveToFirst()) {
                Log.v(TAG, "cursor get data");
                name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
            Log.v(TAG, String.format("selected contact %s - %s", name, number));
            if (number != null && !number.isEmpty()) number = number.replaceAll("[\\s()-]", "");
            if (number != null && (!number.contains("+77") && !number.contains("+76"))) {
                number = number.replaceAll("\\+7", "8");
                Log.v(TAG, String.format("new selected contact %s - %s", name, number));
                if (SettingsPhoneEdit.validatePersonName(name) && SettingsPhoneEdit.validatePhoneNumber(number, false)) {
                    ContactItem contact = new ContactItem();
                    contact.setPhoneName(name);
                    contact.setPhoneNumber(number);
                    // Called from the computation thread; saveAction schedules its own work, and
                    // its completion callback stops the spinner.
                    SettingsPhoneEdit.saveAction(view.getContext(), view.getFragmentManager(), view.getConnectionService(),
                            contact, R.id.settings_phone_edit_tag_create, isError -> changeSwipeLayoutRefreshingState(false));
                    isEdited = true;
                }
            }
            return isEdited;
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    Log.e(TAG, "get contact from Contacts error: " + String.valueOf(throwable));
                    Utils.showErrorToast();
                    throwable.printStackTrace();
                    return null;
                })
                .subscribe(aBoolean -> {
                    // false (bad format) and null (an error) both stop the spinner here, while
                    // true leaves that to saveAction's callback; only false shows the wrong-format
                    // toast.
                    if (aBoolean == null || !aBoolean) changeSwipeLayoutRefreshingState(false);
                    if (aBoolean != null && !aBoolean) {
                        Utils.showMessageToast(R.string.settings_phone_list_wrong_contact_format, Toast.LENGTH_SHORT);
                    }
                }, throwable -> {
                    changeSwipeLayoutRefreshingState(false);
                    Log.e(TAG, "get contact from Contacts error outside: " + throwable);
                });
    }

    private void changeSwipeLayoutRefreshingState(boolean swipeLayoutState) {
        if (rlSettingsContainer != null) rlSettingsContainer.setRefreshing(swipeLayoutState);
    }

    /**
     * The limit of 10 counts only the contacts kept after the status filter.
     */
    public boolean isMaxLimit() {
        return settingsPhoneList.size() >= 10;
    }

    public void updateAdapter() {
        if (settingsAdapter != null) settingsAdapter.notifyDataSetChanged();
    }

    /**
     * True while the load subscription from loadContactList is still active.
     */
    public boolean isSubscribed() {
        return disposable != null && !disposable.isDisposed();
    }

    public List<ContactItem> getSettingsPhoneList() {
        return settingsPhoneList;
    }

    public void setSettingsPhoneList(List<ContactItem> settingsPhoneList) {
        this.settingsPhoneList = settingsPhoneList;
    }

    public SimpleTextTwoLineAdapter getSettingsAdapter() {
        return settingsAdapter;
    }

    public void setSettingsAdapter(SimpleTextTwoLineAdapter settingsAdapter) {
        this.settingsAdapter = settingsAdapter;
    }

    public boolean isSMSAvailable() {
        return isSMSAvailable;
    }

    public String getIsSMSUnAvailableMessage() {
        return isSMSUnAvailableMessage;
    }

    public boolean isDataIsloaded() {
        return dataIsloaded;
    }

}
