/*
 * Declares what each help-center tip screen supplies to its host fragment: a toolbar title
 * resource, an inflated root view, and separate steps for setting up the layout and filling in the
 * UI.
 */
package com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.fragment.FragmentHelpCenterTip

abstract class HelpCenterFragmentState(val parentFragment: FragmentHelpCenterTip) {

    abstract var toolbarText: Int
    abstract val root: View
    abstract fun initLayout(inflater: LayoutInflater, container: ViewGroup?)
    abstract fun initialiseUi()

    companion object {
        const val CONSTANT_STATE = "CONSTANT_STATE"
    }

}
