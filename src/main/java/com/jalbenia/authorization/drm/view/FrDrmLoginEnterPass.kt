/*
 * Shows the password step of a login: one field, and a bottom button that stays dimmed and
 * disabled while the field is empty. onViewCreated binds the layout before configuring the toolbar
 * and the UI, so viewBinding is only usable from then on. A text watcher reruns validateInput on
 * every change. A tap on the button hides the keyboard and passes the unmodified field text to the
 * model's authorize call.
 */
package com.jalbenia.authorization.drm.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.WindowManager
import com.zenrorio.smarthome.common.ui.KeyboardHelper
import com.zenrorio.smarthome.common.util.CommonConstants
import com.zenrorio.smarthome.common.util.ToolBarHelper
import com.jalbenia.authorization.drm.R
import com.jalbenia.authorization.drm.databinding.FrLoginEnterPassBinding
import com.jalbenia.authorization.drm.model.DrmLoginEnterPassModel

class FrDrmLoginEnterPass :
        SmhAuthDrmFragment(R.layout.fr_login_enter_pass)
            , IDrmLoginEnterPassView {

    private lateinit var viewBinding: FrLoginEnterPassBinding

    /**
     * Created together with the fragment, before onCreate runs, so it outlives each view while
     * viewBinding is rebound on every onViewCreated.
     */
    private val model: DrmLoginEnterPassModel =
            DrmLoginEnterPassModel(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding = FrLoginEnterPassBinding.bind(view)

        initialiseToolbar()
        initialiseUI()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Together with setHasOptionsMenu in onCreate, this leaves the options menu empty while
        // the fragment is shown.
        menu.clear()
    }

    override fun onBackPressed(): Boolean {
        parentFragmentManager.popBackStack()
        return true
    }

//    ===============================================================
//
//            TOOLBAR
//
//    ===============================================================

    override fun initialiseToolbar() {
        ToolBarHelper.setToolBar(iToolbar, getString(R.string.auth_drm_login_pass_toolbar_title))
    }

//    ===============================================================
//
//            UI
//
//    ===============================================================

    override fun initialiseUI() {
        CommonConstants.setIsConnectionListOpen(true)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)


        model.readArguments()

        viewBinding.etAuthDrmLoginPass.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus)
                KeyboardHelper.hideKeyboard(v, context)
        }
        viewBinding.etAuthDrmLoginPass.addTextChangedListener(object: TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                validateInput(s.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Runs once for the text already in the field, because the watcher only fires on later
        // changes; an empty field therefore starts with the button disabled.
        validateInput(viewBinding.etAuthDrmLoginPass.text.toString())

        viewBinding.vActionButton.btnBottomActionButton.text = getString(R.string.auth_drm_login_btn)
        viewBinding.vActionButton.btnBottomActionButton.setOnClickListener {
            KeyboardHelper.hideKeyboard(viewBinding.etAuthDrmLoginPass)
            model.authorize(viewBinding.etAuthDrmLoginPass.text.toString())
        }
    }

    /**
     * Empty text disables the button and any other text enables it. No other rule is checked on
     * the password, and the error state is switched off in both cases.
     */
    fun validateInput(string: String) {
        if (string.isEmpty()){
            viewBinding.tilAuthDrmLoginPass.isErrorEnabled = false
            setButtonEnable(false)
        } else {
            viewBinding.tilAuthDrmLoginPass.isErrorEnabled = false
            setButtonEnable(true)
        }
    }
    /**
     * A disabled button is dimmed to alpha 0.62 as well as having isEnabled cleared, so it stays
     * visible but ignores clicks.
     */
    fun setButtonEnable(enable: Boolean) {
        viewBinding.vActionButton.btnBottomActionButton.apply {
            if(enable)
                alpha = 1f
            else
                alpha = 0.62f
            isEnabled = enable
        }
    }
}
