/*
 * Builds the full-screen authorization welcome dialog: a title, an illustration, a message, and
 * primary and secondary buttons. All text is resolved from the application-wide context when
 * getDialog is called.
 */
package com.zenrorio.smarthome.controller.common.dialog.precomposed;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.dialog.builder.SmhCustomDialogBuilder;
import com.zenrorio.smarthome.controller.common.dialog.fragment.TemplateDialogFullScreenFragment;

/**
 * Prepares full screen authorization welcome dialog
 */
public class DialogEnterSystem {

    public DialogEnterSystem() {}

    public TemplateDialogFullScreenFragment getDialog(){
        String title = Application.getContext().getResources()
                .getString(R.string.authorization_welcome_title);

        return new SmhCustomDialogBuilder().setTypeFullScreen()
                .setTitle(title)
                .setImageId(R.drawable.pic_authorization_welcome)
                .setMainText(Application.getContext().getString(R.string.authorization_welcome_message))
                .setPrimaryButton(Application.getContext().getString(R.string.authorization_welcome_button_positive), null)
                .setSecondaryButton(Application.getContext().getString(R.string.authorization_welcome_button_negative), null)
                .create();
    }
}
