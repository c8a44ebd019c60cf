/*
 * Keeps one random token in the same preferences file that ApplicationHelper uses, and creates it
 * on the first request.
 */
package com.zenrorio.smarthome.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class LocalAccessTokenHelper {

    private static final String PREFERENCES_NAME = "NAME_PREFERENCE_FOR_APP";
    private static final String KEY_LOCAL_ACCESS_TOKEN = "PREFERENCE_KEY_LOCAL_ACCESS_TOKEN";

    /**
     * @return the token this app gives the controllers it connects to locally; made once and kept
     */
    public static synchronized String getLocalAccessToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_LOCAL_ACCESS_TOKEN, null);
        // An absent or empty stored value leads to a new token: a random UUID with its hyphens
        // removed, which is 32 hex characters. synchronized stops two threads from each creating
        // and storing a different token. apply writes to disk later, but the in-memory preferences
        // hold the value at once.
        if (token == null || token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString(KEY_LOCAL_ACCESS_TOKEN, token).apply();
        }
        return token;
    }
}
