/*
 * Handles account login, token refresh, domain management and controller registration against a
 * remote service, keeping a local database and shared preferences in step. Each network call goes
 * through RequestModule, and its Retrofit response is unwrapped by Utils.getResponseBody or
 * Utils.checkResponse before results are stored through AuthorizationDaoWrapper. Login builds a
 * RequestToken, exchanges it for tokens, loads the account, saves it with its domains, writes the
 * id and tokens to the "AUTH_HORIZONT_PREF_NAME" preferences, and creates a default domain when
 * the account has none. Most domain and controller operations first call refreshAccountToken so
 * each request carries a fresh access token. Controller posting matches ModelPostController's
 * queue against controllers seen on the network, groups them by remote domain id, and marks them
 * posted once the server accepts them.
 */
package com.jalbenia.authorization.horizont.common.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.jalbenia.authorization.horizont.R;
import com.jalbenia.authorization.horizont.account.dto.IAccount;
import com.jalbenia.authorization.horizont.common.dao.AuthorizationDaoWrapper;
import com.jalbenia.authorization.horizont.common.utils.AuthDataWrapper;
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontUtils;
import com.jalbenia.authorization.horizont.common.utils.Utils;
import com.jalbenia.authorization.horizont.controller.dto.IControllerAccount;
import com.jalbenia.authorization.horizont.controller.dto.PostControllerQueueItem;
import com.jalbenia.authorization.horizont.controller.dto.PostControllerWrapper;
import com.jalbenia.authorization.horizont.controller.entity.ControllerAccount;
import com.jalbenia.authorization.horizont.rest.AuthHorizontControllerConnect;
import com.jalbenia.authorization.horizont.rest.RequestModule;
import com.jalbenia.authorization.horizont.rest.transfer.AccountInformation;
import com.jalbenia.authorization.horizont.rest.transfer.AccountPassword;
import com.jalbenia.authorization.horizont.rest.transfer.CheckingCode;
import com.jalbenia.authorization.horizont.rest.transfer.CodeResponse;
import com.jalbenia.authorization.horizont.rest.transfer.Controller;
import com.jalbenia.authorization.horizont.rest.transfer.CreateController;
import com.jalbenia.authorization.horizont.rest.transfer.Domain;
import com.jalbenia.authorization.horizont.rest.transfer.DomainName;
import com.jalbenia.authorization.horizont.rest.transfer.RefreshToken;
import com.jalbenia.authorization.horizont.rest.transfer.RequestToken;
import com.jalbenia.authorization.horizont.rest.transfer.TokenInformation;
import com.jalbenia.authorization.horizont.rest.transfer.Verification;
import com.jalbenia.smarthome.core.controller.dto.IControllerInfo;
import com.jalbenia.smarthome.core.controller.model.IControllerModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Response;

public interface IModelAuthorization {
    /**
     * Log tag used by the Log.e and Log.v calls below.
     */
    final String TAG = "auth";

    /**
     * The credential key is "email" or "phone", depending on Utils.isEmailAuthorization. The
     * observable emits true once the account has been loaded and saved. Any failure, including a
     * non-successful response turned into an error by Utils.getResponseBody, arrives through
     * onError.
     */
    public static Observable<Boolean> loginAccountWithPassword(String account, String password, final Activity activity) {
        RequestToken token = new RequestToken();
        token.setSubjectType("account");

        HashMap<String, String> credentials = new HashMap<>();
        if (Utils.isEmailAuthorization()) {
            credentials.put("email", account);
        } else {
            credentials.put("phone", account);
        }
        credentials.put("password", password);
        token.setCredentialInfo(credentials);

        return loadAccount(token, activity);
    }

    /**
     * Same flow as password login, but the secret is sent under "activationCode" instead of
     * "password".
     */
    public static Observable<Boolean> loginAccountWithCode(String account, String code, final Activity activity) {
        RequestToken token = new RequestToken();
        token.setSubjectType("account");

        HashMap<String, String> credentials = new HashMap<>();
        if (Utils.isEmailAuthorization()) {
            credentials.put("email", account);
        } else {
            credentials.put("phone", account);
        }
        credentials.put("activationCode", code);
        token.setCredentialInfo(credentials);

        return loadAccount(token, activity);
    }

