/*
 * Swaps the activity's flContainter view between three notification settings screens. Each method
 * builds a new fragment and replaces whatever the container holds, giving each screen its own tag
 * so it can be found through the fragment manager. No transaction is added to the back stack, so
 * each screen handles back navigation itself, as FrNotifySettings does by routing to the
 * dashboard. commit() only schedules the swap, so the new fragment does not appear at once.
 */
package com.zenrorio.smarthome.settings.notify.common.util;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.ISettingsNotifyRouter;
import com.zenrorio.smarthome.settings.notify.common.view.FrNotifySettings;
import com.zenrorio.smarthome.settings.notify.push.view.FragmentSettingsPhoneName;
import com.zenrorio.smarthome.settings.notify.push.view.FragmentSettingsPush;

public class SettingsNotifyRouter implements ISettingsNotifyRouter {
    private AppCompatActivity activity;

    public SettingsNotifyRouter(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void viewNotifySettings() {
        FrNotifySettings frNotifySettings = new FrNotifySettings();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, frNotifySettings, "TAG_SETTINGS_NOTIFY").commit();
    }

    @Override
    public void viewSettingsPush() {
        FragmentSettingsPush fragmentSettingsPush = new FragmentSettingsPush();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, fragmentSettingsPush, "TAG_SETTINGS_PUSH").commit();
    }

    @Override
    public void viewSettingsPushName() {
        FragmentSettingsPhoneName fragmentSettingsPhoneName = new FragmentSettingsPhoneName();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.flContainter, fragmentSettingsPhoneName, "TAG_SETTINGS_PUSH_NAME").commit();
    }

}
