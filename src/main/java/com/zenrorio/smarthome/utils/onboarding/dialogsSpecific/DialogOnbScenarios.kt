/*
 * Runs a two-step onboarding about scenarios, anchored to the add-scenario menu item.
 * showHighlightMenu passes the item's bounds to a callback, which inflates the view, sets the
 * highlight to those bounds and shows a first text-only dialog with no close icon. The first
 * dialog's action restyles the same DialogCustom as the second step. That step uses the
 * create-scenario layout, a zeroed highlight and a close icon. Only the second step's action calls
 * actionClose and records the shown flag under varName.
 */
package com.zenrorio.smarthome.utils.onboarding.dialogsSpecific

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.utils.onboarding.customDialog.DialogCustom
import com.zenrorio.smarthome.utils.onboarding.highlighter.FragmentWithToolbar
import com.zenrorio.smarthome.utils.onboarding.manager.ConstantsShown

class DialogOnbScenarios(
    activityWithToolbar: Activity?,
    parent: FragmentWithToolbar
) : DialogOnb(activityWithToolbar, parent) {

    companion object {
        /**
         * The key comes from SCENARIO_CONFIGURE and is shared by the static getBeenShowed check
         * and by getVariableName.
         */
        val varName = ConstantsShown.SCENARIO_CONFIGURE.constNameMy

        fun getBeenShowed(): Boolean = getBeenShowed(varName)
    }

    override fun getVariableName(): String = varName

    /**
     * The script rows here pass false as the last setIconsAndText argument, unlike in
     * DialogOnbScenarioActive.
     */
    override fun showDialogSpecific(context: Context) {
        // All work happens inside the bounds callback, so nothing is inflated until
        // showHighlightMenu delivers the item's coordinates. The first step is styled through
        // viewDialog, and the second is styled through a lookup by R.id.dialog. Leaving after the
        // first step never reaches setBeenShowed, because the flag is stored only in the second
        // step's action.
        showHighlightMenu(R.id.action_add_scenario,
            action = { left, top, right, bottom ->
                inflateDialog(context)
                viewOnboarding?.viewHighlight?.setParams(left, top, right, bottom)

                viewOnboarding?.viewDialog?.setDialogStyle(
                    titleInputId = R.string.onboarding_scenario_title1,
                    subtitleInputId = R.string.onboarding_scenario_subtitle1,
                    iconClose = false,
                    idLayoutToInflate = null,
                    context = context,
                    actionPosition = {
                        viewOnboarding?.setToGuideline1()
                    },
                    action = {
                        viewOnboarding?.findViewById<DialogCustom>(R.id.dialog)?.setDialogStyle(
                            titleInputId = R.string.onboarding_scenario_title2,
                            subtitleInputId = R.string.onboarding_scenario_subtitle2,
                            iconClose = true,
                            idLayoutToInflate = R.layout.layout_onboarding_create_scenario,
                            context = context,
                            actionAfterInflate = {
                                it.findViewById<ViewGroup>(R.id.script1)
                                    ?.setIconsAndText(
                                        R.string.onboarding_scenario_inflated_humidity,
                                        R.drawable.ic_drops,
                                        R.drawable.ic_down_onb,
                                        false
                                    )
                                it.findViewById<ViewGroup>(R.id.script2)
                                    ?.setIconsAndText(
                                        R.string.onboarding_scenario_inflated_temperature,
                                        R.drawable.ic_temp_onb,
                                        R.drawable.ic_down_onb,
                                        false
                                    )
                            },
                            actionPosition = {
                                viewOnboarding?.setToGuideline1()
                                viewOnboarding?.viewHighlight?.setParams(0, 0, 0, 0)
                            },
                            action = {
                                viewOnboarding?.actionClose()
                                super.setBeenShowed()
                            }
                        )
                    }
                )
            }
        )
    }
}
