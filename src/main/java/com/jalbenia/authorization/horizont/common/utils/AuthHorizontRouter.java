/*
 * Switches the host activity's single container, R.id.flContainter, between the account, domain
 * and invite screens. Each method creates a new fragment, attaches the given Bundle as its
 * arguments, and commits a replace transaction tagged with a screen-specific constant from
 * AuthHorizontConstants. Every transaction is pushed to the back stack under the shared name
 * "SMH_COMMON_FRAGMENT_STACK", so Back returns to the previous screen. The only state is the
 * activity given at construction, whose layout must contain that container id. commit() runs
 * asynchronously and throws IllegalStateException if called after the activity has saved its
 * state.
 */
package com.jalbenia.authorization.horizont.common.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalbenia.authorization.horizont.R;
import com.jalbenia.authorization.horizont.account.view.FragmentAccountVerifyRegistration;
import com.jalbenia.authorization.horizont.account.view.FragmentAccountVerifyRestore;
import com.jalbenia.authorization.horizont.account.view.FragmentCheckAccountLogin;
import com.jalbenia.authorization.horizont.account.view.FragmentCheckAccountRegistration;
import com.jalbenia.authorization.horizont.account.view.FragmentLogin;
import com.jalbenia.authorization.horizont.account.view.FragmentRegistration;
import com.jalbenia.authorization.horizont.domain.view.FragmentCreateDomain;
import com.jalbenia.authorization.horizont.domain.view.FragmentDomainList;
import com.jalbenia.authorization.horizont.domain.view.FragmentSettingDomain;
import com.jalbenia.authorization.horizont.invite.view.FragmentInvite;
import com.jalbenia.authorization.horizont.invite.view.FragmentInviteCreate;
import com.jalbenia.authorization.horizont.invite.view.FragmentInviteScanner;

public class AuthHorizontRouter implements IAuthHorizontRouter {

    /**
     * Every transaction goes through this activity's support FragmentManager; no other state is
     * kept between calls.
     */
    private AppCompatActivity activity;

