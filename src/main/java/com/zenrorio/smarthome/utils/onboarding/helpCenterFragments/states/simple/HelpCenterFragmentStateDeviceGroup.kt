/*
 * Builds the device-grouping help tip, the longest of these states. It has a header followed by
 * three alternating paragraph and image pairs, all handed to the shared simple-state builder.
 */
package com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.simple

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterElement
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterElementType
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterTipElementImage
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.fragment.FragmentHelpCenterTip

class HelpCenterFragmentStateDeviceGroup(parentFragment: FragmentHelpCenterTip) : HelpCenterFragmentStateSimple(parentFragment) {

    /**
     * Shares the device tips' toolbar title resource rather than using a grouping-specific one.
     */
    override var toolbarText: Int = R.string.help_center_device_turnon_toolbar_title

    /**
     * The vararg receives seven elements in the order listed: the header, then a paragraph and an
     * image three times, using the group, group_2 and group_3 drawables. All three images keep the
     * constructor's default type and size.
     */
    override fun initialiseUi() {
        initialiseUiSimple(*arrayOf(
            HelpCenterElement(HelpCenterElementType.HEADER, parentFragment.getString(R.string.fragment_room_grouping_title)),
            HelpCenterElement(HelpCenterElementType.STANDARD_ELEMENT, parentFragment.getString(R.string.onboarding_deice_grouping_subtitle)),
            HelpCenterTipElementImage(imageResourceId = R.drawable.help_center_tip_device_group),
            HelpCenterElement(HelpCenterElementType.STANDARD_ELEMENT, parentFragment.getString(R.string.onboarding_deice_grouping_subtitle2)),
            HelpCenterTipElementImage(imageResourceId = R.drawable.help_center_tip_device_group_2),
            HelpCenterElement(HelpCenterElementType.STANDARD_ELEMENT, parentFragment.getString(R.string.onboarding_create_group_subtitle)),
            HelpCenterTipElementImage(imageResourceId = R.drawable.help_center_tip_device_group_3)
        ))
    }

}
