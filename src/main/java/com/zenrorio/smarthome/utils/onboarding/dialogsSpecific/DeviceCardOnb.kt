/*
 * Overrides DeviceCard's getIdLayout to return R.layout.device_card_onb; everything else is
 * inherited from DeviceCard unchanged.
 */
package com.zenrorio.smarthome.utils.onboarding.dialogsSpecific

import android.content.Context
import android.util.AttributeSet
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.device.list.view.DeviceCard

class DeviceCardOnb(context: Context, attrs: AttributeSet?) :  DeviceCard(context, attrs) {
    override fun getIdLayout(): Int {
        return R.layout.device_card_onb
    }

}
