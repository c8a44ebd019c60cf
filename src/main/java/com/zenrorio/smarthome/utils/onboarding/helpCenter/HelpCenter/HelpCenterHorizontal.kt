package com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.utils.onboarding.manager.ConstantsShown

class HelpCenterHorizontal : HelpCenterVariation(){
    companion object{
        fun getHelpCenterElements(activity : FragmentActivity, context: Context?) : ArrayList<HelpCenterElement>{
            if(context == null)
                return ArrayList<HelpCenterElement>()
            var list = arrayOf(
                HelpCenterElement(type = HelpCenterElementType.HEADER, title = context?.getString(R.string.help_center_device_title)),
                HelpCenterElement(title = context?.getString(R.string.help_center_device_turn_on), action = {
                    repFragment(activity, ConstantsShown.DEVICE_CREATE.index) }),
                HelpCenterElement(title = context?.getString(R.string.help_center_device_configure), action = {
                    repFragment(activity, ConstantsShown.DEVICE_CONFIGURE.index) }),
                HelpCenterElement(title = context?.getString(R.string.help_center_device_edit), action = {
                    repFragment(activity, ConstantsShown.DEVICE_EDIT.index)}),
                HelpCenterElement(title = context?.getString(R.string.help_center_device_add), action = {
                    repFragment(activity, ConstantsShown.ADD_DEVICE.index)}),
                HelpCenterElement(title = context?.getString(R.string.help_center_device_move), action = {
                    repFragment(activity, ConstantsShown.DEVICE_REMOVE_EDIT.index)}),
                HelpCenterElement(title = context?.getString(R.string.help_center_device_delete), action = {
                    repFragment(activity, ConstantsShown.DEVICE_REMOVE_EDIT.index)}),
                HelpCenterElement(title = context?.getString(R.string.help_center_device_group), action = {
                    repFragment(activity, ConstantsShown.DEVICE_GROUP.index)}),
                HelpCenterElement(type = HelpCenterElementType.HEADER, title = context?.getString(R.string.help_center_room_title)),
                HelpCenterElement(title = context?.getString(R.string.help_center_room_create), action = {
                    repFragment(activity, ConstantsShown.ROOM_CREATE.index)}),
                HelpCenterElement(type = HelpCenterElementType.HEADER, title = context?.getString(R.string.help_center_scenarios_title)),
                HelpCenterElement(title = context?.getString(R.string.help_center_scenarios_create), action = {
                    repFragment(activity, ConstantsShown.SCENARIO_CREATE.index)}),
                HelpCenterElement(title = context?.getString(R.string.help_center_scenarios_template), action = {
                    repFragment(activity, ConstantsShown.SCENARIO_CONFIGURE.index)}),
                HelpCenterElement(title = context?.getString(R.string.help_center_scenarios_activation), action = {
                    repFragment(activity, ConstantsShown.SCENARIO_ACTIVATE.index)}),
                HelpCenterElement(type = HelpCenterElementType.HEADER, title = context?.getString(R.string.help_center_invitation_title)),
                HelpCenterElement(title = context?.getString(R.string.help_center_invitation_invitation), action = {
                    repFragment(activity, ConstantsShown.INVITING.index)}),
                HelpCenterElement(type = HelpCenterElementType.HEADER, title = context?.getString(R.string.help_center_spendings_title)),
                HelpCenterElement(title = context?.getString(R.string.help_center_spendings_tariffs), action = {
                    repFragment(activity, ConstantsShown.TARIFF.index)})
            )

            return createALHelpcenterElement(list);
        }
    }

}
