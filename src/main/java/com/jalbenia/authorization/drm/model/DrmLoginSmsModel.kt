/*
 * Drives the SMS login screen: requestMask runs the phone-mask request on the computation
 * scheduler through a lazily built auth interactor. It then routes by the result to the code-entry
 * screen, the multiple-ID screen, token retrieval, or an error toast. Each route writes its values
 * into the view's own arguments bundle before handing that bundle to the router.
 */
package com.jalbenia.authorization.drm.model

import android.util.Log

import com.zenrorio.smarthome.common.util.UserMessageHelper
import com.zenrorio.walle.DrmException
import com.jalbenia.authorization.drm.view.IDrmLoginSmsView

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class DrmLoginSmsModel(val view: IDrmLoginSmsView) : DrmAuthModel(view) {

  val drmInteractor: DrmInteractor by lazy { DrmInteractorImpl.getInstance(view.context) }

  private val modelAuth: AuthInteractorImpl by lazy {
    AuthInteractorImpl(drmInteractor)
  }

  fun readArguments() {
  }

  /**
   * showProgress(true) runs on the caller's thread before subscribing. Later progress changes use
   * showProgressAsync because they happen inside the background callable or its error handler.
   */
  fun requestMask(login: String) {
    view.showProgress(true)
    Observable.fromCallable {
      // viewEnterCode is handed to the interactor as a callback that takes login, phone mask and
      // expiry time. This class never calls it directly.
      val result = modelAuth.processRequestMaskResult(login, ::viewEnterCode)
      Log.i(TAG, "login sms. request phone mask result: ${result.code}; message ${result.message}; ${result.authState}")
      when (result.authState) {
        // Success
        AuthInteractor.AuthState.AUTHORIZED -> modelAuth.obtainToken(::onAuthorized)
        else -> when (result.code) {
          // Several IDs are bound to this login
          3124 -> viewLoginSmsById()
          else -> {
            Log.e(TAG, "login sms. request phone mask. fail - ${result.authState}. code - ${result.code}, message - ${result.message}")
            UserMessageHelper.showErrorToast(view.context, result.message)
            view.showProgressAsync(false)
          }
        }
      }
      // deInit is reached only when the callable returns normally; a thrown error goes straight to
      // onErrorReturn.
      modelAuth.deInit()
    }.subscribeOn(Schedulers.computation()).onErrorReturn { error: Throwable ->
      when (error) {
        is DrmException -> {
          // A DrmException is only logged with its code, while any other error is shown as a
          // toast; both paths then hide progress.
          Log.e(TAG, "login sms. request phone mask error: ${error.code}; message ${error.message}")
        }
        else -> UserMessageHelper.showErrorToast(view.context, error)
      }
      view.showProgressAsync(false)
    }.subscribe()
  }

  /**
   * Adds the login to the existing arguments bundle and forwards that bundle to the password
   * screen. If the router is null, only the bundle changes.
   */
  fun skip(login: String) {
    val args = view.arguments
    args.putString("KEY_ID_LOGIN", login)
    view.getiAuthRouter()?.viewLoginPass(args)
  }

  private fun viewLoginSmsById() {
    Log.i(TAG, "login sms. request phone mask. multiply ID")
    view.showProgressAsync(false)
    view.getiAuthRouter()?.viewLoginSmsByIdMulti(view.arguments)
  }

  /**
   * These keys are the ones LoginEnterCodeModel.readArguments reads back, so both sides must use
   * the same names and types.
   */
  private fun viewEnterCode(login: String, phoneMask: String, expTime: Long) {
    Log.i(TAG, "login sms. viewEnterCode: $phoneMask, $expTime")
    val args = view.arguments
    args.putString("KEY_ID_LOGIN", login)
    args.putString("KEY_ID_PHONE_MASK", phoneMask)
    args.putLong("KEY_ID_CODE_EXPIRE", expTime)
    view.getiAuthRouter()?.viewEnterCode(args)
  }
}
