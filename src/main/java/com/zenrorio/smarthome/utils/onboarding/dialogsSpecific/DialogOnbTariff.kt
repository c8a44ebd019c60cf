/*
 * Shows a one-step onboarding dialog that points at the spending-tariffs menu item.
 * showHighlightMenu hands the item's bounds to a callback, which inflates the view, highlights
 * those bounds and styles viewDialog with a title, a subtitle and a close icon. The dialog's
 * action calls actionClose and then stores the shown flag under varName.
 */
package com.zenrorio.smarthome.utils.onboarding.dialogsSpecific

import android.app.Activity
import android.content.Context

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.utils.onboarding.highlighter.FragmentWithToolbar
import com.zenrorio.smarthome.utils.onboarding.manager.ConstantsShown

class DialogOnbTariff(
    activityWithToolbar: Activity?,
    parent: FragmentWithToolbar
) : DialogOnb(activityWithToolbar, parent) {

    companion object {
        val varName = ConstantsShown.TARIFF.constNameMy

        fun getBeenShowed(): Boolean = getBeenShowed(varName)
    }

    override fun getVariableName(): String = varName

    override fun showDialogSpecific(context: Context) {
        // The second argument is an explicit null and the bounds lambda comes third, so inflation
        // waits until the menu item's bounds arrive.
        super.showHighlightMenu(R.id.action_spending_tariffs, null,
            { left, top, right, bottom ->
                inflateDialog(context)
                viewOnboarding?.viewHighlight?.setParams(left, top, right, bottom)

                // No context argument is passed here, unlike in the scenario dialogs, and
                // idLayoutToInflate is null, so no extra layout is requested.
                viewOnboarding?.viewDialog?.setDialogStyle(
                    titleInputId = R.string.onboarding_spendings_tariff_title,
                    subtitleInputId = R.string.onboarding_spendings_tariff_subtitle,
                    iconClose = true,
                    idLayoutToInflate = null,
                    actionPosition = {
                        viewOnboarding?.setToGuideline1()
                    },
                    action = {
                        viewOnboarding?.actionClose()
                        setBeenShowed()
                    }
                )
            }
        )
    }
}
