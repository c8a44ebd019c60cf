package com.zenrorio.smarthome.authorization.horizont;

import static com.zenrorio.smarthome.AppSteps.await;
import static com.zenrorio.smarthome.AppSteps.click;
import static com.zenrorio.smarthome.AppSteps.idle;
import static com.zenrorio.smarthome.AppSteps.printErrors;
import static com.zenrorio.smarthome.AppSteps.texts;
import static com.zenrorio.smarthome.AppSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalbenia.authorization.horizont.account.view.FragmentAccountVerifyRegistration;
import com.jalbenia.authorization.horizont.account.view.FragmentAccountVerifyRestore;
import com.jalbenia.authorization.horizont.domain.view.FragmentCreateDomain;
import com.jalbenia.authorization.horizont.domain.view.FragmentDomainList;
import com.jalbenia.authorization.horizont.account.view.FragmentCheckAccountLogin;
import com.jalbenia.authorization.horizont.account.view.FragmentCheckAccountRegistration;
import com.jalbenia.authorization.horizont.account.view.FragmentLogin;
import com.jalbenia.authorization.horizont.account.view.FragmentRegistration;
import com.zenrorio.smarthome.authorization.horizont.view.FrControllerControlHorizont;
import com.zenrorio.smarthome.authorization.horizont.view.FrControllerInfoHorizont;
import com.zenrorio.smarthome.authorization.horizont.view.FrControllerListHorizont;
import com.zenrorio.smarthome.controller.timezone.view.FragmentControllerTimezoneList;
import com.zenrorio.smarthome.controller.wifi.view.FragmentWifiList;
import com.jalbenia.smarthome.demo.LanController;
import com.zenrorio.smarthome.AppSteps;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.dashboard.view.FrDashboard;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.authorization.horizont.view.FrSmhStartHorizont;
import com.zenrorio.standin.CloudStandin;
import com.zenrorio.standin.StandinAccounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
    private static final String EMAIL = "owner@example.org";

    @Test
    public void cloudAccountJobs() throws Exception {
        StandinAccounts.reset();
        CloudStandin.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        DashboardActivity dashboard = AppSteps.start();
        View start = await(dashboard, FrSmhStartHorizont.class).requireView();
        assertEquals(Arrays.asList("Demo", "Sign in", "Create an account"), texts(start));

        // register: e-mail, password, the code the cloud sent; the list of the new account's controllers
        click(start, R.id.tvRegistration);
        View check = await(dashboard, FragmentCheckAccountRegistration.class).requireView();
        type(check, R.id.etAuthCheckAccount, EMAIL);
        click(check, R.id.btnBottomActionButton);
        acceptDialogs();
        View password = await(dashboard, FragmentRegistration.class).requireView();
        type(password, R.id.etAuthPassword, "secret12");
        click(password, R.id.btnBottomActionButton);
        View code = await(dashboard, FragmentAccountVerifyRegistration.class).requireView();
        type(code, R.id.etAuthEnterCode, StandinAccounts.lastCode(EMAIL));
        click(code, R.id.btnBottomActionButton);
        await(dashboard, FrControllerListHorizont.class);
        assertTrue(StandinAccounts.find(EMAIL).get(0).active);
        printErrors();
        logout(dashboard);

        // log in: an unknown e-mail and a wrong password get the app's messages
        View login = signIn(dashboard, "nobody@example.org");
        assertEquals("Login check account not exist error", await(ShadowToast::getTextOfLatestToast));
        type(login, R.id.etAuthCheckAccount, EMAIL);
        click(login, R.id.btnBottomActionButton);
        View pass = await(dashboard, FragmentLogin.class).requireView();
        type(pass, R.id.etAuthLoginPass, "wrong");
        click(pass, R.id.btnBottomActionButton);
        assertEquals("Message request error unauthorized", await(() -> ShadowToast.shownToastCount() > 1 ? ShadowToast.getTextOfLatestToast() : null));
        type(pass, R.id.etAuthLoginPass, "secret12");
        click(pass, R.id.btnBottomActionButton);
        await(dashboard, FrControllerListHorizont.class);
        logout(dashboard);

        // restore the password: a code by e-mail, then a new password
        click(signIn(dashboard, EMAIL), R.id.btnBottomActionButton);
        click(await(dashboard, FragmentLogin.class).requireView(), R.id.btnAuthLoginViaSMS);
        code = await(dashboard, FragmentAccountVerifyRestore.class).requireView();
        type(code, R.id.etAuthEnterCode, StandinAccounts.lastCode(EMAIL));
        click(code, R.id.btnBottomActionButton);
        password = await(dashboard, FragmentRegistration.class).requireView();
        type(password, R.id.etAuthPassword, "better34");
        click(password, R.id.btnBottomActionButton);
        await(dashboard, FrControllerListHorizont.class);
        assertEquals("better34", StandinAccounts.find(EMAIL).get(0).password);

        // a new domain from the toolbar's domain menu; the domain list shows it
        domainMenu(dashboard).getChildAt(0).performClick();
        View create = await(dashboard, FragmentCreateDomain.class).requireView();
        type(create, R.id.etAuthDomainName, "Country house");
        shadowOf(dashboard).clickMenuItem(R.id.action_create_done);
        await(dashboard, FrControllerListHorizont.class);
        await(() -> CloudStandin.domainNames(EMAIL).contains("Country house"));
        RecyclerView menu = domainMenu(dashboard);
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        View domains = await(dashboard, FragmentDomainList.class).requireView();
        AppSteps.layout(domains);
        System.out.println("== domains: " + texts(domains));
        assertTrue(texts(domains).contains("Country house"));
        printErrors();

        // a controller (the LAN controller stand-in) joins the cloud in the new domain: the list shows it
        CloudStandin.addController("Country house", LanController.SERIAL, LanController.MODEL, LanController.PORT);
        dashboard.onBackPressed();
        AppSteps.find(domainMenu(dashboard), TextView.class, "Country house").performClick();
        RecyclerView rv = await(dashboard, FrControllerListHorizont.class).requireView().findViewById(R.id.rwControllerList);
        await(() -> rv.getAdapter().getItemCount() > 0);
        AppSteps.layout(rv);
        System.out.println("== controllers: " + texts(rv));
        rv.getChildAt(0).performClick();
        await(() -> IModelReceiverAction.hasCurrentController());
        AppSteps.await(dashboard, FrDashboard.class);
        System.out.println("== connected: " + texts(dashboard.getWindow().getDecorView()));
        printErrors();

        // the controller's control screen (profile tab): its time zone and Wi-Fi as the controller gives them
        dashboard.findViewById(R.id.action_dashboard_profile).performClick();
        idle();
        System.out.println("== profile: " + texts(dashboard.getWindow().getDecorView()) + " demo " + IModelReceiverAction.isCurrentControllerDemo());
        View item = await(() -> AppSteps.find(dashboard.getWindow().getDecorView(), TextView.class, "Profile nav controller"));
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        View control = await(dashboard, FrControllerControlHorizont.class).requireView();
        TextView zone = control.findViewById(R.id.vAuthControllerInfoTimezoneValue);
        await(() -> zone.getText().length() > 0);
        System.out.println("== control: " + texts(control));
        click(control, R.id.vAuthControllerInfoTimezone);
        View zones = await(dashboard, FragmentControllerTimezoneList.class).requireView();
        AppSteps.layout(zones);
        System.out.println("== time zones: " + texts(zones));
        dashboard.onBackPressed();
        click(await(dashboard, FrControllerControlHorizont.class).requireView(), R.id.vAuthControllerInfoWifi);
        View wifi = await(dashboard, FragmentWifiList.class).requireView();
        AppSteps.layout(wifi);
        System.out.println("== wifi: " + texts(wifi));
        dashboard.onBackPressed();
        click(await(dashboard, FrControllerControlHorizont.class).requireView(), R.id.vAuthControllerInfoAbout);
        View info = await(dashboard, FrControllerInfoHorizont.class).requireView();
        System.out.println("== info: " + texts(info));
        printErrors();
    }

    /** The domain menu that a tap on the toolbar's title opens, once the list has its domains (tapped again while they load). */
    private static RecyclerView domainMenu(DashboardActivity dashboard) throws Exception {
        await(dashboard, FrControllerListHorizont.class);
        return await(() -> {
            dashboard.findViewById(R.id.clTitleToolbarSpinnerContainer).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            RecyclerView menu = dialog.findViewById(R.id.rvAuthDomainListMenu);
            try {
                AppSteps.layout(menu);
                if (menu.getChildCount() > 2) return menu;
            } catch (IndexOutOfBoundsException reloading) {
                // the list reloads its domains
            }
            dialog.dismiss();
            return null;
        });
    }

    private static View signIn(DashboardActivity dashboard, String email) throws Exception {
        click(await(dashboard, FrSmhStartHorizont.class).requireView(), R.id.btnLogin);
        View check = await(dashboard, FragmentCheckAccountLogin.class).requireView();
        type(check, R.id.etAuthCheckAccount, email);
        click(check, R.id.btnBottomActionButton);
        return check;
    }

    private static void logout(DashboardActivity dashboard) throws Exception {
        shadowOf(dashboard).clickMenuItem(R.id.action_logout);
        await(dashboard, FrSmhStartHorizont.class);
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
