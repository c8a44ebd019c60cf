package com.zenrorio.smarthome.views;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class ConnectionRecoveryTest {

    @Test
    public void requestsFailingWhileTheDialogIsUpAllRetryOnItsAnswer() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ConnectionRecovery recovery = ConnectionRecovery.getInstance();

        TestObserver<Boolean> first = recovery.show(activity, "no answer", false).test();
        TestObserver<Boolean> second = recovery.show(activity, "no answer again", false).test();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(recovery.isShowing());
        first.assertNoValues();

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        first.assertValue(true).assertComplete();
        second.assertValue(true).assertComplete();
        assertFalse(recovery.isShowing());
        ConnectionRecovery.dismiss();
    }
}
