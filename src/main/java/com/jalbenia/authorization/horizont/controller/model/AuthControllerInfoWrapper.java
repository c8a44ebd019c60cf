/*
 * Removes a controller from its domain on the server. readArguments keeps the domain's local id
 * from the screen arguments, and deleteController later looks that domain up to get the remote id
 * the delete request needs.
 */
package com.jalbenia.authorization.horizont.controller.model;

import android.content.Context;
import android.os.Bundle;

import com.jalbenia.authorization.horizont.common.model.IModelAuthorization;
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontConstants;
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontUtils;
import com.jalbenia.authorization.horizont.domain.entity.Domain;

import io.reactivex.Observable;

/** Cloud side of the controller info screen: removing the controller from its domain. */
public class AuthControllerInfoWrapper {

    /**
     * Stays at the undefined id unless readArguments gets a non-null bundle; a bundle without the
     * key also leaves it undefined.
     */
    private Long domainLocalId = AuthHorizontUtils.UNDEFINED_DOMAIN_ID;

    public void readArguments(Bundle args) {
        if (args != null) {
            domainLocalId = args.getLong(AuthHorizontConstants.KEY_ID_DOMAIN_LOCAL_ID, AuthHorizontUtils.UNDEFINED_DOMAIN_ID);
        }
    }

    /**
     * An unauthorized caller gets an immediate true, with no lookup and no request. Otherwise the
     * domain read runs only when the result is subscribed to. The domain's remoteId and the
     * current account id are then passed on together with the controller's remoteId.
     */
    public Observable<Boolean> deleteController(String serial, Long remoteId, boolean isAuthorized, Context context) {
        if (!isAuthorized) {
            return Observable.just(true);
        }
        return Observable.fromCallable(() -> IModelAuthorization.readDomainByLocalId(domainLocalId))
                .flatMap((Domain domain) -> IModelAuthorization.deleteController(
                        AuthHorizontUtils.getCurrentAccountId(context), domain.remoteId, remoteId, context));
    }
}
