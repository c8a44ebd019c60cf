/*
 * Shows a single-step onboarding dialog about an active scenario. showDialogSpecific inflates the
 * onboarding view, finds its DialogCustom by id and styles it with a title, a subtitle, a close
 * icon and the create-scenario layout; once that layout is inflated, its script1 and script2 rows
 * are filled. Positioning places the dialog at guideline1 with highlight params of all zeros, and
 * the final action calls actionClose and then stores the shown flag under varName.
 */
package com.zenrorio.smarthome.utils.onboarding.dialogsSpecific

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.utils.onboarding.customDialog.DialogCustom
import com.zenrorio.smarthome.utils.onboarding.highlighter.FragmentWithToolbar
import com.zenrorio.smarthome.utils.onboarding.manager.ConstantsShown

class DialogOnbScenarioActive(
    activityWithToolbar: Activity?,
    parent: FragmentWithToolbar
) : DialogOnb(activityWithToolbar, parent) {

    companion object {
        /**
         * The key comes from SCENARIO_ACTIVATE, and both the companion check and the instance
         * override use it, so the stored flag and the lookup always match.
         */
        val varName = ConstantsShown.SCENARIO_ACTIVATE.constNameMy

        fun getBeenShowed(): Boolean = getBeenShowed(varName)
    }

    override fun getVariableName(): String = varName

    override fun showDialogSpecific(context: Context) {
        // This must run before the lookup below reads viewOnboarding; if viewOnboarding is still
        // null, every safe call is skipped and nothing is styled or marked as shown.
        inflateDialog(context)
        // Both rows pass true as the last setIconsAndText argument, whereas DialogOnbScenarios
        // passes false for the same rows.
        viewOnboarding?.findViewById<DialogCustom>(R.id.dialog)
            ?.setDialogStyle(
                titleInputId = R.string.onboarding_active_scenario_title,
                subtitleInputId = R.string.onboarding_active_scenario_subtitle,
                iconClose = true,
                idLayoutToInflate = R.layout.layout_onboarding_create_scenario,
                context = context,
                actionAfterInflate = {
                    it.findViewById<ViewGroup>(R.id.script1)
                        ?.setIconsAndText(
                            R.string.onboarding_scenario_inflated_humidity,
                            R.drawable.ic_drops,
                            R.drawable.ic_down_onb,
                            true
                        )
                    it.findViewById<ViewGroup>(R.id.script2)
                        ?.setIconsAndText(
                            R.string.onboarding_scenario_inflated_temperature,
                            R.drawable.ic_temp_onb,
                            R.drawable.ic_down_onb,
                            true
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
}
