/*
 * Drives a verification-code screen through IAccountVerificationView. readArguments takes the
 * account key from the view's arguments, storing it as email or phone by the mode
 * Utils.isEmailAuthorization gives once, and shows it in the prompt. authorize and requestCode run
 * network calls on the io scheduler and handle results on the main thread, while a five-minute
 * countdown controls when a new code can be requested. readArguments must run before authorize or
 * requestCode, since both send the stored email or phoneNumber, which stay empty until then.
 * initTimer must run before startTimer, or timer is null and only the label and link change.
 */
package com.jalbenia.authorization.horizont.account.model

import android.os.CountDownTimer
import android.util.Log

import com.zenrorio.smarthome.common.util.BackButtonHelper
import com.jalbenia.authorization.horizont.R
import com.jalbenia.authorization.horizont.account.view.IAccountVerificationView
import com.jalbenia.authorization.horizont.common.model.IModelAuthorization
import com.jalbenia.authorization.horizont.common.utils.AuthHorizontUtils
import com.jalbenia.authorization.horizont.common.utils.Utils
import com.jalbenia.authorization.horizont.rest.RequestModule
import com.jalbenia.authorization.horizont.rest.transfer.RequestCode

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AccountVerifyModel(val view: IAccountVerificationView) {
	private val tag = "auth"
	/**
	 * Read once at construction, so the mode is fixed for this model's whole life.
	 */
	private val isEmailAuthorization = Utils.isEmailAuthorization()
	/**
	 * Held so stopLoading can cancel the login or resend request in flight.
	 */
	private var requestDisposable: Disposable? = null
	private var requestCodeDisposable: Disposable? = null
	private var timer: CountDownTimer? = null
	private var phoneNumber: String = ""
	private var email: String = ""
	
	
	fun readArguments() {
		val arguments = view.arguments
		var message: String? = null
		// Holds whichever id is shown in the prompt, the email in email mode.
		var phone: String? = ""
		val context = view.context
		if (isEmailAuthorization) {
			email = if (arguments != null) arguments.getString("KEY_ID_ACCOUNT_KEY", "") else ""
			message = context?.getString(R.string.title_enter_check_code_text_email)
			phone = email
		} else {
			phoneNumber = if (arguments != null) arguments.getString("KEY_ID_ACCOUNT_KEY", "") else ""
			message = context?.getString(R.string.title_enter_check_code_text_phone)
			phone = phoneNumber
		}
		// The prompt is formatted with the id; with no context no message is set.
		if (message != null) view.setMessage(String.format(message, phone))
	}
	
	
	/**
	 * On success only onSuccessVerify runs, on the main thread, and progress stays shown; on error
	 * a toast appears and progress is hidden.
	 */
	fun authorize(code: String, onSuccessVerify: () -> Unit) {
		val id: String = if (isEmailAuthorization) {
			email
		} else {
			phoneNumber
		}
		view.showProgress(true)
		requestDisposable = IModelAuthorization.loginAccountWithCode(id, code, view.activity)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ onSuccessVerify.invoke() }) { throwable ->
					Log.e(tag, "authorization with code error: $throwable")
					Utils.showRequestErrorToast(view.context, throwable)
					view.showProgress(false)
				}
	}
	
	
	fun viewControllerList() {
		// Clears the back stack, then opens the controller list; a null router activity or core
		// router skips the navigation.
		BackButtonHelper.cleanBackStack(view.fragmentManager)
		view.getiSmhRouterActivity()?.getiSmhCoreRouter()?.viewAuthControllerList(view.arguments)
	}
	
	
	fun viewPasswordCreate() {
		val arguments = view.arguments
		// Marks the flow as not creating an account before routing to registration; with null
		// arguments the flag is skipped and null is passed on.
		arguments?.putBoolean("KEY_ID_ACCOUNT_CREATE_KEY", false)
		BackButtonHelper.cleanBackStack(view.fragmentManager)
		view.getiAuthRouter()?.viewRegistration(arguments)
	}
	
	
	fun requestCode() {
		view.showProgress(true)
		
		// Email mode sends an empty phone with the email; phone mode sends the phone with an empty
		// email.
		val requestCode = when {
			isEmailAuthorization -> RequestCode("", email)
			else -> RequestCode(phoneNumber, "")
		}
		
		// The response body is unwrapped by Utils.getResponseBody; only a successful result
		// restarts the countdown, which also hides the request-again link.
		requestCodeDisposable = RequestModule.getInstance().requestCode(requestCode)
				.flatMap { response ->
					Utils.getResponseBody(view.activity, response)
							.toObservable()
				}
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ _ ->
					startTimer()
					view.showProgress(false)
				}, { throwable ->
					Log.e(tag, "request sms code again error: $throwable")
					Utils.showRequestErrorToast(view.context, throwable)
					view.showProgress(false)
				})
		
	}
	
	
	fun stopLoading() {
		AuthHorizontUtils.stopSubscription(requestDisposable)
		AuthHorizontUtils.stopSubscription(requestCodeDisposable)
	}
	
	
	/* Timer */
	
	fun initTimer() {
		/* 5 minutes, one tick per second */
		timer = object : CountDownTimer(
				300000L,
				1000L) {
			override fun onTick(millisUntilFinished: Long) {
				// With 125000 ms left, minutesRest is 2 and secondsRest is 125 - 120 = 5, giving
				// "2:05"; seconds below 10 get a leading zero.
				val minutesRest = (millisUntilFinished / 60000).toInt()
				val secondsRest = (millisUntilFinished / 1000).toInt() - (minutesRest * 60)
				val timerValue = if (secondsRest < 10) {
					"$minutesRest:0$secondsRest"
				} else {
					"$minutesRest:$secondsRest"
				}
				setTimerValue(timerValue)
			}
			
			
			override fun onFinish() {
				view.showNewCodeButton(true)
			}
			
		}
	}
	
	
	/**
	 * Wraps the countdown value in the request-again template; with no context the view receives
	 * null.
	 */
	private fun setTimerValue(timerValue: String) {
		val context = view.context
		var message: String? = null
		context?.let { message = it.getString(R.string.title_request_again_code_after) }
		message = message?.let { String.format(it, timerValue) }
		
		view.setTimerValue(message)
	}
	
	
	fun startTimer() {
		// Shows 5:00 straight away and hides the request-again link until onFinish shows it again.
		setTimerValue("5:00")
		view.showNewCodeButton(false)
		timer?.start()
	}
	
	
	fun stopTimer() {
		timer?.cancel()
	}
}
