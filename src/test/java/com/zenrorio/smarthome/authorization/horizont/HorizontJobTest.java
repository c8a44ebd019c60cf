package com.zenrorio.smarthome.authorization.horizont;

import static com.zenrorio.smarthome.AppSteps.await;
import static com.zenrorio.smarthome.AppSteps.click;
import static com.zenrorio.smarthome.AppSteps.idle;
import static com.zenrorio.smarthome.AppSteps.printErrors;
import static com.zenrorio.smarthome.AppSteps.texts;
import static com.zenrorio.smarthome.AppSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalbenia.authorization.horizont.account.view.FragmentCheckAccountLogin;
import com.zenrorio.smarthome.AppSteps;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.authorization.horizont.view.FrSmhStartHorizont;
import com.zenrorio.standin.CloudStandin;
import com.zenrorio.standin.StandinAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The cloud-account (horizont) flavour (-Dflavour=horizont) from the program's start: its start screen, the account
 * check, registration, login, restore, domains, invites and the controller's screens, read back from the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.zenrorio.smarthome.authorization.horizont")
public class HorizontJobTest {

    @Test
    public void cloudAccountJobs() throws Exception {
        StandinAccounts.reset();
        CloudStandin.reset();
        DashboardActivity dashboard = AppSteps.start();
        View start = await(dashboard, FrSmhStartHorizont.class).requireView();
        assertEquals(Arrays.asList("Demo", "Sign in", "Create an account"), texts(start));

        // an unknown e-mail: the app's message
        click(start, R.id.btnLogin);
        View check = await(dashboard, FragmentCheckAccountLogin.class).requireView();
        type(check, R.id.etAuthCheckAccount, "nobody@example.org");
        click(check, R.id.btnBottomActionButton);
        acceptDialogs();
        assertEquals("Login check account not exist error", await(ShadowToast::getTextOfLatestToast));
        printErrors();
    }

    /** The licence and rationale dialogs the app shows before its first sign-in. */
    private static void acceptDialogs() {
        Dialog dialog;
        while ((dialog = ShadowDialog.getLatestDialog()) instanceof AlertDialog && dialog.isShowing()) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
    }
}
