/*
 * Screen where the user types a code: the layout is bound in onViewCreated, the code field and
 * buttons are wired, and submitting, resending and the countdown are handed to
 * LoginEnterCodeModel. setMessage, setTimerValue and showNewCodeButton update the message, the
 * countdown text and the choice between countdown and request-again link. The login button is
 * enabled only while the field holds text. onDestroyView stops the model's requests and timer
 * before the view goes away.
 */
package com.jalbenia.authorization.drm.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager

import com.zenrorio.smarthome.common.ui.KeyboardHelper
import com.zenrorio.smarthome.common.util.CommonConstants
import com.zenrorio.smarthome.common.util.ToolBarHelper
import com.jalbenia.authorization.drm.R
import com.jalbenia.authorization.drm.databinding.FrLoginEnterCodeBinding
import com.jalbenia.authorization.drm.model.LoginEnterCodeModel

class FrLoginEnterCode : SmhAuthDrmFragment(R.layout.fr_login_enter_code), IFrLoginEnterCodeView {
	
	/**
	 * Set in onViewCreated; any method below that reads it throws if called before then.
	 */
	lateinit var viewBinding: FrLoginEnterCodeBinding
	var model = LoginEnterCodeModel(this)
	
	
	// START DEFAULT FRAGMENT'S FUNCTIONS \\
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}
	
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewBinding = FrLoginEnterCodeBinding.bind(view)
		
		// Runs after the binding is assigned, because initialiseUI reads it; the model's timer is
		// started last, once the views exist.
		initialiseToolbar()
		initialiseUI()
		
		with(model) {
			initTimer()
			startTimer()
		}
	}
	
	
	override fun onDestroyView() {
		// Pending model work and the countdown are stopped while viewBinding is still usable for
		// hiding the keyboard.
		model.stopLoading()
		model.stopTimer()
		
		KeyboardHelper.hideKeyboard(viewBinding.etAuthEnterCode, context)
		super.onDestroyView()
		// Clears the shared connection-list flag each time this view is destroyed.
		CommonConstants.setIsConnectionListOpen(false)
		
		// Hides any progress indicator still showing; a null iSmhProgress skips this.
		iSmhProgress?.showProgress(false)
	}
	
	
	override fun onBackPressed(): Boolean {
		parentFragmentManager.popBackStack()
		return true
	}
	
	// END DEFAULT FRAGMENT'S FUNCTIONS \\
	
	
	override fun initialiseToolbar() {
		ToolBarHelper.setToolBar(iToolbar, getString(R.string.auth_drm_login_code_toolbar_title))
	}
	
	
	override fun initialiseUI() {
		// Makes the window content resize when the soft keyboard opens instead of being covered by
		// it.
		activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
		model.readArguments()
		// Sets the starting button state from any text already in the field; a null text gives
		// null here, which leaves the button as it is.
		enableActionButton(viewBinding.etAuthEnterCode.text?.isNotEmpty())
		
		/* Hide keyboard when the code field loses focus */
		viewBinding.etAuthEnterCode.onFocusChangeListener = View.OnFocusChangeListener { view1: View, hasFocus: Boolean ->
			if (!hasFocus) {
				KeyboardHelper.hideKeyboard(view1, context)
			}
		}
		/* Activates the action button if 'etAuthEnterCode' text field isn't empty */
		viewBinding.etAuthEnterCode.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
			override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
				if (charSequence.isNotEmpty()) {
					enableActionButton(true)
				} else {
					enableActionButton(false)
				}
			}
			
			override fun afterTextChanged(editable: Editable) {}
		})
		viewBinding.tvButtonRequestAgain.setOnClickListener { model.requestCode() }
		viewBinding.vActionButton.btnBottomActionButton.setText(R.string.auth_drm_login_btn)
		viewBinding.vActionButton.btnBottomActionButton.setOnClickListener {
			KeyboardHelper.hideKeyboard(viewBinding.etAuthEnterCode)
			val code = viewBinding.etAuthEnterCode.text.toString()
			model.authorize(code)
		}
	}
	
	
	fun enableActionButton(enable: Boolean?) {
		/* Safe-call if enable != null */
		enable?.let {
			// A disabled button stays visible but is dimmed to 0.62 opacity.
			viewBinding.vActionButton.btnBottomActionButton.alpha = (if (enable) 1.0f else 0.62f)
			viewBinding.vActionButton.btnBottomActionButton.isEnabled = enable
		}
	}
	
	
	override fun setMessage(value: String) {
		viewBinding.tvAuthDrmEnterCodeText.text = value
	}
	
	
	override fun setTimerValue(value: String?) {
		viewBinding.tvTimer.text = value
	}
	
	
	override fun showNewCodeButton(show: Boolean) {
		// The timer text and the request-again link are never visible together.
		if (show) {
			viewBinding.tvTimer.visibility = View.GONE
			viewBinding.tvButtonRequestAgain.visibility = View.VISIBLE
		} else {
			viewBinding.tvButtonRequestAgain.visibility = View.GONE
			viewBinding.tvTimer.visibility = View.VISIBLE
		}
	}
}