    /**
     * Exchanges the credentials for tokens and then runs the account-loading chain.
     * subscribeOn(Schedulers.io()) moves the subscription of the whole chain, including the first
     * request and later database writes, onto the io scheduler. The final map drops the account id
     * because callers only need success or failure.
     */
    static Observable<Boolean> loadAccount(RequestToken token, final Context context) {
        return RequestModule.getInstance().getTokenInformation(token)
                .flatMap(resp -> Utils.getResponseBody(context, resp).toObservable())
                .subscribeOn(Schedulers.io())
                .flatMap(tokenInformation -> loadAccount(tokenInformation, context))
                .map(aLong -> true); /* result accountId, result only boolean, for error use onError */
    }

    /**
     * Fetches account details with the new access token and then persists them. The account is
     * saved first because its local id, returned by saveAccount, is needed for the preferences.
     * Emits that local account id.
     */
    static Observable<Long> loadAccount(final TokenInformation tokenInformation, final Context context) {
        return RequestModule.getInstance().getAccountInformation("Bearer " + tokenInformation.getAccessToken())
                .flatMap(resp -> Utils.getResponseBody(context, resp).toObservable())
                .flatMap(accountInformation -> {

                    final Long accountId = saveAccount(accountInformation, tokenInformation);

                    // store account data in preference
                    SharedPreferences.Editor editor = context
                            .getSharedPreferences("AUTH_HORIZONT_PREF_NAME", android.content.Context.MODE_PRIVATE)
                            .edit();
                    editor.putLong("PREFERENCE_ACCOUNT_ID", accountId);
                    editor.putString("PREFERENCE_ACCOUNT_KEY", tokenInformation.getAccessToken());
                    editor.putString("PREFERENCE_ACCOUNT_KEY_REFRESH", tokenInformation.getRefreshToken());
                    editor.putString("PREFERENCE_ACCOUNT_PHONE", accountInformation.getCredentials().getPhone());
                    editor.putString("PREFERENCE_ACCOUNT_EMAIL", accountInformation.getCredentials().getEmail());
                    editor.apply();

                    // An account with no domains gets a default one. The fresh access token is
                    // used directly, with no refresh. The domain id emitted by createDefaultDomain
                    // is mapped back to accountId, so callers get the account id on both paths.
                    boolean createDefaultDomain = accountInformation.getDomains().isEmpty();
                    if (createDefaultDomain) {
                        return createDefaultDomain(accountId, tokenInformation.getAccessToken(), context).map(aLong -> accountId);
                    }
                    return Observable.just(accountId);
                });
    }

    /**
     * Observable.fromCallable delays the database read until subscription. The stored refresh
     * token is then sent to the server. The new tokens are written to the database and to
     * preferences, and the new access token is emitted. Callers chain their authorised request on
     * that emitted token.
     */
    static Observable<String> refreshAccountToken(final Long accountId, final Context context) {
        Observable<IAccount> accountObservable = Observable.fromCallable(() -> readAccount(accountId));
        return accountObservable
                .flatMap(iAccount -> {
                    RefreshToken refreshToken = new RefreshToken(iAccount.getRefreshToken());

                    return RequestModule.getInstance().refreshTokenInformation(refreshToken)
                            .flatMap(resp -> Utils.getResponseBody(context, resp).toObservable());
                }).map(tokenInformation -> {
                    // The database is updated before preferences. A failure here stops the map, so
                    // preferences keep the old tokens.
                    updateAccountTokens(accountId, tokenInformation);

                    // store token data in preference
                    SharedPreferences.Editor editor = context
                            .getSharedPreferences("AUTH_HORIZONT_PREF_NAME", android.content.Context.MODE_PRIVATE)
                            .edit();
                    editor.putString("PREFERENCE_ACCOUNT_KEY", tokenInformation.getAccessToken());
                    editor.putString("PREFERENCE_ACCOUNT_KEY_REFRESH", tokenInformation.getRefreshToken());
                    editor.apply();

                    return tokenInformation.getAccessToken();
                });
    }

