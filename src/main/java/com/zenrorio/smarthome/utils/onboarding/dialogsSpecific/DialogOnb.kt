/*
 * Base for one-time onboarding hints: a subclass supplies a preferences key and the
 * showDialogSpecific body, and the base shows the hint only if it has not been seen yet. Whether
 * it has been seen is kept as a boolean in a private SharedPreferences file under
 * getVariableName(). Flow: showDialog checks the flag, the subclass calls showHighlightMenu, its
 * callback calls inflateDialog to fill viewOnboarding before using it, and the subclass's close
 * action calls setBeenShowed so later showDialog calls do nothing. setIconsAndText and initCard
 * fill sample list rows and device cards.
 */
package com.zenrorio.smarthome.utils.onboarding.dialogsSpecific

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.device.list.view.DeviceCard
import com.zenrorio.smarthome.utils.onboarding.highlighter.FragmentWithToolbar
import com.zenrorio.smarthome.utils.onboarding.highlighter.ViewTreeListenerHandler
import com.zenrorio.smarthome.utils.onboarding.manager.ConstantsShown
import com.zenrorio.smarthome.utils.onboarding.manager.ViewOnboarding

abstract class DialogOnb(internal val activityWithToolbar: Activity?, val parent: FragmentWithToolbar) {

    companion object {
        /**
         * Reads a flag by explicit key, so callers can check it without an instance; subclasses
         * wrap it with their own key. Returns false when there is no application context.
         */
        fun getBeenShowed(valName: String): Boolean {
            val sharedPref =
                Application.getContext()?.getSharedPreferences(getFileName(), Context.MODE_PRIVATE)
                    ?: return false

            val hasBeenShown: Boolean = sharedPref.getBoolean(valName, false)
            Log.w("HasBeenShownCheck", " Has been shown : ? $hasBeenShown")
            return hasBeenShown
        }

        fun getFileName(): String = ConstantsShown.SHARED_PREF_FILE_NAME.constNameMy
    }

    /**
     * Only a non-null activity and an unset flag reach showDialogSpecific; once true has been
     * stored, this does nothing.
     */
    fun showDialog(context: Context = Application.getContext()) {
        if (!getBeenShowed() && activityWithToolbar != null ) {
            showDialogSpecific(context)
        }
    }

    /**
     * Set only by inflateDialog and null until then; every use in the shown code goes through ?.,
     * so nothing happens while it is null.
     */
    var viewOnboarding: ViewOnboarding? = null

    /**
     * Does nothing without an activity; otherwise hands the menu ids and the four-int callback to
     * ViewTreeListenerHandler, and subclasses read the ints as left, top, right, bottom.
     */
    fun showHighlightMenu(idMenu: Int, idMenu2: Int? = null, action: (Int, Int, Int, Int) -> Unit) {
        if (activityWithToolbar != null ) {
            ViewTreeListenerHandler().setListenerMenu(parent, idMenu, idMenu2, action)
        }
    }

    /**
     * Makes the R.id.onb container visible, then its R.id.onBoardingDashboard child, and stores
     * that child in viewOnboarding. A missing container sets viewOnboarding to null; a null
     * activity or context leaves its old value. The context is only null-checked here.
     */
    fun inflateDialog(context: Context?) {
        val nonNullContext = this.getNonNullContext(context)
        if (activityWithToolbar != null && nonNullContext != null) {

            viewOnboarding = activityWithToolbar.findViewById<ConstraintLayout?>(R.id.onb)
                ?.let {
                it.apply { visibility = View.VISIBLE }
                it.findViewById<ViewOnboarding?>(R.id.onBoardingDashboard)?.let {
                    it.apply { visibility = View.VISIBLE }
                    Log.w("Found", "visibility")
                    it
                }
            }
        }
    }


    private fun getNonNullContext(context: Context?): Context? {
        return if (context == null) Application.getContext() else context
    }

    abstract fun getVariableName(): String


    /**
     * Stores true under getVariableName(); apply() updates the in-memory preferences at once and
     * writes to disk in the background. Silently skipped without an application context.
     */
    fun setBeenShowed() {
        val sharedPref =
            Application.getContext()?.getSharedPreferences(getFileName(), Context.MODE_PRIVATE)
                ?: return
        with(sharedPref.edit()) {
            putBoolean(getVariableName(), true)
            apply()
        }

    }

    fun setBeenUnShowed() {
        val sharedPref =
            Application.getContext()?.getSharedPreferences(getFileName(), Context.MODE_PRIVATE)
                ?: return
        with(sharedPref.edit()) {
            putBoolean(getVariableName(), false)
            apply()
        }
    }

    protected abstract fun showDialogSpecific(context: Context)



    open fun getBeenShowed(): Boolean {
        val sharedPref =
            Application.getContext()?.getSharedPreferences(getFileName(), Context.MODE_PRIVATE)
                ?: return false

        val hasBeenShown: Boolean = sharedPref.getBoolean(getVariableName(), false)
        Log.w("HasBeenShownCheck", " Has been shown : ? $hasBeenShown")


        return hasBeenShown
    }


    /**
     * Member extension, usable only inside DialogOnb and its subclasses, that fills a list row by
     * fixed child ids: stringId for the text, iconId1 for the icon, iconId2 for the chevron.
     */
    fun ViewGroup.setIconsAndText(
        stringId: Int,
        iconId1: Int,
        iconId2: Int,
        isActive: Boolean
    ) {
        val script = this

        val tvScriptListItemName = script.findViewById<TextView>(R.id.tvScriptListItemName)
        tvScriptListItemName?.setText(stringId)
        val ivScriptListItemIcon = script.findViewById<ImageView>(R.id.ivScriptListItemIcon)
        ivScriptListItemIcon.setImageDrawable(
            ContextCompat.getDrawable(
                Application.getContext(),
                iconId1
            )
        )
        val ivScriptListItemChevron =
            script.findViewById<ImageView>(R.id.ivScriptListItemChevron)
        ivScriptListItemChevron.setImageDrawable(
            ContextCompat.getDrawable(
                Application.getContext(),
                iconId2
            )
        )

        // Only the true case touches ivCircle; with false, its current drawable and visibility
        // stay as they are.
        if (isActive) {
            val ivScriptListItemNewIcon =
                script.findViewById<ImageView>(R.id.ivCircle)
            ivScriptListItemNewIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    Application.getContext(),
                    R.drawable.red_circle_onb
                )
            )
            ivScriptListItemNewIcon.visibility = View.VISIBLE
        }
    }


    /**
     * Pushes the values through the card's setters; the name comes from a string resource and
     * checked defaults to false.
     */
    fun initCard(
        deviceCard: DeviceCard,
        iconId: Int,
        stringNameId: Int,
        isActive: Boolean,
        primaryText: String,
        checked: Boolean = false,
    ) {
        deviceCard.setIcon(iconId)
        deviceCard.setName(Application.getContext().getString(stringNameId))
        deviceCard.setActive(isActive)
        deviceCard.setValuePrimary(primaryText)
        deviceCard.setChecked(checked)
    }


}
