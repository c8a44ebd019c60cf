/*
 * Grouping hint that highlights the device-grouping action with a white group icon. showDialog
 * opens it only while its preference flag is unset or true and no fragment with its tag is
 * attached. Displaying the hint clears the flag, so it appears once.
 */
package com.zenrorio.smarthome.controller.common.view.Dialogs;

import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.R;

public class DialogHighlightGrouping extends DialogFullScreenInfoHighlight {

    private static final String PREFERENCE_HINT_GROUPING = "PREFERENCE_HINT_GROUPING";
    private static final String TAG_DIALOG_HINT_GROUPING = "TAG_DIALOG_HINT_GROUPING";

    public DialogHighlightGrouping() {
        // The action id is looked up in the host activity to position the overlay icon.
        super(R.string.dialog_info_device_grouping_title,
                R.string.dialog_info_device_grouping_maintext,
                R.id.action_group_devices,
                R.drawable.ic_group_white,
                PREFERENCE_HINT_GROUPING);
    }

    public static void showDialog(FragmentManager fm) {
        if (checkNeedShowHint(PREFERENCE_HINT_GROUPING)) {
            if (!checkDialogIsShown(fm, TAG_DIALOG_HINT_GROUPING)) {
                new DialogHighlightGrouping().show(fm, TAG_DIALOG_HINT_GROUPING);
            }
        }
    }
}
