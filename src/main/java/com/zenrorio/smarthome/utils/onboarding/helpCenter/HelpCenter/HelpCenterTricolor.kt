/*
 * Builds the ordered list of help-center entries and ties each tappable entry to a tip screen. The
 * list has four sections: devices, rooms, scenarios and spendings. Each section starts with a
 * HEADER element whose only content is a localized title, followed by entries that have a name and
 * an onClick lambda. Every lambda calls HelpCenterVariation.repFragment with the index of one
 * ConstantsShown value. That index travels in a Bundle to a new FragmentHelpCenterTip, so the tip
 * shown depends on which row was tapped. Strings are resolved when the list is built; navigation
 * happens only later, when a row is clicked.
 */
package com.zenrorio.smarthome.utils.onboarding.helpCenter.HelpCenter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.utils.onboarding.manager.ConstantsShown

/**
 * Holds no state; its only entry point lives in the companion object, so callers use
 * HelpCenterTricolor.getHelpCenterElements without creating an instance.
 */
class HelpCenterTricolor {
    companion object {
        /**
         * Returns 16 elements in display order: 4 headers and 12 clickable rows (7 under devices,
         * 1 under rooms, 3 under scenarios, 1 under spendings). The activity is captured by every
         * onClick lambda and is only used when a row is tapped, so it must still be usable for
         * fragment transactions at that time. The context is used immediately, and only for
         * getString lookups.
         */
        fun getHelpCenterElements(
            activity: FragmentActivity,
            context: Context?
        ): ArrayList<HelpCenterElement> {
            // A null context means no titles can be resolved, so the caller gets a new empty list
            // rather than null. A list view fed from this result then simply shows nothing.
            if (context != null) {
                // Headers are built positionally with HelpCenterElementType.HEADER and a title,
                // while rows use named name/onClick arguments. The order of the arguments here is
                // the order on screen, because createALHelpcenterElement copies them in sequence.
                // For example, the room header sits at position 8, right after the seven device
                // rows, and the room-create row follows it at position 9.
                return HelpCenterVariation.createALHelpcenterElement(
                    HelpCenterElement(
                        HelpCenterElementType.HEADER,
                        context.getString(R.string.help_center_device_title)
                    ),
                    HelpCenterElement(
                        name = context.getString(R.string.help_center_device_turn_on),
                        onClick = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.DEVICE_CREATE.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        name = context.getString(R.string.help_center_device_configure),
                        onClick = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.DEVICE_CONFIGURE.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        name = context.getString(R.string.help_center_device_edit),
                        onClick = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.DEVICE_EDIT.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        name = context.getString(R.string.help_center_device_add),
                        onClick = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.ADD_DEVICE.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        name = context.getString(R.string.help_center_device_move),
                        onClick = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.DEVICE_REMOVE_EDIT.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        name = context.getString(R.string.help_center_device_delete),
                        onClick = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.DEVICE_REMOVE_EDIT.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        name = context.getString(R.string.help_center_device_group),
                        onClick = {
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
                        name = context.getString(R.string.help_center_room_create),
                        onClick = {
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
                        name = context.getString(R.string.help_center_scenarios_create),
                        onClick = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.SCENARIO_CREATE.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        name = context.getString(R.string.help_center_scenarios_template),
                        onClick = {
                            HelpCenterVariation.repFragment(
                                activity,
                                ConstantsShown.SCENARIO_CONFIGURE.index
                            )
                        }
                    ),
                    HelpCenterElement(
                        name = context.getString(R.string.help_center_scenarios_activation),
                        onClick = {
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
                        name = context.getString(R.string.help_center_spendings_tariffs),
                        onClick = {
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
