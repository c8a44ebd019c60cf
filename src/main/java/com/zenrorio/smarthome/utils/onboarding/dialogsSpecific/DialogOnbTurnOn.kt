/*
 * Shows an onboarding dialog with a sample bulb device card marked by a red circle, and keeps its
 * shown flag under the key taken from ConstantsShown.DEVICE_CREATE. showDialogSpecific inflates
 * the dialog, then hands setDialogStyle three callbacks. The first fills the inflated layout, the
 * second moves the view to guideline 1, and the third closes the dialog and records it as shown.
 */
package com.zenrorio.smarthome.utils.onboarding.dialogsSpecific

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.device.list.view.DeviceCard
import com.zenrorio.smarthome.utils.onboarding.highlighter.FragmentWithToolbar
import com.zenrorio.smarthome.utils.onboarding.manager.ConstantsShown

class DialogOnbTurnOn(activityWithToolbar: Activity?, parent: FragmentWithToolbar) :
    DialogOnb(activityWithToolbar, parent) {

    companion object {
        val varName: String = ConstantsShown.DEVICE_CREATE.constNameMy

        /**
         * Has no backing field, so every read asks DialogOnb again for the current flag under
         * varName.
         */
        val beenShowed: Boolean
            get() = DialogOnb.getBeenShowed(varName)
    }

    override fun showDialogSpecific(context: Context) {
        inflateDialog(context)
        viewOnboarding?.viewDialog?.setDialogStyle(
            R.string.onboarding_device_card_title,
            R.string.onboarding_device_card_subtitle,
            true,
            R.layout.layout_onboarding_turn_device_on,
            context,
            { parent ->
                parent.findViewById<DeviceCard>(R.id.deviceCard)?.let {
                    initCard(
                        it,
                        R.drawable.ic_device_bulb_new,
                        R.string.device_default_name_bulb,
                        true, "100%", false
                    )
                    // The card's red circle is shown only when a DeviceCard with id deviceCard
                    // exists in the layout.
                    it.findViewById<ImageView>(R.id.ivRedCircle).visibility = View.VISIBLE
                }
                // This lookup has no null check, so the inflated layout must contain an
                // ivRedCircle view.
                parent.findViewById<ImageView>(R.id.ivRedCircle).visibility = View.VISIBLE
            }, {
                viewOnboarding?.setToGuideline1()
            }, {
                viewOnboarding?.actionClose()
                // The flag is set only on this close path, after the dialog is closed.
                setBeenShowed()
            })

    }

    /**
     * Gives the base class the same key that the companion uses to read the shown flag.
     */
    override fun getVariableName(): String {
        return varName
    }

}
