/*
 * Combines the router and progress contracts with getters for the fragment manager, a
 * restore-event subject, the ConnectionService, a Context and the AppCompatActivity, so wizard
 * code can reach all of these through one reference.
 */
package com.zenrorio.smarthome.activities;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.common.ui.ISmhProgress;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.services.ConnectionService;

import io.reactivex.subjects.PublishSubject;

public interface IWizardRouter extends ISmhRouterActivity, ISmhProgress {

    FragmentManager getSupportFragmentManager();

    PublishSubject<Integer> getActivityRestoreObservable();

    ConnectionService getConnectionService();

    Context getContext();

    AppCompatActivity getAppCompatActivity();
}
