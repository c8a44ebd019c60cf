/*
 * Hosts one help-center tip screen whose content is chosen by an integer index in its arguments.
 * onCreateView first resolves that index to a HelpCenterFragmentState, then lets the state inflate
 * its layout, sets the toolbar title from the state's text and lets the state fill in its UI,
 * returning the state's root view. Screen-specific content lives in the state objects, each built
 * with this fragment, while the fragment orders the calls and handles back navigation.
 */
package com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenrorio.smarthome.common.util.BackButtonHelper
import com.zenrorio.smarthome.common.util.ToolBarHelper
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.HelpCenterFragmentState
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.simple.HelpCenterFragmentStateCreateScenario
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.simple.HelpCenterFragmentStateDeviceConfigure
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.simple.HelpCenterFragmentStateDeviceGroup
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.simple.HelpCenterFragmentStateDevicesAdd
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.simple.HelpCenterFragmentStateDevicesEdit
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.simple.HelpCenterFragmentStateDevicesRemoveEdit
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.simple.HelpCenterFragmentStateDevicesTurnOn
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.simple.HelpCenterFragmentStateInvite
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.simple.HelpCenterFragmentStateRoomCreate
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.simple.HelpCenterFragmentStateScenarioActivate
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.simple.HelpCenterFragmentStateScenarioTemplate
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.states.simple.HelpCenterFragmentStateTariff
import com.zenrorio.smarthome.utils.onboarding.manager.ConstantsShown
import com.zenrorio.smarthome.views.SmhFragment

class FragmentHelpCenterTip : SmhFragment() {
    /**
     * Assigned only in setCurState, and every later step of onCreateView reads it, so reading it
     * before assignment throws for an uninitialised lateinit.
     */
    lateinit var curState: HelpCenterFragmentState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run first, because initLayout, the toolbar title and the UI setup all read
        // curState.
        setCurState()
        curState.initLayout(inflater, container)
        initialiseToolbar()
        initialiseUI()
        return curState.root
    }

    // Picks the help screen state from the index passed in the arguments
    private fun setCurState() {
        // With no arguments Bundle the block is skipped and curState stays unassigned, so the next
        // line of onCreateView throws.
        arguments?.let {
            // Bundle.getInt returns 0 when the key is missing, so a missing index is matched like
            // any other value and reaches the else branch unless some ConstantsShown index equals
            // 0.
            val state = it.getInt("CONSTANT_STATE")
            curState = when (state) {
                // Index names and state classes do not pair up by name everywhere: DEVICE_CREATE
                // opens the turn-on tip and SCENARIO_CONFIGURE the scenario template tip.
                ConstantsShown.DEVICE_CREATE.index -> {
                    HelpCenterFragmentStateDevicesTurnOn(this)
                }
                ConstantsShown.DEVICE_CONFIGURE.index -> {
                    HelpCenterFragmentStateDeviceConfigure(this)
                }
                ConstantsShown.DEVICE_EDIT.index -> {
                    HelpCenterFragmentStateDevicesEdit(this)
                }
                ConstantsShown.ADD_DEVICE.index -> {
                    HelpCenterFragmentStateDevicesAdd(this)
                }
                ConstantsShown.DEVICE_REMOVE_EDIT.index -> {
                    HelpCenterFragmentStateDevicesRemoveEdit(this)
                }
                ConstantsShown.DEVICE_GROUP.index -> {
                    HelpCenterFragmentStateDeviceGroup(this)
                }
                ConstantsShown.INVITING.index -> {
                    HelpCenterFragmentStateInvite(this)
                }
                ConstantsShown.ROOM_CREATE.index -> {
                    HelpCenterFragmentStateRoomCreate(this)
                }
                ConstantsShown.TARIFF.index -> {
                    HelpCenterFragmentStateTariff(this)
                }
                ConstantsShown.SCENARIO_CREATE.index -> {
                    HelpCenterFragmentStateCreateScenario(this)
                }
                ConstantsShown.SCENARIO_CONFIGURE.index -> {
                    HelpCenterFragmentStateScenarioTemplate(this)
                }
                ConstantsShown.SCENARIO_ACTIVATE.index -> {
                    HelpCenterFragmentStateScenarioActivate(this)
                }
                else -> {
                    // An unrecognised index shows the add-devices tip, the same screen as
                    // ADD_DEVICE.
                    HelpCenterFragmentStateDevicesAdd(this)
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Back navigation goes through the parent fragment manager rather than this fragment's
        // child manager.
        BackButtonHelper.backButtonPress(parentFragmentManager)
        return false
    }
    override fun initialiseToolbar() {
        // The title comes from the current state, so this is valid only after setCurState has run.
        ToolBarHelper.setToolBar(
            context, iToolbar, curState.toolbarText
        )
    }

    override fun initialiseUI() {

        curState.initialiseUi()

    }


}