    /**
     * Resolves the current account from AuthHorizontUtils and delegates to the overload below.
     */
    static Observable<Boolean> updateAccountPassword(final String password, final Context context) {
        final Long accountId = AuthHorizontUtils.getCurrentAccountId(context);
        return updateAccountPassword(accountId, password, context);
    }

    /**
     * Uses the access token already stored for the account, with no refresh first.
     * Utils.checkResponse validates the response, and the result is its isSuccessful flag.
     */
    static Observable<Boolean> updateAccountPassword(final Long accountId, final String password, final Context context) {
        Observable<IAccount> accountObservable = Observable.fromCallable(() -> readAccount(accountId));

        return accountObservable
                .flatMap(iAccount -> {
                    AccountPassword accountPassword = new AccountPassword();
                    accountPassword.setPassword(password);

                    return RequestModule.getInstance().updateAccountPassword("Bearer " + iAccount.getToken(), accountPassword)
                            .flatMap(resp -> Utils.checkResponse(context, resp).toObservable())
                            .map(Response::isSuccessful);
                });
    }

    /**
     * Refreshes with the account's stored refresh token and reloads the whole account. Unlike
     * refreshAccountToken, this re-saves the account, its domains and all preference entries, and
     * may create a default domain.
     */
    static Observable<Long> updateAccount(final Long accountId, final Context context) {
        Observable<IAccount> accountObservable = Observable.fromCallable(() -> readAccount(accountId));
        return accountObservable.flatMap(iAccount -> {
            return updateAccount(iAccount.getRefreshToken(), context);
        });
    }

    /**
     * The new tokens reach the database only through loadAccount, which calls saveAccount.
     * updateAccountTokens is not called. Emits the local account id.
     */
    static Observable<Long> updateAccount(final String token, final Context context) {
        RefreshToken refreshToken = new RefreshToken(token);

        return RequestModule.getInstance().refreshTokenInformation(refreshToken)
                .flatMap(resp -> Utils.getResponseBody(context, resp).toObservable())
                .subscribeOn(Schedulers.io())
                .flatMap(tokenInformation -> loadAccount(tokenInformation, context));
    }

    /**
     * The account is written first so its returned local id can own the saved domains.
     */
    static Long saveAccount(final AccountInformation accountInfo, final TokenInformation tokenInformation) {
        Long accountId = AuthorizationDaoWrapper.updateAccount(accountInfo, tokenInformation);

        saveDomain(accountInfo.getDomains(), accountId);

        return accountId;
    }

    static IAccount readAccount(final Long accountId) {
        return AuthDataWrapper.accountEntityToDTO(AuthorizationDaoWrapper.getAccountById(accountId));
    }

    /**
     * Returns the stored access token of the current account without refreshing it.
     */
    static String getAccountToken(final Context context) {
        return AuthDataWrapper.accountEntityToDTO(AuthorizationDaoWrapper.getAccountById(getCurrentAccountId(context))).getToken();
    }

    static Long getCurrentAccountId(final Context context) {
        return AuthHorizontUtils.getCurrentAccountId(context);
    }

    static void updateAccountTokens(final Long accountId, final TokenInformation tokenInformation) {
        AuthorizationDaoWrapper.updateAccountTokens(accountId, tokenInformation);
    }

    static boolean logout(final Context context) {
        final Long accountId = AuthHorizontUtils.getCurrentAccountId(context);
        return logout(accountId, context);
    }

    /**
     * Clears the account's tokens in the database and resets the stored authorization and current
     * domain. The account record itself is not removed here. Always returns true.
     */
    static boolean logout(final Long accountId, final Context context) {
        AuthorizationDaoWrapper.resetAccountTokens(accountId);
        AuthHorizontUtils.resetAuthorization(context);
        AuthHorizontUtils.resetCurrentDomainId(context);
        return true;
    }

    /**
     * The domain name comes from the string resource, so it follows the device locale.
     */
    static Observable<Long> createDefaultDomain(Long accountId, String token, final Context context) {
        Domain domain = new Domain();
        domain.setName(context.getString(R.string.authorization_domain_default_name));
        return createDomain(accountId, token, domain, context);
    }

