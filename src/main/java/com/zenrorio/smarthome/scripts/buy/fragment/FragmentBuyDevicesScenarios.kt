/*
 * Builds the full-screen prompt to buy devices for scenarios. With no context it returns null.
 * Otherwise the builder gets a title, a picture and text, a shop button that opens the store link,
 * and a later button that runs the caller's action.
 */
package com.zenrorio.smarthome.scripts.buy.fragment

import android.content.Context

import com.zenrorio.smarthome.Application
import com.zenrorio.smarthome.R
import com.zenrorio.smarthome.controller.common.dialog.builder.SmhCustomDialogBuilder
import com.zenrorio.smarthome.controller.common.dialog.fragment.TemplateDialogFullScreenFragment
import com.zenrorio.smarthome.scripts.buy.helpers.LinkHelper

class FragmentBuyDevicesScenarios {

    fun getDialog(
        context: Context?,
        action: () -> Unit
    ): TemplateDialogFullScreenFragment? {

        return if (context == null) null else
            SmhCustomDialogBuilder()
                .setTypeFullScreen()
                .setTitle(context.resources.getString(R.string.fragment_buy_device_title))
                .setImageId(R.drawable.pic_script_no_devices)
                .setMainText(context.getString(R.string.fragment_buy_devices_scenarios_subtitle))
                .setPrimaryButton(Application.getContext().getString(R.string.fragment_buy_device_button_shop)) {
                    LinkHelper.openBrowserLinkShop(context)
                }
                .setSecondaryButton(Application.getContext().getString(R.string.fragment_buy_device_button_later)) {
                    action.invoke()
                }
                .create()
    }

}
