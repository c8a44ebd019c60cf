/*
 * Builds the scenario-activation help tip as a header, one standard text element and one image,
 * passed in that order to initialiseUiSimple from the parent class.
 */
package com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.simple

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterElement
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterElementType
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterTipElementImage
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.fragment.FragmentHelpCenterTip

class HelpCenterFragmentStateScenarioActivate (parentFragment: FragmentHelpCenterTip) :
    HelpCenterFragmentStateSimple(parentFragment) {
    /**
     * This title is shared with the scenario-template tip, so both states show the same toolbar
     * text while their headers differ.
     */
    override var toolbarText: Int = R.string.help_center_scenarios_title

    override fun initialiseUi() {
        val de1 = HelpCenterElement(HelpCenterElementType.HEADER, parentFragment.getString(
            R.string.onboarding_active_scenario_title))
        val de2 = HelpCenterElement(HelpCenterElementType.STANDARD_ELEMENT,parentFragment.getString(
            R.string.onboarding_active_scenario_subtitle))
        val de3 = HelpCenterTipElementImage(
            imageResourceId = R.drawable.help_center_tip_scenario_activate)

        // The vararg order here is the order in which the elements are appended to dataList.
        initialiseUiSimple(de1, de2, de3)
    }
}
