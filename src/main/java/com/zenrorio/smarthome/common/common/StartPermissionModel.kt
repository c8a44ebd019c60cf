/*
 * Runs a startup chain of gates: a license dialog, then a rationale dialog, then a check of
 * runtime permissions. Each gate is skipped once its SharedPreferences flag has been set to false.
 * Otherwise it shows a non-cancelable AlertDialog whose positive button saves the flag and moves
 * to the next gate. showLicense is the entry point. The last gate reads the hardware id when
 * permissions are granted, then uses selectedAction to decide whether onLicenseAccepted runs, so
 * set selectedAction before calling. When permissions are missing and autoTry is false, the chain
 * requests them and ends without calling the callback.
 */
package com.zenrorio.smarthome.common.common

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity

import com.zenrorio.smarthome.common.R
import com.zenrorio.smarthome.common.util.DeviceInfoHelper
import com.zenrorio.smarthome.common.util.PermissionsHelper

class StartPermissionModel(val view: IStartPermissionView) {

    var tryNextOnPermissionsChange: Boolean = false
    /**
     * When true, missing permissions are not requested again; the chain goes straight to
     * onPermissionsChecked with permissionsGranted false.
     */
    var autoTry: Boolean = false

    /**
     * Read only in onPermissionsChecked; with ACTION_NOTHING the callback never runs.
     */
    var selectedAction = ACTION_NOTHING

    fun showLicense(onLicenseAccepted: () -> Unit) {
        if (checkShowLicense().not()) {
            showRationale(onLicenseAccepted)
            return
        }

        // Without a context the chain stops here, and onLicenseAccepted is never called.
        val context = view.context ?: return
        val dialog = AlertDialog.Builder(
            context,
            R.style.BrandedProgressDialog
        )
            .setMessage(createSpannedMessage())
            .setPositiveButton(R.string.dialog_license_accept) { _, _ ->
                acceptLicense()
                showRationale(onLicenseAccepted)
            }
            .setNegativeButton(R.string.dialog_license_decline) { _, _ -> }
            .setCancelable(false)
            .create()

        dialog.show()

        // The message TextView exists only after show(), so this lookup must come after it; the
        // link movement method is what makes the ClickableSpan respond to taps.
        val textView = dialog.findViewById<View>(android.R.id.message) as? TextView

        textView?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun createSpannedMessage(): SpannableString {
        val textStub = view.context.getString(R.string.smh_start_dialog_license_text)
        val textStubLength = textStub.length

        val ofertaText = view.context.getString(R.string.smh_start_dialog_license_text_oferta_link)

        // Example: a stub of length 10 and a link text "Terms" give a 17-character text; the span
        // runs from index 10 up to but not including index 16, so it covers " Terms" but not the
        // final period.
        val fullText = "$textStub $ofertaText."
        val fullTextLastInd = fullText.length - 1

        val spanString = SpannableString(fullText)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // The license dialog opens only when the view's activity is a FragmentActivity;
                // otherwise the tap does nothing.
                if (view.activity is FragmentActivity) {
                    DialogLicense().show(view.fragmentManager, "dialog")
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the span's link colour but drops the underline.
                ds.isUnderlineText = false
            }
        }
        spanString.setSpan(clickableSpan, textStubLength, fullTextLastInd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spanString
    }

    private fun checkShowLicense(): Boolean {
        val preferences = view.context?.getSharedPreferences(
            "NAME_PREFERENCE_FOR_APP",
            Context.MODE_PRIVATE
        )

        // Defaults to true, so a missing context or missing key means the license is shown.
        return preferences?.getBoolean(
            "PREFERENCE_LICENSE_SHOW_FLAG",
            true
        ) ?: true
    }

    private fun acceptLicense() {
        val preferences = view.context?.getSharedPreferences(
            "NAME_PREFERENCE_FOR_APP",
            Context.MODE_PRIVATE
        )

        // The core-ktx edit block applies asynchronously by default.
        preferences?.edit {
            putBoolean("PREFERENCE_LICENSE_SHOW_FLAG", false)
        }
    }

    private fun showRationale(onLicenseAccepted: () -> Unit) {
        if (checkShowRationale().not()) {
            showPermissions(onLicenseAccepted)
            return
        }

        val context = view.context ?: return
        AlertDialog.Builder(context, R.style.BrandedProgressDialog)
            .setMessage(R.string.smh_start_permissions_rationale_message)
            .setPositiveButton(R.string.dialog_action_ok) { _, _ ->
                acceptRationale()
                showPermissions(onLicenseAccepted)
            }
            .setCancelable(false)
            .create()
            .show()
    }

    private fun checkShowRationale(): Boolean {
        val preferences = view.context?.getSharedPreferences(
            "NAME_PREFERENCE_FOR_APP",
            Context.MODE_PRIVATE
        )

        // Same default-true rule as the license flag, but with a separate key.
        return preferences?.getBoolean(
            "PREFERENCE_HWID_RATIONALE_SHOW_FLAG",
            true
        ) ?: true
    }

    private fun acceptRationale() {
        val preferences = view.context?.getSharedPreferences(
            "NAME_PREFERENCE_FOR_APP",
            Context.MODE_PRIVATE
        )

        preferences?.edit {
            putBoolean("PREFERENCE_HWID_RATIONALE_SHOW_FLAG", false)
        }
    }

    private fun showPermissions(onLicenseAccepted: () -> Unit) {
        val permissionsGranted = checkPermissionsGranted()
        // Permissions are requested only when they are missing and autoTry is off; in every other
        // case the result is handled at once.
        if (permissionsGranted.not() && autoTry.not()) {
            requestPermissions()
            return
        }
        onPermissionsChecked(permissionsGranted, onLicenseAccepted)
    }

    private fun checkPermissionsGranted(): Boolean {
        return PermissionsHelper.arePermissionsNotGranted(view.context).not()
    }

    private fun requestPermissions() {
        PermissionsHelper.requestMultiplePermissions(view.getFragment())
    }

    /**
     * ACTION_LOCAL runs the callback even without permissions; ACTION_REMOTE needs them; any other
     * value runs nothing.
     */
    private fun onPermissionsChecked(permissionsGranted: Boolean, onLicenseAccepted: () -> Unit) {

        if (permissionsGranted) {
            // The hardware id is read only once permissions are granted.
            DeviceInfoHelper.getHardwareId(view.context)
        }

        when (selectedAction) {
            ACTION_LOCAL -> {
                onLicenseAccepted()
            }
            ACTION_REMOTE -> {
                if (permissionsGranted) {
                    onLicenseAccepted()
                }
            }
        }
    }

    fun resetSelectedAction() {
        // Makes later permission results skip the callback until a new action is selected.
        selectedAction = ACTION_NOTHING
    }

    companion object {
        val ACTION_NOTHING = 0
        val ACTION_LOCAL = 1
        val ACTION_REMOTE = 2
    }
}
