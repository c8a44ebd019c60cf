/*
 * Keeps the cloud data the controller control screen needs: which local domain it belongs to, that
 * domain's name and owner, and verification of the controller against it. readArguments should run
 * first, because loadAuthData and verify both use domainLocalId. loadAuthData fills domainName and
 * ownerId, which getDomainName and isOwner then read.
 */
package com.jalbenia.authorization.horizont.controller.model;

import android.content.Context;
import android.os.Bundle;

import com.jalbenia.smarthome.core.controller.dto.IControllerInfo;
import com.jalbenia.authorization.horizont.common.model.IModelAuthorization;
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontConstants;
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontUtils;
import com.jalbenia.authorization.horizont.domain.entity.Domain;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;

/** Cloud side of the controller control screen: its domain, ownership and verification. */
public class AuthControllerControlWrapper {

    /**
     * Stays at the undefined id when there are no arguments or the key is absent, and lookups then
     * run with that id.
     */
    private Long domainLocalId = AuthHorizontUtils.UNDEFINED_DOMAIN_ID;
    private String domainName = "";
    /**
     * Starts at the same undefined constant, so isOwner compares against it until loadAuthData
     * finds a domain.
     */
    private Long ownerId = AuthHorizontUtils.UNDEFINED_DOMAIN_ID;

    public void readArguments(Bundle args) {
        if (args != null) {
            domainLocalId = args.getLong(AuthHorizontConstants.KEY_ID_DOMAIN_LOCAL_ID, AuthHorizontUtils.UNDEFINED_DOMAIN_ID);
        }
    }

    /**
     * When not authorized, it emits true at once and does no lookup. Otherwise the read is
     * deferred until subscription. If no domain matches, the fields keep their defaults and true
     * is still emitted, so the result never signals a missing domain.
     */
    public Observable<Boolean> loadAuthData(boolean isAuthorized) {
        if (!isAuthorized) {
            return Observable.just(true);
        }
        return Observable.fromCallable(() -> {
            Domain domain = IModelAuthorization.readDomainByLocalId(domainLocalId);
            if (domain != null) {
                domainName = domain.domainName;
                ownerId = domain.ownerId;
            }
            return true;
        });
    }

    public String getDomainName() {
        return domainName;
    }

    /**
     * An unauthorized user always counts as owner. Otherwise the user is owner only if the current
     * account id equals the loaded ownerId.
     */
    public boolean isOwner(boolean isAuthorized, Context context) {
        return !isAuthorized || ownerId.equals(AuthHorizontUtils.getCurrentAccountId(context));
    }

    public Observable<Boolean> verify(IControllerInfo controllerInfo, OkHttpClient httpClient, Context context) {
        return IModelAuthorization.verifyController(controllerInfo, domainLocalId, httpClient, context);
    }
}
