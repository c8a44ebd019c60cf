/*
 * Companion-only facade over DrmDaoWrapper and an auth interactor. updateAuthInfo runs the
 * interactor in the background and saves each controller it hands back. The read helpers look
 * records up by controller id. logout clears the session and the account's devices.
 * getNewDrmDomainId picks the lowest free positive domain id.
 */
package com.jalbenia.authorization.drm.model

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.jalbenia.authorization.drm.databse.dao.DrmDaoWrapper
import com.jalbenia.authorization.drm.dto.DrmController
import com.jalbenia.authorization.drm.rest.AuthDrmControllerConnect
import com.jalbenia.authorization.drm.utils.AuthDrmUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class ModelDrm {

    companion object {

        val TAG = "drm"

        @JvmStatic
        fun updateAuthInfo(context: Context): Observable<Boolean> {
            // Runs on the computation scheduler, and any thrown error is logged and emitted as
            // false, so subscribers never receive onError.
            return Observable.fromCallable {
                val drmInteractor by lazy { DrmInteractorImpl.getInstance(context) }
                val modelAuth by lazy { AuthInteractorImpl(drmInteractor) }

                // The private two-argument updateAuthInfo is passed as the callback, so
                // controllers the interactor reports are persisted through saveController.
                modelAuth.updateAuthInfo(::updateAuthInfo)
            }
                    .subscribeOn(Schedulers.computation())
                    .onErrorReturn {
                        Log.e(TAG, "drm. update auth info error: $it")
                        return@onErrorReturn false
                    }
        }

        private fun updateAuthInfo(controller: DrmController?, @Suppress("UNUSED_PARAMETER") dreId: String?) {
            saveController(controller)
        }

        @SuppressLint("CheckResult")
        fun saveController(controller: DrmController?) {
            // A null controller is ignored and nothing is written.
            controller?.let { DrmDaoWrapper.saveController(controller) }
        }

        @JvmStatic
        fun readControllerToken(controllerId: String): String? =
                DrmDaoWrapper.readToken(controllerId)

        fun readDomainId(): Long? {
            // Uses whichever controller the shared connection currently marks as current.
            return readDomainId(AuthDrmControllerConnect.getInstance().controllerConnect.currentController)
        }

        @SuppressLint("CheckResult")
        @JvmStatic
        fun readDomainId(controllerId: String): Long? {
            val controller = DrmDaoWrapper.readController(controllerId)
            // Null when no controller is stored under this id.
            return controller?.domainId
        }

        @JvmStatic
        fun checkControllerRemote(controllerId: String): Boolean =
                DrmDaoWrapper.checkDrmInstance(controllerId)

        @JvmStatic
        fun readControllerList(dreId: String): List<DrmController> {
            return DrmDaoWrapper.readControllerList(dreId)
        }

        @JvmStatic
        fun logout(context: Context) {
            val drmInteractor by lazy { DrmInteractorImpl.getInstance(context) }
            val modelAuth by lazy { AuthInteractorImpl(drmInteractor) }

            // Read before resetCurrentAccount, so the device deletion still targets the account
            // that is logging out.
            val currentAccount = AuthDrmUtils.getCurrentAccount(context)
            val logout = modelAuth.logout()
            Log.i(TAG, "drm. logout result: $logout")
            DrmDaoWrapper.deleteDevices(currentAccount)
            AuthDrmUtils.resetCurrentAccount(context)
        }

        fun getNewDrmDomainId(): Long {
            // Scans upward from 1 for the first id missing from the stored ids; for example,
            // existing [1, 2, 4] gives 3, and an empty list gives 1.
            var idInt: Long = 1

            val drmIds = DrmDaoWrapper.getExistedDomainIdList()
            while (idInt in drmIds) {
                // Stops before overflow and returns 0 when the next id would reach Long.MAX_VALUE.
                if (idInt + 1 >= Long.MAX_VALUE) {
                    idInt = 0
                    break
                }
                ++idInt
            }
            Log.i(TAG, "get new InstanceId: $idInt")

            return idInt
        }
    }
}
