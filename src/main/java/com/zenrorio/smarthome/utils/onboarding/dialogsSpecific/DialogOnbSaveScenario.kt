/*
 * Shows the scenario-save onboarding text without any highlight. showDialogSpecific inflates and
 * styles the dialog directly and skips showHighlightMenu. The close action hides the overlay and
 * records the flag keyed by SCENARIO_CONFIGURE_TEMPLATE.
 */
package com.zenrorio.smarthome.utils.onboarding.dialogsSpecific

import android.app.Activity
import android.content.Context
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.utils.onboarding.highlighter.FragmentWithToolbar
import com.zenrorio.smarthome.utils.onboarding.manager.ConstantsShown

class DialogOnbSaveScenario(activityWithToolbar: Activity?, parent: FragmentWithToolbar): DialogOnb(activityWithToolbar,parent) {

    companion object {
        val varName = ConstantsShown.SCENARIO_CONFIGURE_TEMPLATE.constNameMy
        fun getBeenShowed(): Boolean = getBeenShowed(varName)
    }

    override fun getVariableName() = varName

    override fun showDialogSpecific(context: Context) {
        // The dialog is inflated at once rather than inside a highlight callback, so viewHighlight
        // is never given params here.
        inflateDialog(context)
        // actionPosition uses setToGuideline1, as the highlighted hints do.
        viewOnboarding?.viewDialog?.setDialogStyle(
            titleInputId = R.string.onboarding_scenario_title3,
            subtitleInputId = R.string.onboarding_scenario_subtitle3,
            iconClose = true,
            idLayoutToInflate = null,
            actionPosition = { viewOnboarding?.setToGuideline1() },
            action = {
                viewOnboarding?.actionClose()
                setBeenShowed()
            }
        )
    }
}
