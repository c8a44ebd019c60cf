/*
 * Shared helpers for the help-center lists: one packs vararg elements into an ArrayList, the other
 * opens FragmentHelpCenterTip through FragmentReplacer. The ConstantsShown index is passed to that
 * fragment under the "CONSTANT_STATE" key.
 */
package com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zenrorio.smarthome.common.util.FragmentReplacer
import com.zenrorio.smarthome.utils.onboarding.helpCenterFragments.fragment.FragmentHelpCenterTip

open class HelpCenterVariation {
    companion object {
        /**
         * Copies the arguments in call order into a new list; with no arguments it returns an
         * empty list.
         */
        fun createALHelpcenterElement(vararg helpCenterElements: HelpCenterElement): ArrayList<HelpCenterElement> {
            val list = ArrayList<HelpCenterElement>()
            for (element in helpCenterElements) {
                list.add(element)
            }
            return list
        }

        fun repFragment(activity: FragmentActivity, indexToBundle: Int) {
            FragmentReplacer.replaceFragment(
                activity,
                FragmentHelpCenterTip(),
                "TAG_FRAGMENT_HELP_CENTER_TIP",
                Bundle().apply {
                    // FragmentHelpCenterTip reads this key to choose its tip; each call builds a
                    // fresh fragment and Bundle.
                    putInt("CONSTANT_STATE", indexToBundle)
                }
            )
        }

    }

}
