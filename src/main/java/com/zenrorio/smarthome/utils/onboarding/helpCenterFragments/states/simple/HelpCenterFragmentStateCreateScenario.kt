/*
 * Builds the create-scenario help tip, which has a scenarios toolbar title, a header, one
 * explanatory paragraph and one illustration, all handed to the shared simple-state builder when
 * the UI is initialised.
 */
package com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.simple

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterElement
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterElementType
import com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter.HelpCenterTipElementImage
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.fragment.FragmentHelpCenterTip

class HelpCenterFragmentStateCreateScenario(parentFragment: FragmentHelpCenterTip) : HelpCenterFragmentStateSimple(parentFragment) {

    /**
     * Holds a string resource ID, not the resolved text.
     */
    override var toolbarText: Int = R.string.help_center_scenarios_title

    /**
     * The header and paragraph strings are looked up through the parent fragment each time this
     * runs. The image keeps the constructor's default type and size.
     */
    override fun initialiseUi() {
        initialiseUiSimple(*arrayOf(
            HelpCenterElement(HelpCenterElementType.HEADER, parentFragment.getString(R.string.onboarding_scenario_title1)),
            HelpCenterElement(HelpCenterElementType.STANDARD_ELEMENT, parentFragment.getString(R.string.onboarding_scenario_subtitle1)),
            HelpCenterTipElementImage(imageResourceId = R.drawable.help_center_tip_scenario_create)
        ))
    }

}
