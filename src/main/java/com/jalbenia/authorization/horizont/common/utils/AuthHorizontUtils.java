/*
 * Keeps the authorization session in the SharedPreferences file AUTH_HORIZONT_PREF_NAME: the
 * current account id, its email or phone, and the domain chosen for adding a controller. It also
 * validates new domain names. Writes use apply(), which updates memory at once and disk later, so
 * a read right after a save sees the new value. Missing values come back as sentinels: null for
 * the account id, -1 for the domain id and an empty string for the account.
 */
package com.jalbenia.authorization.horizont.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenrorio.smarthome.common.util.CommonUtils;
import com.jalbenia.authorization.horizont.R;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AuthHorizontUtils {

    /**
     * A -1 sentinel meaning "no id"; getCurrentAccountId also uses it as its default.
     */
    public static final long UNDEFINED_CONTROLLER_ID = -1L;
    public static final long UNDEFINED_DOMAIN_ID = -1L;

    public final static String CONTROLLER_HOTSPOT_IP = "192.168.200.1";
    public final static String CONTROLLER_HOTSPOT_PORT = "60000";
    public static final String DEFAULT_LOCAL_TOKEN = "aGksbWF4ISBrYWsgZGVsYT8=";

    public AuthHorizontUtils() {
    }

    public static boolean isEmailAuthorization() {
        return true;
    }

    public static void saveCurrentAccountId(Long currentAccountId, Context context){
        // Mode 0 is Context.MODE_PRIVATE, and every method here opens the same file.
        final SharedPreferences settings = context.getSharedPreferences(AuthHorizontConstants.AUTH_HORIZONT_PREF_NAME, 0);
        final SharedPreferences.Editor editor = settings.edit();
        // putLong takes a primitive, so a null currentAccountId throws NullPointerException while
        // unboxing.
        editor.putLong(AuthHorizontConstants.PREFERENCE_ACCOUNT_ID, currentAccountId);
        editor.apply();
    }

    public static Long getCurrentAccountId(Context context) {
        final SharedPreferences settings = context.getSharedPreferences(AuthHorizontConstants.AUTH_HORIZONT_PREF_NAME, 0);
        Long accountId = settings.getLong(AuthHorizontConstants.PREFERENCE_ACCOUNT_ID, UNDEFINED_CONTROLLER_ID);
        // A missing key and a stored -1 both come back as null.
        return accountId == UNDEFINED_CONTROLLER_ID ? null : accountId;
    }

    public static String getCurrentAccount(final Context context) {

        final SharedPreferences settings = context.getSharedPreferences(AuthHorizontConstants.AUTH_HORIZONT_PREF_NAME, 0);

        // isEmailAuthorization chooses which key identifies the account; a missing key yields "".
        if (isEmailAuthorization()) {
            return settings.getString(AuthHorizontConstants.PREFERENCE_ACCOUNT_EMAIL, "");
        } else {
            return settings.getString(AuthHorizontConstants.PREFERENCE_ACCOUNT_PHONE, "");
        }
    }

    /**
     * Clears the account id, phone and email, so isAuthorized returns false afterwards. The
     * selected domain id is kept and needs resetCurrentDomainId.
     */
    public static void resetAuthorization(final Context context) {
        final SharedPreferences settings = context.getSharedPreferences(AuthHorizontConstants.AUTH_HORIZONT_PREF_NAME, 0);
        final SharedPreferences.Editor editor = settings.edit();

        editor.remove(AuthHorizontConstants.PREFERENCE_ACCOUNT_ID);
        editor.remove(AuthHorizontConstants.PREFERENCE_ACCOUNT_PHONE);
        editor.remove(AuthHorizontConstants.PREFERENCE_ACCOUNT_EMAIL);
        editor.apply();
    }

    /**
     * Authorization is judged only by the email or phone string, not by the stored id.
     */
    public static boolean isAuthorized(final Context context) {
        String account = getCurrentAccount(context);
        return account != null && !account.isEmpty();
    }

    public static boolean stopSubscription(Disposable subscription) {
        return CommonUtils.stopSubscription(subscription);
    }

    public static void saveCurrentDomainId(Long currentDomainId, Context context) {
        final SharedPreferences settings = context.getSharedPreferences(AuthHorizontConstants.AUTH_HORIZONT_PREF_NAME, 0);
        final SharedPreferences.Editor editor = settings.edit();
        editor.putLong(AuthHorizontConstants.PREFERENCE_DOMAIN_ID_TO_ADD_CONTROLLER, currentDomainId);
        editor.apply();
    }

    public static Long getCurrentDomainId(final Context context) {
        final SharedPreferences settings = context.getSharedPreferences(AuthHorizontConstants.AUTH_HORIZONT_PREF_NAME, 0);
        // Returns -1 when nothing was saved, never null.
        return settings.getLong(AuthHorizontConstants.PREFERENCE_DOMAIN_ID_TO_ADD_CONTROLLER, UNDEFINED_DOMAIN_ID);
    }

    public static void resetCurrentDomainId(final Context context) {
        final SharedPreferences settings = context.getSharedPreferences(AuthHorizontConstants.AUTH_HORIZONT_PREF_NAME, 0);
        final SharedPreferences.Editor editor = settings.edit();
        editor.remove(AuthHorizontConstants.PREFERENCE_DOMAIN_ID_TO_ADD_CONTROLLER);
        editor.apply();
    }

    public static boolean checkDomainName(final String domainName,
                                          final List<String> scriptNames) {
        return AuthHorizontUtils.getWrongDomainNameError(domainName, scriptNames) == null;
    }

    /**
     * Returns a string resource id describing the problem, or null when the name is acceptable. A
     * null or empty name gives the empty-field error, and an exact, case-sensitive match in
     * scriptNames gives the not-unique error. For example, "Home" against ["Home"] fails, while
     * "home" passes.
     */
    public static Integer getWrongDomainNameError(final String domainName,
                                                  final List<String> scriptNames) {
        Integer result = null;
        if (domainName == null || domainName.isEmpty()) {
            result = R.string.authorization_domain_create_name_empty_field;
        } else if (scriptNames.contains(domainName)) {
            result = R.string.authorization_domain_create_name_not_unique;
        }
        return result;
    }
}
