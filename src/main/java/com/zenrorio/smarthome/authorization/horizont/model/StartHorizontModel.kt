/*
 * Holds the start screen's logic for its view. It reads a back-navigation flag from the view's
 * arguments and sends each button action either to the auth router or to the demo connection.
 * showBack stays false until readArguments runs, so readArguments must be called before the flag
 * is used.
 */
package com.zenrorio.smarthome.authorization.horizont.model

import androidx.appcompat.app.AppCompatActivity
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
        view.getiAuthRouter()?.viewCheckAccountRegistration(Bundle())
    }

    fun login() {
        view.getiAuthRouter()?.viewCheckAccountLogin(Bundle())
    }

    fun demo() {
        // The view is cast to ISmhProgress without a check, so any view passed in here must also
        // implement it, or a ClassCastException is thrown.
        IModelReceiverAction.connectDemo(view.getiSmhRouterActivity()?.getiSmhCoreRouter(), view.activity as? AppCompatActivity, view as ISmhProgress)
    }
}
