/*
 * Static helpers that write authorization data to the local database, fetched from the
 * AuthDbManager singleton on every call. REST transfer objects become entities, through
 * AuthDataWrapper for accounts and controllers and field by field for domains, and are then handed
 * to the account, domain and controller DAOs. Saving a domain list cascades: each domain is
 * upserted by remote id, its controllers are saved under the returned local id, and the account's
 * other domains are then cleared. The boolean methods return true whenever no exception is thrown.
 */
package com.jalbenia.authorization.horizont.common.dao;

import com.jalbenia.authorization.horizont.account.entity.Account;
import com.jalbenia.authorization.horizont.common.utils.AuthDataWrapper;
import com.jalbenia.authorization.horizont.controller.entity.ControllerAccount;
import com.jalbenia.authorization.horizont.database.AuthDatabase;
import com.jalbenia.authorization.horizont.database.AuthDbManager;
import com.jalbenia.authorization.horizont.rest.transfer.AccountInformation;
import com.jalbenia.authorization.horizont.rest.transfer.Controller;
import com.jalbenia.authorization.horizont.rest.transfer.Domain;
import com.jalbenia.authorization.horizont.rest.transfer.TokenInformation;

import java.util.ArrayList;
import java.util.List;

public class AuthorizationDaoWrapper {

    /**
     * Builds an Account from profile and token data and inserts it, returning the id the account
     * DAO's insert gives back.
     */
    public static Long updateAccount(AccountInformation accountData, TokenInformation tokenData) {
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        Account account = AuthDataWrapper.accountTransferToEntity(accountData,tokenData);
        return database.accountDao().insert(account);
    }

    public static Account getAccountById(Long accountId) {
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        return database.accountDao().getAccountById(accountId);
    }

    /**
     * Returns true unconditionally; the outcome of the delete is not checked.
     */
    public static boolean deleteAccountById(Long accountId) {
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        database.accountDao().deleteAccountById(accountId);
        return true;
    }

    /**
     * A null token writes nothing and still reports true; otherwise the access and refresh tokens
     * are overwritten together for the given account.
     */
    public static boolean updateAccountTokens(Long accountId, TokenInformation token) {
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        if (token == null)
            return true;
        database.accountDao().updateAccountTokens(accountId, token.getAccessToken(), token.getRefreshToken());
        return true;
    }

    public static boolean resetAccountTokens(Long accountId) {
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        database.accountDao().resetAccountTokens(accountId);
        return true;
    }

    /**
     * Upserts one remote domain for an account and returns the id from addDomain. An existing row
     * with the same remote id is reused, so its fields not set here keep their stored values;
     * otherwise a new entity is filled in. The remote owner and its credentials must be present,
     * or reading their id, email and phone throws.
     */
    public static Long updateDomain(Domain domain,Long accountId) {
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();

        com.jalbenia.authorization.horizont.domain.entity.Domain domainForWrite = database.domainDao().getDomainByRemote(domain.getId());
        if (domainForWrite == null)
            domainForWrite = new com.jalbenia.authorization.horizont.domain.entity.Domain();

        domainForWrite.ownerId = Long.valueOf(domain.getOwner().getId());
        domainForWrite.ownerEmailNumber = domain.getOwner().getCredentials().getEmail();
        domainForWrite.ownerPhoneNumber = domain.getOwner().getCredentials().getPhone();

        domainForWrite.remoteId = domain.getId();
        domainForWrite.domainName = domain.getName();
        domainForWrite.accountId = accountId;

        // Controllers are saved only after this write, because they are linked by the id it
        // returns; a null controller list skips that step and nothing is done to stored
        // controllers.
        Long domainId = database.domainDao().addDomain(domainForWrite);
        if (domain.getControllers() != null)
            saveController(domain.getControllers(),domainId);
        return domainId;
    }

    /**
     * Saves each domain in list order, collecting the ids updateDomain returns, then passes that
     * list with the account id to clearOldDomains. For example, three incoming domains yield three
     * ids, and the DAO call receives exactly those three. An empty input list still reaches
     * clearOldDomains, with an empty list.
     */
    public static void updateDomain(List<Domain> domainDataList, Long accountId) {
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        List<Long> remoteIdList = new ArrayList<>();

        for (Domain domain: domainDataList)
            remoteIdList.add(updateDomain(domain,accountId));

        database.domainDao().clearOldDomains(remoteIdList,accountId);
    }

    /**
     * Renames the domain identified by its remote id, not its local one.
     */
    public static void updateDomainName(String domainName, Long remoteDomainId) {
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        database.domainDao().updateDomainName(domainName,remoteDomainId);
    }

    public static List<com.jalbenia.authorization.horizont.domain.entity.Domain> getDomainList(Long accountId) {
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        return database.domainDao().getAllDomains(accountId);
    }

    public static List<com.jalbenia.authorization.horizont.domain.entity.Domain> getOwnDomainList(Long accountId) {
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        return database.domainDao().getOwnDomainList(accountId);
    }

    /**
     * Returns the DAO's result for the remote id, which updateDomain treats as null when no row
     * matches.
     */
    public static com.jalbenia.authorization.horizont.domain.entity.Domain getDomainByRemoteId(Long RemoteId) {
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        return database.domainDao().getDomainByRemote(RemoteId);
    }

    public static com.jalbenia.authorization.horizont.domain.entity.Domain getDomainByLocalId(Long LocalId) {
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        return database.domainDao().getDomainByLocal(LocalId);
    }

    public static void deleteDomainByRemote(Long RemoteId) {
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        database.domainDao().deleteDomainByRemote(RemoteId);
    }

    public static void cleanDomains() {
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        database.domainDao().removeFull();
    }

    public static Long saveController(Controller controllerData, Long domainId){
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        ControllerAccount controller = AuthDataWrapper.controllerTransferToEntity(controllerData,domainId);
        return database.controllerAccountDao().insert(controller);
    }

    /**
     * Converts the whole list with the given domain id and inserts it in one DAO call, returning
     * the ids as an array.
     */
    public static Long[] saveController(List<Controller> controllerDataList, Long domainId){
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        List<ControllerAccount> controllerEntityList = AuthDataWrapper.controllerTransferToEntity(controllerDataList,domainId);
        return database.controllerAccountDao().insert(controllerEntityList);
    }

    /**
     * The lookup is scoped to one domain as well as to the serial.
     */
    public static ControllerAccount getControllerBySerial(String serial, Long domainId){
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        return database.controllerAccountDao().getControllerBySerial(serial, domainId);
    }

    public static void updateVerifyStatus(Long controllerId, boolean verifyStatus){
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        database.controllerAccountDao().updateVerifyStatus(controllerId, verifyStatus);
    }

    public static void deleteController(Long controllerId){
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        database.controllerAccountDao().deleteControllerById(controllerId);
    }

    public static List<ControllerAccount> getControllerList(Long accountId){
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        return database.controllerAccountDao().getControllerList(accountId);
    }

    public static List<ControllerAccount> getOwnControllerList(Long accountId){
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        return database.controllerAccountDao().getOwnControllerList(accountId);
    }
    /**
     * Filters by domain id, whereas getControllerList and getOwnControllerList take an account id.
     */
    public static List<ControllerAccount> getControllerListForDomain(Long domainId){
        AuthDatabase database = AuthDbManager.getInstance().getDatabase();
        return database.controllerAccountDao().getControllerListByDomain(domainId);
    }
}
