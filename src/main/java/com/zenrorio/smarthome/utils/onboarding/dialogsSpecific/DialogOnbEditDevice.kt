/*
 * Shows a one-step onboarding dialog about editing a device. It is built like the device configure
 * dialog over the same sample layout, but with its own texts and key. After the layout is
 * inflated, the sample bulb card is filled in, the red circle image is hidden and another image is
 * shown. The action closes the overlay and records the dialog as shown under DEVICE_EDIT.
 */
package com.zenrorio.smarthome.utils.onboarding.dialogsSpecific

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView

import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.device.list.view.DeviceCard
import com.zenrorio.smarthome.utils.onboarding.highlighter.FragmentWithToolbar
import com.zenrorio.smarthome.utils.onboarding.manager.ConstantsShown

class DialogOnbEditDevice(activityWithToolbar: Activity?, parent: FragmentWithToolbar) : DialogOnb(activityWithToolbar, parent) {
    override fun showDialogSpecific(context: Context) {
        // Must come before styling. If viewOnboarding or viewDialog is null, the following safe
        // calls skip everything.
        inflateDialog(context)
        viewOnboarding?.viewDialog?.setDialogStyle(R.string.onboarding_edit_device_title,
            R.string.onboarding_edit_device_subtitle,
            true,
            R.layout.layout_onboarding_turn_device_on,
            context?:Application.getContext(),
            actionAfterInflate = { rootView ->
                val deviceCard = rootView.findViewById<DeviceCard>(R.id.deviceCard)
                deviceCard?.let {deviceCard->
                    initCard(deviceCard, R.drawable.ic_device_bulb_new, R.string.device_default_name_bulb, true, "100%", false)
                    // This runs inside the card's let block, so the red circle is hidden only when
                    // the card was found. If the card is missing, the circle keeps the visibility
                    // set in the layout.
                    rootView.findViewById<ImageView>(R.id.ivRedCircle)?.visibility = View.GONE
                }
                val imageview = rootView.findViewById<ImageView>(R.id.imageView)
                imageview?.visibility = View.VISIBLE
            },
            actionPosition = {viewOnboarding?.setToGuideline1()},
            action = {
                viewOnboarding?.actionClose()
                setBeenShowed()
            })
    }
    override fun getVariableName() = varName
    companion object {
        /**
         * Also returned by getVariableName, so the instance and the companion use the same key.
         */
        val varName = ConstantsShown.DEVICE_EDIT.constNameMy
        /**
         * Declared as a getter, so the stored flag is read each time it is accessed.
         */
        val beenShowed get() = getBeenShowed(varName)
    }
}