    /**
     * Refreshes the token first, then creates the domain with the new access token.
     */
    static Observable<Long> createDomain(Long accountId, Domain domain, final Activity activity) {
        return refreshAccountToken(accountId, activity)
                .flatMap(s -> createDomain(accountId, s, domain, activity));
    }

    /**
     * Saves the server's domain reply under the account. It emits the id returned by
     * AuthorizationDaoWrapper.updateDomain, which publicControllers later passes to
     * readDomainByLocalId as a local domain id.
     */
    static Observable<Long> createDomain(Long accountId, String token, Domain domain, final Context context) {
        return RequestModule.getInstance().createDomain("Bearer " + token, domain)
                .flatMap(response -> Utils.getResponseBody(context, response).toObservable())
                .map(domainResponse -> saveDomain(domainResponse, accountId));
    }

    /**
     * domainId is the remote id. After the rename succeeds, the domain is fetched again so the
     * local name matches what the server stored. Emits the server's domain id.
     */
    static Observable<Long> changeDomainName(Long accountId, Long domainId, String name, final Context context) {
        DomainName domainName = new DomainName();
        domainName.setName(name);

        return refreshAccountToken(accountId, context)
                .flatMap(token -> RequestModule.getInstance().changeDomainName("Bearer " + token, domainId, domainName)
                        .flatMap(response -> Utils.checkResponse(context, response).toObservable())
                        .flatMap(response -> updateDomain(token, domainId, context)));
    }

    /**
     * The local row is found by the server domain's id, so domainId here must be a remote id.
     */
    static Observable<Long> updateDomain(String token, Long domainId, final Context context) {
        return RequestModule.getInstance().getDomainById("Bearer " + token, domainId)
                .flatMap(response -> Utils.getResponseBody(context, response).toObservable())
                .doOnNext(domain -> AuthorizationDaoWrapper.updateDomainName(domain.getName(), domain.getId()))
                .map(Domain::getId);
    }

    /**
     * The local domain row is deleted only when the server reports success. Otherwise false is
     * emitted and local data stays as it is.
     */
    static Observable<Boolean> deleteDomain(Long accountId, Long domainId, final Context context) {
        return refreshAccountToken(accountId, context)
                .flatMap(token -> RequestModule.getInstance().removeDomain("Bearer " + token, domainId)
                        .flatMap(response -> Utils.checkResponse(context, response).toObservable())
                        .map(response -> {
                            boolean result = false;
                            if (response.isSuccessful()) {
                                deleteDomainByRemoteId(domainId);
                                result = true;
                            }
                            return result;
                        }));
    }

    static void saveDomain(List<Domain> domainList, Long accountId) {
        AuthorizationDaoWrapper.updateDomain(domainList, accountId);
    }

    static Long saveDomain(Domain domain, Long accountId) {
        return AuthorizationDaoWrapper.updateDomain(domain, accountId);
    }

    /**
     * A null from the DAO becomes an empty list, so callers can always iterate the result.
     */
    static List<com.jalbenia.authorization.horizont.domain.entity.Domain> readDomainByAccountId(final Long accountId) {
        List<com.jalbenia.authorization.horizont.domain.entity.Domain> result = AuthorizationDaoWrapper.getDomainList(accountId);
        if (result == null) result = new ArrayList<>();
        return result;
    }

    /**
     * Has no null guard, unlike readDomainByAccountId. getExistingDomainList sorts the result
     * directly.
     */
    static List<com.jalbenia.authorization.horizont.domain.entity.Domain> readOwnDomainListByAccount(Long accountId) {
        return AuthorizationDaoWrapper.getOwnDomainList(accountId);
    }

    static com.jalbenia.authorization.horizont.domain.entity.Domain readDomainByRemoteId(Long domainId) {
        return AuthorizationDaoWrapper.getDomainByRemoteId(domainId);
    }

    static com.jalbenia.authorization.horizont.domain.entity.Domain readDomainByLocalId(Long domainId) {
        return AuthorizationDaoWrapper.getDomainByLocalId(domainId);
    }

    static void deleteDomainByRemoteId(Long id) {
        AuthorizationDaoWrapper.deleteDomainByRemote(id);
    }

