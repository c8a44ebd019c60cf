/*
 * Completes a successful authorization on the view side. It records the domain code as the current
 * account, stores the controller and resets the controller connection when needed, then routes to
 * the controller list and hides progress. The public onAuthorized has the (DrmController?,
 * String?) shape that obtainToken and updateAuthInfo take as their callback.
 */
package com.jalbenia.authorization.drm.model

import android.util.Log
import com.jalbenia.authorization.drm.dto.DrmController
import com.jalbenia.authorization.drm.rest.AuthDrmControllerConnect
import com.jalbenia.authorization.drm.utils.AuthDrmUtils
import com.jalbenia.authorization.drm.view.ISmhAuthDrmView

abstract class DrmAuthModel(private val view: ISmhAuthDrmView) {

    val TAG = "drm"

    fun onAuthorized(controller: DrmController?, dreId: String?) {
        Log.i(TAG, "authorization passed")

        AuthDrmUtils.setCurrentAccount(dreId, view.context)
        controller?.let { ModelDrm.saveController(it) }
        val controllerConnect = AuthDrmControllerConnect.getInstance().controllerConnect
        // The connection is reset when no controller came back or when the current connection
        // already uses this controller's id; otherwise it is left as is.
        if (controller == null || controllerConnect.getCurrentController() == controller.controllerId) {
            AuthDrmControllerConnect.getInstance().controllerConnect.resetCurrentConnection()
        }
        onAuthorized()
    }

    private fun onAuthorized() {
        // Only the routing is posted to the UI thread; the progress call runs on the calling
        // thread.
        view.activity.runOnUiThread {
            view.getiSmhRouterActivity()?.getiSmhCoreRouter()?.viewAuthControllerList(view.arguments)
        }
        view.showProgressAsync(false)
    }
}
