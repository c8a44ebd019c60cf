/*
 * Onboarding hint that overlays a dropdown icon on the activity's spinner selector view.
 * showDialog opens it while its preference flag allows the hint and no fragment with its tag is
 * attached, and the base class clears the flag once the hint is displayed.
 */
package com.zenrorio.smarthome.controller.common.view.Dialogs;

import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.R;

public class DialogHighlightMenuRoom  extends DialogFullScreenInfoHighlight {

    private static final String PREFERENCE_HINT_ROOM_MENU = "PREFERENCE_HINT_ROOM_MENU";
    private static final String TAG_DIALOG_HINT_ROOM_MENU = "TAG_DIALOG_HINT_ROOM_MENU";

    public DialogHighlightMenuRoom() {
        super(R.string.dialog_info_onboard_title,
                R.string.dialog_info_onboard_maintext,
                R.id.ivSpinnerSelector,
                R.drawable.ic_dropdown_menu,
                PREFERENCE_HINT_ROOM_MENU);
    }

    /**
     * Repeated calls add no second copy while the first one is still attached under the tag.
     */
    public static void showDialog(FragmentManager fm) {
        if (checkNeedShowHint(PREFERENCE_HINT_ROOM_MENU)) {
            if (!checkDialogIsShown(fm, TAG_DIALOG_HINT_ROOM_MENU)) {
                new DialogHighlightMenuRoom().show(fm, TAG_DIALOG_HINT_ROOM_MENU);
            }
        }
    }
}
