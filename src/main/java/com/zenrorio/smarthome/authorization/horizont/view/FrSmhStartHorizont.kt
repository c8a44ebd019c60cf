/*
 * Start screen fragment that offers login, registration and a demo entry, and hands each tap to
 * StartHorizontModel. onViewCreated creates the binding, then has the model read its arguments,
 * and only then sets up the toolbar and buttons, because these need the binding and the showBack
 * flag. A shared connection-list-open flag in CommonConstants is set to true while the view exists
 * and reset to false in onDestroyView.
 */
package com.zenrorio.smarthome.authorization.horizont.view

import android.os.Bundle
import android.view.View

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.authorization.horizont.model.StartHorizontModel
import com.zenrorio.smarthome.common.util.CommonConstants
import com.jalbenia.authorization.horizont.common.view.SmhAuthFragment
import com.jalbenia.authorization.horizont.databinding.FrSmhStartHorizontBinding

class FrSmhStartHorizont : SmhAuthFragment(R.layout.fr_smh_start_horizont), IStartHorizontView {
    private lateinit var viewBinding: FrSmhStartHorizontBinding
    private val model = StartHorizontModel(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FrSmhStartHorizontBinding.bind(view)
        model.readArguments()
        initialiseToolbar()
        initialiseUI()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        CommonConstants.setIsConnectionListOpen(false)
    }

    override fun onBackPressed(): Boolean {
        // When showBack is set, the press returns to the previous back stack entry; otherwise the
        // whole hosting activity closes. Returning true marks the press as handled in both cases.
        if (model.showBack){
            parentFragmentManager.popBackStack()
        }else{
            activity?.finish()
        }
        return true
    }

    override fun initialiseToolbar() {
        iToolbar?.also {
            it.showToolBarTitle(false)
            it.toolBarSpinnerVisible(false)
            // The same flag decides the toolbar: a back arrow when returning is possible,
            // otherwise no toolbar at all.
            if (model.showBack){
                it.showBackArrow()
            }else{
                it.hideToolBar()
            }
        }
    }

    override fun initialiseUI() {
        CommonConstants.setIsConnectionListOpen(true)

        viewBinding.btnLogin.setOnClickListener { model.login() }
        viewBinding.btnDemo.setOnClickListener { model.demo() }
        viewBinding.tvRegistration.setOnClickListener { model.registration() }
    }
}
