/*
 * Shows an onboarding hint over the group-devices toolbar action. showDialogSpecific passes that
 * action's id to showHighlightMenu. The callback inflates the dialog, sizes the highlight from the
 * bounds it receives and sets the texts. Its close action records the hint as shown under varName.
 */
package com.zenrorio.smarthome.utils.onboarding.dialogsSpecific

import android.app.Activity
import android.content.Context
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.utils.onboarding.highlighter.FragmentWithToolbar
import com.zenrorio.smarthome.utils.onboarding.manager.ConstantsShown

class DialogOnbGroupIconDevice(activityWithToolbar: Activity?, parent: FragmentWithToolbar): DialogOnb(activityWithToolbar,parent) {

    companion object {
        val varName = ConstantsShown.DEVICE_GROUP_ICON.constNameMy
        /**
         * Reads the stored flag for varName, so callers can check it without creating this dialog.
         */
        fun getBeenShowed(): Boolean = getBeenShowed(varName)
    }

    override fun getVariableName() = varName

    override fun showDialogSpecific(context: Context) {
        showHighlightMenu(
            R.id.action_group_devices
        ) { coordX: Int, coordY: Int, width: Int, height: Int ->
            inflateDialog(context)
            // The four bounds from showHighlightMenu are passed on unchanged. If viewOnboarding or
            // viewHighlight is null, the safe calls do nothing.
            viewOnboarding?.viewHighlight?.setParams(coordX, coordY, width, height)
            viewOnboarding?.viewDialog?.setDialogStyle(
                titleInputId = R.string.onboarding_create_group_title,
                subtitleInputId = R.string.onboarding_create_group_subtitle,
                iconClose = true,
                idLayoutToInflate = null,
                actionPosition = { viewOnboarding?.setToGuideline1() },
                action = {
                    viewOnboarding?.actionClose()
                    setBeenShowed()
                }
            )
        }
    }
}
