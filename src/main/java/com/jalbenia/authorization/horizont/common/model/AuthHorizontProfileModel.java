/*
 * Gathers profile data for the current controller, from the authorization database when signed in
 * and from the core controller model otherwise, and packs it into bundles for the controller info
 * screen. loadData must run before the bundle builders and getters, since they only read the
 * fields it fills.
 */
package com.jalbenia.authorization.horizont.common.model;

import android.content.Context;
import android.os.Bundle;

import com.jalbenia.authorization.horizont.R;
import com.jalbenia.authorization.horizont.common.utils.AuthDataWrapper;
import com.jalbenia.authorization.horizont.controller.dto.IControllerAccount;
import com.jalbenia.authorization.horizont.domain.entity.Domain;
import com.jalbenia.smarthome.core.controller.CoreControllerDataWrapper;
import com.jalbenia.smarthome.core.controller.IAuthProfileModel;
import com.jalbenia.smarthome.core.controller.dto.IControllerInfo;
import com.jalbenia.smarthome.core.controller.model.IControllerModel;

public class AuthHorizontProfileModel implements IAuthProfileModel {

    /**
     * The -1 ids stay until an authorized load, because the demo and unauthorized branches never
     * set them.
     */
    private Long domainId = -1L;
    private Long ownerId = -1L;
    private String domainName;
    private IControllerInfo controllerInfo;
    boolean controllerVerified = true;

    @Override
    public void loadData(IControllerModel controllerModel, boolean isAuthorized, boolean isDemo, Context context) {
        if (isDemo) {
            domainName = context.getString(R.string.authorization_controllers_menu_item_default);
            controllerVerified = true;
        } else if (isAuthorized) {
            // The controller is found by the model's id used as serial, then its domain by local
            // id; both must exist or dereferencing them throws.
            IControllerAccount controller = IModelAuthorization.readControllerBySerial(controllerModel.getId(), context);
            Domain domain = IModelAuthorization.readDomainByLocalId(controller.getDomainId());
            domainId = domain.domainId;
            domainName = domain.domainName;
            ownerId = domain.ownerId;
            // Verification comes from the converted info model, which is built with the domain
            // owner id.
            controllerInfo = AuthDataWrapper.getControllerInfoModel(AuthDataWrapper.getModelController(controller, domain.ownerId));
            controllerVerified = controllerInfo.isVerify();
        } else {
            // Unauthorized, non-demo: the info is built straight from the core controller model.
            domainName = context.getString(R.string.authorization_controllers_menu_item_default);
            controllerInfo = CoreControllerDataWrapper.getControllerInfoModel(controllerModel, context);
            controllerVerified = controllerInfo.isVerify();
        }
    }

    /**
     * Demo loads never set controllerInfo, so a bundle built afterwards carries the value from an
     * earlier load, or null on a fresh instance.
     */
    @Override
    public Bundle prepareControllerInfoUnAuthBundle() {
        Bundle viewBundle = new Bundle();
        viewBundle.putParcelable("KEY_ID_CONTROLLER_OBJECT", controllerInfo);
        viewBundle.putBoolean("KEY_ID_CONTROLLER_INFO_IS_CURRENT", true);
        viewBundle.putBoolean("KEY_ID_CONTROLLER_INFO_IS_AUTHORIZED", false);
        return viewBundle;
    }

    /**
     * Adds the local domain id, which is still -1 unless an authorized load ran.
     */
    @Override
    public Bundle prepareControllerInfoAuthBundle() {
        Bundle viewBundle = new Bundle();
        viewBundle.putParcelable("KEY_ID_CONTROLLER_OBJECT", controllerInfo);
        viewBundle.putLong("KEY_ID_DOMAIN_LOCAL_ID",domainId);
        viewBundle.putBoolean("KEY_ID_CONTROLLER_INFO_IS_CURRENT", true);
        viewBundle.putBoolean("KEY_ID_CONTROLLER_INFO_IS_AUTHORIZED", true);
        return viewBundle;
    }

    public Long getDomainId() {
        return domainId;
    }

    @Override
    public String getDomainName() {
        return domainName;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    @Override
    public boolean getControllerVerified() {
        return controllerVerified;
    }
}
