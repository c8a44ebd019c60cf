/*
 * Holds controller data for the profile screens. loadData sets the default domain name from
 * resources and wraps the controller into an IControllerInfo; the two bundle methods pack that
 * object for the authorized and unauthorized views. loadData must run first, or the bundles carry
 * a null controller object.
 */
package com.jalbenia.authorization.drm.model;

import android.content.Context;
import android.os.Bundle;

import com.jalbenia.authorization.drm.R;
import com.jalbenia.smarthome.core.controller.CoreControllerDataWrapper;
import com.jalbenia.smarthome.core.controller.IAuthProfileModel;
import com.jalbenia.smarthome.core.controller.dto.IControllerInfo;
import com.jalbenia.smarthome.core.controller.model.IControllerModel;

public class AuthDrmProfileModel implements IAuthProfileModel {

	private IControllerInfo controllerInfo;

	/**
	 * Nothing in this class assigns domainId, so getDomainId returns -1; ownerId is copied from it
	 * at construction and is also -1.
	 */
	private Long domainId = -1L;
	private String domainName;
	private Long ownerId = domainId;

	/**
	 * Reset to true on each loadData; no code here sets it false.
	 */
	boolean controllerVerified = true;

	@Override
	public void loadData(IControllerModel controller, boolean isUserOwner, boolean hasAdd, Context appContext) {
		domainName = appContext.getString(R.string.aut_drm_domain_default_name);
		controllerVerified = true;
		controllerInfo = CoreControllerDataWrapper.getControllerInfoModel(controller, appContext);
	}

	@Override
	public Bundle prepareControllerInfoUnAuthBundle(){
		Bundle bundle = new Bundle();
		// Same keys as prepareControllerInfoAuthBundle; only the authorized flag differs, false
		// here.
		bundle.putParcelable("KEY_ID_CONTROLLER_OBJECT", controllerInfo);
		bundle.putBoolean("KEY_ID_CONTROLLER_INFO_IS_CURRENT", true);
		bundle.putBoolean("KEY_ID_CONTROLLER_INFO_IS_AUTHORIZED", false);
		return bundle;
	}

	@Override
	public Bundle prepareControllerInfoAuthBundle(){
		Bundle bundle = new Bundle();
		bundle.putParcelable("KEY_ID_CONTROLLER_OBJECT", controllerInfo);
		bundle.putBoolean("KEY_ID_CONTROLLER_INFO_IS_CURRENT", true);
		bundle.putBoolean("KEY_ID_CONTROLLER_INFO_IS_AUTHORIZED", true);
		return bundle;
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
