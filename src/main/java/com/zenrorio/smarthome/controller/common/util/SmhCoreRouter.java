/*
 * Routes the main app screens (start, dashboard, controller lists, control, info, about) by
 * replacing the contents of flContainter and adding a back-stack entry. The start,
 * authorized-list, control and info fragments come from AuthCommonUtils, so the concrete class is
 * decided there. The two viewControllerList forms pick the authorized or the saved list from
 * AuthUtils.isAuthorized. The authorized list is pushed under "SMH_COMMON_FRAGMENT_STACK", while
 * the other screens use "FRAGMENT_STACK_NAME", so popping the back stack by name treats the two
 * apart.
 */
package com.zenrorio.smarthome.controller.common.util;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.authorization.common.AuthCommonUtils;
import com.zenrorio.smarthome.common.util.router.ISmhCoreRouter;
import com.zenrorio.smarthome.controller.common.view.FragmentControllerList;
import com.zenrorio.smarthome.dashboard.view.FrAboutApp;
import com.zenrorio.smarthome.dashboard.view.FrDashboard;
import com.jalbenia.authorization.utils.AuthUtils;

public class SmhCoreRouter implements ISmhCoreRouter {

    private AppCompatActivity activity;

    public SmhCoreRouter(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void viewZeroStep(Bundle bundle) {
        // The bundle is attached without a null check.
        Fragment oFragment = AuthCommonUtils.getStartScreen();
        oFragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment, "TAG_SELECT_TYPE_CONNECTION")
                .addToBackStack("FRAGMENT_STACK_NAME").commit();
    }

    @Override
    public void viewDashBoard(Bundle oBundle) {
        // The one-argument form forwards with wait set to false.
        viewDashBoard(oBundle, false);
    }

    @Override
    public void viewDashBoard(Bundle oBundle, boolean wait) {
        FrDashboard oFragment = new FrDashboard();
        oFragment.setArguments(oBundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment, "TAG_DASH_BOARD")
                .addToBackStack("FRAGMENT_STACK_NAME").commit();
    }

    @Override
    public void viewControllerList() {
        // Authorized users get an empty bundle; unauthorized users get
        // KEY_ID_CONTROLLER_BACK_TO_START = true before the saved list opens.
        Bundle bundle = new Bundle();
        if (AuthUtils.isAuthorized(activity)) {
            viewAuthControllerList(bundle);
        } else {
            bundle.putBoolean("KEY_ID_CONTROLLER_BACK_TO_START", true);
            viewSavedControllerList(bundle);
        }
    }


    @Override
    public void viewControllerList(Bundle oBundle) {
        // Forwards the caller's bundle unchanged and never adds the back-to-start flag.
        if (AuthUtils.isAuthorized(activity)) {
            viewAuthControllerList(oBundle);
        } else {
            viewSavedControllerList(oBundle);
        }
    }

    @Override
    public void viewAuthControllerList(Bundle oBundle) {
        Fragment oFragment = AuthCommonUtils.getAuthControllerListScreen();
        if (oBundle != null) {
            oFragment.setArguments(oBundle);
        }
        // This is the only route here that uses the "SMH_COMMON_FRAGMENT_STACK" back-stack name.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment, "TAG_AUTH_CONTROLLER_LIST")
                .addToBackStack("SMH_COMMON_FRAGMENT_STACK").commit();
    }

    @Override
    public void viewSavedControllerList(Bundle oBundle) {
        FragmentControllerList oFragment = new FragmentControllerList();
        oFragment.setArguments(oBundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment, "TAG_CONTROLLER_LIST")
                .addToBackStack("FRAGMENT_STACK_NAME").commit();
    }

    @Override
    public void viewControllerControl(Bundle oBundle) {

        Fragment oFragment = AuthCommonUtils.getControllerControlScreen();
        if (oBundle != null) {
            oFragment.setArguments(oBundle);
        }
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment, "TAG_CONTROLLER_CONTROL")
                .addToBackStack("FRAGMENT_STACK_NAME").commit();
    }

    @Override
    public void viewControllerInfo(Bundle oBundle) {
        Fragment oFragment = AuthCommonUtils.getControllerInfoScreen();
        if (oBundle != null) {
            oFragment.setArguments(oBundle);
        }
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment, "TAG_CONTROLLER_INFO")
                .addToBackStack("FRAGMENT_STACK_NAME").commit();
    }

    @Override
    public void viewAboutProgram() {
        // The About screen is opened without arguments.
        FrAboutApp oFragment = new FrAboutApp();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, oFragment, "TAG_ABOUT_PROGRAM")
                .addToBackStack("FRAGMENT_STACK_NAME").commit();
    }


}
