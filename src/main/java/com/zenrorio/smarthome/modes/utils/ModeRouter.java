/*
 * Navigates between the mode screens of one activity by swapping the fragment in the flContainter
 * container. Each method creates a fresh fragment and commits a replace transaction under a
 * screen-specific tag. Methods taking a bundle first set it as the fragment's arguments when it is
 * not null. No transaction is added to the back stack, so replace leaves only the new screen in
 * the container.
 */
package com.zenrorio.smarthome.modes.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.IModeRouter;
import com.zenrorio.smarthome.modes.view.FrModeNameNew;
import com.zenrorio.smarthome.modes.view.FragmentModeAddScript;
import com.zenrorio.smarthome.modes.view.FragmentModeAddSensor;
import com.zenrorio.smarthome.modes.view.FragmentModeEdit;
import com.zenrorio.smarthome.modes.view.FragmentModeList;
import com.zenrorio.smarthome.modes.view.FragmentModeNotifyRecipientList;
import com.zenrorio.smarthome.modes.view.FragmentModeScriptSequence;

public class ModeRouter implements IModeRouter {
    /**
     * Its support fragment manager runs every transaction, so the router must be created with the
     * activity that owns flContainter.
     */
    private AppCompatActivity activity;

    public ModeRouter(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * The tag lets the list screen be found later with findFragmentByTag. commit() is
     * asynchronous, so the fragment is not attached until the manager runs its pending
     * transactions.
     */
    @Override
    public void viewModes() {
        FragmentModeList fragment = new FragmentModeList();
        activity.getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.flContainter, fragment, "TAG_MODES")
                .commit();

    }

    /**
     * Unlike the add, sequence and list screens, the name screen is replaced without a transition.
     * A null bundle leaves the fragment's getArguments() returning null.
     */
    @Override
    public void viewModeName(Bundle oBundle) {
        FrModeNameNew fragment = new FrModeNameNew();
        if (oBundle != null)
            fragment.setArguments(oBundle);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContainter, fragment, "TAG_MODE_NAME").commit();
    }

    /**
     * Also replaced without a transition; any bundle is passed to the edit screen as its
     * arguments.
     */
    @Override
    public void viewModeEdit(Bundle oBundle) {
        FragmentModeEdit fragment = new FragmentModeEdit();
        if (oBundle != null)
            fragment.setArguments(oBundle);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContainter, fragment, "TAG_MODE_EDIT").commit();
    }

    /**
     * Delegates with a null bundle, so the name screen gets no arguments set.
     */
    @Override
    public void viewModeName() {
        viewModeName(null);
    }

    /**
     * Opens the script picker with an open transition, passing the bundle through as the
     * fragment's arguments.
     */
    @Override
    public void viewModeAddScript(Bundle oBundle) {
        FragmentModeAddScript fragment = new FragmentModeAddScript();
        if (oBundle != null)
            fragment.setArguments(oBundle);
        activity.getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.flContainter, fragment, "TAG_MODE_SCRIPT_ADD").commit();
    }

    /**
     * Shows the script ordering screen with an open transition, carrying over any bundle given.
     */
    @Override
    public void viewModeScriptSequence(Bundle oBundle) {
        FragmentModeScriptSequence fragment = new FragmentModeScriptSequence();
        if (oBundle != null)
            fragment.setArguments(oBundle);
        activity.getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.flContainter, fragment, "TAG_MODE_SCRIPT_SEQUENCE").commit();
    }

    /**
     * Shows the sensor picker with an open transition under tag TAG_MODE_ADD_SENSOR.
     */
    @Override
    public void viewModeAddSensor(Bundle oBundle) {
        FragmentModeAddSensor fragment = new FragmentModeAddSensor();
        if (oBundle != null)
            fragment.setArguments(oBundle);
        activity.getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.flContainter, fragment, "TAG_MODE_ADD_SENSOR").commit();
    }

    /**
     * Shows the notification recipient list with an open transition, passing through any bundle.
     */
    @Override
    public void viewModeAddNotifyRecipients(Bundle oBundle) {
        FragmentModeNotifyRecipientList fragment = new FragmentModeNotifyRecipientList();
        if (oBundle != null)
            fragment.setArguments(oBundle);
        activity.getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.flContainter, fragment, "TAG_MODE_ADD_NOTIFY_RECIPIENTS").commit();
    }

}
