/*
 * Push-notification info hint. showDialog opens it only while its preference flag is unset or true
 * and no fragment with its tag is attached. Tapping the confirm button writes false, so the hint
 * does not show again.
 */
package com.zenrorio.smarthome.controller.common.view.Dialogs;

import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.R;

public class DialogInfoPushNotifications extends DialogFullScreenInfo {

    private static final String PREFERENCE_HINT_PUSH = "PREFERENCE_HINT_PUSH";
    private static final String TAG_DIALOG_HINT_PUSH = "TAG_DIALOG_HINT_PUSH";

    public DialogInfoPushNotifications() {
        super(R.string.dialog_info_device_push_notification_title,
                R.string.dialog_info_device_push_notification_maintext,
                PREFERENCE_HINT_PUSH);
    }

    /**
     * Checks the preference first and the fragment manager second, and opens the dialog only if
     * both checks pass.
     */
    public static void showDialog(FragmentManager fm) {
        if (checkNeedShowHint(PREFERENCE_HINT_PUSH)) {
            if (!checkDialogIsShown(fm, TAG_DIALOG_HINT_PUSH)) {
                new DialogInfoPushNotifications().show(fm, TAG_DIALOG_HINT_PUSH);
            }
        }
    }

}
