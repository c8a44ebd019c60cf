package com.zenrorio.smarthome.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SmhAlertManagerTest {

    @Test
    public void eachAlertIsShownOnceWhileUpAndGoesAwayOnDismiss() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SmhAlertManager manager = new SmhAlertManager();

        manager.showDialogNoDongle(activity, null);
        Dialog noDongle = ShadowDialog.getLatestDialog();
        manager.showDialogNoDongle(activity, null);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(noDongle.isShowing());

        manager.showDialogResetSmartHome(activity, null);
        Dialog reset = ShadowDialog.getLatestDialog();
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        manager.dismissNoDongle();
        assertFalse(noDongle.isShowing());
        assertTrue(reset.isShowing());
        manager.dismissNoDongle();

        manager.showDialogNoDongle(activity, null);
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        manager.dismissResetSmartHome();
        assertFalse(reset.isShowing());
    }
}