    public AuthHorizontRouter(final AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void viewCheckAccountLogin(final Bundle oBundle) {
        FragmentCheckAccountLogin fragment = new FragmentCheckAccountLogin();
        // A null bundle leaves the arguments unset, so the fragment's getArguments() returns null
        // rather than an empty Bundle.
        if (oBundle != null) {
            fragment.setArguments(oBundle);
        }
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment currently occupies the container before adding this
        // one; addToBackStack lets Back undo the replace and bring the previous screen back.
        transaction
                .replace(R.id.flContainter, fragment, AuthHorizontConstants.TAG_LOGIN_CHECK_ACCOUNT)
                .addToBackStack("SMH_COMMON_FRAGMENT_STACK")
                .commit();
    }

    @Override
    public void viewRegistration(final Bundle oBundle) {
        // Same pattern as the other screens; the tag TAG_REGISTRATION is what a later
        // findFragmentByTag lookup would match.
        final FragmentRegistration mScreenFragment = new FragmentRegistration();
        if (oBundle != null) {
            mScreenFragment.setArguments(oBundle);
        }
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction
                .replace(R.id.flContainter, mScreenFragment, AuthHorizontConstants.TAG_REGISTRATION)
                .addToBackStack("SMH_COMMON_FRAGMENT_STACK")
                .commit();
    }

    @Override
    public void viewAccountVerifyRegistration(final Bundle oBundle) {
        // A fresh instance is created on every call, so any state from an earlier instance of this
        // screen is not reused.
        FragmentAccountVerifyRegistration fragment = new FragmentAccountVerifyRegistration();
        if (oBundle != null) {
            fragment.setArguments(oBundle);
        }
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction
                .replace(R.id.flContainter, fragment, AuthHorizontConstants.TAG_ACCOUNT_VERIFY_REGISTRATION)
                .addToBackStack("SMH_COMMON_FRAGMENT_STACK")
                .commit();
    }


    @Override
    public void viewCheckAccountRegistration(final Bundle oBundle) {
        // The arguments Bundle is shared with the fragment as is, so the caller should not change
        // it after this call.
        FragmentCheckAccountRegistration fragment = new FragmentCheckAccountRegistration();
        if (oBundle != null) {
            fragment.setArguments(oBundle);
        }
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction
                .replace(R.id.flContainter, fragment, AuthHorizontConstants.TAG_REGISTRATION_CHECK_ACCOUNT)
                .addToBackStack("SMH_COMMON_FRAGMENT_STACK")
                .commit();
    }

    @Override
    public void viewLogin(final Bundle oBundle) {
        // Each call adds another back-stack entry, so calling this twice in a row needs two Back
        // presses to leave the screen.
        final FragmentLogin mScreenFragment = new FragmentLogin();
        if (oBundle != null) {
            mScreenFragment.setArguments(oBundle);
        }
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction
                .replace(R.id.flContainter, mScreenFragment, AuthHorizontConstants.TAG_LOGIN)
                .addToBackStack("SMH_COMMON_FRAGMENT_STACK")
                .commit();
    }

    @Override
    public void viewAccountVerifyRestore(final Bundle oBundle) {
        // Shown with the same replace-and-push transaction as the registration verification
        // screen, but under its own tag.
        FragmentAccountVerifyRestore fragment = new FragmentAccountVerifyRestore();
        if (oBundle != null) {
            fragment.setArguments(oBundle);
        }
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction
                .replace(R.id.flContainter, fragment, AuthHorizontConstants.TAG_ACCOUNT_VERIFY_RESTORE)
                .addToBackStack("SMH_COMMON_FRAGMENT_STACK")
                .commit();
    }

    @Override
    public void viewCreateDomains(final Bundle oBundle) {
        // The tag TAG_CREATE_DOMAINS distinguishes this screen in the FragmentManager from the
        // domain settings and domain list screens.
        FragmentCreateDomain fragmentCreateDomain = new FragmentCreateDomain();
        if (oBundle != null) {
            fragmentCreateDomain.setArguments(oBundle);
        }
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction
                .replace(R.id.flContainter, fragmentCreateDomain, AuthHorizontConstants.TAG_CREATE_DOMAINS)
                .addToBackStack("SMH_COMMON_FRAGMENT_STACK")
                .commit();
    }

    @Override
    public void viewSettingDomains(final Bundle oBundle) {
        // Any domain identifiers the screen needs must arrive in the bundle, because the router
        // passes nothing else.
        FragmentSettingDomain fragmentSettingDomain = new FragmentSettingDomain();
        if (oBundle != null) {
            fragmentSettingDomain.setArguments(oBundle);
        }
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction
                .replace(R.id.flContainter, fragmentSettingDomain, AuthHorizontConstants.TAG_SETTING_DOMAINS)
                .addToBackStack("SMH_COMMON_FRAGMENT_STACK")
                .commit();
    }

    @Override
    public void viewListDomains(final Bundle oBundle) {
        // Unlike the other methods, the manager and transaction locals here are not final, but the
        // behaviour is identical.
        final FragmentDomainList fragmentDomainList = new FragmentDomainList();
        if (oBundle != null) {
            fragmentDomainList.setArguments(oBundle);
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction
                .replace(R.id.flContainter, fragmentDomainList, AuthHorizontConstants.TAG_LIST_DOMAINS)
                .addToBackStack("SMH_COMMON_FRAGMENT_STACK")
                .commit();
    }

    @Override
    public void viewInviteDialog(final Bundle oBundle) {
        FragmentInviteScanner fragmentInviteScanner = new FragmentInviteScanner();
        // There is no null check here; Fragment.setArguments(null) is accepted and has the same
        // effect as skipping the call.
        fragmentInviteScanner.setArguments(oBundle);
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction
                .replace(R.id.flContainter, fragmentInviteScanner, AuthHorizontConstants.TAG_INVITES_FRAGMENT)
                .addToBackStack("SMH_COMMON_FRAGMENT_STACK")
                .commit();
    }

    @Override
    public void viewCreateInvite(final Bundle oBundle) {
        FragmentInviteCreate fragmentInviteCreate = new FragmentInviteCreate();
        // The bundle is applied unconditionally, as in the other invite screens.
        fragmentInviteCreate.setArguments(oBundle);
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction
                .replace(R.id.flContainter, fragmentInviteCreate, AuthHorizontConstants.TAG_CREATE_INVITES_FRAGMENT)
                .addToBackStack("SMH_COMMON_FRAGMENT_STACK")
                .commit();
    }

    @Override
    public void viewInviteFragment(final Bundle oBundle) {
        final FragmentInvite fragmentInvite = new FragmentInvite();
        // Shown under TAG_VIEW_INVITE and pushed onto the same shared back-stack name as every
        // other screen.
        fragmentInvite.setArguments(oBundle);
        final FragmentManager fragmentManager = activity.getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction
                .replace(R.id.flContainter, fragmentInvite, AuthHorizontConstants.TAG_VIEW_INVITE)
                .addToBackStack("SMH_COMMON_FRAGMENT_STACK")
                .commit();
    }

}
