/*
 * Supplies the device types offered on the discovery screen for the current build type. The choice
 * is made by the ClientCompanyType from BuildConfigHelper. Three arrays are returned: string
 * resources for names, view ids, and drawables for icons. Within each build type, the arrays line
 * up entry by entry, starting with the bulb, then the socket. HORIZONTAL and TRUE_IP get eight
 * entries, and every other build type gets four. Adding, removing or reordering a type means
 * making the same change in all three functions and in the matching branch.
 */
package com.zenrorio.smarthome.utils

import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.common.common.BuildConfigHelper
import com.zenrorio.smarthome.common.common.ClientCompanyType

class DiscoverDeviceHelper {
    companion object {

        /**
         * Name order must match getArrayIds and getArrayResourcesId for the same build type. For
         * example, index 2 is the switch in the eight-entry list but the siren in the four-entry
         * list.
         */
        fun getDeviceArrayNames(): IntArray {
            return when (BuildConfigHelper.getBuildType()) {
                ClientCompanyType.HORIZONTAL,
                ClientCompanyType.TRUE_IP -> intArrayOf(
                    R.string.fragment_discover_devices_type_bulb,
                    R.string.fragment_discover_devices_type_socket,
                    R.string.fragment_discover_devices_type_switch,
                    R.string.fragment_discover_devices_type_siren,
                    R.string.fragment_discover_devices_type_alarm_button,
                    R.string.fragment_discover_devices_type_keyfob,
                    R.string.fragment_discover_devices_type_sensors,
                    R.string.fragment_discover_devices_type_other
                )
                else -> intArrayOf(
                    R.string.fragment_discover_devices_type_bulb,
                    R.string.fragment_discover_devices_type_socket,
                    R.string.fragment_discover_devices_type_siren,
                    R.string.fragment_discover_devices_type_sensors
                )
            }
        }

        /**
         * These ids follow the same order as the names. Note that the keyfob, alert button and
         * switch appear only in the eight-entry branch.
         */
        fun getArrayIds(): IntArray {
            return when (BuildConfigHelper.getBuildType()) {

                ClientCompanyType.HORIZONTAL,
                ClientCompanyType.TRUE_IP -> intArrayOf(
                    R.id.discover_device_type_bulb,
                    R.id.discover_device_type_socket,
                    R.id.discover_device_type_sensor_switch,
                    R.id.discover_device_type_siren,
                    R.id.discover_device_type_alert_button,
                    R.id.discover_device_type_keyfob,
                    R.id.discover_device_type_sensor,
                    R.id.discover_device_type_other
                )
                else -> intArrayOf(
                    R.id.discover_device_type_bulb,
                    R.id.discover_device_type_socket,
                    R.id.discover_device_type_siren,
                    R.id.discover_device_type_sensor
                )
            }

        }

        /**
         * Icons follow the same index order as the names and ids, so the last entry is
         * ic_device_other in the eight-entry branch and ic_sensor_new in the four-entry one.
         */
        fun getArrayResourcesId(): IntArray {
            return when (BuildConfigHelper.getBuildType()) {
                ClientCompanyType.HORIZONTAL,
                ClientCompanyType.TRUE_IP -> intArrayOf(
                    R.drawable.ic_lighting_lamp_new,
                    R.drawable.ic_power_socket_new,
                    R.drawable.ic_device_switch_new,
                    R.drawable.ic_siren_new,
                    R.drawable.ic_alert_button_new,
                    R.drawable.ic_keyfob_new,
                    R.drawable.ic_sensor_new,
                    R.drawable.ic_device_other
                )
                else -> intArrayOf(
                    R.drawable.ic_lighting_lamp_new,
                    R.drawable.ic_power_socket_new,
                    R.drawable.ic_siren_new,
                    R.drawable.ic_sensor_new
                )
            }

        }
    }
}
