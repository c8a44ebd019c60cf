/*
 * Shows a two-step onboarding dialog about grouping devices, using one dialog view for both steps.
 * The first styling shows a layout with two sample bulb cards. Its action restyles the same
 * viewDialog with the second title and subtitle over the same layout and fills the cards again.
 * setBeenShowed is called only from the second step's action, after the overlay is closed, so the
 * DEVICE_GROUP flag is stored only once both steps have run.
 */
package com.zenrorio.smarthome.utils.onboarding.dialogsSpecific

import android.app.Activity
import android.content.Context

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.device.list.view.DeviceCard
import com.zenrorio.smarthome.utils.onboarding.highlighter.FragmentWithToolbar
import com.zenrorio.smarthome.utils.onboarding.manager.ConstantsShown

class DialogOnbDeviceGroup(activityWithToolbar: Activity?, parent: FragmentWithToolbar) : DialogOnb(activityWithToolbar, parent) {
    override fun showDialogSpecific(context: Context) {
        // Needed before the first setDialogStyle. If viewOnboarding or viewDialog is null, the
        // safe calls skip both steps silently.
        inflateDialog(context)
        // Step one passes false as the third argument and step two passes true. Step one's cards
        // get initCard with five arguments, while step two adds a final true. Apart from the
        // texts, these arguments are all that set the steps apart, since both use
        // layout_device_grouping_onboarding1 and the first guideline. A card id missing from the
        // layout is skipped by its null check in either step.
        viewOnboarding?.viewDialog?.setDialogStyle(R.string.onboarding_deice_grouping_title,
            R.string.onboarding_deice_grouping_subtitle,
            false,
            R.layout.layout_device_grouping_onboarding1,
            context,
            actionAfterInflate = { rootView ->
                val deviceCard1 = rootView.findViewById<DeviceCard>(R.id.card1)
                deviceCard1?.let {deviceCard->
                    initCard(deviceCard,
                        R.drawable.ic_device_bulb_new, R.string.device_default_name_bulb, true, "100%")
                }
                val deviceCard2 = rootView.findViewById<DeviceCard>(R.id.card2)
                deviceCard2?.let {deviceCard->
                    initCard(deviceCard,
                        R.drawable.ic_device_bulb_new, R.string.device_default_name_bulb, true, "100%")
                }
            },
            actionPosition = {viewOnboarding?.setToGuideline1()},
            action = {
                // Second step of the grouping onboarding
                viewOnboarding?.viewDialog?.setDialogStyle(R.string.onboarding_deice_grouping_title2,
                    R.string.onboarding_deice_grouping_subtitle2,
                    true,
                    R.layout.layout_device_grouping_onboarding1,
                    context,
                    actionAfterInflate = { rootView ->
                        val deviceCard1 = rootView.findViewById<DeviceCard>(R.id.card1)
                        deviceCard1?.let {deviceCard->
                            initCard(deviceCard,
                                R.drawable.ic_device_bulb_new, R.string.device_default_name_bulb, true, "100%", true)
                        }
                        val deviceCard2 = rootView.findViewById<DeviceCard>(R.id.card2)
                        deviceCard2?.let {deviceCard->
                            initCard(deviceCard,
                                R.drawable.ic_device_bulb_new, R.string.device_default_name_bulb, true, "100%", true)
                        }
                    },
                    actionPosition = {viewOnboarding?.setToGuideline1()},
                    action = {
                        viewOnboarding?.actionClose()
                        setBeenShowed()
                    })
            }
            )
    }
    override fun getVariableName() = varName
    companion object {
        /**
         * getVariableName returns this same key, so the instance and the companion look up the
         * flag under one name.
         */
        val varName = ConstantsShown.DEVICE_GROUP.constNameMy
        /**
         * Declared as a getter, so the stored flag is read again on every access.
         */
        val beenShowed get() = getBeenShowed(varName)
    }
}
