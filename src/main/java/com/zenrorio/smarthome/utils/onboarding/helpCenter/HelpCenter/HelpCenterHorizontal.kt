/*
 * Builds the fixed, ordered help-center menu for the horizontal variation as a flat list of
 * eighteen entries. Five section headers (devices, rooms, scenarios, invitations, spendings) are
 * each followed by their clickable topics. Each topic's click lambda captures the given activity
 * and passes it, with one ConstantsShown index, to repFragment; headers get no click handler.
 * Titles are read from string resources when the list is built, and the array is then handed as
 * varargs to createALHelpcenterElement, whose result is returned.
 */
package com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.utils.onboarding.manager.ConstantsShown

class HelpCenterHorizontal : HelpCenterVariation(){
    companion object{
        /**
         * The activity is only captured by the click lambdas, so it is used when an entry is
         * tapped, not while the list is built; the context is used right away to read the titles.
         */
        fun getHelpCenterElements(activity : FragmentActivity, context: Context?) : ArrayList<HelpCenterElement>{
            // With no context there are no titles to read, so an empty list is returned and
            // nothing else is built.
            if(context == null)
                return ArrayList<HelpCenterElement>()
            // Array order is the display order. Entries without a type take HelpCenterElement's
            // default type, and the move and delete entries both open the same DEVICE_REMOVE_EDIT
            // index.
            var list = arrayOf(
                HelpCenterElement(type = HelpCenterElementType.HEADER, name = context?.getString(R.string.help_center_device_title)),
                HelpCenterElement(name = context?.getString(R.string.help_center_device_turn_on), onClick = {
                    repFragment(activity, ConstantsShown.DEVICE_CREATE.index) }),
                HelpCenterElement(name = context?.getString(R.string.help_center_device_configure), onClick = {
                    repFragment(activity, ConstantsShown.DEVICE_CONFIGURE.index) }),
                HelpCenterElement(name = context?.getString(R.string.help_center_device_edit), onClick = {
                    repFragment(activity, ConstantsShown.DEVICE_EDIT.index)}),
                HelpCenterElement(name = context?.getString(R.string.help_center_device_add), onClick = {
                    repFragment(activity, ConstantsShown.ADD_DEVICE.index)}),
                HelpCenterElement(name = context?.getString(R.string.help_center_device_move), onClick = {
                    repFragment(activity, ConstantsShown.DEVICE_REMOVE_EDIT.index)}),
                HelpCenterElement(name = context?.getString(R.string.help_center_device_delete), onClick = {
                    repFragment(activity, ConstantsShown.DEVICE_REMOVE_EDIT.index)}),
                HelpCenterElement(name = context?.getString(R.string.help_center_device_group), onClick = {
                    repFragment(activity, ConstantsShown.DEVICE_GROUP.index)}),
                HelpCenterElement(type = HelpCenterElementType.HEADER, name = context?.getString(R.string.help_center_room_title)),
                HelpCenterElement(name = context?.getString(R.string.help_center_room_create), onClick = {
                    repFragment(activity, ConstantsShown.ROOM_CREATE.index)}),
                HelpCenterElement(type = HelpCenterElementType.HEADER, name = context?.getString(R.string.help_center_scenarios_title)),
                HelpCenterElement(name = context?.getString(R.string.help_center_scenarios_create), onClick = {
                    repFragment(activity, ConstantsShown.SCENARIO_CREATE.index)}),
                HelpCenterElement(name = context?.getString(R.string.help_center_scenarios_template), onClick = {
                    repFragment(activity, ConstantsShown.SCENARIO_CONFIGURE.index)}),
                HelpCenterElement(name = context?.getString(R.string.help_center_scenarios_activation), onClick = {
                    repFragment(activity, ConstantsShown.SCENARIO_ACTIVATE.index)}),
                HelpCenterElement(type = HelpCenterElementType.HEADER, name = context?.getString(R.string.help_center_invitation_title)),
                HelpCenterElement(name = context?.getString(R.string.help_center_invitation_invitation), onClick = {
                    repFragment(activity, ConstantsShown.INVITING.index)}),
                HelpCenterElement(type = HelpCenterElementType.HEADER, name = context?.getString(R.string.help_center_spendings_title)),
                HelpCenterElement(name = context?.getString(R.string.help_center_spendings_tariffs), onClick = {
                    repFragment(activity, ConstantsShown.TARIFF.index)})
            )

            // The spread operator passes each of the array's elements as a separate vararg
            // argument.
            return createALHelpcenterElement(*list);
        }
    }

}
