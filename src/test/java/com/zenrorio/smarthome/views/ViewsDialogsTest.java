/*
 * Robolectric checks of three dialog helpers. SmhAlertManager keeps at most one dialog of each
 * kind up and dismisses each kind on its own. ConnectionRecovery lets requests that arrive while
 * its dialog is up share that dialog, and releases them all with true when its positive button is
 * clicked. SelectConnectionTypeDialog reports the connection type of the clicked row, and lists a
 * demo row only when demo is enabled. ShadowDialog's shown list counts every dialog shown during
 * the test, including dismissed ones.
 */
package com.zenrorio.smarthome.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import io.reactivex.observers.TestObserver;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ViewsDialogsTest {

    @Test
    public void eachAlertIsShownOnceWhileUpAndGoesAwayOnDismiss() {
        // A plain resumed AppCompatActivity is enough of a host for these dialogs.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SmhAlertManager manager = new SmhAlertManager();

        manager.showDialogNoDongle(activity, null);
        Dialog noDongle = ShadowDialog.getLatestDialog();
        // Asking again while the first no-dongle dialog is up adds no dialog, so the count stays
        // at 1.
        manager.showDialogNoDongle(activity, null);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(noDongle.isShowing());

        manager.showDialogResetSmartHome(activity, null);
        Dialog reset = ShadowDialog.getLatestDialog();
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // Closes only the no-dongle dialog. The second call, with nothing up, must simply do
        // nothing.
        manager.dismissNoDongle();
        assertFalse(noDongle.isShowing());
        assertTrue(reset.isShowing());
        manager.dismissNoDongle();

        // Once the old one is dismissed, a new no-dongle dialog is built. The count becomes 3
        // because it counts every dialog ever shown.
        manager.showDialogNoDongle(activity, null);
        assertEquals(3, ShadowDialog.getShownDialogs().size());
        manager.dismissResetSmartHome();
        assertFalse(reset.isShowing());
    }

    @Test
    public void requestsFailingWhileTheDialogIsUpAllRetryOnItsAnswer() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A singleton, so it keeps its state between tests. The static dismiss at the end closes
        // whatever it still holds.
        ConnectionRecovery recovery = ConnectionRecovery.getInstance();

        // test() subscribes at once. Both requests are made before any answer, and only one dialog
        // is expected, which getLatestDialog then returns.
        TestObserver<Boolean> first = recovery.show(activity, "no answer", false).test();
        TestObserver<Boolean> second = recovery.show(activity, "no answer again", false).test();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(recovery.isShowing());
        first.assertNoValues();

        // Clicking the positive button answers every waiting request. Idling the looper runs the
        // work posted by that click before the observers are checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        first.assertValue(true).assertComplete();
        second.assertValue(true).assertComplete();
        assertFalse(recovery.isShowing());
        ConnectionRecovery.dismiss();
    }

    @Test
    public void theChosenRowGivesItsConnectionTypeAndDemoIsOfferedOnlyWhenEnabled() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Integer> chosen = new ArrayList<>();

        SelectConnectionTypeDialog dialog = new SelectConnectionTypeDialog();
        dialog.setClickCallBack(chosen::add);
        dialog.show(activity.getSupportFragmentManager(), "TYPE");
        ShadowLooper.idleMainLooper();
        // Three rows are shown without calling setEnableDemo.
        ListView list = ((AlertDialog) dialog.getDialog()).getListView();
        assertEquals(3, list.getAdapter().getCount());
        // Clicks the second row (position 1). Its connection type is 2, as the assertion below
        // shows.
        list.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(2), chosen);

        // A separate tag keeps this second dialog apart from the first in the fragment manager.
        // With demo off, one row fewer is shown.
        SelectConnectionTypeDialog withoutDemo = new SelectConnectionTypeDialog();
        withoutDemo.setEnableDemo(false);
        withoutDemo.show(activity.getSupportFragmentManager(), "TYPE_NO_DEMO");
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((AlertDialog) withoutDemo.getDialog()).getListView().getAdapter().getCount());
    }
}
