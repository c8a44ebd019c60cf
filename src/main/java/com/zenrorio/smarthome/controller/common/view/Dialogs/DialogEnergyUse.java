/*
 * Energy-use info hint. showDialog opens it only while its preference flag still allows the hint
 * and no fragment with its tag is attached, and confirming the dialog clears that flag.
 */
package com.zenrorio.smarthome.controller.common.view.Dialogs;

import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.R;

public class DialogEnergyUse extends DialogFullScreenInfo {

    private static final String PREFERENCE_HINT_ENERGY = "PREFERENCE_HINT_ENERGY";
    private static final String TAG_DIALOG_HINT_ENERGY = "TAG_DIALOG_HINT_ENERGY";

    public DialogEnergyUse() {
        // Passes its preference key so the confirm button clears the same flag that showDialog
        // checks.
        super(R.string.dialog_info_device_push_energyuse_title,
                R.string.dialog_info_device_push_energyuse_maintext,
                PREFERENCE_HINT_ENERGY);
    }

    public static void showDialog(FragmentManager fm) {
        if (checkNeedShowHint(PREFERENCE_HINT_ENERGY)) {
            if (!checkDialogIsShown(fm, TAG_DIALOG_HINT_ENERGY)) {
                new DialogEnergyUse().show(fm, TAG_DIALOG_HINT_ENERGY);
            }
        }
    }

}
