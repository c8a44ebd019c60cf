/*
 * Builds the device turn-on help tip, which has a device-card header, one paragraph and a small
 * turn-on image, all passed to the shared simple-state builder.
 */
package com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.simple

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterElement
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterElementType
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterTipElementImage
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.fragment.FragmentHelpCenterTip

class HelpCenterFragmentStateDevicesTurnOn(parentFragment: FragmentHelpCenterTip) : HelpCenterFragmentStateSimple(parentFragment) {

    /**
     * This toolbar title resource is also used by the configure, grouping, add, edit and
     * move-and-delete tips.
     */
    override var toolbarText: Int = R.string.help_center_device_turnon_toolbar_title

    /**
     * As in the configure and edit tips, the image is set to small through both IMAGE_SMALL and
     * bigImage = false.
     */
    override fun initialiseUi() {
        initialiseUiSimple(*arrayOf(
            HelpCenterElement(HelpCenterElementType.HEADER, parentFragment.getString(R.string.onboarding_device_card_title)),
            HelpCenterElement(HelpCenterElementType.STANDARD_ELEMENT, parentFragment.getString(R.string.onboarding_device_card_subtitle)),
            HelpCenterTipElementImage(HelpCenterElementType.IMAGE_SMALL, imageResourceId = R.drawable.ic_help_center_tip_device_turnon, bigImage = false)
        ))
    }

}
