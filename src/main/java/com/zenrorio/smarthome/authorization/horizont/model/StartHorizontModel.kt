package com.zenrorio.smarthome.authorization.horizont.model

import android.os.Bundle

import com.zenrorio.smarthome.authorization.horizont.view.IStartHorizontView
import com.zenrorio.smarthome.common.ui.ISmhProgress
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction

class StartHorizontModel(val view: IStartHorizontView) {
    var showBack = false

    fun readArguments(){
        view.arguments?.let {
            showBack = it.getBoolean("PREFERENCE_ZERO_STEP_BACK", false)
        }
    }

    fun registration() {
        view.iAuthRouter?.viewCheckAccountRegistration(Bundle())
    }

    fun login() {
        view.iAuthRouter?.viewCheckAccountLogin(Bundle())
    }

    fun demo() {
        IModelReceiverAction.connectDemo(view.iSmhRouterActivity?.iSmhCoreRouter, view.appCompatActivity, view as ISmhProgress)
    }
}
