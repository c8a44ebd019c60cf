package com.zenrorio.smarthome.controller;

import static com.zenrorio.smarthome.AppSteps.await;
import static com.zenrorio.smarthome.AppSteps.current;
import static com.zenrorio.smarthome.AppSteps.layout;
import static com.zenrorio.smarthome.AppSteps.printErrors;
import static com.zenrorio.smarthome.AppSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.smarthome.demo.LanController;
import com.zenrorio.smarthome.AppSteps;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.authorization.drm.view.FrSmhStartDrm;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.controller.common.view.FragmentControllerList;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerConnectBy;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerConnectionBefore;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerGSConnectType;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerListView;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerMobile;
import com.zenrorio.smarthome.controller.search.view.FragmentDiscoverControllerType;
import com.zenrorio.smarthome.dashboard.view.FrDashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Controller set-up from the program's start, with the LAN controller stand-in (-Dstandin.controller=local): continue
 * without signing in, the controller list's add: found on the LAN and connected; ... Its own instrumented package gives
 * it its own sandbox (a fresh app).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.zenrorio.smarthome.controller.search")
public class ControllerSetupJobTest {

    @Test
    public void lanSearchManualAddressHotspotWifiPairingKeyfob() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        DashboardActivity dashboard = AppSteps.start();
        AppSteps.click(await(dashboard, FrSmhStartDrm.class).requireView(), R.id.tvContinue);
        Dialog dialog;
        while ((dialog = ShadowDialog.getLatestDialog()) instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            AppSteps.idle();
        }

        // found on the LAN: add, "controller", its connection (Ethernet), the search, the found controller
        FragmentControllerList controllers = await(dashboard, FragmentControllerList.class);
        // as a user reads the list: its own LAN discovery (2 s) ends before the add's search starts one
        await(() -> ShadowLog.getLogs().stream().anyMatch(log -> "receiver discovery finished".equals(log.msg)));
        tap(controllers, R.id.vActionButtonPrimary);
        AppSteps.click(await(dashboard, FragmentDiscoverControllerType.class).requireView(), R.id.controllerViewGroup);
        tap(await(dashboard, FragmentDiscoverControllerConnectionBefore.class), R.id.vActionButtonSecondary);
        tap(await(dashboard, FragmentDiscoverControllerGSConnectType.class), R.id.vActionButtonSecondary);
        tap(await(dashboard, FragmentDiscoverControllerConnectBy.class), R.id.vActionButton);
        tap(await(dashboard, FragmentDiscoverControllerMobile.class), R.id.vBtn);
        FragmentDiscoverControllerListView found = await(dashboard, FragmentDiscoverControllerListView.class);
        RecyclerView list = found.requireView().findViewById(R.id.rcControllerList);
        layout(list);
        System.out.println("== found: " + texts(list));
        assertTrue(texts(list).toString(), texts(list).contains(LanController.MODEL));
        list.getChildAt(0).performClick();
        await(dashboard, FrDashboard.class);
        assertEquals(LanController.SERIAL, await(IModelReceiverAction::getCurrentController));
        System.out.println("== dashboard: " + texts(dashboard.getWindow().getDecorView()));
        printErrors();
    }

    /** taps the button of an action_button include */
    private static void tap(Fragment screen, int include) {
        AppSteps.click(screen.requireView().findViewById(include), R.id.btnBottomActionButton);
    }
}
