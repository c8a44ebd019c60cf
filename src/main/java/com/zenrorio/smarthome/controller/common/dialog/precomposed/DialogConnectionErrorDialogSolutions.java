/*
 * Builds a plain pop-up with a title, one text listing the full set of resolutions, and back and
 * more buttons, with every string resolved through the application-wide context. No blocks or
 * icons are involved, so it uses setTypePopUp and returns a TemplateDialogPopUp.
 */
package com.zenrorio.smarthome.controller.common.dialog.precomposed;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.dialog.builder.SmhCustomDialogBuilder;
import com.zenrorio.smarthome.controller.common.dialog.fragment.TemplateDialogPopUp;

/**
 * Prepares dialog information window with the full list of connection error solutions
 */
public class DialogConnectionErrorDialogSolutions {

    public DialogConnectionErrorDialogSolutions() {}

    public TemplateDialogPopUp getDialog(){
        String title = Application.getContext().getResources()
                .getString(R.string.dialog_info_full_resolution_list_title);

        return new SmhCustomDialogBuilder().setTypePopUp()
                .setTitle(title)
                .setText(Application.getContext().getString(R.string.dialog_info_full_resolution_list_text))
                .setNegativeButton(Application.getContext().getString(R.string.dialog_btn_back), null)
                .setPositiveButton(Application.getContext().getString(R.string.dialog_btn_more), null)
                .create();
    }
}
