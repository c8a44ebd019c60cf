/*
 * Builds the Rx step run at app start before a remote controller connection. It decides whether
 * the stored auth info should be refreshed, and it emits a Boolean rather than an error. Callers
 * reach it through the getInstance singleton.
 */
package com.jalbenia.authorization.drm.model;

import android.content.Context;
import android.util.Log;

import com.jalbenia.smarthome.core.util.IAuthModelStartActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthDrmModelStartActivity implements IAuthModelStartActivity {
	public static final String TAG = "Test";
	private static AuthDrmModelStartActivity instance;

	public static AuthDrmModelStartActivity getInstance() {
		if (instance == null) {
			instance = new AuthDrmModelStartActivity();
		}
		return instance;
	}

	@Override
	public Observable<Boolean> prepareRemoteConnection(String controllerId, boolean applicationJustInstalled, Context appContext) {
		// Null means no domain was saved for this controller, so there is nothing to refresh.
		Long domainId = ModelDrm.readDomainId(controllerId);
		Observable<Boolean> refreshTokenObservable;
		if (applicationJustInstalled) {
			refreshTokenObservable = Observable.just(true);
		} else if (domainId == null) {
			Log.w(TAG, "start application. skip refresh token. domain info not found");
			refreshTokenObservable = Observable.just(true);
		} else {
			// The refresh runs on the io scheduler and delivers on the main thread; any error is
			// logged and mapped to false, so subscribers get no onError from the refresh.
			refreshTokenObservable = ModelDrm.updateAuthInfo(appContext)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.onErrorReturn(error -> {
						Log.e(TAG, "start application. refresh token error: " + error);
						error.printStackTrace();
						return false;
					});
		}
		return refreshTokenObservable;
	}

	/**
	 * Same as the three-argument form with applicationJustInstalled false.
	 */
	public Observable<Boolean> prepareRemoteConnection(String controllerId, Context appContext) {
		return prepareRemoteConnection(controllerId, false, appContext);
	}

}
