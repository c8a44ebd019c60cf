/*
 * Defines the navigation contract for the account, domain and invite screens, with one method per
 * screen, each taking an optional Bundle of arguments. AuthHorizontRouter implements it by
 * replacing fragments inside the host activity.
 */
package com.jalbenia.authorization.horizont.common.utils;

import android.os.Bundle;

public interface IAuthHorizontRouter {
    void viewAccountVerifyRegistration(final Bundle oBundle);
    void viewAccountVerifyRestore(final Bundle oBundle);
    void viewCheckAccountLogin(final Bundle oBundle);
    void viewCheckAccountRegistration(final Bundle oBundle);
    void viewCreateDomains(final Bundle oBundle);
    void viewCreateInvite(final Bundle oBundle);
    void viewInviteDialog(final Bundle oBundle);
    void viewInviteFragment(final Bundle oBundle);
    void viewListDomains(final Bundle oBundle);
    void viewLogin(final Bundle oBundle);
    void viewRegistration(final Bundle oBundle);
    void viewSettingDomains(final Bundle oBundle);
}
