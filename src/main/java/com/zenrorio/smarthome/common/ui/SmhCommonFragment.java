/*
 * Base fragment that builds a ToolbarBuilder and an SmhProgress bound to its AppCompatActivity
 * host when it is created, and forwards its progress calls to that helper. Subclasses must supply
 * toolbar setup, UI setup and back-press handling. The host is cast to a router when one is
 * requested.
 */
package com.zenrorio.smarthome.common.ui;

import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zenrorio.smarthome.common.util.IBackPress;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;

public abstract class SmhCommonFragment extends Fragment implements IBackPress, ISmhProgress {

    private ISmhProgress iSmhProgress;
    private IToolbar iToolbar;

    public SmhCommonFragment() {
    }

    public SmhCommonFragment(@LayoutRes int resId) {
        super(resId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This cast assumes an AppCompatActivity host. With no activity attached, both helpers
        // stay null, so the getters can return null and the progress methods do nothing.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (null == activity) {
            return;
        }
        // The builder looks up the toolbar views at this point, so the activity layout must
        // already contain them; otherwise it keeps null references and its calls do nothing.
        iToolbar = new ToolbarBuilder((AppCompatActivity) activity);
        iSmhProgress = new SmhProgress(activity);
    }

    protected abstract void initialiseToolbar();

    protected abstract void initialiseUI();

    @Override
    public void showProgressAsync(boolean isShow) {
        // The null check covers the case where onCreate ran without an activity.
        if (iSmhProgress != null) iSmhProgress.showProgressAsync(isShow);
    }

    @Override
    public void showProgress(boolean isShow) {
        if (iSmhProgress != null) iSmhProgress.showProgress(isShow);
    }

    public AppCompatActivity getAppCompatActivity() {
        return (AppCompatActivity) getActivity();
    }


    @Override
    public abstract boolean onBackPressed();

    public IToolbar getIToolbar() {
        return iToolbar;
    }

    public ISmhProgress getISmhProgress() {
        return iSmhProgress;
    }

    public ISmhRouterActivity getiSmhRouterActivity() {
        // Unchecked cast: returns null when the fragment is detached, and throws if the host does
        // not implement ISmhRouterActivity.
        return (ISmhRouterActivity) getActivity();
    }
}
