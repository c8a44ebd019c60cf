/*
 * Shows one onboarding hint that explains the delete and move actions for a device.
 * showDialogSpecific passes both menu ids and a bounds callback to showHighlightMenu. The callback
 * inflates the dialog, draws an oval highlight at the given coordinates and sets the
 * move-and-delete texts. Closing records the DEVICE_REMOVE_EDIT flag.
 */
package com.zenrorio.smarthome.utils.onboarding.dialogsSpecific

import android.app.Activity
import android.content.Context
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.utils.onboarding.highlighter.FragmentWithToolbar
import com.zenrorio.smarthome.utils.onboarding.highlighter.HighlightType
import com.zenrorio.smarthome.utils.onboarding.manager.ConstantsShown

class DialogOnbMoveAndDelete(activityWithToolbar: Activity?, parent: FragmentWithToolbar): DialogOnb(activityWithToolbar,parent) {

    companion object {
        val varName = ConstantsShown.DEVICE_REMOVE_EDIT.constNameMy
        fun getBeenShowed(): Boolean = getBeenShowed(varName)
    }

    override fun getVariableName() = varName

    override fun showDialogSpecific(context: Context) {
        // The ids are passed delete first, then move. The callback still receives a single set of
        // x, y, width and height.
        showHighlightMenu(
            R.id.action_delete_device,
            R.id.action_move_device,
            { coordX: Int, coordY: Int, width: Int, height: Int ->
                inflateDialog(context)
                // OVAL is the one change from the other hints here, which omit type and take the
                // default of setParams.
                viewOnboarding?.viewHighlight?.setParams(coordX, coordY, width, height,type = HighlightType.OVAL)
                viewOnboarding?.viewDialog?.setDialogStyle(
                    titleInputId = R.string.onboarding_move_and_delete_title,
                    subtitleInputId = R.string.onboarding_move_and_delete_subtitle,
                    iconClose = true,
                    idLayoutToInflate = null,
                    actionPosition = { viewOnboarding?.setToGuideline1() },
                    action = {
                        viewOnboarding?.actionClose()
                        setBeenShowed()
                    }
                )
            }
        )
    }
}
