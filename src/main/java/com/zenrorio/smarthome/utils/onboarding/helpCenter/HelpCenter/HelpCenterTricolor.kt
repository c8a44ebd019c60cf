package com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.utils.onboarding.manager.ConstantsShown

class HelpCenterTricolor {
    companion object {
        fun getHelpCenterElements(
            activity: FragmentActivity,
            context: Context?
        ): ArrayList<HelpCenterElement> {
            if (context != null) {
                return HelpCenterVariation.createALHelpcenterElement(
                    HelpCenterElement(
                        HelpCenterElementType.HEADER,
                        context.getString(R.string.help_center_device_title)
                    ),
                    HelpCenterElement(
                        message = context.getString(R.string.help_center_device_turn_on),
                        function = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.DEVICE_CREATE.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        message = context.getString(R.string.help_center_device_configure),
                        function = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.DEVICE_CONFIGURE.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        message = context.getString(R.string.help_center_device_edit),
                        function = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.DEVICE_EDIT.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        message = context.getString(R.string.help_center_device_add),
                        function = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.ADD_DEVICE.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        message = context.getString(R.string.help_center_device_move),
                        function = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.DEVICE_REMOVE_EDIT.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        message = context.getString(R.string.help_center_device_delete),
                        function = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.DEVICE_REMOVE_EDIT.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        message = context.getString(R.string.help_center_device_group),
                        function = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.DEVICE_GROUP.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        HelpCenterElementType.HEADER,
                        context.getString(R.string.help_center_room_title)
                    ),
                    HelpCenterElement(
                        message = context.getString(R.string.help_center_room_create),
                        function = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.ROOM_CREATE.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        HelpCenterElementType.HEADER,
                        context.getString(R.string.help_center_scenarios_title)
                    ),
                    HelpCenterElement(
                        message = context.getString(R.string.help_center_scenarios_create),
                        function = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.SCENARIO_CREATE.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        message = context.getString(R.string.help_center_scenarios_template),
                        function = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.SCENARIO_CONFIGURE.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        message = context.getString(R.string.help_center_scenarios_activation),
                        function = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.SCENARIO_ACTIVATE.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        HelpCenterElementType.HEADER,
                        context.getString(R.string.help_center_spendings_title)
                    ),
                    HelpCenterElement(
                        message = context.getString(R.string.help_center_spendings_tariffs),
                        function = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.TARIFF.index
                            )
                        }
                    ),
                )
            } else
                return ArrayList()
        }
    }
}
