/*
 * Shows or hides the activity's shared progress view by switching it between VISIBLE and GONE.
 */
package com.zenrorio.smarthome.common.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrorio.smarthome.common.R;

public class SmhProgress implements ISmhProgress {

    private Activity activity;

    public SmhProgress(AppCompatActivity smhActivity) {
        activity = smhActivity;
    }

    @Override
    public void showProgressAsync(final boolean isShow) {
        if (activity != null) {
            // Posting to the UI thread lets background callers change the view. Nothing happens
            // when no activity was given.
            activity.runOnUiThread(() -> showProgress(isShow));
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        // The direct form must run on the UI thread and expects a non-null activity. A layout
        // without the progress view is ignored.
        final View progressView = activity.findViewById(R.id.smhProgressView);
        if (progressView != null) {
            progressView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }
}
