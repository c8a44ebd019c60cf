/*
 * Builds a full-screen dialog about a missing dongle, with a title, an image, a main text and two
 * buttons; the primary button opens the shop link through LinkHelper. Text is resolved through the
 * Context passed to getDialog rather than the application-wide one, so the caller must supply a
 * usable context.
 */
package com.zenrorio.smarthome.controller.common.dialog.precomposed;

import android.content.Context;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.dialog.builder.SmhCustomDialogBuilder;
import com.zenrorio.smarthome.controller.common.dialog.fragment.TemplateDialogFullScreenFragment;
import com.zenrorio.smarthome.scripts.buy.helpers.LinkHelper;

/**
 * Prepares dialog information window about missing dongle, offering to buy one
 */
public class DialogConnectNoDongle {

    public DialogConnectNoDongle() {}

    public TemplateDialogFullScreenFragment getDialog(Context context){
        String title = context.getResources().getString(R.string.dialog_connect_no_dongle_title);

        return new SmhCustomDialogBuilder()
                .setTypeFullScreen()
                .setTitle(title)
                .setImageId(R.drawable.pic_dongle_blinking)
                .setMainText(context.getString(R.string.dialog_connect_no_dongle_text))
                .setPrimaryButton(context.getString(R.string.fragment_buy_device_button_shop), () -> LinkHelper.openBrowserLinkShopDongle(context))
                .setSecondaryButton(context.getString(R.string.dialog_action_later), null)
                .create();
    }

}
