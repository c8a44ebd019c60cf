/*
 * Opens the help center by handing a new FragmentHelpCenter to FragmentReplacer under a fixed tag,
 * using the activity supplied at construction.
 */
package com.zenrorio.smarthome.controller.common.util;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrorio.smarthome.common.util.FragmentReplacer;
import com.zenrorio.smarthome.common.util.router.IHelpCenterRouter;
import com.zenrorio.smarthome.utils.onboarding.helpCenter.FragmentHelpCenter;

public class HelpCenterRouter implements IHelpCenterRouter {

    private AppCompatActivity activity;

    public HelpCenterRouter(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void viewHelpCenter() {
        FragmentReplacer.replaceFragment(activity, new FragmentHelpCenter(), "TAG_FRAGMENT_HELP_CENTER");
    }
}
