/*
 * Shows onboarding hint dialogs, one per app feature. Every show method builds a new dialog from
 * the stored activity and toolbar fragment and shows it at once, so no dialog instance outlives
 * the call. Most methods take a nullable context and pass it through checkNullabilityOfContext,
 * which substitutes the application context for null. Two methods differ: the tariff dialog gets
 * no context, and the save-scenario dialog always gets the application context.
 */
package com.zenrorio.smarthome.utils.onboarding.manager

import android.app.Activity
import android.content.Context

import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbAddDevice
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbChangeRoom
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbDeviceConfigure
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbDeviceGroup
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbEditDevice
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbGroupIconDevice
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbInvite
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbMoveAndDelete
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbSaveScenario
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbScenarioActive
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbScenarios
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbTariff
import com.zenrorio.smarthome.utils.onboarding.dialogsSpecific.DialogOnbTurnOn
import com.zenrorio.smarthome.utils.onboarding.highlighter.FragmentWithToolbar

/**
 * Both constructor values go unchanged into every dialog constructor below; activityWithToolbar
 * may be null, and this class never checks it.
 */
class OnBoardingViewManager(
    val activityWithToolbar: Activity?,
    val parent: FragmentWithToolbar
) {

    /**
     * Starts null, so any caller that reads it must handle null.
     */
    var viewOnboarding: ViewOnboarding? = null

    fun showHighlightWithDialogTariffs() {
        // Unlike the other methods, showDialog is called here without any context.
        DialogOnbTariff(activityWithToolbar, parent).showDialog()
    }

    fun showHighlightScenarios(context: Context?) {
        // Given a null context, the dialog receives the application context instead, the same
        // fallback every context-taking method here uses.
        DialogOnbScenarios(activityWithToolbar, parent).showDialog(context.checkNullabilityOfContext())
    }
    fun showHiglightSaveScenario(){
        // Takes no context argument and always uses the application context, even when the screen
        // has an activity context available.
        DialogOnbSaveScenario(activityWithToolbar,parent).showDialog(Application.getContext())
    }

    fun showHighlightScenariosActivate(context: Context?) {
        // The local variable only holds the resolved context; it behaves the same as the inline
        // calls in the other methods.
        val context1 = context.checkNullabilityOfContext()
        DialogOnbScenarioActive(activityWithToolbar, parent).showDialog(context1)
    }
    fun showHighlightInvite(context: Context?) {
        DialogOnbInvite(activityWithToolbar, parent).showDialog(context.checkNullabilityOfContext())
    }

    fun showDialogTurnOn(context: Context?) {
        val context1 = context.checkNullabilityOfContext()
        DialogOnbTurnOn(activityWithToolbar, parent).showDialog(context1)
    }

    fun showDialogDeviceGrouping(context: Context?) {
        val context1 = context.checkNullabilityOfContext()
        DialogOnbDeviceGroup(activityWithToolbar, parent).showDialog(context1)
    }

    fun showDialogDeviceConfigure(context: Context?) {
        DialogOnbDeviceConfigure(activityWithToolbar, parent).showDialog(context.checkNullabilityOfContext())
    }
    fun showDialogDeviceEdit(context: Context?){
        DialogOnbEditDevice(activityWithToolbar,parent).showDialog(context.checkNullabilityOfContext())
    }
    fun showDialogMoveAndDelete(context: Context?){
        DialogOnbMoveAndDelete(activityWithToolbar,parent).showDialog(context.checkNullabilityOfContext())
    }
    fun showDialogIconGroupDevice(context: Context?){
        DialogOnbGroupIconDevice(activityWithToolbar,parent).showDialog(context.checkNullabilityOfContext())
    }
    fun showDialogChangeRoom(context: Context?){
        DialogOnbChangeRoom(activityWithToolbar,parent).showDialog(context.checkNullabilityOfContext())
    }
    fun showDialogAddDevices(context: Context?){
        DialogOnbAddDevice(activityWithToolbar,parent).showDialog(context.checkNullabilityOfContext())
    }
}
