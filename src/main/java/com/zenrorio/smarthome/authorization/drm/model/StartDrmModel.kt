/*
 * Drives the start screen's three choices for the fragment behind IStartDrmView: local entry,
 * remote login and demo mode. Both login and continueEntering record the chosen action on a shared
 * StartPermissionModel before calling showLicense, so the fragment can repeat the same action
 * after a permission result. The showBack flag has to be read from the arguments through
 * readArguments before the fragment uses it for its toolbar and back handling.
 */
package com.zenrorio.smarthome.authorization.drm.model

import androidx.appcompat.app.AppCompatActivity
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.authorization.drm.view.IStartDrmView
import com.zenrorio.smarthome.common.common.IStartPermissionView
import com.zenrorio.smarthome.common.common.StartPermissionModel
import com.zenrorio.smarthome.common.ui.ISmhProgress
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction
import com.zenrorio.smarthome.statistic.spendings.tar.view.dialog.DialogBottomRecycleShower
import com.zenrorio.smarthome.statistic.spendings.tar.view.dialog.ElementBottomDialog

class StartDrmModel(val view: IStartDrmView) {

    /**
     * The cast always succeeds because IStartDrmView extends IStartPermissionView.
     */
    val startPermissionModel = StartPermissionModel(view as IStartPermissionView)
    var showBack = false

    fun readArguments(){
        view.arguments?.let {
            // If there are no arguments or no such key, showBack stays false, and back then closes
            // the activity instead of popping the fragment.
            showBack = it.getBoolean("PREFERENCE_ZERO_STEP_BACK", false)
        }
    }

    fun login(){
        startPermissionModel.selectedAction = StartPermissionModel.ACTION_REMOTE
            startPermissionModel.showLicense {
                showLoginTypeDialog()
            }
    }

    fun showLoginTypeDialog(){
        // Without a context no dialog is shown. Each row's action opens its SMS login screen and
        // passes on the same arguments.
        view.context?.let { iContext->
            val elements = arrayListOf(
                ElementBottomDialog(
                    iContext.getString(R.string.auth_drm_login_type_phone),
                    false, R.drawable.ic_login_drm_phone
                ) { view.getiAuthRouter()?.viewLoginSmsByPhone(view.arguments)
                },
                ElementBottomDialog(
                    iContext.getString(R.string.auth_drm_login_type_id),
                    false, R.drawable.ic_login_drm_id
                ) { view.getiAuthRouter()?.viewLoginSmsById(view.arguments) }
            )
            DialogBottomRecycleShower.showDialog(iContext, elements)
        }
    }

    fun demo(){
        view.getiSmhRouterActivity()?.getiSmhCoreRouter()
        IModelReceiverAction.connectDemo(view.getiSmhRouterActivity()?.getiSmhCoreRouter(), view.activity as? AppCompatActivity, view as ISmhProgress)
    }

    fun continueEntering() {
        startPermissionModel.selectedAction = StartPermissionModel.ACTION_LOCAL
        startPermissionModel.showLicense {
            view.getiSmhRouterActivity()?.getiSmhCoreRouter()?.viewControllerList(view.arguments)
        }
    }
}