    static Long getCurrentDomainId(final Context context) {
        return AuthHorizontUtils.getCurrentDomainId(context);
    }

    static void cleanDomains() {
        AuthorizationDaoWrapper.cleanDomains();
    }

    static void saveController(List<Controller> controllerList, Long domainId) {
        AuthorizationDaoWrapper.saveController(controllerList, domainId);
    }

    /**
     * Reads controllers stored for the current account in preferences-backed utils, not for a
     * single domain.
     */
    static List<IControllerAccount> readControllerList(final Context context) {
        return AuthDataWrapper.controllerEntityToDTO(AuthorizationDaoWrapper.getControllerList(AuthHorizontUtils.getCurrentAccountId(context)));
    }

    static List<IControllerAccount> readOwnControllerList(final Context context) {
        return AuthDataWrapper.controllerEntityToDTO(AuthorizationDaoWrapper.getOwnControllerList(AuthHorizontUtils.getCurrentAccountId(context)));
    }

    static List<IControllerAccount> readControllerList(final Long domainId) {
        return AuthDataWrapper.controllerEntityToDTO(AuthorizationDaoWrapper.getControllerListForDomain(domainId));
    }

    /**
     * Returns null when the current account has no stored controller with this serial.
     */
    static IControllerAccount readControllerBySerial(final String serial, final Context context) {
        ControllerAccount controller = AuthorizationDaoWrapper.getControllerBySerial(serial, AuthHorizontUtils.getCurrentAccountId(context));
        if (controller != null) {
            return AuthDataWrapper.controllerEntityToDTO(controller);
        }
        return null;
    }

    /**
     * Returns -1L when the controller is unknown or not verified. This is the same sentinel
     * readControllerIdBySerial uses for an unknown serial.
     */
    static Long readVerifiedControllerIdBySerial(final String serial, final Context context) {
        IControllerAccount controller = readControllerBySerial(serial, context);
        return (controller != null && controller.getVerified()) ? controller.getId() : -1L;
    }

    static Long readControllerIdBySerial(final String serial, final Context context) {
        IControllerAccount controller = readControllerBySerial(serial, context);
        return (controller != null) ? controller.getId() : -1L;
    }

    /**
     * Returns null both when the controller is missing and when its local access key is null or
     * empty. Callers can therefore test for null alone.
     */
    static String readControllerLocalToken(final String serial, final Context context) {
        IControllerAccount controller = readControllerBySerial(serial, context);
        String result = null;
        if (controller != null && controller.getLocalAccessKey() != null && !controller.getLocalAccessKey().isEmpty()) {
            result = controller.getLocalAccessKey();
        }
        return result;
    }

    static void updateVerifyStatus(Long controllerId, boolean isVerified) {
        AuthorizationDaoWrapper.updateVerifyStatus(controllerId, isVerified);
    }

    static void deleteController(Long id) {
        AuthorizationDaoWrapper.deleteController(id);
    }

    /**
     * The caller's list is copied into the request body. domainId is the server's id. After a
     * successful response, the local domain with that remote id is looked up, and the returned
     * controllers are saved under its local id. When no local domain matches, an error is logged
     * and nothing is saved, but the response is still emitted.
     */
    static Observable<CreateController> postController(List<Controller> controllers, String token, Long domainId, Context context) {
        List<Controller> controllerList = new ArrayList<>(controllers);

        CreateController createController = new CreateController();
        createController.setControllers(controllerList);

        return RequestModule.getInstance().addControllers("Bearer " + token, domainId, createController)
                .flatMap(resp -> Utils.getResponseBody(context, resp).toObservable())
                .doOnNext(createControllerResponse -> {
                    com.jalbenia.authorization.horizont.domain.entity.Domain domainInfo = readDomainByRemoteId(domainId);

                    // get domain's local ID
                    Long domainIdLocal = null;
                    if (domainInfo != null) {
                        domainIdLocal = domainInfo.domainId;
                    }

                    // get controllers from CreateController response
                    List<Controller> controllerListResult = new ArrayList<>();
                    if (createControllerResponse.getControllers() != null) {
                        controllerListResult = createControllerResponse.getControllers();
                    }

                    if (domainIdLocal != null) {
                        // add result controller list on domain
                        saveController(controllerListResult, domainIdLocal);
                    } else {
                        Log.e(TAG, "can not save posted controllers: no domain ID");
                    }
                });
    }

