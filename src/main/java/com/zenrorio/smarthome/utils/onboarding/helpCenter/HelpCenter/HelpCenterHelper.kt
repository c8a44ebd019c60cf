/*
 * Picks which help-center entry list to build from the build's client company type. The actual
 * list construction is delegated to a per-client provider, with the activity and context passed
 * through unchanged.
 */
package com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter

import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.zenrorio.smarthome.common.common.BuildConfigHelper
import com.zenrorio.smarthome.common.common.ClientCompanyType

import java.util.ArrayList

class HelpCenterHelper {

    companion object {
        fun getHelpCenterArray(
            activity: FragmentActivity,
            context: Context?,
        ): ArrayList<HelpCenterElement> {
            val helpCenterArray: ArrayList<HelpCenterElement>
            // TRUE_IP and HORIZONTAL share the Horizontal list. Every other type falls back to the
            // Tricolor list, TRICOLOR included.
            when (BuildConfigHelper.getBuildType()) {
                ClientCompanyType.TRUE_IP, ClientCompanyType.HORIZONTAL -> {
                    helpCenterArray =
                        HelpCenterHorizontal.getHelpCenterElements(activity, context)
                }
                ClientCompanyType.TRICOLOR -> {
                    helpCenterArray =
                        HelpCenterTricolor.getHelpCenterElements(activity, context)
                }
                else -> {
                    helpCenterArray =
                        HelpCenterTricolor.getHelpCenterElements(activity, context)
                }
            }
            // The val is assigned exactly once in each branch, so the compiler guarantees it is
            // initialised here.
            return helpCenterArray
        }
    }
}
