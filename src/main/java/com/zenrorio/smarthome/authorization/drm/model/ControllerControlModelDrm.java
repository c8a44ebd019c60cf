/*
 * Backs the controller control screen. At construction it reads the selected controller and its
 * current, authorized and wizard flags from the view's arguments, and initialiseUI then fills the
 * view from them. The remote container appears only for an authorized controller. Further actions
 * either open the authorization welcome dialog or hand the same arguments to the core router to
 * show controller info. stopLoading ends the load subscription and hides the progress indicator.
 */
package com.zenrorio.smarthome.authorization.drm.model;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.authorization.drm.view.IControllerControlViewDrm;
import com.zenrorio.smarthome.utils.Utils;
import com.jalbenia.authorization.horizont.account.view.FragmentDialogAuthorizationWelcome;
import com.jalbenia.smarthome.core.controller.dto.IControllerInfo;

import io.reactivex.disposables.Disposable;

public class ControllerControlModelDrm {
    private final String TAG = "auth";
    private IControllerControlViewDrm view;
    private boolean isCurrentController;
    private boolean isAuthorized;
    private boolean isWizardMode;
    private Disposable loadDisposable;
    private IControllerInfo controllerInfo;

    /**
     * The view's arguments must already be set when this model is built. With no arguments, all
     * flags stay false and the controller stays null.
     */
    public ControllerControlModelDrm(final IControllerControlViewDrm view) {
        this.view = view;
        Bundle extras = view.getArguments();
        if (extras != null) {
            controllerInfo = extras.getParcelable("KEY_ID_CONTROLLER_OBJECT");
            isCurrentController = extras.getBoolean("KEY_ID_CONTROLLER_INFO_IS_CURRENT", false);
            isAuthorized = extras.getBoolean("KEY_ID_CONTROLLER_INFO_IS_AUTHORIZED", false);
            isWizardMode = extras.getBoolean("KEY_ID_CONTROLLER_INFO_WIZARD", false);
        }
    }

    public void initialiseUI() {
        if (controllerInfo != null) {
            this.view.setControllerName(controllerInfo.getHomeName());
        }
        // The domain name is always the default string resource, whichever controller is shown.
        this.view.setDomainName(this.view.getContext().getString(R.string.aut_drm_domain_default_name));
        this.view.showRemoteContainer(isAuthorized);
    }

    public void loadData() {
    }


    public void showAuthorizationWelcomeDialog() {
        FragmentManager fragmentManager = this.view.getFragmentManager();
        // Without a fragment manager the dialog cannot be shown, so the failure is only logged.
        if (fragmentManager == null) {
            Log.e(TAG, "controller info. show authorization welcome dialog error: fragment manager is NULL");
        } else {
            FragmentDialogAuthorizationWelcome welcomeDialog = new FragmentDialogAuthorizationWelcome();
            welcomeDialog.show(fragmentManager, "TAG_DIALOG_AUTHORIZATION_WELCOME");
        }
    }

    public void showAboutController() {
        // Passes the original argument bundle unchanged, so the info screen receives the same
        // controller object and flags.
        view.getiSmhRouterActivity().getiSmhCoreRouter().viewControllerInfo(view.getArguments());
    }

    public void stopLoading() {
        Utils.stopSubscription(loadDisposable);
        view.showProgress(false);
    }

    public boolean isCurrentController() {
        return isCurrentController;
    }

    public boolean isWizardMode() {
        return isWizardMode;
    }
}
