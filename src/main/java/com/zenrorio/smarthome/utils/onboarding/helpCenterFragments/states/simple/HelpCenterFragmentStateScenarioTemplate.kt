/*
 * Builds the scenario-from-template help tip as two groups of header, text and image, giving six
 * elements in one list. All six go to initialiseUiSimple in a single call, because each call
 * appends to the same dataList and attaches a new adapter.
 */
package com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.simple

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterElement
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterElementType
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterTipElementImage
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.fragment.FragmentHelpCenterTip

class HelpCenterFragmentStateScenarioTemplate(parentFragment: FragmentHelpCenterTip) :
    HelpCenterFragmentStateSimple(parentFragment) {
    override var toolbarText: Int = R.string.help_center_scenarios_title

    override fun initialiseUi() {
        val de1 = HelpCenterElement(HelpCenterElementType.HEADER, parentFragment.getString(
            R.string.onboarding_scenario_title2))
        val de2 = HelpCenterElement(HelpCenterElementType.STANDARD_ELEMENT,parentFragment.getString(
            R.string.onboarding_scenario_subtitle2))
        // Both images in this tip pass bigImage = false, while the other simple tips here leave
        // that argument at its default.
        val de3 = HelpCenterTipElementImage(
            imageResourceId = R.drawable.help_center_tip_scenario_from_template1, bigImage = false)

        val de4 = HelpCenterElement(HelpCenterElementType.HEADER, parentFragment.getString(
            R.string.onboarding_scenario_title3))
        val de5 = HelpCenterElement(HelpCenterElementType.STANDARD_ELEMENT,parentFragment.getString(
            R.string.onboarding_scenario_subtitle3))
        val de6 = HelpCenterTipElementImage(
            imageResourceId = R.drawable.help_center_tip_scenario_from_template2, bigImage = false)

        // Order matters: de1 to de3 form the first group and de4 to de6 the second, and they are
        // appended in exactly this sequence.
        initialiseUiSimple(de1, de2, de3, de4, de5, de6)
    }
}