    /**
     * When updateAccountBefore is true, the account is refreshed and reloaded first, so the stored
     * token used for posting is current. The queued controllers are then grouped by target domain
     * and posted group by group. An empty queue emits true without any request. Errors are logged
     * and passed on to the subscriber.
     */
    static Observable<Boolean> publicControllers(final Context context, boolean updateAccountBefore) {

        final Long accountId = AuthHorizontUtils.getCurrentAccountId(context);
        Observable<Boolean> needUpdate;
        if (updateAccountBefore) {
            needUpdate = updateAccount(accountId, context).map(aLong -> true);
        } else {
            needUpdate = Observable.just(true);
        }
        return needUpdate
                .map(updated -> readAccount(accountId))
                .subscribeOn(Schedulers.io())
                .flatMap(account -> {
                    final List<PostControllerWrapper> controllerWrapperList = getControllerListToPost(accountId);

                    if (!controllerWrapperList.isEmpty()) {
                        final List<com.jalbenia.authorization.horizont.domain.entity.Domain> domainList = getExistingDomainList(accountId);
                        final Map<Long, List<Controller>> controllerListToPost = getControllerMapToPost(controllerWrapperList, domainList, context);
                        // all(aBoolean -> true) ignores each group's value and emits a single true
                        // after every group's stream completes. An error in any group ends the
                        // whole chain through onError.
                        return Observable.fromIterable(controllerListToPost.entrySet())
                                .flatMap(entry -> {
                                    Long domainId = entry.getKey();
                                    List<Controller> controllerList = entry.getValue();
                                    return publicControllers(account, domainId, controllerList, context);
                                }).all(aBoolean -> true).toObservable();
                    } else {
                        return Observable.just(true);
                    }
                })
                .doOnError(e -> Log.e(TAG, "public controllers error: " + e));
    }

    /**
     * -1 is the sentinel from getDomainIdToPostController meaning no domain was found. In that
     * case a new default-named domain is created that already carries the controllers. The
     * account's stored token is used as is, with no refresh here.
     */
    static Observable<Boolean> publicControllers(final IAccount account,
                                                 final Long currentDomainId,
                                                 final List<Controller> controllerList,
                                                 final Context context) {

        final String accountToken = account.getToken();

        if (currentDomainId != -1) {
            return postController(controllerList, accountToken, currentDomainId, context)
                    .map(createControllerResponse -> {
                        List<Controller> controllerListResult = new ArrayList<>();
                        if (createControllerResponse.getControllers() != null) {
                            controllerListResult = createControllerResponse.getControllers();
                        }

                        // Marks each controller the server returned, keyed by serial and paired
                        // with the remote domain id it was posted to.
                        for (Controller controller : controllerListResult) {
                            setControllerPosted(controller.getSerial(), account.getDbId(), currentDomainId);
                        }

                        return true;
                    });
        } else {
            Domain domainToPost = new Domain();
            domainToPost.setName(context.getString(R.string.authorization_domain_default_name));
            domainToPost.setControllers(controllerList);
            // The id emitted by createDomain is used as the local domain id. It is turned into the
            // remote id, with -1 kept if the domain or its remote id is missing. The controllers
            // stored under that local domain are then marked posted with the remote id.
            return createDomain(account.getDbId(), account.getToken(), domainToPost, context)
                    .map(aLong -> {
                        com.jalbenia.authorization.horizont.domain.entity.Domain domainInfo = IModelAuthorization.readDomainByLocalId(aLong);
                        Long domainRemoteId = -1L;
                        if (domainInfo != null && domainInfo.remoteId != null) {
                            domainRemoteId = domainInfo.remoteId;
                        }

                        List<IControllerAccount> controllerListResult = IModelAuthorization.readControllerList(aLong);
                        for (IControllerAccount controller : controllerListResult) {
                            IModelAuthorization.setControllerPosted(controller.getSerial(), account.getDbId(), domainRemoteId);
                        }
                        return true;
                    });
        }
    }

