// Stand-in for the host's phone: a phone always has an Android id (Settings.Secure.ANDROID_ID), which Robolectric
// leaves empty. Robolectric calls this plugin (META-INF/services in src/test/resources) as it sets up each run and
// test, before the application starts; the id is the one of this phone, the same in every run.
package com.zenrorio.standin;

import android.provider.Settings;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public class PhoneAndroidId implements TestEnvironmentLifecyclePlugin {
    public static final String ANDROID_ID = "5f2c0a7e13b94d68";

    @Override
    public void onSetupApplicationState() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, ANDROID_ID);
    }
}
