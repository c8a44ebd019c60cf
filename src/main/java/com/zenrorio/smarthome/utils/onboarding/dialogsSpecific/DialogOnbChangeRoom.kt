/*
 * Onboarding hint for the R.id.ivSpinnerSelector view, tracked under the
 * ConstantsShown.ROOM_CREATE key. When the highlight callback fires with four ints read as left,
 * top, right, bottom, it inflates the overlay, places the highlight on those bounds and sets the
 * create-room title and subtitle. The dialog's action calls actionClose and then setBeenShowed, so
 * showDialog skips this hint afterwards.
 */
package com.zenrorio.smarthome.utils.onboarding.dialogsSpecific

import android.app.Activity
import android.content.Context
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.utils.onboarding.highlighter.FragmentWithToolbar
import com.zenrorio.smarthome.utils.onboarding.manager.ConstantsShown

class DialogOnbChangeRoom(
    activityWithToolbar: Activity?,
    parent: FragmentWithToolbar,
) : DialogOnb(activityWithToolbar, parent) {
    companion object {
        private val varName: String = ConstantsShown.ROOM_CREATE.constNameMy

        fun getVarName(): String {
            return varName
        }

        /**
         * Lets callers check this hint's flag without creating an instance.
         */
        fun getBeenShowed(): Boolean {
            return DialogOnb.getBeenShowed(getVarName())
        }


    }




    override fun getVariableName(): String {
        return getVarName()
    }

    override fun showDialogSpecific(context: Context) {

        // inflateDialog must run first in the callback: it assigns viewOnboarding, and without it
        // the ?. calls below do nothing.
        showHighlightMenu(
                R.id.ivSpinnerSelector,
                null,
                { left: Int, top: Int, right: Int, bottom: Int ->
                    inflateDialog(context)
                    viewOnboarding?.viewHighlight?.setParams(
                        left,
                        top,
                        right,
                        bottom,
                    )

                    // The action marks the hint as seen only when this dialog's action runs, not
                    // when it is first displayed.
                    viewOnboarding?.viewDialog?.setDialogStyle(
                        R.string.onboarding_create_room_title,
                        R.string.onboarding_create_room_subtitle,
                        true,
                        null,
                        actionPosition = {viewOnboarding?.setToGuideline1()},
                        action = {viewOnboarding?.actionClose();  setBeenShowed() },
                    )


                })
    }

}
