/*
 * Drives the domain settings screen for one domain, whose name and remote id come from the
 * arguments Bundle written by DomainListModel.next. loadData fetches the domain from the server
 * and builds the member list: the owner first, then the guests. It also sets isOwner and
 * isEnableDelete and collects the names of the account's other owned domains for rename checks.
 * Deleting a member, leaving the domain, deleting it and renaming it each refresh a token or call
 * IModelAuthorization off the main thread, then update the view on the main thread. UserAdapter
 * reads userList and calls delete, so loadData should finish before those actions depend on its
 * flags.
 */
package com.jalbenia.authorization.horizont.domain.model;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.jalbenia.authorization.horizont.R;
import com.jalbenia.authorization.horizont.common.model.IModelAuthorization;
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontUtils;
import com.jalbenia.authorization.horizont.common.utils.Utils;
import com.jalbenia.authorization.horizont.domain.dto.DomainGuestDTO;
import com.jalbenia.authorization.horizont.domain.view.ISettingDomainView;
import com.jalbenia.authorization.horizont.rest.RequestModule;
import com.jalbenia.authorization.horizont.rest.transfer.Guests;
import com.jalbenia.authorization.horizont.rest.transfer.Owner;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SettingDomainModel {
    public static final String TAG = "auth";
    private Disposable loadDataDisposable;
    private ISettingDomainView view;
    /**
     * Remote id of the domain; falls back to 0 when the arguments lack it.
     */
    private Long domainId = 0L;
    private List<DomainGuestDTO> userList = new ArrayList<>();
    /**
     * Set by loadData when the current account id equals the domain owner's id. It is false until
     * then.
     */
    private boolean isOwner = false;
    /**
     * True only when the server reports no controllers for the domain. It stays false until
     * loadData succeeds, so deleteDomain refuses to run before that.
     */
    private boolean isEnableDelete = false;

    /**
     * originDomainName is the saved name, which is left out of the taken-names list. domainName is
     * the text currently being edited.
     */
    private String originDomainName = "";
    private String domainName = "";
    /**
     * Names of the account's other owned domains, filled by getDomainNameList and used by both
     * name checks.
     */
    private List<String> createdDomainNameList = new ArrayList<>();

    public SettingDomainModel(ISettingDomainView view) {
        this.view = view;
        // Arguments are read during construction, so the view must already return its arguments
        // Bundle here.
        readArguments();
    }

    public void readArguments() {
        Bundle data = view.getArguments();
        this.originDomainName = data.getString("KEY_ID_DOMAIN_NAME");
        this.domainName = this.originDomainName;
        this.domainId = data.getLong("KEY_ID_DOMAIN_ID", 0L);
    }

    /**
     * Asks for confirmation first. On OK, the chosen row decides the request: removing your own
     * account means leaving the domain, and any other account is removed as a guest.
     */
    public void delete(DomainGuestDTO userProfile) {
        Context context = view.getContext();
        String title = context.getString(R.string.authorization_domain_settings_dialog_delete_user_title);
        String message = String.format(context.getString(R.string.authorization_domain_settings_dialog_delete_user_message), userProfile.getAccountName());

        new AlertDialog.Builder(context, R.style.BrandedProgressDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.dialog_action_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Long accountId = AuthHorizontUtils.getCurrentAccountId(context);
                        // Compares the target row's account id with the signed-in account to pick
                        // between leaving the domain and removing a guest.
                        if (accountId.equals(userProfile.getAccountId())) {
                            deleteCurAccountFromDomain(accountId);
                        } else {
                            deleteGuestFromDomain(accountId, userProfile);
                        }
                    }
                })
                .setNegativeButton(context.getString(R.string.dialog_action_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .create().show();

    }

    /**
     * Refreshes the account token, calls the leave endpoint with a Bearer header and passes the
     * reply through Utils.checkResponse. On a successful HTTP status it deletes the local domain
     * record by remote id.
     */
    private void deleteCurAccountFromDomain(Long accountId) {
        Context context = view.getContext();
        IModelAuthorization.refreshAccountToken(accountId, context)
                .flatMap(token -> RequestModule.getInstance().removeCurAccountFromDomain("Bearer " + token, domainId))
                .flatMap(body -> Utils.checkResponse(context, body).toObservable())
                .map(response -> {
                    // The boolean only records whether the local delete happened. The subscriber
                    // closes the screen on any emitted value.
                    boolean result = false;
                    if (response.isSuccessful()) {
                        IModelAuthorization.deleteDomainByRemoteId(domainId);
                        result = true;
                    }
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.showProgress(false);
                    view.onBackPressed();
                }, error -> {
                    Utils.showRequestErrorToast(context, error);
                    view.showProgress(false);
                });
    }

    /**
     * Same token-then-request flow as leaving, but it targets the guest's account id. After a
     * reply, loadData reloads the member list so the removed guest disappears.
     */
    private void deleteGuestFromDomain(Long accountId, DomainGuestDTO userProfile) {
        Context context = view.getContext();
        Long guestAccountId = userProfile.getAccountId();
        IModelAuthorization.refreshAccountToken(accountId, context)
                .flatMap(token -> RequestModule.getInstance().removeAccount("Bearer " + token, domainId, guestAccountId))
                .flatMap(body -> Utils.checkResponse(context, body).toObservable())
                .map(Response::isSuccessful)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.showProgress(false);
                    loadData();
                }, error -> {
                    Utils.showRequestErrorToast(context, error);
                    view.showProgress(false);
                });
    }

    /**
     * Reads the stored account for its token and fetches the domain by remote id. The reply body
     * is unwrapped through Utils.getResponseBody. Any failure along the chain ends in the error
     * handler, which hides progress and shows a toast.
     */
    public void loadData() {
        view.showProgress(true);
        Long accountId = AuthHorizontUtils.getCurrentAccountId(view.getContext());
        Context context = view.getContext();
        loadDataDisposable = Observable
                .fromCallable(() -> IModelAuthorization.readAccount(accountId))
                .flatMap(account -> RequestModule.getInstance().getDomainById("Bearer " + account.getToken(), domainId)
                        .flatMap(body -> Utils.getResponseBody(context, body).toObservable())
                )
                .subscribeOn(Schedulers.io())
                .map(domain -> {
                    Owner owner = domain.getOwner();
                    // The owner id arrives as a string. A non-numeric value throws inside map and
                    // is reported through the error path.
                    Long ownerId = Long.parseLong(owner.getId());

                    isOwner = accountId != null && accountId.equals(ownerId);

                    String phone = owner.getCredentials().getPhone();
                    // Shows the owner by phone when it is non-empty, otherwise by email, matching
                    // the preference used for domain rows.
                    String ownerName = phone.isEmpty() ? owner.getCredentials().getEmail() : owner.getCredentials().getPhone();
                    List<DomainGuestDTO> newUserList = new ArrayList<>();
                    // The owner always comes first, flagged as owner with no expiry, so
                    // UserAdapter hides its remove button.
                    newUserList.add(new DomainGuestDTO(ownerId, ownerName, "", true));

                    List<Guests> listGuests = domain.getListGuests();
                    for (Guests guests : listGuests) {
                        newUserList.add(new DomainGuestDTO(Long.parseLong(guests.getId()), guests.getName(), guests.getAccessExpiresAt(), false));
                    }
                    List<?> controllers = domain.getControllers();
                    // For example, a domain with any controllers leaves isEnableDelete false, and
                    // deleteDomain then shows the not-empty message.
                    isEnableDelete = controllers.isEmpty();
                    return newUserList;
                })
                .flatMap(newUserList -> getDomainNameList(accountId).map(r -> newUserList))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(newUserList -> {
                    // Refilled in place because UserAdapter holds this same list.
                    userList.clear();
                    userList.addAll(newUserList);
                    // Name editing, invites and the delete button are shown only to the owner,
                    // using the isOwner value computed above.
                    view.enableNameEdit(isOwner);
                    view.invalidateOptionsMenu();
                    view.showInvites(isOwner);
                    view.showUserList(true);
                    view.updateUserList();
                    view.showDeleteButton(isOwner);
                    view.showProgress(false);
                }, error -> {
                    Log.e(TAG, "domain settings. load domain info error: " + error);
                    view.showProgress(false);
                    Utils.showRequestErrorToast(context, error);
                });

    }

    /**
     * Counts the domains the current account owns in local storage. Deletion proceeds only when
     * more than one is owned; with exactly one, a toast explains that the last domain cannot be
     * removed.
     */
    public void checkIfLastDomain() {
        Long accountId = AuthHorizontUtils.getCurrentAccountId(view.getContext());
        Observable
                .fromCallable(() -> IModelAuthorization.readOwnDomainListByAccount(accountId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(domains -> {
                            if (domains.size() > 1) {
                                deleteDomain();
                            } else {
                                Context context = view.getContext();
                                Utils.showMessageToast(context, context.getString(R.string.authorization_error_remove_last_domain));
                            }
                        },

                        e -> {
                            Log.e(TAG, "domain settings. delete error: " + e);
                            Utils.showRequestErrorToast(view.getContext(), e);
                        }
                );
    }

    public void deleteDomain() {
        Context context = view.getContext();
        // Refuses while the domain still has controllers or before loadData has succeeded.
        if (!isEnableDelete) {
            Utils.showMessageToast(context, context.getString(R.string.authorization_error_delete_not_empty_domain));
            return;
        }

        view.showProgress(true);
        Long accountId = AuthHorizontUtils.getCurrentAccountId(context);
        // On success the screen closes; on failure the error is logged and shown, and progress is
        // cleared.
        IModelAuthorization.deleteDomain(accountId, domainId, context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(domain -> {
                            view.showProgress(false);
                            view.onBackPressed();
                        },

                        e -> {
                            Log.e(TAG, "domain settings. delete error: " + e);
                            Utils.showRequestErrorToast(context, e);
                            view.showProgress(false);
                        }
                );
    }

    public void changeDomainName() {
        view.showProgress(true);
        Context context = view.getContext();
        Long accountId = AuthHorizontUtils.getCurrentAccountId(context);

        // Sends the edited domainName for this remote id, and the result is passed to
        // readDomainByRemoteId to load the stored record.
        IModelAuthorization.changeDomainName(accountId, domainId, domainName, context)
                .map(IModelAuthorization::readDomainByRemoteId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(this::updateDomainInfo)
                .subscribe(b -> view.showProgress(false),
                        e -> {
                            Log.e(TAG, "domain settings. update domain name error: " + e);
                            Utils.showRequestErrorToast(context, e);
                            view.showProgress(false);
                        }
                );
    }

    /**
     * Makes the saved name both the origin and the edited name. When the view holds arguments, the
     * name is written there under the key readArguments reads, and the toolbar title is updated.
     */
    public boolean updateDomainInfo(com.jalbenia.authorization.horizont.domain.entity.Domain domain) {
        this.originDomainName = domain.domainName;
        this.domainName = domain.domainName;

        Bundle args = view.getArguments();
        if (args == null) {
            args = new Bundle();
        }
        args.putString("KEY_ID_DOMAIN_NAME", domainName);
        view.setToolbarTitle(this.domainName);
        return true;
    }

    /**
     * Mirrors CreateDomainModel.loadData but drops the domain's own saved name, so keeping the
     * current name is not flagged as taken. For example, owned names "a" and "b" on domain "a"
     * give ["b"].
     */
    public Observable<Boolean> getDomainNameList(Long accountId) {
        return Observable
                .fromCallable(() -> IModelAuthorization.readDomainByAccountId(accountId))
                .subscribeOn(Schedulers.io())
                .flatMap((Function<List<com.jalbenia.authorization.horizont.domain.entity.Domain>, ObservableSource<com.jalbenia.authorization.horizont.domain.entity.Domain>>) Observable::fromIterable)
                .filter(domain -> accountId != null && accountId.equals(domain.ownerId))
                .map(domain -> domain.domainName)
                .toList()
                .toObservable()
                .map(list -> {
                    // List.remove drops only the first matching entry.
                    list.remove(this.originDomainName);
                    createdDomainNameList.addAll(list);
                    return true;
                })
                .onErrorReturn(e -> {
                    Log.e(TAG, "domain settings. get domain name list error: " + e);
                    return false;
                });
    }

    public boolean validateName() {
        return AuthHorizontUtils.checkDomainName(this.domainName, createdDomainNameList);
    }

    public void showNameInputTextError(String inputName) {
        Integer errorID = AuthHorizontUtils.getWrongDomainNameError(inputName, createdDomainNameList);
        view.showInputTextError(errorID);
    }

    public void stopLoading() {
        AuthHorizontUtils.stopSubscription(loadDataDisposable);
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getDomainName() {
        return domainName;
    }

    public List<DomainGuestDTO> getUserList() {
        return userList;
    }

    public boolean isOwner() {
        return isOwner;
    }

    public boolean enableSaveButton() {
        // The save button is enabled by the same duplicate and format check as validateName.
        return validateName();
    }
}
