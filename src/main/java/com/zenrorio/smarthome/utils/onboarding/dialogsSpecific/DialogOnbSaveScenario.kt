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
        inflateDialog(context)
        viewOnboarding?.viewDialog?.setDialogStyle(
            headerResId = R.string.onboarding_scenario_title3,
            subheaderResId = R.string.onboarding_scenario_subtitle3,
            isActionCloseAvailable = true,
            actionTextFirstResId = null,
            onClickActionSecond = { viewOnboarding?.setToGuideline1() },
            onClickActionClose = {
                viewOnboarding?.actionClose()
                setBeenShowed()
            }
        )
    }
}
