/*
 * Hosts the start screen and forwards its button clicks to StartDrmModel. A permission result only
 * sets flags on the shared StartPermissionModel. The retry itself happens in onResume, which
 * repeats the last selected local or remote action once and then clears the flag. The showBack
 * argument decides both the toolbar style and whether back pops the fragment or finishes the
 * activity.
 */
package com.zenrorio.smarthome.authorization.drm.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.authorization.drm.model.StartDrmModel
import com.zenrorio.smarthome.common.common.StartPermissionModel
import com.zenrorio.smarthome.common.util.CommonConstants
import com.jalbenia.authorization.drm.databinding.FrSmhStartDrmBinding
import com.jalbenia.authorization.drm.view.SmhAuthDrmFragment

class FrSmhStartDrm  : SmhAuthDrmFragment(R.layout.fr_smh_start_drm), IStartDrmView {
    private lateinit var viewBinding: FrSmhStartDrmBinding
    /**
     * This is built with this before arguments are available, so they are read later, in
     * onViewCreated.
     */
    private var model = StartDrmModel(this)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FrSmhStartDrmBinding.bind(view)
        // This must run before initialiseToolbar, which branches on showBack.
        model.readArguments()
        initialiseToolbar()
        initialiseUI()
    }

    override fun onResume() {
        super.onResume()
        if(model.startPermissionModel.tryNextOnPermissionsChange) {
            if (model.startPermissionModel.selectedAction == StartPermissionModel.ACTION_LOCAL) buttonClickContinue()
            else if (model.startPermissionModel.selectedAction == StartPermissionModel.ACTION_REMOTE) buttonClickLogin()
        }
        // The flag is cleared unconditionally, so a single permission result causes at most one
        // retry.
        model.startPermissionModel.tryNextOnPermissionsChange = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes the true set in initialiseUI.
        CommonConstants.setIsConnectionListOpen(false)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Grant results are not inspected, so any result schedules a retry on the next onResume.
        model.startPermissionModel.tryNextOnPermissionsChange = true
        model.startPermissionModel.autoTry = true
    }

    override fun onBackPressed(): Boolean {
        if(model.showBack) parentFragmentManager.popBackStack()
        else activity?.finish()
        // Returns true in both branches.
        return true
    }

    override fun initialiseToolbar() {
        iToolbar?.let { iToolBarController ->
            iToolBarController.showToolBarTitle(false)
            iToolBarController.toolBarSpinnerVisible(false)
            // With showBack the toolbar keeps a back arrow; otherwise the toolbar is hidden
            // entirely.
            if(model.showBack) iToolBarController.showBackArrow()
            else iToolBarController.hideToolBar()
        }
    }

    override fun initialiseUI() {
        CommonConstants.setIsConnectionListOpen(true)
        model.startPermissionModel.resetSelectedAction()
        viewBinding.btnLogin.setOnClickListener {
            // Attempts started by a click clear autoTry, while onRequestPermissionsResult sets it
            // for the retry path.
            model.startPermissionModel.autoTry = false
            buttonClickLogin()
        }

        viewBinding.btnDemo.setOnClickListener {
            model.demo()
        }

        viewBinding.tvContinue.setOnClickListener {
            model.startPermissionModel.autoTry = false
            buttonClickContinue()
        }
    }

    private fun buttonClickLogin(){
        model.login()
    }

    private fun buttonClickContinue(){
        model.continueEntering()
    }
}
