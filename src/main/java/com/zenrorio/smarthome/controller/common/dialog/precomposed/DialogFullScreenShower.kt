/*
 * Static helpers that each build one precomposed full-screen dialog and show it on the given
 * FragmentManager under a fixed tag. Each dialog is found later through that tag, for example with
 * findFragmentByTag. Each call creates a new dialog instance, so calling a helper twice adds a
 * second fragment.
 */
package com.zenrorio.smarthome.controller.common.dialog.precomposed

import android.content.Context

import androidx.fragment.app.FragmentManager

class DialogFullScreenShower {

    companion object {

        fun showDialogEnterSystem(manager: FragmentManager) {
            // The DialogFragment to show comes from the wrapper's dialog property, not from the
            // wrapper itself.
            val dialogEnterSystem = DialogEnterSystem().dialog
            dialogEnterSystem.show(manager, "TAG_DIALOG_ENTER_SYSTEM")
        }

        fun showDialogAcessDeniedSystem(manager: FragmentManager) {
            val dialogAccessDenied = DialogAccessDenied().dialog
            dialogAccessDenied.show(manager, "TAG_DIALOG_ENTER_SYSTEM")
        }


        fun showDialogAddDeviceInfo(manager: FragmentManager) {
            val dialogEnterSystem = DialogAddDevicesInfo().dialog
            dialogEnterSystem.show(manager, "TAG_DIALOG_ADD_DEVICE_INFO")
        }

        fun showDialogConnectionControllerError(manager: FragmentManager) {
            val dialog = DialogConnectionControllerError().dialog
            dialog.show(manager, "TAG_DIALOG_CONNECTION_CONTROLLER_ERROR")
        }

        fun showDialogConnectionErrorDialogSolutions(manager: FragmentManager) {
            val dialog = DialogConnectionErrorDialogSolutions().dialog
            dialog.show(manager, "TAG_DIALOG_CONNECTION_ERROR_DIALOG_SOLUTIONS")
        }

        fun showDialogRemoteConnectionControllerError(manager: FragmentManager) {
            val dialog = DialogRemoteConnectionControllerError().dialog
            dialog.show(manager, "TAG_DIALOG_REMOTE_CONNECTION_CONTROLLER_ERROR")
        }

        fun showDialogRemoteAccessDoesntExist(manager: FragmentManager) {
            val dialog = DialogRemoteAccessDoesntExists().dialog
            dialog.show(manager, "TAG_DIALOG_REMOTE_ACESS_DOESNT_EXIST")
        }

        fun showDialogWayToRemoveError(manager: FragmentManager) {
            val dialog = DialogWaysToRemoveError().dialog
            dialog.show(manager, "TAG_DIALOG_WAYS_TO_REMOTE_ERROR")
        }

        @JvmStatic
        fun showDialogConnectNoDongle(context: Context, manager: FragmentManager) {
            // Unlike the other helpers, this dialog needs a Context to be built.
            val dialog = DialogConnectNoDongle().getDialog(context)
            dialog.show(manager, "TAG_DIALOG_CONNECT_NO_DONGLE")
        }

    }
}