    static void setControllerPosted(String serial, Long accountId, Long domainId) {
        ModelPostController.setControllerPosted(serial, accountId, domainId);
    }

    static void resetControllerPosted(String serial) {
        ModelPostController.resetControllerPosted(serial);
    }

    /**
     * Each queue item is compared with controllers currently reachable on the network, matching
     * the serial to model.getId(). A matched item is posted only if all of these hold: it belongs
     * to the current account, it is not yet posted, and its model is not in wizard mode. The inner
     * break ends the search at the first match, so each item yields at most one wrapper. Items
     * with no reachable controller are skipped.
     */
    static List<PostControllerWrapper> getControllerListToPost(Long currentAccountId) {
        // controllers from network
        final List<IControllerModel> controllers = AuthHorizontControllerConnect.getInstance().getControllerConnect().getControllerList();
        // controllers from queue
        final List<PostControllerQueueItem> itemList = ModelPostController.getControllerListToPost();

        List<PostControllerWrapper> controllerWrapperList = new ArrayList<>();
        for (PostControllerQueueItem item : itemList) {
            for (IControllerModel model : controllers) {
                if (item.getSerial().equals(model.getId())) {
                    // set account ID if needed
                    if (item.getAccountId() == null) {
                        // An item with no owner is given to the current account, so the ownership
                        // check just below passes for it.
                        item.setAccountId(currentAccountId);
                    }
                    // add controller to post
                    if (item.getAccountId().equals(currentAccountId) && !item.isPosted() && !model.isWizard()) {
                        Log.v(TAG, String.format("found controller to post - %s", model.getId()));
                        controllerWrapperList.add(new PostControllerWrapper(model, item));
                    }
                    break;
                }
            }
        }
        return controllerWrapperList;
    }

    /**
     * Sorts the owned domains in place by ascending local domainId. getDomainIdToPostController
     * falls back to index 0, which is therefore the domain with the lowest local id.
     */
    static List<com.jalbenia.authorization.horizont.domain.entity.Domain> getExistingDomainList(Long accountId) {
        final List<com.jalbenia.authorization.horizont.domain.entity.Domain> domainList = readOwnDomainListByAccount(accountId);
        Collections.sort(domainList,
                (o1, o2) ->
                        // sort by local id
                        o1.domainId.compareTo(o2.domainId)
        );

        return domainList;
    }

    /**
     * Returns a remote domain id. Priority is the controller's own domain, then the current
     * domain, then the first domain in the list, then -1 if the list is empty. Example with remote
     * ids [10, 20, 30] and current domain 20: controller domain 30 gives 30, controller domain 99
     * gives 20, and if the current domain is also absent the result is 10. The loop stops at the
     * controller's domain, which overrides any current domain anyway.
     */
    static Long getDomainIdToPostController(Long controllerDomainId, List<com.jalbenia.authorization.horizont.domain.entity.Domain> domainList, Context context) {
        com.jalbenia.authorization.horizont.domain.entity.Domain domainOfController = null;
        com.jalbenia.authorization.horizont.domain.entity.Domain currentDomain = null;
        final Long currentDomainIdRemote = IModelAuthorization.getCurrentDomainId(context);

        for (com.jalbenia.authorization.horizont.domain.entity.Domain domain : domainList) {
            // Long.equals compares values. A null controller domain id never matches, so the
            // fallbacks decide.
            if (domain.remoteId.equals(controllerDomainId)) {
                domainOfController = domain;
                break;
            }
            if (domain.remoteId.equals(currentDomainIdRemote)) {
                currentDomain = domain;
            }
        }
        // pick by priority: controller's domain, current domain, first domain
        if (domainOfController == null) {
            if (currentDomain != null) {
                domainOfController = currentDomain;
            } else if (!domainList.isEmpty()) {
                domainOfController = domainList.get(0);
            }
        }

        Long domainIdToPost = -1L;
        if (domainOfController != null) {
            domainIdToPost = domainOfController.remoteId;
        }
        return domainIdToPost;
    }

