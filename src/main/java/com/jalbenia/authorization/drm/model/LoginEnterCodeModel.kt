/*
 * Backs the SMS code-entry screen: readArguments loads the login, phone mask and absolute expiry
 * time, derives the remaining countdown and shows the mask message. initTimer must run before
 * startTimer, since startTimer only starts the timer that already exists. Each tick formats the
 * remaining time, and the end of the countdown reveals the new-code button. requestCode asks for a
 * fresh code in the background, and its callback prepareNewTimer replaces the expiry and restarts
 * the countdown. authorize submits the entered code and, on success, requests a token that is
 * delivered to onAuthorized.
 */
package com.jalbenia.authorization.drm.model

import android.os.CountDownTimer
import android.util.Log

import com.zenrorio.smarthome.common.util.CommonUtils
import com.zenrorio.smarthome.common.util.UserMessageHelper
import com.zenrorio.walle.DrmException
import com.jalbenia.authorization.drm.R
import com.jalbenia.authorization.drm.view.IFrLoginEnterCodeView

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LoginEnterCodeModel(val view: IFrLoginEnterCodeView) : DrmAuthModel(view) {

  val drmInteractor: DrmInteractor by lazy { DrmInteractorImpl.getInstance(view.context) }

  private val modelAuth: AuthInteractorImpl by lazy {
    AuthInteractorImpl(drmInteractor)
  }
  private var login: String = ""
  private var phoneMask: String = ""
  /**
   * An absolute wall-clock time in milliseconds, compared against System.currentTimeMillis;
   * timerValue holds the remaining milliseconds derived from it.
   */
  private var expireTime = 0L
  private var timerValue = 0L
  private var timer: CountDownTimer? = null
  private var requestCodeDisposable: Disposable? = null
  private var requestDisposable: Disposable? = null

  fun readArguments() {
    view.arguments?.let {
      login = it.getString("KEY_ID_LOGIN", "")
      phoneMask = it.getString("KEY_ID_PHONE_MASK", "")
      expireTime = it.getLong("KEY_ID_CODE_EXPIRE", 0L)
    } ?: run {
      login = ""
      phoneMask = ""
      expireTime = 0L
    }
    // The remaining time is clamped at zero. For example, an expiry 90000 ms ahead gives 90000,
    // while a past expiry or the 0 default gives 0, so the timer finishes at once.
    timerValue = Math.max(expireTime - System.currentTimeMillis(), 0L)
    initPhoneMask(phoneMask)
  }

  fun initTimer() {
    // Each call builds a new CountDownTimer and replaces the stored reference. onTick receives the
    // remaining milliseconds roughly every 1000 ms.
    timer = object : CountDownTimer(timerValue, 1000) {
      override fun onTick(millisUntilFinished: Long) {
        setTimerValue(millisUntilFinished)
      }

      override fun onFinish() {
        view.showNewCodeButton(true)
      }
    }
  }

  private fun setTimerValue(value: Long) {
    // For example, 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, which is padded to 2:05;
    // 59000 ms gives 0:59.
    val minutes = (value / (1000 * 60)).toInt()
    var seconds = (value / 1000).toInt() - minutes * 60

    if (seconds < 10) {
      setTimerValue("$minutes:0$seconds")
    } else {
      setTimerValue("$minutes:$seconds")
    }
  }

  private fun setTimerValue(value: String) {
    // If the context is null, the prefix lookup is skipped and null is passed to the view.
    view.setTimerValue(view.context?.getString(R.string.auth_drm_login_code_timeout)?.let { "$it $value" })
  }

  fun startTimer() {
    // Shows the starting value and hides the new-code button before the countdown begins.
    setTimerValue(timerValue)
    view.showNewCodeButton(false)
    timer?.start()
  }

  private fun initPhoneMask(phoneMask: String) {
    view.context?.getString(R.string.auth_drm_login_code_message)?.let {
      view.setMessage("$it $phoneMask")
    }
  }

  fun requestCode() {
    view.showProgress(true)
    // The Disposable is kept so that stopLoading can stop this request.
    requestCodeDisposable = Observable.fromCallable {
      // prepareNewTimer is the callback passed with the stored login. An AUTHORIZED state here is
      // treated as unexpected: it is only logged, and progress is hidden.
      val result = modelAuth.processRequestMaskResult(login, ::prepareNewTimer)
      Log.e(TAG, "code. request phone mask result: ${result.code}; message ${result.message}; ${result.authState}")
      when (result.authState) {
        AuthInteractor.AuthState.AUTHORIZED -> {
          view.showProgressAsync(false)
          Log.e(TAG, "code. request phone mask. unsupported result - ${result.authState}")
        }
        else -> {
          Log.e(TAG, "code. request phone mask. fail - ${result.authState}. code - ${result.code}, message - ${result.message}")
          UserMessageHelper.showErrorToast(view.context, result.message)
          view.showProgressAsync(false)
        }
      }
      modelAuth.deInit()
    }.subscribeOn(Schedulers.computation()).onErrorReturn { error: Throwable ->
      when (error) {
        is DrmException -> Log.e(TAG, "code. request phone mask error: ${error.code}, message ${error.message}")
        else -> UserMessageHelper.showErrorToast(view.context, error)
      }
      view.showProgressAsync(false)
    }.subscribe()
  }

  fun authorize(code: String) {
    view.showProgress(true)
    // The code goes to authViaSms with the login read from arguments. Any thrown error,
    // DrmException included, is shown as a toast.
    Observable.fromCallable {
      val result = modelAuth.authViaSms(login, code)
      when (result.authState) {
        // Success
        AuthInteractor.AuthState.AUTHORIZED -> {
          Log.i(TAG, "code. login by sms. success - ${result.authState}")
          modelAuth.obtainToken(::onAuthorized)
        }
        else -> {
          Log.e(TAG, "code. login by sms. fail - ${result.authState}. code - ${result.code}, message - ${result.message}")
          UserMessageHelper.showErrorToast(view.context, result.message)
          view.showProgressAsync(false)
        }
      }
      modelAuth.deInit()
    }.subscribeOn(Schedulers.computation()).onErrorReturn { error: Throwable ->
      Log.e(TAG, "code. login by sms. error: $error")
      UserMessageHelper.showErrorToast(view.context, error)
      view.showProgressAsync(false)
    }.subscribe()
  }

  /**
   * This callback can run on the background thread, so the timer is created and started through
   * runOnUiThread, because CountDownTimer relies on a Looper thread.
   */
  private fun prepareNewTimer(login: String, phoneMask: String, expTime: Long) {
    expireTime = expTime
    timerValue = Math.max(expireTime - System.currentTimeMillis(), 0L)
    this.phoneMask = phoneMask
    initPhoneMask(phoneMask)
    view.activity.runOnUiThread {
      initTimer()
      startTimer()
    }
    view.showProgressAsync(false)
  }

  /**
   * Cancelling prevents further ticks and onFinish, so the new-code button is not revealed
   * afterwards.
   */
  fun stopTimer() {
    timer?.cancel()
  }

  /**
   * Disposes the tracked subscriptions so their callbacks stop reaching the view.
   */
  fun stopLoading() {
    CommonUtils.stopSubscription(requestDisposable)
    CommonUtils.stopSubscription(requestCodeDisposable)
  }
}
