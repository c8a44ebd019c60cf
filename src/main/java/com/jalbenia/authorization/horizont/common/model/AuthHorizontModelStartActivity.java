/*
 * Decides at app start whether an account token refresh runs before connecting remotely to a
 * controller, and is reached through a lazily created shared instance.
 */
package com.jalbenia.authorization.horizont.common.model;

import android.content.Context;
import android.util.Log;

import com.jalbenia.authorization.horizont.common.utils.AuthHorizontUtils;
import com.jalbenia.authorization.horizont.controller.dto.IControllerAccount;
import com.jalbenia.smarthome.core.util.IAuthModelStartActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AuthHorizontModelStartActivity implements IAuthModelStartActivity {
    public static final String TAG = "Test";

    private static AuthHorizontModelStartActivity instance;
    public static AuthHorizontModelStartActivity getInstance() {
        if (instance == null)
            instance = new AuthHorizontModelStartActivity();
        return instance;
    }

    @Override
    public Observable<Boolean> prepareRemoteConnection(String controllerSerial, boolean skipAuthCheck, Context context) {
        // The controller is read even when the check is skipped, although only the later branches
        // use it.
        IControllerAccount controller = IModelAuthorization.readControllerBySerial(controllerSerial,context);
        // Skipping, a missing controller and an unverified controller all fall through to an
        // immediate true; only a verified controller triggers a refresh for the current account.
        if (skipAuthCheck)
            return Observable.just(true);
        else if (controller == null)
            //   Если контроллер не найден, то обновление токена не выполняем
            Log.w(TAG, "start application. skip refresh token. controller not found");
        else if (!controller.getVerified())
            Log.d(TAG, "start application. skip refresh token for not verified controller");
        else
            return IModelAuthorization.refreshAccountToken(AuthHorizontUtils.getCurrentAccountId(context), context)
                    .map(token -> {
                        // The token value is discarded; success is reported as true.
                        return true;
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn(throwable -> {
                        // Refresh errors do not fail the stream: they are logged and turned into
                        // false, the only case that emits false.
                        Log.e(TAG, "start application. refresh token error: " + throwable);
                        throwable.printStackTrace();
                        return false;
                    });

        return Observable.just(true);
    }
}