    /**
     * Resolves a target domain for each wrapped controller, writes it back onto the queue item,
     * and groups the transfer Controllers by that id. Example: controllers a and b resolving to 20
     * and c resolving to -1 give {20: [a, b], -1: [c]}. publicControllers then posts a and b in
     * one request and creates a new domain for c.
     */
    static Map<Long, List<Controller>> getControllerMapToPost(List<PostControllerWrapper> savedControllerToPostList,
                                                              List<com.jalbenia.authorization.horizont.domain.entity.Domain> existingDomainList,
                                                              Context context) {
        Map<Long, List<Controller>> postWaitingControllers = new HashMap<>();
        for (PostControllerWrapper controllerWrapper : savedControllerToPostList) {

            final PostControllerQueueItem postController = controllerWrapper.getPostController();
            // search domain
            Long domainIdToPost = getDomainIdToPostController(postController.getDomainId(), existingDomainList, context);
            // update domain
            postController.setDomainId(domainIdToPost);

            // add to controllers map by domain
            List<Controller> listToPost = postWaitingControllers.get(domainIdToPost);
            // The first controller for a domain id creates that id's list. Later ones are appended
            // to it.
            if (listToPost == null) {
                listToPost = new ArrayList<>();
                postWaitingControllers.put(domainIdToPost, listToPost);
            }

            // Converts the network model into the transfer Controller sent to the server.
            listToPost.add(AuthDataWrapper.getController(controllerWrapper.getControllerModel(), context));
        }

        return postWaitingControllers;
    }

    /**
     * Asks the server for a check code for the domain, sends that code to the controller on the
     * local network, and emits the controller's verified flag. The flag is also stored locally
     * under the model's remote id, so readVerifiedControllerIdBySerial reflects the result.
     */
    static Observable<Boolean> verifyController(final IControllerInfo model, final Long domainId,
                                                final OkHttpClient httpClient, final Context context) {

        final Long accountId = AuthHorizontUtils.getCurrentAccountId(context);

        return verifyControllerRequest(accountId, domainId, context)
                .flatMap(codeResponse -> verifyController(model, codeResponse.getCode(), httpClient))
                .map(response -> response.getVerified())
                .doOnNext(result -> {
                    if (model != null) {
                        Long modelId = model.getRemoteId();
                        IModelAuthorization.updateVerifyStatus(modelId, result);
                    }
                });
    }

    /**
     * domainId is a local id. It is turned into the domain's remote id after the token refresh and
     * before the request. The server's CodeResponse is emitted.
     */
    static Observable<CodeResponse> verifyControllerRequest(final Long accountId, final Long domainId, final Context context) {
        return refreshAccountToken(accountId, context)
                .flatMap(token -> {
                    final com.jalbenia.authorization.horizont.domain.entity.Domain domainInfoLocal = IModelAuthorization.readDomainByLocalId(domainId);
                    final Long remoteDomainId = domainInfoLocal.remoteId;

                    return RequestModule.getInstance().verifyController("Bearer " + token, remoteDomainId)
                            .flatMap(response -> Utils.getResponseBody(context, response).toObservable());
                });
    }

    static Observable<Verification> verifyController(final IControllerInfo model, final String code, final OkHttpClient httpClient) {
        String ip = "http://" + model.getIp() + ":" + model.getPort();
        return RequestModule.verifyController(httpClient, ip, model.getLocalToken(), new CheckingCode(code));
    }

    /**
     * The controller id is sent as a string in the request path. Only after a successful response
     * does the one-argument overload remove the local record with the same id. Otherwise false is
     * emitted.
     */
    static Observable<Boolean> deleteController(Long accountId, Long domainId, Long controllerId, final Context context) {
        return refreshAccountToken(accountId, context)
                .flatMap(token -> {
                    return RequestModule.getInstance().removeController("Bearer " + token, domainId, controllerId.toString())
                            .flatMap(response -> Utils.checkResponse(context, response).toObservable())
                            .map(response -> {
                                boolean result = false;
                                if (response.isSuccessful()) {
                                    deleteController(controllerId);
                                    result = true;
                                }
                                return result;
                            });
                });
    }

}
